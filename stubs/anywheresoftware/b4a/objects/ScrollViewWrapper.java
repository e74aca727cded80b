// Stand-in for the B4A runtime's ScrollViewWrapper: a ScrollView whose one child is its inner panel.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    @Override
    protected View createView(BA ba) {
        return new ScrollView(ba.context);
    }

    @Override
    public void setObject(Object object) {
        super.setObject(object);
        ScrollView sv = (ScrollView) object;
        if (sv != null && sv.getChildCount() == 0)
            sv.addView(new AbsoluteLayout(sv.getContext()), new ScrollView.LayoutParams(ScrollView.LayoutParams.MATCH_PARENT, 0));
    }

    /** The inner panel; its height sets how far the view scrolls. */
    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper() {
            @Override
            public void setHeight(int height) {
                android.view.ViewGroup.LayoutParams lp = getObject().getLayoutParams();
                lp.height = height;
                getObject().setLayoutParams(lp);
            }

            @Override
            public int getHeight() {
                return getObject().getLayoutParams().height;
            }
        };
        p.setObject(getObject().getChildAt(0));
        return p;
    }
}

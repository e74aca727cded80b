// Stand-in for the B4A runtime's LayoutBuilder: what the designer scripts call to scale a layout's views.
package anywheresoftware.b4a.keywords;

import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class LayoutBuilder {
    private static double scaleRate;

    /** A view of a layout, as the designer script sees it. */
    public static class ViewWrapperAndAnchor {
        public final View view;

        public ViewWrapperAndAnchor(View view) {
            this.view = view;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** The designer's auto-scale: 1 on a 320x480 dip screen, growing by the rate as the screen grows. */
    public static double getScale() {
        android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double diagonal = Math.sqrt(Math.pow(dm.widthPixels / dm.density, 2) + Math.pow(dm.heightPixels / dm.density, 2));
        return 1 + scaleRate * (diagonal / Math.sqrt(320 * 320 + 480 * 480) - 1);
    }

    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double s = getScale();
        for (ViewWrapperAndAnchor v : views.values()) {
            if (v.view.getLayoutParams() instanceof AbsoluteLayout.LayoutParams) {
                AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.view.getLayoutParams();
                lp.x = (int) Math.round(lp.x * s);
                lp.y = (int) Math.round(lp.y * s);
                if (lp.width > 0) lp.width = (int) Math.round(lp.width * s);
                if (lp.height > 0) lp.height = (int) Math.round(lp.height * s);
                v.view.setLayoutParams(lp);
            }
            if (v.view instanceof TextView) {
                TextView t = (TextView) v.view;
                t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * s));
            }
        }
    }
}

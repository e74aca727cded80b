// Stand-in for the B4A runtime's ViewWrapper: the base of the view wrappers, over a real Android view
// placed in an AbsoluteLayout panel. Events go to the BA given to Initialize, named eventName_click.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {

    /** Creates the view; subclasses pick its class. */
    protected View createView(BA ba) {
        return new View(ba.context);
    }

    public void Initialize(BA ba, String eventName) {
        View v = createView(ba);
        setObject(v);
        v.setTag("");
        registerEvents(ba, v, eventName);
    }

    /** Sends click (and text changes of an EditText) to eventName's subs in ba, where they exist. */
    public static void registerEvents(final BA ba, final View v, String eventName) {
        if (eventName == null || eventName.length() == 0) return;
        final String click = eventName.toLowerCase() + "_click";
        if (ba.subExists(click)) {
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ba.raiseEvent(view, click);
                }
            });
        }
        if (v instanceof android.widget.EditText) {
            final String changed = eventName.toLowerCase() + "_textchanged";
            if (ba.subExists(changed)) {
                ((android.widget.EditText) v).addTextChangedListener(new android.text.TextWatcher() {
                    private String before = "";

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        before = s.toString();
                    }

                    public void onTextChanged(CharSequence s, int start, int b, int count) {
                    }

                    public void afterTextChanged(android.text.Editable s) {
                        ba.raiseEvent(v, changed, before, s.toString());
                    }
                });
            }
        }
    }

    static AbsoluteLayout.LayoutParams params(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof AbsoluteLayout.LayoutParams) return (AbsoluteLayout.LayoutParams) lp;
        AbsoluteLayout.LayoutParams ap = new AbsoluteLayout.LayoutParams(lp == null ? 0 : lp.width, lp == null ? 0 : lp.height, 0, 0);
        v.setLayoutParams(ap);
        return ap;
    }

    static void setLayout(View v, int left, int top, int width, int height) {
        AbsoluteLayout.LayoutParams lp = params(v);
        lp.x = left;
        lp.y = top;
        lp.width = width;
        lp.height = height;
        v.setLayoutParams(lp);
    }

    public int getLeft() {
        return params(getObject()).x;
    }

    public void setLeft(int left) {
        AbsoluteLayout.LayoutParams lp = params(getObject());
        lp.x = left;
        getObject().setLayoutParams(lp);
    }

    public int getTop() {
        return params(getObject()).y;
    }

    public void setTop(int top) {
        AbsoluteLayout.LayoutParams lp = params(getObject());
        lp.y = top;
        getObject().setLayoutParams(lp);
    }

    public int getWidth() {
        return params(getObject()).width;
    }

    public void setWidth(int width) {
        AbsoluteLayout.LayoutParams lp = params(getObject());
        lp.width = width;
        getObject().setLayoutParams(lp);
    }

    public int getHeight() {
        return params(getObject()).height;
    }

    public void setHeight(int height) {
        AbsoluteLayout.LayoutParams lp = params(getObject());
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getEnabled() {
        return getObject().isEnabled();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setColor(int color) {
        getObject().setBackground(new ColorDrawable(color));
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void BringToFront() {
        getObject().bringToFront();
        if (getObject().getParent() instanceof View) ((View) getObject().getParent()).invalidate();
    }

    public void SendToBack() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) v.getParent();
            parent.removeView(v);
            parent.addView(v, 0);
        }
    }

    public void Invalidate() {
        getObject().invalidate();
    }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup) ((ViewGroup) getObject().getParent()).removeView(getObject());
    }

    /** Moves and resizes the view, animating over duration ms. */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        animateLayout(getObject(), duration, left, top, width, height);
    }

    static void animateLayout(final View v, int duration, final int left, final int top, final int width, final int height) {
        final AbsoluteLayout.LayoutParams lp = params(v);
        if (duration <= 0) {
            setLayout(v, left, top, width, height);
            return;
        }
        final int l0 = lp.x, t0 = lp.y, w0 = lp.width, h0 = lp.height;
        android.animation.ValueAnimator a = android.animation.ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(duration);
        a.addUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(android.animation.ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                setLayout(v, Math.round(l0 + (left - l0) * f), Math.round(t0 + (top - t0) * f),
                        Math.round(w0 + (width - w0) * f), Math.round(h0 + (height - h0) * f));
            }
        });
        a.start();
    }
}

// Stand-in for the B4A XUI library's B4XView (anywheresoftware.b4a.objects.B4XViewWrapper): one wrapper
// for any Android view (panel, label, button, edit text, image view), with the XUI helpers nested in it.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

@SuppressWarnings("deprecation")
public class B4XViewWrapper extends AbsObjectWrapper<Object> {

    private View view() {
        return (View) getObject();
    }

    private TextView text() {
        return (TextView) getObject();
    }

    public int getLeft() {
        return ViewWrapper.params(view()).x;
    }

    public void setLeft(int v) {
        AbsoluteLayout.LayoutParams lp = ViewWrapper.params(view());
        ViewWrapper.setLayout(view(), v, lp.y, lp.width, lp.height);
    }

    public int getTop() {
        return ViewWrapper.params(view()).y;
    }

    public void setTop(int v) {
        AbsoluteLayout.LayoutParams lp = ViewWrapper.params(view());
        ViewWrapper.setLayout(view(), lp.x, v, lp.width, lp.height);
    }

    public int getWidth() {
        return ViewWrapper.params(view()).width;
    }

    public void setWidth(int v) {
        AbsoluteLayout.LayoutParams lp = ViewWrapper.params(view());
        ViewWrapper.setLayout(view(), lp.x, lp.y, v, lp.height);
    }

    public int getHeight() {
        return ViewWrapper.params(view()).height;
    }

    public void setHeight(int v) {
        AbsoluteLayout.LayoutParams lp = ViewWrapper.params(view());
        ViewWrapper.setLayout(view(), lp.x, lp.y, lp.width, v);
    }

    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        ViewWrapper.animateLayout(view(), duration, left, top, width, height);
    }

    public boolean getVisible() {
        return view().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        view().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getEnabled() {
        return view().isEnabled();
    }

    public void setEnabled(boolean enabled) {
        view().setEnabled(enabled);
    }

    public Object getTag() {
        return view().getTag();
    }

    public void setTag(Object tag) {
        view().setTag(tag);
    }

    public void setColor(int color) {
        view().setBackground(new ColorDrawable(color));
    }

    public String getText() {
        return text().getText().toString();
    }

    public void setText(CharSequence value) {
        text().setText(value);
    }

    public void setTextColor(int color) {
        text().setTextColor(color);
    }

    public float getTextSize() {
        return text().getTextSize() / text().getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTextSize(float size) {
        text().setTextSize(size);
    }

    public void setFont(B4XFont font) {
        text().setTypeface(font.typeface);
        text().setTextSize(font.size);
    }

    /** vertical: TOP, CENTER or BOTTOM; horizontal: LEFT, CENTER or RIGHT. */
    public void SetTextAlignment(String vertical, String horizontal) {
        int v = vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        int h = horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        text().setGravity(v | h);
    }

    public void SetBitmap(Bitmap bitmap) {
        if (getObject() instanceof ImageView) ((ImageView) getObject()).setImageBitmap(bitmap);
        else view().setBackground(new android.graphics.drawable.BitmapDrawable(view().getResources(), bitmap));
    }

    public void BringToFront() {
        view().bringToFront();
        if (view().getParent() instanceof View) ((View) view().getParent()).invalidate();
    }

    public void AddView(View child, int left, int top, int width, int height) {
        if (child.getParent() instanceof ViewGroup) ((ViewGroup) child.getParent()).removeView(child);
        ((ViewGroup) getObject()).addView(child, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public void RemoveAllViews() {
        ((ViewGroup) getObject()).removeAllViews();
    }

    /**
     * Inflates res/layout/(name lower-cased) into this panel, puts each view whose tag names a field of
     * the module into that field with its events, then runs the layout's designer script.
     */
    public void LoadLayout(String name, BA ba) throws Exception {
        ViewGroup panel = (ViewGroup) getObject();
        String layout = name.toLowerCase();
        // This stub reads the layout from Android XML resources under res/layout, unlike B4A,
        // which loads the designer's .bal layout files from the app's assets.
        int id = panel.getResources().getIdentifier(layout, "layout", BA.applicationContext.getPackageName());
        if (id == 0) throw new RuntimeException("Layout not found: " + name);
        ViewGroup root = (ViewGroup) LayoutInflater.from(panel.getContext()).inflate(id, null, false);
        List<View> top = new ArrayList<View>();
        for (int i = 0; i < root.getChildCount(); i++) top.add(root.getChildAt(i));
        root.removeAllViews();
        for (View v : top) {
            ViewWrapper.params(v);
            panel.addView(v);
        }
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
        for (View v : top) bind(v, ba, views);
        String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
        try {
            Class<?> script = Class.forName(pkg + ".designerscripts.LS_" + layout);
            android.util.DisplayMetrics dm = panel.getResources().getDisplayMetrics();
            script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                    .invoke(null, views, dm.widthPixels, dm.heightPixels, dm.density);
        } catch (ClassNotFoundException e) {
            // a layout without a designer script
        }
    }

    private static void bind(View v, BA ba, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views) throws Exception {
        Object tag = v.getTag();
        if (tag instanceof String && ((String) tag).length() > 0) {
            String name = (String) tag;
            v.setTag("");
            views.put(name.toLowerCase(), new LayoutBuilder.ViewWrapperAndAnchor(v));
            ViewWrapper.registerEvents(ba, v, name);
            Field f = null;
            try {
                f = ba.eventsTarget == null ? Class.forName(ba.className).getField("_" + name.toLowerCase())
                        : ba.eventsTarget.getClass().getField("_" + name.toLowerCase());
            } catch (NoSuchFieldException e) {
                // a view the module does not name
            }
            if (f != null && AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
                AbsObjectWrapper<?> w = (AbsObjectWrapper<?>) f.getType().getDeclaredConstructor().newInstance();
                w.setObject(v);
                f.set(ba.eventsTarget, w);
            }
        }
        if (v instanceof ViewGroup && !(v instanceof android.widget.ScrollView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) bind(g.getChildAt(i), ba, views);
        }
    }

    /** A typeface with its size. */
    public static class B4XFont {
        public Typeface typeface;
        public float size;

        public Typeface ToNativeFont() {
            return typeface;
        }

        public float getSize() {
            return size;
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }
    }

    /** The cross-platform helpers: fonts, bitmaps and dialogs. */
    public static class XUI {
        public static final int DialogResponse_Positive = DialogInterface.BUTTON_POSITIVE;
        public static final int DialogResponse_Cancel = DialogInterface.BUTTON_NEUTRAL;
        public static final int DialogResponse_Negative = DialogInterface.BUTTON_NEGATIVE;

        public B4XFont CreateFont(Typeface typeface, float size) {
            B4XFont f = new B4XFont();
            f.typeface = typeface;
            f.size = size;
            return f;
        }

        public B4XBitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
            CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
            b.Initialize(dir, fileName);
            return AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(), b.getObject());
        }

        /** Loads the bitmap scaled to width x height (keeping its ratio when keepRatio). */
        public B4XBitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepRatio) throws java.io.IOException {
            Bitmap b = LoadBitmap(dir, fileName).getObject();
            if (keepRatio) {
                float r = Math.min(width / (float) b.getWidth(), height / (float) b.getHeight());
                width = Math.max(1, Math.round(b.getWidth() * r));
                height = Math.max(1, Math.round(b.getHeight() * r));
            }
            return AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(), Bitmap.createScaledBitmap(b, width, height, true));
        }

        /**
         * Shows a dialog and returns at once; the answer raises msgbox_result(DialogResponse) in ba with the
         * returned object as sender. Empty button texts leave that button out.
         */
        public Object Msgbox2Async(final BA ba, CharSequence message, CharSequence title, String positive, String cancel,
                                   String negative, CanvasWrapper.BitmapWrapper icon) {
            final Object sender = new Object();
            AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title);
            DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    ba.raiseEventFromUI(sender, "msgbox_result", which);
                }
            };
            if (positive.length() > 0) b.setPositiveButton(positive, answer);
            if (cancel.length() > 0) b.setNeutralButton(cancel, answer);
            if (negative.length() > 0) b.setNegativeButton(negative, answer);
            b.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    ba.raiseEventFromUI(sender, "msgbox_result", DialogResponse_Cancel);
                }
            });
            if (icon != null && icon.IsInitialized())
                b.setIcon(new android.graphics.drawable.BitmapDrawable(ba.context.getResources(), icon.getObject()));
            b.show();
            return sender;
        }
    }
}

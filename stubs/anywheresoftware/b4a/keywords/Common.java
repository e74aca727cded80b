// Stand-in for the B4A runtime's keywords (anywheresoftware.b4a.keywords.Common): the built-in subs and
// constants of the language, written from the app's calls and doing the real work on Android.
package anywheresoftware.b4a.keywords;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.text.NumberFormat;
import java.util.Locale;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

@SuppressWarnings("deprecation")
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    /**
     * Density is fixed at 1 and never set in this stub. In B4A, Density gives the device's display
     * scale, for example 2 on a 320 dpi screen. DipToCurrent here reads the real display density,
     * so it can disagree with this value.
     */
    public static float Density = 1f;
    public static final File File = new File();
    public static final DateTime DateTime = new DateTime();
    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final Bit Bit = new Bit();
    public static final Regex Regex = new Regex();
    public static final TypefaceHelper Typeface = new TypefaceHelper();
    private static ProgressDialog progressDialog;

    public static void Log(String message) {
        Log.i("B4A", message);
    }

    private static Context context(BA ba) {
        return ba.context != null ? ba.context : BA.applicationContext;
    }

    public static int DipToCurrent(int dip) {
        return Math.round(dip * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    /** percent of the activity's height, in pixels. */
    public static int PerYToCurrent(float percent, BA ba) {
        // This stub takes the whole display's height from the display metrics. B4A measures the
        // activity's own height, so the result here can be larger when bars take up part of the
        // screen.
        return Math.round(context(ba).getResources().getDisplayMetrics().heightPixels * percent / 100f);
    }

    public static class LayoutValues {
        public int Width, Height;
        public float Scale;

        @Override
        public String toString() {
            return Width + " x " + Height + ", scale = " + Scale;
        }
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = context(ba).getResources().getDisplayMetrics();
        LayoutValues v = new LayoutValues();
        v.Width = dm.widthPixels;
        v.Height = dm.heightPixels;
        v.Scale = dm.density;
        return v;
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text.trim());
            return text.trim().length() > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static long Round(double value) {
        return Math.round(value);
    }

    /** value rounded to the given number of decimal places. */
    public static double Round2(double value, int places) {
        double f = Math.pow(10, places);
        return Math.round(value * f) / f;
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        NumberFormat f = NumberFormat.getInstance(Locale.US);
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        return f.format(number);
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) throws java.io.UnsupportedEncodingException {
        return new String(data, start, length, charset.equalsIgnoreCase("UTF8") ? "UTF-8" : charset);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static Exception LastException(BA ba) {
        Exception e = ba.getLastException();
        if (e == null && ba.processBA != null) e = ba.processBA.getLastException();
        return e;
    }

    /** A dialog that does not block: it shows, and the code goes on. */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        // B4A's Msgbox is modal: the calling sub waits until the user dismisses it. Here show()
        // returns at once, so code after the call runs while the dialog is still on screen.
        new AlertDialog.Builder(context(ba)).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        progressDialog = new ProgressDialog(context(ba));
        progressDialog.setMessage(text);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = null;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
        w.Initialize(dir, fileName);
        Bitmap b = w.getObject();
        if (b != null && maxWidth > 0 && maxHeight > 0 && (b.getWidth() > maxWidth || b.getHeight() > maxHeight)) {
            float r = Math.min(maxWidth / (float) b.getWidth(), maxHeight / (float) b.getHeight());
            b = Bitmap.createScaledBitmap(b, Math.max(1, (int) (b.getWidth() * r)), Math.max(1, (int) (b.getHeight() * r)), true);
        }
        w.setObject(b);
        return w;
    }

    /** Calls sub in a class instance, or in a module given by its class. */
    public static Object CallSubNew(BA ba, Object component, String sub) {
        BA target = BA.ofComponent(component);
        if (target == null) return "";
        Object r = target.raiseEvent(null, sub);
        return r == null ? "" : r;
    }

    /** The resumable sub resumes when event is next raised by sender in ba. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        ba.waitFor(event, rs, sender);
    }

    public static void StartActivity(BA ba, Object activity) {
        Context c = context(ba);
        Intent i;
        if (activity instanceof Intent) i = (Intent) activity;
        else i = new Intent(c, serviceClass(ba, activity));
        if (!(c instanceof android.app.Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    private static Class<?> serviceClass(BA ba, Object service) {
        if (service instanceof Class) return (Class<?>) service;
        try {
            String name = String.valueOf(service);
            if (name.length() == 0) return Class.forName(ba.className);
            return Class.forName(BA.applicationContext.getPackageName() + "." + name.toLowerCase());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static void StartService(BA ba, Object service) {
        Context c = context(ba);
        c.startService(new Intent(c, serviceClass(ba, service)));
    }

    public static void StopService(BA ba, Object service) {
        Context c = context(ba);
        c.stopService(new Intent(c, serviceClass(ba, service)));
    }

    private static PendingIntent alarmIntent(BA ba, Object service) throws ClassNotFoundException {
        Class<?> cls = serviceClass(ba, service);
        Class<?> receiver = Class.forName(cls.getName() + "$" + cls.getSimpleName() + "_BR");
        Intent i = new Intent(context(ba), receiver);
        return PendingIntent.getBroadcast(context(ba), 1, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Schedules the service's receiver at time (ticks); "" is the calling service. */
    public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) throws ClassNotFoundException {
        AlarmManager am = (AlarmManager) context(ba).getSystemService(Context.ALARM_SERVICE);
        am.set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, alarmIntent(ba, service));
    }

    public static void CancelScheduledService(BA ba, Object service) throws ClassNotFoundException {
        AlarmManager am = (AlarmManager) context(ba).getSystemService(Context.ALARM_SERVICE);
        am.cancel(alarmIntent(ba, service));
    }

    public static class Colors {
        public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Transparent = 0, Red = 0xFFFF0000,
                Green = 0xFF00FF00, Blue = 0xFF0000FF, Gray = 0xFF888888, LightGray = 0xFFCCCCCC, DarkGray = 0xFF444444,
                Yellow = 0xFFFFFF00;

        public static int RGB(int r, int g, int b) {
            return 0xFF000000 | (r << 16) | (g << 8) | b;
        }

        public static int ARGB(int a, int r, int g, int b) {
            return (a << 24) | (r << 16) | (g << 8) | b;
        }
    }

    public static class Gravity {
        public static final int FILL = android.view.Gravity.FILL, FILL_VERTICAL = android.view.Gravity.FILL_VERTICAL,
                FILL_HORIZONTAL = android.view.Gravity.FILL_HORIZONTAL, LEFT = android.view.Gravity.LEFT,
                RIGHT = android.view.Gravity.RIGHT, TOP = android.view.Gravity.TOP, BOTTOM = android.view.Gravity.BOTTOM,
                CENTER = android.view.Gravity.CENTER, CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL,
                CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL, NO_GRAVITY = android.view.Gravity.NO_GRAVITY;
    }

    public static class Bit {
        public static int Or(int a, int b) {
            return a | b;
        }

        public static int And(int a, int b) {
            return a & b;
        }
    }

    public static class Regex {
        /** Splits text around matches of pattern; trailing empty strings are dropped. */
        public static String[] Split(String pattern, String text) {
            return java.util.regex.Pattern.compile(pattern).split(text);
        }
    }

    public static class TypefaceHelper {
        public static android.graphics.Typeface LoadFromAssets(String fileName) {
            return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
        }
    }
}

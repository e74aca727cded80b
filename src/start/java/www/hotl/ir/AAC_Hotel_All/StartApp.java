/*
 * The service address must be set before the activity is built, because onCreate reads aac.server
 * only when process globals first run in the process. The loop then watches the app for 30 seconds
 * of app time. Each tick it names the visible page, gathers the texts shown on it, and prints and
 * screenshots only when page name plus texts differ from the last output. A page that stays
 * unchanged for many seconds is therefore reported once.
 */
package www.hotl.ir.AAC_Hotel_All;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.FileOutputStream;
import java.time.Duration;

import webservice.HotelWebService;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric with the web service stand-in, lets app time pass, and prints the
 * page that shows with the texts of its visible views; each page shown is also written as a PNG
 * screenshot in target/. Run with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * (add -Dstart.noservice=true to start without the web service).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        HotelWebService server = null;
        if (!Boolean.getBoolean("start.noservice")) {
            server = HotelWebService.start();
            System.setProperty("aac.server", server.baseUrl());
        }
        // Frames (and so animations) advance with the clock, not on their own.
        ShadowChoreographer.setPaused(true);
        main activity = Robolectric.buildActivity(main.class).setup().get();
        String shown = "";
        for (int second = 0; second < 30; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Web service replies arrive on other threads in real time. The short sleep lets them
            // post to the main looper, and the second idle then runs their callbacks before the
            // page is checked.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // Search takes precedence over results, and results over loading, when several panels
            // are visible. When none is visible, the page is called none but the loading panel's
            // texts are still gathered.
            String page = main._page_searchhotel.getVisible() ? "search" : main._page_showhotel.getVisible() ? "results"
                    : main._page_loading.getVisible() ? "loading" : "none";
            View root = (View) (page.equals("search") ? main._page_searchhotel : page.equals("results")
                    ? main._page_showhotel : main._page_loading).getObject();
            String texts = texts(root, new StringBuilder()).toString();
            if (!(page + texts).equals(shown)) {
                shown = page + texts;
                System.out.println("== after " + (second + 1) + " s, page: " + page + "\n" + texts);
                screenshot(activity, "target/screenshot-" + page + ".png");
            }
        }
        if (server != null) server.stop();
    }

    private static StringBuilder texts(View v, StringBuilder out) {
        // isShown is false when the view or any ancestor is hidden, so a hidden branch is skipped
        // whole. TextViews with empty text add nothing.
        if (!v.isShown()) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.append("  ").append(v.getClass().getSimpleName()).append(": ").append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    private static void screenshot(main activity, String file) throws Exception {
        // a few frames, so that views shown by the last tick are laid out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View decor = activity.getWindow().getDecorView();
        // Math.max(1, …) keeps createBitmap from being given a zero size, which it rejects, when
        // the window has no size yet.
        Bitmap b = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (screenshot " + file + ")");
    }
}

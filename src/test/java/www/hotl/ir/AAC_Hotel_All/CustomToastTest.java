/*
 * Checks customtoast's timing on main's activity, with the window made visible so that view
 * animations advance. The clock moves in 50 ms frames. The expected order is a fade-in, a stay for
 * the given time, and a fade-out during which the label is disabled. The label is then hidden and
 * enabled again, and a click ends a long showing early.
 */
package www.hotl.ir.AAC_Hotel_All;

import android.os.Looper;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomToastTest {
    /** Moves the clock in steps of one 50 ms frame, as the fades are shorter than AppRunner.pass's second. */
    static void run(int ms) {
        for (int t = 0; t < ms; t += 50) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void showFadesInStaysFadesOutAndAClickDismisses() throws Exception {
        AppRunner.start("http://127.0.0.1:9/");
        AppRunner.showWindow();
        customtoast toast = new customtoast();
        toast._initialize(main.mostCurrent.activityBA, main.mostCurrent._activity);
        TextView label = toast._toast.getObject();
        // The 120 becomes the label's top, as the assert below shows, and 1500 is the stay in ms.
        toast._show("Saved", 0, 120, 1500);
        assertTrue(label.isShown() && label.getAnimation() instanceof AlphaAnimation);
        assertEquals("Saved", label.getText().toString());
        assertEquals(120, toast._toast.getTop());
        // 0.3 s fade-in, 1.5 s shown, 0.6 s fade-out
        run(500);
        assertTrue(label.isShown() && label.getAnimation() == null);
        run(1200);
        assertTrue(label.isShown() && label.isEnabled());
        // At 2.2 s the fade-out has begun (0.3 + 1.5 = 1.8 s). The label is disabled, so clicks do
        // nothing while it fades.
        run(500);
        assertTrue(label.isShown() && !label.isEnabled());
        run(800);
        assertFalse(label.isShown());
        assertTrue(label.isEnabled());
        toast._show("Again", 0, 120, 10000);
        run(500);
        // The click comes 0.5 s into a 10-second showing. One second later the label is hidden, so
        // the click cuts the stay short.
        label.performClick();
        run(1000);
        assertFalse(label.isShown());
    }
}

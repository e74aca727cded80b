/*
 * Helpers for the Robolectric tests, which start main or a service as a new process would and then
 * move the app's clock. Every start first resets main.processGlobalsRun, sets aac.server and
 * empties code_module._app_path. The next onCreate or service start therefore reruns process
 * globals against the given server and sets up the code module again. Time moves only through the
 * main looper: pass moves it in whole seconds, and until moves it in short frames while replies
 * from other threads come in.
 */
package www.hotl.ir.AAC_Hotel_All;

import android.app.Service;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as a fresh process would, and lets app time pass. */
class AppRunner {
    static main start(String server) {
        // A null processBA makes onCreate build a new process BA and load the subs again.
        main.processBA = null;
        freshProcess(server);
        // Frames (and so animations) advance with the clock, not on their own.
        ShadowChoreographer.setPaused(true);
        main activity = Robolectric.buildActivity(main.class).setup().get();
        // one frame, for the first layout after which Activity_Create runs
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the app's clock forward, one second at a time. */
    static void pass(int seconds) {
        // For example, pass(10) makes a 10000 ms timer fire once.
        for (int i = 0; i < seconds; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Runs the main looper, a frame (10 ms of app time) at a time, until the condition holds or 10 s of real
     * time pass: replies come from other threads, and a pending layout holds the looper's messages until
     * its frame.
     */
    static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // The condition is checked once more after the deadline, so a reply that arrives just in
        // time still passes.
        if (!condition.getAsBoolean()) throw new AssertionError("the app did not get there in time");
    }

    /** Starts a service as the host does (an intent to it) in a fresh process, as start does for main. */
    static <T extends Service> T startService(Class<T> cls, String server) {
        freshProcess(server);
        return startService(cls);
    }

    /** Process globals run again, with the setting pointing at server, and code_module is set up anew. */
    private static void freshProcess(String server) {
        main.processGlobalsRun = false;
        System.setProperty("aac.server", server);
        // An empty _app_path is what main's activity_create takes to mean the code module is not
        // set up yet.
        code_module._app_path = "";
    }

    /** Starts a service as the host does, in the process as it is (e.g. after start). */
    static <T extends Service> T startService(Class<T> cls) {
        try {
            // Each service class keeps a static processBA. Clearing it by reflection makes create
            // build a new one. A class without this public field becomes a test failure.
            cls.getField("processBA").set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // create and then one start command with flags 0 and start id 1, as for the host's first
        // start.
        return Robolectric.buildService(cls).create().startCommand(0, 1).get();
    }

    /** Shows main's window as the window manager would: Robolectric's window session does not report it visible, so nothing draws and view animations stand still. */
    static void showWindow() {
        ReflectionHelpers.callInstanceMethod(main.mostCurrent.getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        idle();
    }
}

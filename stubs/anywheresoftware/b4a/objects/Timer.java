// Stand-in for the B4A runtime's Timer: ticks on the main looper, raising eventName_tick.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String event;
    private long interval;
    private boolean enabled;
    private final Runnable tick = new Runnable() {
        public void run() {
            if (!enabled) return;
            BA.runOnMainDelayed(this, interval);
            ba.raiseEvent(Timer.this, event);
        }
    };

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.event = eventName.toLowerCase() + "_tick";
        this.interval = interval;
    }

    public boolean IsInitialized() {
        return ba != null;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        if (value == enabled) return;
        enabled = value;
        BA.removeFromMain(tick);
        if (value) BA.runOnMainDelayed(tick, interval);
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long value) {
        interval = value;
        if (enabled) {
            BA.removeFromMain(tick);
            BA.runOnMainDelayed(tick, interval);
        }
    }
}

// Stand-in for the B4A runtime's ActivityWrapper: the activity's content panel; its size is the laid-out
// size of the content area (the screen's, before the first layout).
package anywheresoftware.b4a.objects;

public class ActivityWrapper extends PanelWrapper {
    @Override
    public int getWidth() {
        int w = getObject().getWidth();
        return w > 0 ? w : getObject().getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getHeight() {
        int h = getObject().getHeight();
        return h > 0 ? h : getObject().getResources().getDisplayMetrics().heightPixels;
    }
}

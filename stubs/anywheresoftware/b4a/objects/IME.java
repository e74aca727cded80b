// Stand-in for the B4A IME library: hides the soft keyboard of the current activity.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
    public void HideKeyboard(BA ba) {
        if (!(ba.context instanceof Activity)) return;
        Activity a = (Activity) ba.context;
        View focus = a.getCurrentFocus();
        if (focus == null) focus = a.getWindow().getDecorView();
        ((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}

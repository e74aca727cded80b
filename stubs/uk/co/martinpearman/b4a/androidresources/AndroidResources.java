// Stand-in for Martin Pearman's AndroidResources library (uk.co.martinpearman.b4a.androidresources.AndroidResources):
// looks up the app's own resources by name.
package uk.co.martinpearman.b4a.androidresources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class AndroidResources {
    /** The app's drawable called name, or null when there is none. */
    public Drawable GetApplicationDrawable(String name) {
        Context c = BA.applicationContext;
        int id = c.getResources().getIdentifier(name, "drawable", c.getPackageName());
        return id == 0 ? null : c.getResources().getDrawable(id, c.getTheme());
    }
}

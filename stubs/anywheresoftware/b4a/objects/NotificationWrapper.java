// Stand-in for the B4A Notification (anywheresoftware.b4a.objects.NotificationWrapper): a
// Notification.Builder posted through the NotificationManager (on a channel from API 26).
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification.Builder> {
    private static final String CHANNEL_ID = "b4a_notifications";
    private int defaults;
    private int number;

    /** Starts a new, empty notification. */
    public void Initialize() {
        Context ctx = BA.applicationContext;
        if (Build.VERSION.SDK_INT >= 26) setObject(new Notification.Builder(ctx, CHANNEL_ID));
        else setObject(new Notification.Builder(ctx));
        defaults = 0;
        number = 0;
    }

    /** The small icon, given as the name of a drawable resource of the app (e.g. "icon"). */
    public void setIcon(String name) {
        Context ctx = BA.applicationContext;
        getObject().setSmallIcon(ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName()));
    }

    public void setSound(boolean value) {
        setDefault(Notification.DEFAULT_SOUND, value);
    }

    public void setLight(boolean value) {
        setDefault(Notification.DEFAULT_LIGHTS, value);
    }

    public void setAutoCancel(boolean value) {
        getObject().setAutoCancel(value);
    }

    public void setNumber(int value) {
        number = value;
        getObject().setNumber(value);
    }

    public int getNumber() {
        return number;
    }

    /** Title and body; tapping opens target (an activity or service class, e.g. main.getObject()). */
    public void SetInfo(BA ba, String title, String body, Object target) {
        Context ctx = BA.applicationContext;
        Class<?> cls = (Class<?>) target;
        Intent intent = new Intent(ctx, cls);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pi = Service.class.isAssignableFrom(cls)
                ? PendingIntent.getService(ctx, 0, intent, flags)
                : PendingIntent.getActivity(ctx, 0, intent, flags);
        getObject().setContentTitle(title).setContentText(body).setContentIntent(pi);
    }

    /** Posts the notification under id, replacing an earlier one with the same id. */
    public void Notify(int id) {
        NotificationManager nm = manager();
        if (Build.VERSION.SDK_INT >= 26)
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        nm.notify(id, getObject().build());
    }

    public void Cancel(int id) {
        manager().cancel(id);
    }

    private void setDefault(int flag, boolean value) {
        defaults = value ? defaults | flag : defaults & ~flag;
        getObject().setDefaults(defaults);
    }

    private static NotificationManager manager() {
        return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}

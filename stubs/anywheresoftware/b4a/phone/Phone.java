// Stand-in for the B4A Phone library (anywheresoftware.b4a.phone.Phone): the SDK version and a device id.
package anywheresoftware.b4a.phone;

import android.os.Build;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class Phone {
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static class PhoneId {
        /** A stable id of the device (Settings.Secure.ANDROID_ID), or "" when there is none. */
        public String GetDeviceId() {
            try {
                // Reads ANDROID_ID here, while the B4A library's PhoneId reads TelephonyManager's
                // device id.
                String id = Settings.Secure.getString(BA.applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                return id == null ? "" : id;
            } catch (Exception e) {
                return "";
            }
        }
    }
}

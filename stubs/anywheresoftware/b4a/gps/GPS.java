// Stand-in for the B4A GPS library (anywheresoftware.b4a.gps.GPS): listens to Android's GPS provider and raises
// <eventName>_LocationChanged(LocationWrapper) and <eventName>_UserEnabled(Boolean).
package anywheresoftware.b4a.gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import anywheresoftware.b4a.BA;

public class GPS {
    private String eventName;
    private BA ba;
    /**
     * This stub raises only the LocationChanged and UserEnabled events. B4A's GPS also raises
     * GpsStatus and NMEA events, which never fire here.
     */
    private final LocationListener listener = new LocationListener() {
        public void onLocationChanged(Location location) {
            LocationWrapper w = new LocationWrapper();
            w.setObject(location);
            ba.raiseEvent(GPS.this, eventName + "_locationchanged", w);
        }

        public void onProviderEnabled(String provider) {
            ba.raiseEvent(GPS.this, eventName + "_userenabled", true);
        }

        public void onProviderDisabled(String provider) {
            ba.raiseEvent(GPS.this, eventName + "_userenabled", false);
        }
    };

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase();
    }

    private static LocationManager manager() {
        return (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Whether the user has the GPS provider switched on. */
    public boolean getGPSEnabled() {
        return manager().isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Registers for GPS updates on the main looper; events are raised through ba. Calling it again re-registers. */
    public void Start(BA ba, long minimumTime, float minimumDistance) {
        this.ba = ba;
        manager().requestLocationUpdates(LocationManager.GPS_PROVIDER, minimumTime, minimumDistance, listener, Looper.getMainLooper());
    }

    public void Stop() {
        manager().removeUpdates(listener);
    }
}

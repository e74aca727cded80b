// Stand-in for the B4A GPS library's LocationWrapper (anywheresoftware.b4a.gps.LocationWrapper): wraps an
// android.location.Location.
package anywheresoftware.b4a.gps;

import android.location.Location;

import anywheresoftware.b4a.AbsObjectWrapper;

public class LocationWrapper extends AbsObjectWrapper<Location> {
    /** A new empty location (0, 0, time 0). */
    public void Initialize() {
        setObject(new Location(""));
    }

    /** A new location at the given latitude and longitude, written as decimal degrees. */
    public void Initialize2(String latitude, String longitude) {
        Location l = new Location("");
        // Only plain decimal degrees parse here. B4A also accepts the degrees:minutes and
        // degrees:minutes:seconds forms, which throw NumberFormatException in this stub.
        l.setLatitude(Double.parseDouble(latitude));
        l.setLongitude(Double.parseDouble(longitude));
        setObject(l);
    }

    public double getLatitude() {
        return getObject().getLatitude();
    }

    public double getLongitude() {
        return getObject().getLongitude();
    }

    public float getSpeed() {
        return getObject().getSpeed();
    }

    public void setSpeed(float speed) {
        getObject().setSpeed(speed);
    }

    public boolean getSpeedValid() {
        return getObject().hasSpeed();
    }

    public void setAccuracy(float accuracy) {
        getObject().setAccuracy(accuracy);
    }

    public long getTime() {
        return getObject().getTime();
    }

    public void setTime(long time) {
        getObject().setTime(time);
    }
}

// Stand-in for the rootsoft LocationManager library (com.rootsoft.locationmanager.LocationManager1): listens to
// Android's network provider and raises <eventName>_LocationChanged(longitude, latitude, altitude, accuracy,
// bearing, provider, speed, time), _ProviderEnabled(provider), _ProviderDisabled(provider) and
// _StatusChanged(provider, status).
package com.rootsoft.locationmanager;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import anywheresoftware.b4a.BA;

public class LocationManager1 {
    private BA ba;
    private String eventName;
    private final LocationListener listener = new LocationListener() {
        public void onLocationChanged(Location l) {
            ba.raiseEvent(LocationManager1.this, eventName + "_locationchanged", l.getLongitude(), l.getLatitude(),
                    l.getAltitude(), l.getAccuracy(), l.getBearing(), l.getProvider(), l.getSpeed(), l.getTime());
        }

        public void onProviderEnabled(String provider) {
            ba.raiseEvent(LocationManager1.this, eventName + "_providerenabled", provider);
        }

        public void onProviderDisabled(String provider) {
            ba.raiseEvent(LocationManager1.this, eventName + "_providerdisabled", provider);
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
            ba.raiseEvent(LocationManager1.this, eventName + "_statuschanged", provider, status);
        }
    };

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase();
    }

    /** Registers for network-provider updates (as often as they come) on the main looper. Calling it again re-registers. */
    public void requestMobileLocation() {
        LocationManager m = (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
        m.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, listener, Looper.getMainLooper());
    }

    /** Unregisters the network-provider updates. */
    public void stopMobileListening() {
        ((LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
    }
}

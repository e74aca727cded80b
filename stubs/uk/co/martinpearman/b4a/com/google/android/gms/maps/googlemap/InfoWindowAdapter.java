// Stand-in for Martin Pearman's GoogleMapsExtras InfoWindowAdapter
// (uk.co.martinpearman.b4a.com.google.android.gms.maps.googlemap.InfoWindowAdapter): a GoogleMap.InfoWindowAdapter
// that asks the app's subs <eventName>_GetInfoWindow / <eventName>_GetInfoContents(MarkerWrapper) for the view.
package uk.co.martinpearman.b4a.com.google.android.gms.maps.googlemap;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class InfoWindowAdapter extends AbsObjectWrapper<GoogleMap.InfoWindowAdapter> {
    public void Initialize(final BA ba, String eventName) {
        final String event = eventName.toLowerCase();
        setObject(new GoogleMap.InfoWindowAdapter() {
            public View getInfoWindow(Marker marker) {
                return ask("_getinfowindow", marker);
            }

            public View getInfoContents(Marker marker) {
                return ask("_getinfocontents", marker);
            }

            private View ask(String suffix, Marker marker) {
                MarkerWrapper w = new MarkerWrapper();
                w.setObject(marker);
                Object result = ba.raiseEvent(InfoWindowAdapter.this, event + suffix, w);
                if (result instanceof AbsObjectWrapper) result = ((AbsObjectWrapper<?>) result).getObject();
                return (View) result;
            }
        });
    }
}

// Stand-in for Martin Pearman's GoogleMapsExtras library (uk.co.martinpearman.b4a.googlemapsextras.GoogleMapsExtras):
// extra GoogleMap settings, applied to the GoogleMap stand-in.
package uk.co.martinpearman.b4a.googlemapsextras;

import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public class GoogleMapsExtras {
    public void SetInfoWindowAdapter(GoogleMap map, GoogleMap.InfoWindowAdapter adapter) {
        map.setInfoWindowAdapter(adapter);
    }

    public void SetTrafficEnabled(GoogleMap map, boolean enabled) {
        map.setTrafficEnabled(enabled);
    }

    /**
     * Moves the camera to the centre of bounds with the largest zoom at which bounds fit in the map view
     * less padding pixels on each side (the world is 256 dp wide at zoom 0); zoom is kept within 2..21.
     */
    public void AnimateToBounds(GoogleMap map, LatLngBounds bounds, int padding) {
        View view = map.getView();
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        int w = view.getWidth() > 0 ? view.getWidth() : dm.widthPixels;
        int h = view.getHeight() > 0 ? view.getHeight() : dm.heightPixels;
        double width = Math.max(1, w - 2 * padding) / dm.density;
        double height = Math.max(1, h - 2 * padding) / dm.density;
        double lngFraction = (bounds.northeast.longitude - bounds.southwest.longitude) / 360;
        double latFraction = (mercator(bounds.northeast.latitude) - mercator(bounds.southwest.latitude)) / (2 * Math.PI);
        double zoom = 21;
        if (lngFraction > 0) zoom = Math.min(zoom, log2(width / 256 / lngFraction));
        if (latFraction > 0) zoom = Math.min(zoom, log2(height / 256 / latFraction));
        zoom = Math.max(2, zoom);
        // The camera jumps at once with no animation, unlike the library's animated move.
        map.moveCamera(new CameraPosition(bounds.getCenter(), (float) zoom));
    }

    private static double mercator(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return Math.log((1 + s) / (1 - s)) / 2;
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}

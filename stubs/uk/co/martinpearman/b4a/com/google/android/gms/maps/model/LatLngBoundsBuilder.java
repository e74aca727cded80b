// Stand-in for Martin Pearman's GoogleMapsExtras LatLngBoundsBuilder
// (uk.co.martinpearman.b4a.com.google.android.gms.maps.model.LatLngBoundsBuilder): the smallest box holding the
// included points.
package uk.co.martinpearman.b4a.com.google.android.gms.maps.model;

import com.google.android.gms.maps.model.LatLng;

public class LatLngBoundsBuilder {
    private double south, west, north, east;
    private int count;

    public void Initialize() {
        count = 0;
    }

    public void Include(LatLng point) {
        if (count == 0) {
            south = north = point.latitude;
            west = east = point.longitude;
        } else {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            // Plain min and max are used here, whereas Google's builder may extend across the
            // 180th meridian when that span is smaller.
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
        }
        count++;
    }

    /** Throws IllegalStateException when no point was included, as Google's builder does. */
    public LatLngBounds Build() {
        if (count == 0) throw new IllegalStateException("no included points");
        LatLngBounds b = new LatLngBounds();
        b.setObject(new com.google.android.gms.maps.model.LatLngBounds(new LatLng(south, west), new LatLng(north, east)));
        return b;
    }
}

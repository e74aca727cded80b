// Stand-in for Google Maps' com.google.android.gms.maps.model.Marker: a marker placed on the map.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final Bitmap icon;

    public Marker(LatLng position, String title, Bitmap icon) {
        this.position = position;
        this.title = title;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    /**
     * This is always empty, whereas Google Maps returns the marker's set snippet.
     */
    public String getSnippet() {
        return "";
    }

    /** The marker's bitmap, or null for the default marker. */
    public Bitmap getIcon() {
        return icon;
    }
}

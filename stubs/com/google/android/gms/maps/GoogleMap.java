// Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap (Play services cannot run here): a plain
// object holding the map's markers, camera, flags and info-window adapter, shown by a plain view.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final View view;
    private final List<Marker> markers = new ArrayList<Marker>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;
    private View infoWindow;

    public GoogleMap(View view) {
        this.view = view;
    }

    /** The view that stands in for the map. */
    public View getView() {
        return view;
    }

    /**
     * This takes the position, title and icon directly, unlike Google Maps, whose addMarker takes
     * a MarkerOptions.
     */
    public Marker addMarker(LatLng position, String title, Bitmap icon) {
        Marker m = new Marker(position, title, icon);
        markers.add(m);
        return m;
    }

    public void clear() {
        markers.clear();
        infoWindowMarker = null;
        infoWindow = null;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    /**
     * This takes a CameraPosition and stores it, unlike Google Maps, whose moveCamera takes a
     * CameraUpdate.
     */
    public void moveCamera(CameraPosition position) {
        camera = position;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    /**
     * This only stores the flag and makes no permission check, unlike Google Maps, which throws
     * SecurityException without location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    /** Opens marker's info window as the map does: the adapter's window, else its contents (null: default window). */
    public void showInfoWindow(Marker marker) {
        View v = null;
        if (infoWindowAdapter != null) {
            v = infoWindowAdapter.getInfoWindow(marker);
            if (v == null) v = infoWindowAdapter.getInfoContents(marker);
        }
        infoWindowMarker = marker;
        infoWindow = v;
    }

    /** The marker whose info window is open, or null. */
    public Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    /** The custom view of the open info window (null when none, or when the default window is used). */
    public View getInfoWindowView() {
        return infoWindow;
    }
}

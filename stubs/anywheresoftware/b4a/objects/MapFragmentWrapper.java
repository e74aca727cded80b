// Stand-in for the B4A GoogleMaps library (anywheresoftware.b4a.objects.MapFragmentWrapper): Play services
// cannot run here, so the map is a plain coloured view over a GoogleMap stand-in that keeps its state.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MapFragmentWrapper extends AbsObjectWrapper<FrameLayout> {
    private final GoogleMapWrapper map = new GoogleMapWrapper();

    /** Stands for Play services being installed. */
    public boolean IsGooglePlayServicesAvailable(BA ba) {
        // Always true here, unlike the library, which checks the device for Play services.
        return true;
    }

    /** Adds the stand-in map view, filling parent, and makes the map ready. */
    public void Initialize(BA ba, String eventName, ViewGroup parent) {
        // Raises no eventName_Ready, unlike the library, which raises it once the map has loaded.
        FrameLayout view = new FrameLayout(parent.getContext());
        view.setBackgroundColor(0xFFAAD3DF);
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setObject(view);
        map.ba = ba;
        map.eventName = eventName.toLowerCase();
        map.setObject(new GoogleMap(view));
    }

    /** The map; not initialized until Initialize was called. */
    public GoogleMapWrapper GetMap() {
        return map;
    }

    public static class GoogleMapWrapper extends AbsObjectWrapper<GoogleMap> {
        private BA ba;
        private String eventName;

        public MarkerWrapper AddMarker(double lat, double lng, String title) {
            return AddMarker3(lat, lng, title, null);
        }

        public MarkerWrapper AddMarker3(double lat, double lng, String title, Bitmap icon) {
            return wrap(getObject().addMarker(new LatLng(lat, lng), title, icon));
        }

        public void Clear() {
            getObject().clear();
        }

        public void AnimateCamera(CameraPosition position) {
            // Jumps the camera at once, unlike the library's AnimateCamera, which animates the
            // move.
            getObject().moveCamera(position);
        }

        public void setTrafficEnabled(boolean enabled) {
            getObject().setTrafficEnabled(enabled);
        }

        public void setMyLocationEnabled(boolean enabled) {
            getObject().setMyLocationEnabled(enabled);
        }

        /** The markers on the map, in the order they were added. */
        public List<MarkerWrapper> getMarkers() {
            List<MarkerWrapper> list = new ArrayList<MarkerWrapper>();
            for (Marker m : getObject().getMarkers()) list.add(wrap(m));
            return list;
        }

        public LatLng getCameraTarget() {
            return getObject().getCameraPosition().target;
        }

        public float getZoom() {
            return getObject().getCameraPosition().zoom;
        }

        /**
         * Delivers a tap on marker as the map does: raises eventName_MarkerClick(marker); unless the sub
         * returns True, the marker's info window opens (asking the info-window adapter). Returns whether the
         * sub handled it.
         */
        public boolean ClickMarker(MarkerWrapper marker) {
            Object handled = ba.raiseEvent(this, eventName + "_markerclick", marker);
            if (Boolean.TRUE.equals(handled)) return true;
            getObject().showInfoWindow(marker.getObject());
            return false;
        }

        private static MarkerWrapper wrap(Marker m) {
            MarkerWrapper w = new MarkerWrapper();
            w.setObject(m);
            return w;
        }
    }

    public static class MarkerWrapper extends AbsObjectWrapper<Marker> {
        public String getTitle() {
            return getObject().getTitle();
        }

        public String getSnippet() {
            return getObject().getSnippet();
        }

        public LatLngWrapper getPosition() {
            LatLngWrapper w = new LatLngWrapper();
            w.setObject(getObject().getPosition());
            return w;
        }
    }

    public static class LatLngWrapper extends AbsObjectWrapper<LatLng> {
    }

    public static class CameraPositionWrapper extends AbsObjectWrapper<CameraPosition> {
        public void Initialize(double lat, double lng, float zoom) {
            setObject(new CameraPosition(new LatLng(lat, lng), zoom));
        }
    }
}

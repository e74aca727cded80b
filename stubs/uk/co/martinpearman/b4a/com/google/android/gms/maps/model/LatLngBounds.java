// Stand-in for Martin Pearman's GoogleMapsExtras LatLngBounds wrapper
// (uk.co.martinpearman.b4a.com.google.android.gms.maps.model.LatLngBounds).
package uk.co.martinpearman.b4a.com.google.android.gms.maps.model;

import anywheresoftware.b4a.AbsObjectWrapper;

public class LatLngBounds extends AbsObjectWrapper<com.google.android.gms.maps.model.LatLngBounds> {
}

// Stand-in for Google Maps (com.google.android.gms.maps), which needs Play services and its map
// renderer: a small working replacement written from the app's calls. A plain map that keeps
// its camera, with no tiles.
package com.google.android.gms.maps.model;

/** Where the camera looks (target, the map's centre) and how close (zoom). */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    /**
     * Only target and zoom here; the real class also has tilt and bearing.
     */
    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

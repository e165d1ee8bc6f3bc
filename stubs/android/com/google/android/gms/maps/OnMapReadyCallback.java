// Stand-in for Google Maps (com.google.android.gms.maps), which needs Play services and its map
// renderer: a small working replacement written from the app's calls. A plain map that keeps
// its camera, with no tiles.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    /** The map can be used now. */
    void onMapReady(GoogleMap map);
}

// Stand-in for Google Maps (com.google.android.gms.maps), which needs Play services and its map
// renderer: a small working replacement written from the app's calls. A plain map that keeps
// its camera, with no tiles.
package com.google.android.gms.maps.model;

/** A marker on the map; the app adds none, it only handles marker clicks. */
public final class Marker {
    private Marker() {
    }
}

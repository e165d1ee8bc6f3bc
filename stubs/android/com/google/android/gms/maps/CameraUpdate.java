// Stand-in for Google Maps (com.google.android.gms.maps), which needs Play services and its map
// renderer: a small working replacement written from the app's calls. A plain map that keeps
// its camera, with no tiles.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A change of the camera, made by CameraUpdateFactory. */
public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition from);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}

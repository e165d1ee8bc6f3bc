// Stand-in for Google Maps (com.google.android.gms.maps), which needs Play services and its map
// renderer: a small working replacement written from the app's calls. A plain map that keeps
// its camera, with no tiles.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /** Centre on latLng, zoom kept. */
    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition from) {
                return new CameraPosition(latLng, from.zoom);
            }
        });
    }

    /** Centre on latLng at zoom. */
    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition from) {
                // Zoom is kept exactly as given here; the real map clamps it to its minimum and
                // maximum zoom levels.
                return new CameraPosition(latLng, zoom);
            }
        });
    }

    /** Zoom to zoom, centre kept. */
    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition from) {
                return new CameraPosition(from.target, zoom);
            }
        });
    }
}

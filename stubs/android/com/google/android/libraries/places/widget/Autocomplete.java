// Stand-in for Google Places (com.google.android.libraries.places), which needs Play services and
// Google's servers: a small working replacement written from the app's calls.
package com.google.android.libraries.places.widget;

import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

/**
 * Reads the place a place search returned. The result Intent holds the place as the extras
 * EXTRA_ADDRESS (String), EXTRA_LATITUDE and EXTRA_LONGITUDE (double; both absent: no location).
 */
public final class Autocomplete {
    public static final String EXTRA_ADDRESS = "places/address";
    public static final String EXTRA_LATITUDE = "places/latitude";
    public static final String EXTRA_LONGITUDE = "places/longitude";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        LatLng latLng = intent.hasExtra(EXTRA_LATITUDE) && intent.hasExtra(EXTRA_LONGITUDE)
                ? new LatLng(intent.getDoubleExtra(EXTRA_LATITUDE, 0.0), intent.getDoubleExtra(EXTRA_LONGITUDE, 0.0))
                : null;
        return new Place(intent.getStringExtra(EXTRA_ADDRESS), latLng);
    }
}

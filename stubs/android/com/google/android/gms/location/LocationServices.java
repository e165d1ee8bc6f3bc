// Stands in for Google Play services' fused location API (com.google.android.gms.location), which
// can't be had here. It hands on to Android's own LocationManager (GPS and network providers);
// under Robolectric a run sets the device's location through ShadowLocationManager.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}

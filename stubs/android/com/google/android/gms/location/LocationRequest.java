// Stands in for Google Play services' LocationRequest: the settings of a request for fixes.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /**
     * Starts at 0 ms, unlike the real request's default of one hour.
     */
    private long interval;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /** Every priority gets the fixes of both providers here. */
    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}

/*
 * Wraps the Play services fused location client. getCurrentLocation creates the client, asks once
 * for the cached last location and subscribes to high-accuracy updates, and both paths feed
 * onLocation. The status flag can be changed at any time with setStatus. It gates delivery without
 * ending the subscription, so false silences the listener while fixes keep arriving.
 */
package com.welvenix.location

import android.annotation.SuppressLint
import android.app.Activity
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

/**
 * Hands the device's location to [locationChangeListener]: the last known fix first, then every
 * new fix while the status is true. The caller holds the location permission.
 */
class FusedLocationFetcher(
    private val activity: Activity,
    private val locationChangeListener: LocationChangeListener,
    private var status: Boolean
) {

    /**
     * Both are null until getCurrentLocation runs, and each call to it replaces them with a new
     * client and callback.
     */
    var fusedLocationProviderClient: FusedLocationProviderClient? = null
    var locationCallback: LocationCallback? = null

    interface LocationChangeListener {
        fun onLocationChange(latitude: Double, longitude: Double)
    }

    fun setStatus(status: Boolean) {
        this.status = status
    }

    @SuppressLint("MissingPermission")
    fun getCurrentLocation() {
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                onLocation(result.lastLocation)
            }
        }
        // The listener is tied to activity, so it is dropped when the activity stops. A device
        // with no cached fix yields null, which onLocation ignores.
        fusedLocationProviderClient?.lastLocation?.addOnSuccessListener(activity) { onLocation(it) }
        // The interval is in milliseconds, so a fix is requested about every 10 seconds.
        val locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(10000)
        // Updates arrive on the main looper, so the listener always runs on the UI thread.
        fusedLocationProviderClient?.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    /**
     * Both a null fix and any fix arriving while status is false are dropped.
     */
    private fun onLocation(location: Location?) {
        if (status && location != null) {
            locationChangeListener.onLocationChange(location.latitude, location.longitude)
        }
    }
}

package com.welvenix.ui.setLocation

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.retrofit.ApiRepositoryUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LocationActivityTest : AppTest() {

    /** T9: the map opens on the device's position; proceed sends it with update_location and returns 209. */
    @Test
    fun proceedSavesTheMapPositionWithResult209() {
        val user = newUser("Mira")
        signIn(user)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 19.076; longitude = 72.8777; time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)

        val screen = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
        waitUntil { screen.latitude == 19.076 }
        tap(screen.findViewById(R.id.mapProceed))
        waitUntil { screen.isFinishing }
        assertEquals(209, shadowOf(screen).resultCode)
        val saved = runBlocking { ApiRepositoryUtil.getSettingDetails(user.access_token!!) }.data!!.response
        assertEquals(listOf("19.076", "72.8777"), listOf(saved.latitude, saved.longitude))
    }
}

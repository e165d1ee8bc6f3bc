/*
 * Checks that LocationActivity opens on the device's position, and that proceeding saves it to the
 * user's server settings and finishes with result 209.
 */
package com.welvenix.ui.setLocation

import com.welvenix.AppTest
import com.welvenix.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LocationActivityTest : AppTest() {

    /** The map opens on the device's position; proceed sends it with update_location and returns 209. */
    @Test
    fun proceedSavesTheMapPositionWithResult209() {
        val user = newUser("Mira")
        signIn(user)
        deviceLocatedAt(19.076, 72.8777)

        val screen = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
        // The map position arrives asynchronously, so the tap waits until the screen's latitude
        // matches the device's.
        waitUntil { screen.latitude == 19.076 }
        tap(screen.findViewById(R.id.mapProceed))
        waitUntil { screen.isFinishing }
        assertEquals(209, shadowOf(screen).resultCode)
        val saved = savedSettings(user)
        // The server keeps the coordinates as strings, in the same text as the doubles given.
        assertEquals(listOf("19.076", "72.8777"), listOf(saved.latitude, saved.longitude))
    }
}

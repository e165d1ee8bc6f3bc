/*
 * Robolectric tests cover the ghost-mode screen, which stores a chosen period both in preferences
 * and on the server. The first test enters from settings so that the request code and result match
 * the real flow. It then reopens the screen to check that the stored value selects its radio
 * button. The second test seeds the preference directly and saves without touching anything.
 */
package com.welvenix.ui.ghost

import android.widget.RadioButton
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class GhostActivityTest : AppTest() {

    /** Settings → ghost mode → a month → save → updateGhotsMode, result 207; back later leaves it as it is. */
    @Test
    fun chosenPeriodIsSavedWithResult207() {
        val user = newUser("Jaya")
        signIn(user)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        tap(settings.findViewById(R.id.ghostModeLayout))
        val forGhost = settings.nextStartedForResult()!!
        assertEquals(207, forGhost.requestCode)
        val ghost = Robolectric.buildActivity(GhostActivity::class.java, forGhost.intent).setup().get()
        // Per the checks below, this button stands for the stored value 30.
        tap(ghost.findViewById(R.id.rdo2))
        tap(ghost.findViewById(R.id.save))
        // Saving calls the server before finishing, so the test waits for finishing before reading
        // the result code.
        waitUntil { ghost.isFinishing }
        assertEquals(207, shadowOf(ghost).resultCode)
        val saved = savedSettings(user)
        assertTrue(saved.ghost_mode_active)
        assertEquals(30, prefs().getInt("SELECTED_GHOST_VALUE"))

        // A fresh screen with no intent must check the button from the stored preference alone.
        // Leaving through the toolbar back button finishes the screen without saving.
        val again = Robolectric.buildActivity(GhostActivity::class.java).setup().get()
        assertTrue(again.findViewById<RadioButton>(R.id.rdo2).isChecked)
        tap(again.findViewById(R.id.backBtnToolbar))
        assertTrue(again.isFinishing)
    }

    /** Save with the stored period's button left as shown keeps ghost mode on for that period. */
    @Test
    fun saveWithoutTouchingKeepsTheStoredPeriod() {
        val user = newUser("Lata")
        signIn(user)
        // Seeding the preference before launch makes the preselected button the only source of the
        // period sent on save.
        prefs().writeIntValue("SELECTED_GHOST_VALUE", 30)
        val ghost = Robolectric.buildActivity(GhostActivity::class.java).setup().get()
        assertTrue(ghost.findViewById<RadioButton>(R.id.rdo2).isChecked)
        tap(ghost.findViewById(R.id.save))
        waitUntil { ghost.isFinishing }
        assertTrue(savedSettings(user).ghost_mode_active)
    }
}

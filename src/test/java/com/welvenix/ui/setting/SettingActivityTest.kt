/*
 * Covers SettingActivity end to end: loading the user's server settings into its controls, and
 * saving them when the toolbar back is tapped. It also covers the plan dialogs shown to a user
 * without a plan, sharing, logout and account deletion. open() is the single way a screen is
 * built, optionally from the intent My Profile started. It returns only once the phone number is
 * shown, which marks that the server's settings have been applied. savedSettings then reads back
 * what the server holds for the user.
 */
package com.welvenix.ui.setting

import android.content.Intent
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import com.jaygoo.widget.RangeSeekBar
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.ui.login.LoginActivity
import com.welvenix.ui.selection.SelectionActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SettingActivityTest : AppTest() {

    private fun open(intent: Intent? = null): SettingActivity {
        val settings = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        // The phone number text stays empty until settings load, so waiting on it keeps tests from
        // reading controls still at their layout defaults.
        waitUntil { settings.findViewById<TextView>(R.id.phoneNumberSetting).text.isNotEmpty() }
        return settings
    }

    /** My profile → settings shows the server's values; the toolbar back saves them and closes with 202. */
    @Test
    fun settingsFromMyProfileShowServerValuesAndBackSaves() {
        val user = newUser("Asha", "Female", "Men")
        signIn(user)
        val home = openMyProfile()
        tap(home.findViewById(R.id.userSetting))
        val settings = open(home.nextStarted()!!)

        assertEquals("+91 - ${user.mobile_number}", settings.findViewById<TextView>(R.id.phoneNumberSetting).text.toString())
        assertEquals("Men", settings.findViewById<Spinner>(R.id.showMe).selectedItem)
        // A new user's age range shows the full 18 to 100 span, and distance is in kilometres.
        assertEquals("18 - 100", settings.findViewById<TextView>(R.id.ageRangeText).text.toString())
        assertTrue(settings.findViewById<RadioButton>(R.id.km).isChecked)

        // Only one field is edited, yet the back tap must save it together with the unchanged
        // values, including the distance of 150.
        settings.findViewById<EditText>(R.id.favouriteSong).setText("Yellow")
        tap(settings.findViewById(R.id.backBtnToolbar))
        waitUntil { settings.isFinishing }
        // 202 is the result code this screen finishes with after saving.
        assertEquals(202, shadowOf(settings).resultCode)
        assertEquals("Yellow", savedSettings(user).favourite_song)
        assertEquals("150", savedSettings(user).max_distance)
    }

    /** Every control saved on back comes back from the server into the same control. */
    @Test
    fun savedSettingsComeBackIntoTheControls() {
        val user = newUser("Bela")
        signIn(user)
        val settings = open()
        // Spinner positions, not texts, are set; the saved values below show which entry each
        // position holds.
        settings.findViewById<Spinner>(R.id.showMe).setSelection(3)          // Everyone
        settings.findViewById<Spinner>(R.id.drinking).setSelection(2)        // Occasionally
        settings.findViewById<Spinner>(R.id.smoking).setSelection(1)         // Non-Drinker
        settings.findViewById<Spinner>(R.id.starSign).setSelection(4)        // Leo
        settings.findViewById<RangeSeekBar>(R.id.distanceSeekBar).setProgress(80f)
        // The age bar takes both ends at once, and 25 and 40 come back as the min and max strings.
        settings.findViewById<RangeSeekBar>(R.id.ageRangeSeekBar).setProgress(25f, 40f)
        settings.findViewById<RadioButton>(R.id.miles).performClick()
        settings.findViewById<EditText>(R.id.favouriteMovie).setText("Lagaan")
        settings.findViewById<EditText>(R.id.religionMovie).setText("None")
        tap(settings.findViewById(R.id.backBtnToolbar))
        waitUntil { settings.isFinishing }

        val saved = savedSettings(user)
        assertEquals(listOf("Everyone", "Occasionally", "Non-Drinker", "Leo", "80", "25", "40", "Mi"),
            listOf(saved.interested_in, saved.drinking, saved.smoking, saved.star_sign, saved.max_distance,
                saved.min_age_range, saved.max_age_range, saved.distance_type))

        // A second screen for the same user must load the saved values back into the same
        // controls.
        val again = open()
        assertEquals(listOf("Everyone", "Occasionally", "Non-Drinker", "Leo"),
            listOf(R.id.showMe, R.id.drinking, R.id.smoking, R.id.starSign).map { again.findViewById<Spinner>(it).selectedItem })
        assertTrue(again.findViewById<RadioButton>(R.id.miles).isChecked)
        // With miles chosen, the distance label for the saved 80 reads 50 Mi, so the label and the
        // stored number differ.
        assertEquals("50 Mi", again.findViewById<TextView>(R.id.distanceText).text.toString())
        assertEquals("25 - 40", again.findViewById<TextView>(R.id.ageRangeText).text.toString())
        assertEquals("Lagaan", again.findViewById<EditText>(R.id.favouriteMovie).text.toString())
        assertEquals("None", again.findViewById<EditText>(R.id.religionMovie).text.toString())
    }

    /** Miles with no distance set on the server keep the 150 km default, which back saves. */
    @Test
    fun milesWithNoDistanceKeepThe150KmDefault() {
        val user = newUser("Gauri")
        signIn(user)
        // Settings are written on the server before the screen opens, so open() loads them instead
        // of a new user's defaults.
        runBlocking { ApiRepositoryUtil.settingUpdate(user.access_token!!, "", "", "Women", "18", "100", "0", "Mi", "", "", "", "", "", "") }
        val settings = open()
        tap(settings.findViewById(R.id.backBtnToolbar))
        waitUntil { settings.isFinishing }
        assertEquals("150", savedSettings(user).max_distance)
    }

    /** Without a plan, location sharing and the membership row open the plan dialog of their kind. */
    @Test
    fun unpaidLocationSharingAndMembershipOpenThePlanDialog() {
        signIn(newUser("Chand"))
        val settings = open()
        tap(settings.findViewById(R.id.locationSharingLayout))
        val exclusive = awaitPlanDialog(settings)
        assertEquals("Exclusive Plan", exclusive.heading())
        exclusive.dismiss()

        tap(settings.findViewById(R.id.firstLoveMembership))
        // Passing the dismissed dialog as before makes the wait skip it and return the one the
        // membership row opens.
        val gold = awaitPlanDialog(settings, before = exclusive)
        assertEquals(settings.getString(R.string.welvenix_gold), gold.requireView().findViewById<TextView>(R.id.planHd).text.toString())
    }

    /** Share sends the store link; logout clears Room and prefs and opens Selection, the account stays. */
    @Test
    fun shareThenLogoutClearsTheDeviceButKeepsTheAccount() {
        val user = newUser("Dev")
        signIn(user)
        val settings = open()
        tap(settings.findViewById(R.id.shareApp))
        val share = settings.nextStarted()!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The share intent carries the store page link as plain text.
        assertEquals("https://play.google.com/store/apps/details?id=com.welvenix", share.getStringExtra(Intent.EXTRA_TEXT))

        tap(settings.findViewById(R.id.logOut))
        // The confirmation dialog must be accepted before logout runs.
        pressDialogButton()
        assertEquals(SelectionActivity::class.java.name, settings.nextStarted()!!.component!!.className)
        assertNull(storedUser())
        // The prefs are cleared, so the saved latitude reads back as an empty string.
        assertEquals("", prefs().getString("LATITUDE"))
        // After logout the server still finds the user for the number; only the device data is
        // gone.
        assertNotNull(server.userIdFor("+91", user.mobile_number))
    }

    /** Delete account removes the account on the server, then clears the device and opens Login. */
    @Test
    fun deleteAccountRemovesItOnTheServerAndOpensLogin() {
        val user = newUser("Esha")
        signIn(user)
        val settings = open()
        tap(settings.findViewById(R.id.deleteAccount))
        pressDialogButton()
        waitUntil { settings.isFinishing }
        assertEquals(LoginActivity::class.java.name, settings.nextStarted()!!.component!!.className)
        // After deletion the server no longer finds a user for the number, and no user is stored
        // on the device.
        assertNull(server.userIdFor("+91", user.mobile_number))
        assertNull(storedUser())
    }
}

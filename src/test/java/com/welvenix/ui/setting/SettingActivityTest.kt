package com.welvenix.ui.setting

import android.content.Intent
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.jaygoo.widget.RangeSeekBar
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.room.entity.UserEntity
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import com.welvenix.ui.home.HomeActivity
import com.welvenix.ui.login.LoginActivity
import com.welvenix.ui.profileView.MyProfileViewFragment
import com.welvenix.ui.selection.SelectionActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class SettingActivityTest : AppTest() {

    private fun open(intent: Intent? = null): SettingActivity {
        val settings = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        waitUntil { settings.findViewById<TextView>(R.id.phoneNumberSetting).text.isNotEmpty() }
        return settings
    }

    private fun savedSettings(user: UserEntity): UserEntity =
        runBlocking { ApiRepositoryUtil.getSettingDetails(user.access_token!!) }.data!!.response

    /** T1: My profile → settings shows the server's values; the toolbar back saves them and closes with 202. */
    @Test
    fun settingsFromMyProfileShowServerValuesAndBackSaves() {
        val user = newUser("Asha", "Female", "Men")
        signIn(user)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        tap(home.findViewById(R.id.toolbarUserProfileImage))
        waitUntil { home.supportFragmentManager.findFragmentById(R.id.homeFrameLayout) is MyProfileViewFragment }
        tap(home.findViewById(R.id.userSetting))
        val settings = open(shadowOf(home).nextStartedActivity)

        assertEquals("+91 - ${user.mobile_number}", settings.findViewById<TextView>(R.id.phoneNumberSetting).text.toString())
        assertEquals("Men", settings.findViewById<Spinner>(R.id.showMe).selectedItem)
        assertEquals("18 - 100", settings.findViewById<TextView>(R.id.ageRangeText).text.toString())
        assertTrue(settings.findViewById<RadioButton>(R.id.km).isChecked)

        settings.findViewById<EditText>(R.id.favouriteSong).setText("Yellow")
        tap(settings.findViewById(R.id.backBtnToolbar))
        waitUntil { settings.isFinishing }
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
        settings.findViewById<Spinner>(R.id.showMe).setSelection(3)          // Everyone
        settings.findViewById<Spinner>(R.id.drinking).setSelection(2)        // Occasionally
        settings.findViewById<Spinner>(R.id.smoking).setSelection(1)         // Non-Drinker
        settings.findViewById<Spinner>(R.id.starSign).setSelection(4)        // Leo
        settings.findViewById<RangeSeekBar>(R.id.distanceSeekBar).setProgress(80f)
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

        val again = open()
        assertEquals(listOf("Everyone", "Occasionally", "Non-Drinker", "Leo"),
            listOf(R.id.showMe, R.id.drinking, R.id.smoking, R.id.starSign).map { again.findViewById<Spinner>(it).selectedItem })
        assertTrue(again.findViewById<RadioButton>(R.id.miles).isChecked)
        assertEquals("50 Mi", again.findViewById<TextView>(R.id.distanceText).text.toString())
        assertEquals("25 - 40", again.findViewById<TextView>(R.id.ageRangeText).text.toString())
        assertEquals("Lagaan", again.findViewById<EditText>(R.id.favouriteMovie).text.toString())
        assertEquals("None", again.findViewById<EditText>(R.id.religionMovie).text.toString())
    }

    /** T2: without a plan, location sharing and the membership row open the plan dialog of their kind. */
    @Test
    fun unpaidLocationSharingAndMembershipOpenThePlanDialog() {
        signIn(newUser("Chand"))
        val settings = open()
        tap(settings.findViewById(R.id.locationSharingLayout))
        waitUntil { settings.supportFragmentManager.findFragmentByTag("dialog") != null }
        val exclusive = settings.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment
        assertEquals("Exclusive Plan", exclusive.requireView().findViewById<TextView>(R.id.subscriptionPlanHeading).text.toString())
        exclusive.dismiss()

        tap(settings.findViewById(R.id.firstLoveMembership))
        waitUntil { (settings.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment?)?.let { it != exclusive } == true }
        val gold = settings.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment
        assertEquals(settings.getString(R.string.welvenix_gold), gold.requireView().findViewById<TextView>(R.id.planHd).text.toString())
    }

    /** T8: share sends the store link; logout clears Room and prefs and opens Selection, the account stays. */
    @Test
    fun shareThenLogoutClearsTheDeviceButKeepsTheAccount() {
        val user = newUser("Dev")
        signIn(user)
        val settings = open()
        tap(settings.findViewById(R.id.shareApp))
        val share = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.welvenix", share.getStringExtra(Intent.EXTRA_TEXT))

        tap(settings.findViewById(R.id.logOut))
        pressDialogButton()
        assertEquals(SelectionActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        val app = RuntimeEnvironment.getApplication()
        assertNull(UserViewModel(app).getUserData())
        assertEquals("", SharedPrefrencesWriter.getInstance(app).getString("LATITUDE"))
        assertNotNull(server.userIdFor("+91", user.mobile_number))
    }

    /** T8: delete account removes the account on the server, then clears the device and opens Login. */
    @Test
    fun deleteAccountRemovesItOnTheServerAndOpensLogin() {
        val user = newUser("Esha")
        signIn(user)
        val settings = open()
        tap(settings.findViewById(R.id.deleteAccount))
        pressDialogButton()
        waitUntil { settings.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        assertNull(server.userIdFor("+91", user.mobile_number))
        assertNull(UserViewModel(RuntimeEnvironment.getApplication()).getUserData())
    }
}

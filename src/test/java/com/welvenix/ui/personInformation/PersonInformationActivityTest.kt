package com.welvenix.ui.personInformation

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.room.entity.UserEntity
import com.welvenix.ui.home.HomeActivity
import com.welvenix.ui.home.card
import com.welvenix.ui.home.click
import com.welvenix.ui.home.latestDialogMessage
import com.welvenix.ui.home.openHome
import com.welvenix.ui.home.seenEveryone
import com.welvenix.ui.payment.buyOnPaymentScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

class PersonInformationActivityTest : AppTest() {

    /** The profile screen of the top card, as its info button opens it from Home. */
    private fun openFromDeck(): PersonInformationActivity {
        val home = openHome()
        click(card(home, 0).findViewById(R.id.personInfromation))
        val intent = shadowOf(home).nextStartedActivity
        val profile = Robolectric.buildActivity(PersonInformationActivity::class.java, intent).setup().get()
        waitUntil { profile.findViewById<TextView>(R.id.personNameInformation).text.isNotEmpty() }
        return profile
    }

    private fun openProfileOf(other: UserEntity): PersonInformationActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PersonInformationActivity::class.java)
            .putExtra("EXTRA_DATA", other._id)
        val profile = Robolectric.buildActivity(PersonInformationActivity::class.java, intent).setup().get()
        waitUntil { profile.findViewById<TextView>(R.id.personNameInformation).text.isNotEmpty() }
        return profile
    }

    private fun startedFrom(profile: PersonInformationActivity) = shadowOf(profile).nextStartedActivity

    /** H5: the card's info opens the person's profile; like sends it and returns Home. */
    @Test
    fun profileFromCardShowsPersonAndLikeReturnsHome() {
        val me = newUser("Ravi")
        seenEveryone(me)
        val asha = newUser("Asha", "Female", "Men", "28.7041", "77.1025")
        signIn(me)
        val profile = openFromDeck()

        val texts = profile.shownTexts()
        assertTrue(texts.any { it.matches(Regex("Asha, \\d\\d")) })
        assertTrue(texts.containsAll(listOf("Female", "Report Asha", "Share Asha's Profile")))
        assertTrue(texts.any { it.endsWith(" away") })
        assertEquals(1, profile.findViewById<ViewPager>(R.id.viewPagerImages).adapter!!.count)
        assertEquals(1, profile.findViewById<LinearLayout>(R.id.personImagesIndicatorInformation).childCount)

        click(profile.findViewById(R.id.like))
        waitUntil { profile.isFinishing }
        assertEquals(1, server.likeType(me._id, asha._id))
        assertEquals(HomeActivity::class.java.name, startedFrom(profile).component!!.className)
    }

    /** Report sends the reason and confirms; the menu's share hands the store link on. */
    @Test
    fun reportAndShare() {
        val me = newUser("Ravi")
        val asha = newUser("Asha", "Female", "Men")
        signIn(me)
        val profile = openProfileOf(asha)

        click(profile.findViewById(R.id.reportProfileText))
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        editTextIn(ask.window!!.decorView)!!.setText("Fake photos")
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { latestDialogMessage() == "The user has been reported" }
        val report = server.reports().single { it["user_id"] == me._id }
        assertEquals(asha._id, report["report_user_id"])
        assertEquals("Fake photos", report["comment"])
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(HomeActivity::class.java.name, startedFrom(profile).component!!.className)

        click(profile.findViewById(R.id.moreProfile))
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.share_profile))
        val share = startedFrom(profile)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.welvenix", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** Super like on the profile needs a plan: unpaid sees the rebuy dialog, a Gold buyer sends it. */
    @Test
    fun superLikeNeedsAPlan() {
        val me = newUser("Ravi")
        seenEveryone(me)
        val asha = newUser("Asha", "Female", "Men")
        signIn(me)
        var profile = openFromDeck()
        click(profile.findViewById(R.id.superLike))
        assertEquals("you do not have Super Like, please buy First love Gold Plan", latestDialogMessage())
        assertNull(server.likeType(me._id, asha._id))

        buyOnPaymentScreen(planType = 1, row = 2)
        profile = openFromDeck()
        click(profile.findViewById(R.id.superLike))
        waitUntil { profile.isFinishing }
        assertEquals(3, server.likeType(me._id, asha._id))
    }

    private fun editTextIn(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { editTextIn(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}

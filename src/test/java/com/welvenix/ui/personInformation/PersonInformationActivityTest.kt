/*
 * Covers the profile screen of another user, opened two ways: from the info button on Home's top
 * card, or directly with the other user's id in EXTRA_DATA. Both helpers wait until the name text
 * is filled before returning. Tests then use like, super like, report and the share menu item, and
 * check the like type on the server, the stored report and the next started activity.
 */
package com.welvenix.ui.personInformation

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.room.entity.UserEntity
import com.welvenix.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class PersonInformationActivityTest : AppTest() {

    /** The profile screen of the top card, as its info button opens it from Home. */
    private fun openFromDeck(): PersonInformationActivity {
        val home = openHome()
        tap(card(home, 0).findViewById(R.id.personInfromation))
        val intent = home.nextStarted()!!
        // The profile screen is built from the very intent Home started.
        val profile = Robolectric.buildActivity(PersonInformationActivity::class.java, intent).setup().get()
        waitUntil { profile.findViewById<TextView>(R.id.personNameInformation).text.isNotEmpty() }
        return profile
    }

    private fun openProfileOf(other: UserEntity): PersonInformationActivity {
        val intent = Intent(app, PersonInformationActivity::class.java).putExtra("EXTRA_DATA", other._id)
        val profile = Robolectric.buildActivity(PersonInformationActivity::class.java, intent).setup().get()
        waitUntil { profile.findViewById<TextView>(R.id.personNameInformation).text.isNotEmpty() }
        return profile
    }

    /** The card's info opens the person's profile; like sends it and returns Home. */
    @Test
    fun profileFromCardShowsPersonAndLikeReturnsHome() {
        val me = newUser("Ravi")
        // Asha is created after seenEveryone(me), and the checks below expect her profile from the
        // top card.
        seenEveryone(me)
        val asha = newUser("Asha", "Female", "Men", "28.7041", "77.1025")
        signIn(me)
        val profile = openFromDeck()

        val texts = profile.shownTexts()
        // Name and age appear as "Asha, " followed by any two digits.
        assertTrue(texts.any { it.matches(Regex("Asha, \\d\\d")) })
        assertTrue(texts.containsAll(listOf("Female", "Report Asha", "Share Asha's Profile")))
        assertTrue(texts.any { it.endsWith(" away") })
        // One image gives one page in the pager and one indicator dot.
        assertEquals(1, profile.findViewById<ViewPager>(R.id.viewPagerImages).adapter!!.count)
        assertEquals(1, profile.findViewById<LinearLayout>(R.id.personImagesIndicatorInformation).childCount)

        tap(profile.findViewById(R.id.like))
        waitUntil { profile.isFinishing }
        // A plain like is stored as type 1; the super like test below expects type 3.
        assertEquals(1, server.likeType(me._id, asha._id))
        assertEquals(HomeActivity::class.java.name, profile.nextStarted()!!.component!!.className)
    }

    /** Report sends the reason and confirms; the menu's share hands the store link on. */
    @Test
    fun reportAndShare() {
        val me = newUser("Ravi")
        val asha = newUser("Asha", "Female", "Men")
        signIn(me)
        val profile = openProfileOf(asha)

        tap(profile.findViewById(R.id.reportProfileText))
        typeIntoShownDialog("Fake photos")
        pressDialogButton()
        waitUntil { shownDialogMessage() == "The user has been reported" }
        // single fails if this user filed no report or more than one.
        val report = server.reports().single { it["user_id"] == me._id }
        assertEquals(asha._id, report["report_user_id"])
        assertEquals("Fake photos", report["comment"])
        // The second press dismisses the confirmation, after which Home is started.
        pressDialogButton()
        assertEquals(HomeActivity::class.java.name, profile.nextStarted()!!.component!!.className)

        tap(profile.findViewById(R.id.moreProfile))
        choosePopupMenuItem(R.id.share_profile)
        val share = profile.nextStarted()!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The share intent is a plain ACTION_SEND carrying the store link as its text.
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
        tap(profile.findViewById(R.id.superLike))
        // Without a plan the super like only shows this dialog, and no like of any type is stored.
        assertEquals("you do not have Super Like, please buy First love Gold Plan", shownDialogMessage())
        assertNull(server.likeType(me._id, asha._id))

        buyPlan(1)
        // A fresh profile screen is opened after plan 1 is bought, and the super like is tried
        // there.
        profile = openFromDeck()
        tap(profile.findViewById(R.id.superLike))
        waitUntil { profile.isFinishing }
        assertEquals(3, server.likeType(me._id, asha._id))
    }
}

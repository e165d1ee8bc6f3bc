/*
 * Drives the My Profile screen of HomeActivity through Robolectric. It checks what the screen
 * shows for a signed-in user, how a new gallery or camera photo reaches both the stored user and
 * the saved profile, and what each of the four membership cards opens. The private helpers turn a
 * card tap into the dialog it opens: a plan dialog for a user without a matching plan, or a
 * feature dialog with a title and button once the plan covers that card.
 */
package com.welvenix.ui.profileView

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.ui.home.HomeActivity
import com.welvenix.ui.payment.InAppPaymentActivity
import com.welvenix.ui.setLocation.LocationActivity
import com.welvenix.ui.subscriptionPlan.SubscriptionDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar

class MyProfileViewFragmentTest : AppTest() {

    /** The plan dialog that [card] opened, once it shows. */
    private fun planDialog(home: HomeActivity, card: Int): SubscriptionDialogFragment {
        // Tapping the card is expected to open a SubscriptionDialogFragment, and awaitPlanDialog
        // returns it once it is showing, so callers can read its views right away.
        tap(home.findViewById(card))
        return awaitPlanDialog(home)
    }

    /** The heading of the plan dialog that [card] opened; the dialog is closed again with its close icon. */
    private fun closedPlanHeading(home: HomeActivity, card: Int): String = planDialog(home, card).let { dialog ->
        dialog.heading().also { tap(dialog.requireView().findViewById(R.id.closePopup)) }
    }

    /** The feature dialog that [card] opened. */
    private fun featureDialog(home: HomeActivity, card: Int): Dialog {
        // The dialog already showing before the tap is remembered, so that a dialog left open by
        // an earlier card is not mistaken for the one this card opens.
        val before = shownDialog()
        tap(home.findViewById(card))
        // Waits for a dialog that exists and is a different object from the earlier one; they are
        // compared by identity, not by content.
        waitUntil { shownDialog().let { it != null && it !== before } }
        return shownDialog()!!
    }

    private fun Dialog.title() = findViewById<TextView>(R.id.alertTitle)!!.text.toString()

    /** Name with age, university and the four-page membership carousel with its dots. */
    @Test
    fun profileShowsNameAgeUniversityAndCarousel() {
        signIn(newUser("Maya"))
        val home = openMyProfile()
        val today = Calendar.getInstance()
        // The expected age counts whole years since 1995 and takes one off while today is still
        // before the 15th of April. For a check made on the 10th of April in the 30th year after
        // 1995, birthdayPassed is false and the age is 30 - 1 = 29.
        val birthdayPassed = today.get(Calendar.MONTH) > Calendar.APRIL ||
            today.get(Calendar.MONTH) == Calendar.APRIL && today.get(Calendar.DAY_OF_MONTH) >= 15
        val age = today.get(Calendar.YEAR) - 1995 - if (birthdayPassed) 0 else 1
        assertEquals("Maya, $age", home.findViewById<TextView>(R.id.userName).text.toString())
        assertEquals("Delhi University", home.findViewById<TextView>(R.id.userUniversity).text.toString())
        // The pager's adapter and the dots row must agree, with four pages and four dot views.
        assertEquals(4, home.findViewById<ViewPager>(R.id.memberShipViewPager).adapter!!.count)
        assertTrue(home.shownTexts().contains("Get Match Faster"))
        assertEquals(4, home.findViewById<LinearLayout>(R.id.memberShipSliderDots).childCount)
    }

    /** A photo from the gallery, then one from the camera, goes up (update_profile_image) and becomes the avatar. */
    @Test
    fun changePhotoFromGalleryOrCameraUpdatesAvatar() {
        val me = newUser("Pia")
        grantCameraAndStorage()
        signIn(me)
        val home = openMyProfile()
        // One small blank bitmap serves both routes: it is written as a PNG file for the gallery
        // and passed as the data extra for the camera.
        val photo = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)

        tap(home.findViewById(R.id.uploadProfilePic))
        // Item 1 of the picker dialog is the gallery and item 0 the camera, as the intent actions
        // asserted below show.
        pickDialogItem(1)
        val pick = home.nextStartedForResult()!!.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val file = File(home.cacheDir, "gallery.png").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The upload runs asynchronously, so the test waits until the stored user's image differs
        // from the one the user was created with. It then checks that the saved profile holds the
        // same value.
        waitUntil { storedUser()!!.user_profile_image != me.user_profile_image }
        val fromGallery = storedUser()!!.user_profile_image
        assertEquals(fromGallery, savedProfile(me).user_profile_image)

        tap(home.findViewById(R.id.uploadProfilePic))
        pickDialogItem(0)
        val capture = home.nextStartedForResult()!!.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, Intent().putExtra("data", photo))
        // The wait compares against the gallery image, because the camera upload must replace that
        // image, not the original.
        waitUntil { storedUser()!!.user_profile_image != fromGallery }
        assertEquals(storedUser()!!.user_profile_image, savedProfile(me).user_profile_image)
    }

    /** Unpaid: each card offers its own plan (getPlan); continuing goes to the payment screen. */
    @Test
    fun unpaidCardsOfferTheirPlans() {
        signIn(newUser("Uma"))
        val home = openMyProfile()
        assertEquals("Super Boost Plan", closedPlanHeading(home, R.id.superBoostCv))
        assertEquals("Love Struck Plan", closedPlanHeading(home, R.id.loveStruckCv))
        assertEquals("Exclusive Plan", closedPlanHeading(home, R.id.exclusiveCv))
        val dialog = planDialog(home, R.id.globalCv)
        assertEquals("Go Global Plan", dialog.heading())
        // A plan row must be chosen before continue starts the payment screen.
        tap(dialog.requireView().findViewById(R.id.oneGroup))
        tap(dialog.requireView().findViewById(R.id.firstGoldContinue))
        assertEquals(InAppPaymentActivity::class.java.name, home.nextStarted()!!.component!!.className)
    }

    /** Paid (gold): boost (super_boost_profile), love struck, exclusive (update_location), go global (map). */
    @Test
    fun goldCardsBoostUpdateLocationAndOpenMap() {
        signIn(newUser("Gia"))
        // buyPlan(1) gives a plan under which every card opens a feature dialog instead of a plan
        // dialog, as the steps below assert.
        buyPlan(1)
        val home = openMyProfile()

        val boost = featureDialog(home, R.id.superBoostCv)
        assertEquals("Skip the queue", boost.title())
        pressDialogButton()
        // The toast is waited for because it may appear only after the tap has returned.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Your profile is boosted successfully for next 30 minutes" }

        // This dialog is left open, and the next featureDialog call remembers it as the earlier
        // dialog and waits for a new one.
        assertEquals("Love at first sight", featureDialog(home, R.id.loveStruckCv).title())

        featureDialog(home, R.id.exclusiveCv)
        pressDialogButton()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Your Location is updated" }

        featureDialog(home, R.id.globalCv)
        pressDialogButton()
        assertEquals(LocationActivity::class.java.name, home.nextStarted()!!.component!!.className)
    }

    /** The gates: a Go Global plan opens only the global card; the other cards still offer their plans. */
    @Test
    fun goGlobalPlanUnlocksOnlyTheGlobalCard() {
        signIn(newUser("Gwen"))
        // buyPlan(6) is a plan whose effect is limited to the global card: that card opens
        // LocationActivity, while exclusive and super boost still show plan dialogs.
        buyPlan(6)
        val home = openMyProfile()
        featureDialog(home, R.id.globalCv)
        pressDialogButton()
        assertEquals(LocationActivity::class.java.name, home.nextStarted()!!.component!!.className)
        assertEquals("Exclusive Plan", closedPlanHeading(home, R.id.exclusiveCv))
        assertEquals("Super Boost Plan", planDialog(home, R.id.superBoostCv).heading())
    }
}

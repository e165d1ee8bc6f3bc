/*
 * Drives the profile wizard, where btnContinueName moves on at every step: name, birthday, gender,
 * interest, university and photos. photos builds a picker result whose ClipData lists the given
 * number of new files in the cache dir. pickFromGallery taps the grid's first tile, chooses
 * Gallery, checks that a GET_CONTENT intent was started and hands back that result. The grid's
 * adapter count includes the add tile, so n photos show as n + 1 items.
 */
package com.welvenix.ui.profileCreate

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

class ProfileCreateActivityTest : AppTest() {

    private fun photos(count: Int): Intent {
        // Each name includes System.nanoTime, so repeated picks write separate files, each holding
        // the 32 bytes 0 to 31.
        val uris = (1..count).map { i ->
            Uri.fromFile(File(app.cacheDir, "pick$i-${System.nanoTime()}.png").apply { writeBytes(ByteArray(32) { it.toByte() }) })
        }
        return Intent().apply {
            // The first uri makes the ClipData and the rest are added as items. A count of 0 would
            // fail on uris[0].
            clipData = ClipData.newRawUri("photos", uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        }
    }

    private fun ProfileCreateActivity.photoList() = findViewById<RecyclerView>(R.id.addImagesRecyclerView)

    /** Taps the add tile, chooses Gallery and hands back the picker's result. */
    private fun ProfileCreateActivity.pickFromGallery(count: Int) {
        tap(photoList().findViewHolderForAdapterPosition(0)!!.itemView)
        // Item 1 of the source dialog is Gallery.
        pickDialogItem(1)
        val pick = nextStartedForResult()!!
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(this).receiveResult(pick.intent, Activity.RESULT_OK, photos(count))
        idle()
    }

    /** Name, birthday, gender, interest, university and gallery photos make the profile; then Home. */
    @Test
    fun wizardCreatesProfile() {
        storeUser(signedUp(verified = true))
        grantCameraAndStorage()
        val activity = Robolectric.buildActivity(ProfileCreateActivity::class.java,
            Intent(app, ProfileCreateActivity::class.java).putExtra("EXTRA_DATA", 10)).setup().get()

        tap(activity.findViewById(R.id.btnContinueName))
        // Continue with an empty name is refused with this message, and the step does not move on.
        waitUntil { "Please enter name" in activity.shownTexts() }
        activity.type(R.id.nameEditText, "Nisha")
        tap(activity.findViewById(R.id.btnContinueName))

        tap(activity.findViewById(R.id.dateOfBirth))
        (shownDialog() as DatePickerDialog).updateDate(1995, 3, 5)
        pressDialogButton()
        // DatePicker months start at 0, so month 3 is April, and the field shows day-month-year:
        // 05-04-1995.
        assertEquals("05-04-1995", activity.findViewById<TextView>(R.id.dateOfBirth).text.toString())
        tap(activity.findViewById(R.id.btnContinueName))

        tap(activity.findViewById(R.id.female))
        tap(activity.findViewById(R.id.btnContinueName))
        tap(activity.findViewById(R.id.men))
        tap(activity.findViewById(R.id.btnContinueName))
        activity.type(R.id.universityEditText, "Delhi University")
        tap(activity.findViewById(R.id.btnContinueName))

        activity.pickFromGallery(2)
        // Two photos plus the add tile make 3 items.
        assertEquals(3, activity.photoList().adapter!!.itemCount)
        tap(activity.findViewById(R.id.btnContinueName))
        waitUntil { shownDialogMessage() == activity.getString(R.string.profile_created_successfully) }
        pressDialogButton()
        assertEquals(HomeActivity::class.java.name, activity.nextStarted()!!.component!!.className)

        val user = storedUser()!!
        // The stored user is marked created with "1" and keeps every wizard answer as typed or
        // chosen.
        assertEquals(listOf("1", "Nisha", "05-04-1995", "Female", "Men", "Delhi University"),
            listOf(user.isProfileCreated, user.full_name, user.dob, user.gender, user.interested_in, user.university_name))
        assertEquals(2, user.profile_image.size)
    }

    /** At most nine photos: a pick is cut to the room left, and a full grid only says so. */
    @Test
    fun atMostNinePhotos() {
        storeUser(signedUp(verified = true))
        grantCameraAndStorage()
        // the wizard resumes at the photos step, as after Continue on the university step
        prefs().writeIntValue("fragment", 5)
        val activity = Robolectric.buildActivity(ProfileCreateActivity::class.java).setup().get()

        activity.pickFromGallery(4)
        activity.pickFromGallery(7)
        // After 4 photos only 5 places are left, so the pick of 7 is cut to 5. That gives 9 photos
        // plus the add tile, 10 items.
        assertEquals(10, activity.photoList().adapter!!.itemCount)

        tap(activity.photoList().findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("User can't add more than 9 photos", ShadowToast.getTextOfLatestToast())
        // With the grid full, the add tile starts no picker and only shows the toast.
        assertNull(activity.nextStartedForResult())
    }
}

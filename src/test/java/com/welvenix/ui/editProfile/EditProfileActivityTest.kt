/*
 * Covers the edit-profile screen reached from the user's own profile. The form is filled from
 * get_profile, and edits and photo changes are saved through update_profile. The tests then read
 * back the server's stored profile and the local user. Every test waits for the name field to fill
 * before touching the form, because the profile arrives asynchronously. The photo list puts an add
 * tile at position 0 ahead of the existing photos.
 */
package com.welvenix.ui.editProfile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.room.entity.UserEntity
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

class EditProfileActivityTest : AppTest() {

    /** Edit profile as my profile's edit button starts it, once get_profile has filled the form. */
    private fun openEdit(user: UserEntity): EditProfileActivity {
        signIn(user)
        val home = openMyProfile()
        // The edit button is on the profile screen returned by openMyProfile, and it starts the
        // edit screen for a result.
        tap(home.findViewById(R.id.userEdit))
        val started = home.nextStartedForResult()!!.intent
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, started).setup().get()
        // The name field fills only after the profile arrives, so a non-empty name marks a loaded
        // form.
        waitUntil { edit.findViewById<EditText>(R.id.name).text.isNotEmpty() }
        return edit
    }

    private fun photos(edit: EditProfileActivity): RecyclerView = edit.findViewById(R.id.addEditImagesRecyclerView)

    /** The form shows the profile; edits, a toggle and a new birthday are saved (update_profile); result 201. */
    @Test
    fun editProfileFillsFormSavesAndReturns201() {
        val me = newUser("Ella", gender = "Female", interest = "Men")
        val edit = openEdit(me)
        // The birthday is shown as day-month-year.
        assertEquals("15-04-1995", edit.findViewById<TextView>(R.id.birthday).text.toString())
        assertEquals("Female", edit.findViewById<Spinner>(R.id.selectGender).selectedItem)
        assertEquals("Men", edit.findViewById<Spinner>(R.id.selectInterest).selectedItem)
        assertEquals(2, photos(edit).adapter!!.itemCount) // the add tile and the one photo

        edit.findViewById<EditText>(R.id.jobTitle).setText("Pilot")
        edit.findViewById<EditText>(R.id.aboutYou).setText("Loves flying")
        // Tapping showAge flips the hide-age setting, which is saved as dont_show_age 1.
        tap(edit.findViewById(R.id.showAge))
        tap(edit.findViewById(R.id.birthday))
        (shownDialog() as DatePickerDialog).updateDate(1990, 0, 2)
        pressDialogButton()
        waitUntil { edit.findViewById<TextView>(R.id.birthday).text.toString() == "02-01-1990" }
        tap(edit.findViewById(R.id.saveProfile))
        waitUntil { !shownDialogMessage().isNullOrEmpty() }
        pressDialogButton()
        assertTrue(edit.isFinishing)
        // Pressing the success dialog's button finishes the screen with result 201.
        assertEquals(201, shadowOf(edit).resultCode)

        val saved = savedProfile(me)
        assertEquals("Pilot", saved.job_title)
        assertEquals("Loves flying", saved.about_you)
        assertEquals(1, saved.dont_show_age)
        // The new birthday is saved in the same day-month-year form that the field shows.
        assertEquals("02-01-1990", saved.dob)
        assertEquals("Female", saved.gender)
        assertEquals("Men", saved.interested_in)
        // The local Room user also takes the saved job title.
        assertEquals("Pilot", storedUser()!!.job_title)
    }

    /** On save, photos from the server go back as old_profile_image paths and added files are uploaded; a removed one is dropped. */
    @Test
    fun saveKeepsServerPhotosByPathAndUploadsNewFiles() {
        val me = newUser("Iris")
        // A second photo is uploaded through the API before the screen opens, so the profile
        // starts with two photos.
        runBlocking {
            ApiRepositoryUtil.uploadProfilePic(me.access_token!!, MultipartBody.Part.createFormData("profile_image",
                "second.png", ByteArray(16).toRequestBody("image/png".toMediaType())))
        }
        // The list's first entry is named second, and it is the one removed below; first, the
        // other entry, must survive the save.
        val (second, first) = savedProfile(me).profile_image
        grantCameraAndStorage()
        val edit = openEdit(me)
        val list = photos(edit)
        // Position 2 exists only once both server photos follow the add tile at position 0.
        waitUntil { list.findViewHolderForAdapterPosition(2) != null }

        // remove the second server photo, then add one from the gallery
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.removeProfileImages))
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        // Item 1 of this chooser is the gallery; item 0 is the camera, which the last test uses.
        pickDialogItem(1)
        val pick = edit.nextStartedForResult()!!.intent
        val file = File(edit.cacheDir, "added.png").apply {
            // The file is an actual 24×24 PNG, not arbitrary bytes, so it decodes as an image.
            outputStream().use { Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The add tile, the remaining server photo and the added file make three items.
        assertEquals(3, list.adapter!!.itemCount)

        tap(edit.findViewById(R.id.saveProfile))
        waitUntil { !shownDialogMessage().isNullOrEmpty() }
        val saved = savedProfile(me).profile_image
        assertEquals(2, saved.size)
        // Kept server photos come first in the saved list, followed by the uploaded file under a
        // new .png path.
        assertEquals(first, saved[0])
        assertFalse(saved.contains(second))
        assertTrue(saved[1].endsWith(".png"))
    }

    /** Edits typed before a photo is added from the camera are still on the form when the screen comes back. */
    @Test
    fun editsSurviveAPhotoFromTheCamera() {
        signIn(newUser("Nila"))
        grantCameraAndStorage()
        val home = openMyProfile()
        tap(home.findViewById(R.id.userEdit))
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java, home.nextStartedForResult()!!.intent).setup()
        val edit = screen.get()
        waitUntil { edit.findViewById<EditText>(R.id.name).text.isNotEmpty() }
        edit.findViewById<EditText>(R.id.name).setText("Nila Rao")
        tap(photos(edit).laidOutRow(0))
        pickDialogItem(0)                                     // Camera
        val camera = edit.nextStartedForResult()!!.intent
        // Pausing and stopping the screen mirrors leaving for the camera app, so the result
        // arrives while the screen is stopped. Restart and resume then bring it back.
        screen.pause().stop()
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)))
        screen.restart().resume()
        // mProgressDialog turning false marks the end of the work started by the camera result, so
        // the form can be read safely.
        waitUntil { edit.viewModel.mProgressDialog.value == false }
        assertEquals("Nila Rao", edit.findViewById<EditText>(R.id.name).text.toString())
        // The add tile, the profile's one photo and the camera photo make three items.
        assertEquals(3, photos(edit).adapter!!.itemCount)
    }
}

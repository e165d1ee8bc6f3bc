package com.welvenix.ui.editProfile

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.room.entity.UserEntity
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.ui.feeds.clickOk
import com.welvenix.ui.feeds.latestDialog
import com.welvenix.ui.feeds.openHome
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

class EditProfileActivityTest : AppTest() {

    private fun profile(user: UserEntity) = runBlocking { ApiRepositoryUtil.getProfileDetails(user.access_token!!) }.data!!.response

    /** Edit profile as my profile's edit button starts it, once get_profile has filled the form. */
    private fun openEdit(user: UserEntity): EditProfileActivity {
        signIn(user)
        val home = openHome()
        home.findViewById<View>(R.id.toolbarUserProfileImage).performClick()
        waitUntil { home.findViewById<View>(R.id.userEdit) != null }
        home.findViewById<View>(R.id.userEdit).performClick()
        val started = shadowOf(home).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, started).setup().get()
        waitUntil { edit.findViewById<EditText>(R.id.name).text.isNotEmpty() }
        return edit
    }

    private fun photos(edit: EditProfileActivity): RecyclerView = edit.findViewById(R.id.addEditImagesRecyclerView)

    /** P3: the form shows the profile; edits, a toggle and a new birthday are saved (update_profile); result 201. */
    @Test
    fun editProfileFillsFormSavesAndReturns201() {
        val me = newUser("Ella", gender = "Female", interest = "Men")
        val edit = openEdit(me)
        assertEquals("15-04-1995", edit.findViewById<TextView>(R.id.birthday).text.toString())
        assertEquals("Female", edit.findViewById<Spinner>(R.id.selectGender).selectedItem)
        assertEquals("Men", edit.findViewById<Spinner>(R.id.selectInterest).selectedItem)
        assertEquals(2, photos(edit).adapter!!.itemCount) // the add tile and the one photo

        edit.findViewById<EditText>(R.id.jobTitle).setText("Pilot")
        edit.findViewById<EditText>(R.id.aboutYou).setText("Loves flying")
        edit.findViewById<View>(R.id.showAge).performClick()
        edit.findViewById<View>(R.id.birthday).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(1990, 0, 2)
            getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        }
        waitUntil { edit.findViewById<TextView>(R.id.birthday).text.toString() == "02-01-1990" }
        edit.findViewById<View>(R.id.saveProfile).performClick()
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        latestDialog().clickOk()
        assertTrue(edit.isFinishing)
        assertEquals(201, shadowOf(edit).resultCode)

        val saved = profile(me)
        assertEquals("Pilot", saved.job_title)
        assertEquals("Loves flying", saved.about_you)
        assertEquals(1, saved.dont_show_age)
        assertEquals("02-01-1990", saved.dob)
        assertEquals("Female", saved.gender)
        assertEquals("Men", saved.interested_in)
        assertEquals("Pilot", UserViewModel(RuntimeEnvironment.getApplication()).userData!!.job_title)
    }

    /** On save, photos from the server go back as old_profile_image paths and added files are uploaded; a removed one is dropped. */
    @Test
    fun saveKeepsServerPhotosByPathAndUploadsNewFiles() {
        val me = newUser("Iris")
        runBlocking {
            ApiRepositoryUtil.uploadProfilePic(me.access_token!!, MultipartBody.Part.createFormData("profile_image",
                "second.png", ByteArray(16).toRequestBody("image/png".toMediaType())))
        }
        val (second, first) = profile(me).profile_image
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val edit = openEdit(me)
        val list = photos(edit)
        waitUntil { list.findViewHolderForAdapterPosition(2) != null }

        // remove the second server photo, then add one from the gallery
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.removeProfileImages).performClick()
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val pick = shadowOf(edit).nextStartedActivityForResult.intent
        val file = File(edit.cacheDir, "added.png").apply {
            outputStream().use { Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertEquals(3, list.adapter!!.itemCount)

        edit.findViewById<View>(R.id.saveProfile).performClick()
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val saved = profile(me).profile_image
        assertEquals(2, saved.size)
        assertEquals(first, saved[0])
        assertFalse(saved.contains(second))
        assertTrue(saved[1].endsWith(".png"))
    }
}

/*
 * Walks the pose verification flow. The get-verified row in SettingActivity leads through two
 * dialogs to PoseActivity, started for result with code 204. For each pose the test taps the pose
 * button, answers the camera intent with a small bitmap in the "data" extra, confirms the dialog,
 * and waits for the server to hold one more verification for the user. The help text moves from
 * first_pose to second_pose as uploads succeed, and the pose ids of the stored verifications show
 * which pose each photo was sent for.
 */
package com.welvenix.ui.pose

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.widget.TextView
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.ui.setting.SettingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

class PoseActivityTest : AppTest() {

    /** Settings → get verified → two poses, each a camera photo sent with verifiedImage → result 204. */
    @Test
    fun twoPosePhotosAreSentForReviewAndReturn204() {
        val user = newUser("Gita")
        signIn(user)
        grantCameraAndStorage()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        tap(settings.findViewById(R.id.getVerifiedLayout))
        pressDialogButton()                                   // Next
        pressDialogButton()                                   // Verify me
        val forPose = settings.nextStartedForResult()!!
        assertEquals(204, forPose.requestCode)

        val pose = Robolectric.buildActivity(PoseActivity::class.java, forPose.intent).setup().get()
        val help = pose.findViewById<TextView>(R.id.helpCenterText)
        waitUntil { help.text == pose.getString(R.string.first_pose) }
        for (photo in 1..2) {
            tap(pose.findViewById(R.id.poseButton))
            val camera = pose.nextStartedForResult()!!
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
            // A 48 by 64 ARGB bitmap goes back as the camera thumbnail under the "data" extra.
            val thumbnail = Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888)
            shadowOf(pose).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", thumbnail))
            pressDialogButton()                               // Next, then Submit for review
            // photo is 1 and then 2, so this user's verification count must reach the loop number
            // before the next pose.
            waitUntil { server.verifications().count { it["user_id"] == user._id } == photo }
            waitUntil { help.text == pose.getString(R.string.second_pose) }   // the upload's answer has reached the screen
        }
        // After the second upload the help text stays on second_pose.
        assertEquals(pose.getString(R.string.second_pose), help.text.toString())
        pressDialogButton()                                   // Done
        assertEquals(204, shadowOf(pose).resultCode)
        // Two different pose ids mean each photo was sent for its own pose, not twice for the
        // first.
        assertEquals(2, server.verifications().filter { it["user_id"] == user._id }.map { it["pose_id"] }.distinct().size)
    }

    /** A cancelled camera opens no dialog; a first photo whose upload fails is taken again as the first pose. */
    @Test
    fun cancelledCameraAndFailedFirstUploadStayOnTheFirstPose() {
        val user = newUser("Hema")
        signIn(user)
        grantCameraAndStorage()
        // Built with no intent, straight to the first pose.
        val pose = Robolectric.buildActivity(PoseActivity::class.java).setup().get()
        waitUntil { pose.findViewById<TextView>(R.id.helpCenterText).text == pose.getString(R.string.first_pose) }
        // A cancelled result carries no data at all, while a taken photo carries the thumbnail
        // extra.
        fun takePhoto(taken: Boolean) {
            tap(pose.findViewById(R.id.poseButton))
            val photo = Intent().putExtra("data", Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888))
            shadowOf(pose).receiveResult(pose.nextStartedForResult()!!.intent,
                if (taken) Activity.RESULT_OK else Activity.RESULT_CANCELED, if (taken) photo else null)
        }
        takePhoto(false)
        // A cancelled camera leaves no dialog shown.
        assertNull(shownDialog())

        takePhoto(true)
        File(pose.compressedImgPath).delete()                 // the upload fails
        pressDialogButton()
        // The test goes on only after the view model reports the failed upload.
        waitUntil { pose.viewModel.mError.value != null }
        takePhoto(true)
        pressDialogButton()
        waitUntil { server.verifications().any { it["user_id"] == user._id } }
        // The first entry of getVerifyImages is the first pose. The single stored verification
        // must carry its id, which shows the retry was sent as the first pose.
        val firstPose = runBlocking { ApiRepositoryUtil.getVerifyImages(user.access_token) }.data!!.response!![0]._id
        assertEquals(firstPose, server.verifications().single { it["user_id"] == user._id }["pose_id"])
    }
}

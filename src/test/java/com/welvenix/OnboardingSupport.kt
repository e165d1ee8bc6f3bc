package com.welvenix

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.room.entity.UserEntity
import com.welvenix.room.viewmodel.UserViewModel
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

// Helpers of the onboarding tests, which drive the screens the way a user does.

/** Lets the two-second click debounce pass. */
fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Activity.errorOf(id: Int): String? = findViewById<EditText>(id).error?.toString()

/**
 * Lets the debounce of an earlier click pass, then clicks a view. The clock stays put after the
 * click, so a snackbar it leads to stays on screen.
 */
fun Activity.tap(id: Int) {
    later()
    findViewById<View>(id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Drags a swipe button's thumb from its start to its end. */
fun swipe(view: View) {
    val t = SystemClock.uptimeMillis()
    val end = view.width - 1f
    for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to end, MotionEvent.ACTION_UP to end)) {
        val event = MotionEvent.obtain(t, t, action, x, view.height / 2f, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }
}

/** The next activity [this] started, or null; the system's permission requests are passed over. */
fun Activity.nextStarted(): Intent? = generateSequence { shadowOf(this).nextStartedActivity }
    .firstOrNull { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }

/** The next activity [this] started for a result, or null; permission requests are passed over. */
fun Activity.nextStartedForResult(): ShadowActivity.IntentForResult? =
    generateSequence { shadowOf(this).nextStartedActivityForResult }
        .firstOrNull { it.intent.action != PackageManager.ACTION_REQUEST_PERMISSIONS }

/** Waits until [activity] starts another one (after a server answer) and returns that start. */
fun AppTest.awaitStart(activity: Activity): Intent {
    var next: Intent? = null
    waitUntil { next = activity.nextStarted(); next != null }
    return next!!
}

/** The message of the message dialog on screen, or null. */
fun shownMessage(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
    ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** Presses the positive button of the dialog shown last. */
fun pressDialogButton() {
    ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The user stored in Room, as the screens read it. */
fun storedUser(): UserEntity? = UserViewModel(RuntimeEnvironment.getApplication()).getUserData()

fun storeUser(user: UserEntity) = UserViewModel(RuntimeEnvironment.getApplication()).insertUserData(user)

/** A mobile number that no account has (AppTest.newUser's numbers start with 9). */
fun freshMobile(): String = "6${System.nanoTime() % 1_000_000_000L}".padEnd(10, '0')

/** A new account made through sign-up, its code verified or not; the sign-up's answer (with token). */
fun AppTest.signedUp(verified: Boolean): UserEntity = runBlocking {
    val mobile = freshMobile()
    val user = ApiRepositoryUtil.userSignUp(UserEntity(country_code = "+91", mobile_number = mobile, password = PASSWORD))
    if (verified) ApiRepositoryUtil.userOtpVerify(server.otpFor("+91", mobile), "+91", mobile)
    user.data!!.response
}

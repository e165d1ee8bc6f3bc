package com.welvenix.ui.otp

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.awaitStart
import com.welvenix.freshMobile
import com.welvenix.nextStarted
import com.welvenix.pressDialogButton
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.shownMessage
import com.welvenix.signedUp
import com.welvenix.storeUser
import com.welvenix.storedUser
import com.welvenix.tap
import com.welvenix.type
import com.welvenix.ui.profileCreate.ProfileCreateActivity
import com.welvenix.ui.resetPassword.ResetPasswordActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class OtpActivityTest : AppTest() {

    private val boxes = listOf(R.id.etOtp1, R.id.etOtp2, R.id.etOtp3, R.id.etOtp4)

    /** The code screen in a flow (EXTRA_DATA), as the screen before it starts it. */
    private fun open(flow: Int, extras: Intent.() -> Unit = {}): OtpActivity =
        Robolectric.buildActivity(OtpActivity::class.java, Intent(RuntimeEnvironment.getApplication(), OtpActivity::class.java)
            .putExtra("EXTRA_DATA", flow).apply(extras)).setup().get()

    private fun Activity.enter(code: String) {
        boxes.forEachIndexed { i, id -> type(id, code[i].toString()) }
        tap(R.id.otpSubmit)
    }

    /** A7 (flow 1): the code sent at sign-up verifies the number and opens profile creation. */
    @Test
    fun signUpCodeOpensProfileCreation() {
        val user = signedUp(verified = false).also { storeUser(it) }
        val activity = open(1)
        activity.enter(server.otpFor("+91", user.mobile_number!!))
        val next = awaitStart(activity)
        assertEquals(ProfileCreateActivity::class.java.name, next.component!!.className)
        assertEquals(10, next.getIntExtra("EXTRA_DATA", 0))
        assertEquals("1", storedUser()!!.is_verified)
    }

    /** A8: resend sends a new code and clears the boxes; a wrong or short code is refused. */
    @Test
    fun resendAndWrongCodes() {
        val mobile = signedUp(verified = false).also { storeUser(it) }.mobile_number!!
        val activity = open(1)
        activity.enter(if (server.otpFor("+91", mobile) == "1111") "2222" else "1111")
        waitUntil { "Invalid verification code" in activity.shownTexts() }
        assertNull(activity.nextStarted())

        activity.tap(R.id.resendOtp)
        waitUntil { activity.getString(R.string.otp_resent) in activity.shownTexts() }
        boxes.forEach { assertEquals("", activity.findViewById<EditText>(it).text.toString()) }

        activity.type(R.id.etOtp1, "1")
        activity.tap(R.id.otpSubmit)
        assertEquals("Please enter the four digit code", ShadowToast.getTextOfLatestToast())
        activity.enter(server.otpFor("+91", mobile))
        assertEquals(ProfileCreateActivity::class.java.name, awaitStart(activity).component!!.className)
    }

    /** Flow 2 (forgot password): the code opens the reset screen. */
    @Test
    fun forgotPasswordCodeOpensReset() {
        val mobile = newUser("Ravi").mobile_number!!
        runBlocking { storeUser(ApiRepositoryUtil.forgetPassword("+91", mobile).data!!.response) }
        val activity = open(2)
        assertEquals(activity.getString(R.string.next), activity.findViewById<Button>(R.id.otpSubmit).text.toString())
        activity.enter(server.otpFor("+91", mobile))
        assertEquals(ResetPasswordActivity::class.java.name, awaitStart(activity).component!!.className)
    }

    /** Flow 3 (change number, started from settings): the new number's code moves the account; result 203. */
    @Test
    fun changeNumberCodeMovesAccount() {
        val user = newUser("Sana")
        signIn(user)
        val mobile = freshMobile()
        runBlocking { ApiRepositoryUtil.updatePhoneNumber("+91", user.access_token!!, mobile) }
        val activity = open(3) { putExtra("phoneNumber", mobile); putExtra("countryCode", "+91") }
        activity.enter(server.otpFor("+91", mobile))
        waitUntil { shownMessage() == activity.getString(R.string.number_change_successfully) }
        pressDialogButton()
        assertTrue(activity.isFinishing)
        assertEquals(203, shadowOf(activity).resultCode)
        assertEquals(user._id, server.userIdFor("+91", mobile))
        assertEquals(mobile, storedUser()!!.mobile_number)
    }
}

/*
 * Exercises the four-box code screen in its two flows, chosen by the EXTRA_DATA int: 1 after
 * sign-up and 2 after forgot password. Each test stores a user locally as the screen before would,
 * builds OtpActivity through open, and reads the expected code from server.otpFor with the "+91"
 * prefix and the user's number. Success is judged by the next started activity and, for sign-up,
 * by the stored user's verified flag.
 */
package com.welvenix.ui.otp

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.ui.profileCreate.ProfileCreateActivity
import com.welvenix.ui.resetPassword.ResetPasswordActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class OtpActivityTest : AppTest() {

    /** The code screen in a flow (EXTRA_DATA), as the screen before it starts it. */
    private fun open(flow: Int): OtpActivity = Robolectric.buildActivity(OtpActivity::class.java,
        Intent(app, OtpActivity::class.java).putExtra("EXTRA_DATA", flow)).setup().get()

    /** Flow 1: the code sent at sign-up verifies the number and opens profile creation. */
    @Test
    fun signUpCodeOpensProfileCreation() {
        // The stored user is not yet verified, so the flag check below shows the code changed it.
        val user = signedUp(verified = false).also { storeUser(it) }
        val activity = open(1)
        activity.enterOtp(server.otpFor("+91", user.mobile_number!!))
        val next = awaitNextStarted(activity)
        assertEquals(ProfileCreateActivity::class.java.name, next.component!!.className)
        // Profile creation is started with flow 10.
        assertEquals(10, next.getIntExtra("EXTRA_DATA", 0))
        assertEquals("1", storedUser()!!.is_verified)
    }

    /** Resend sends a new code and clears the boxes; a wrong or short code is refused. */
    @Test
    fun resendAndWrongCodes() {
        val mobile = signedUp(verified = false).also { storeUser(it) }.mobile_number!!
        val activity = open(1)
        // Picks a code sure to differ from the real one: if the real code is "1111" the test sends
        // "2222", otherwise "1111".
        activity.enterOtp(if (server.otpFor("+91", mobile) == "1111") "2222" else "1111")
        waitUntil { "Invalid verification code" in activity.shownTexts() }
        assertNull(activity.nextStarted())

        tap(activity.findViewById(R.id.resendOtp))
        waitUntil { activity.getString(R.string.otp_resent) in activity.shownTexts() }
        listOf(R.id.etOtp1, R.id.etOtp2, R.id.etOtp3, R.id.etOtp4)
            .forEach { assertEquals("", activity.findViewById<EditText>(it).text.toString()) }

        // Only one box is filled, so submit is refused with a toast and no code is checked.
        activity.type(R.id.etOtp1, "1")
        tap(activity.findViewById(R.id.otpSubmit))
        assertEquals("Please enter the four digit code", ShadowToast.getTextOfLatestToast())
        // The code is read again after the resend, so it is whatever the server holds now.
        activity.enterOtp(server.otpFor("+91", mobile))
        assertEquals(ProfileCreateActivity::class.java.name, awaitNextStarted(activity).component!!.className)
    }

    /** Flow 2 (forgot password): the code opens the reset screen. */
    @Test
    fun forgotPasswordCodeOpensReset() {
        val mobile = newUser("Ravi").mobile_number!!
        // The user from the forgot-password response is stored locally, as the screen before would
        // do.
        runBlocking { storeUser(ApiRepositoryUtil.forgetPassword("+91", mobile).data!!.response) }
        val activity = open(2)
        // In flow 2 the submit button reads the next string.
        assertEquals(activity.getString(R.string.next), activity.findViewById<Button>(R.id.otpSubmit).text.toString())
        activity.enterOtp(server.otpFor("+91", mobile))
        assertEquals(ResetPasswordActivity::class.java.name, awaitNextStarted(activity).component!!.className)
    }
}

/*
 * Tests SignUpActivity. A valid new number moves on to OtpActivity with a code sent, while empty,
 * malformed, weak or mismatched input is refused field by field, with no screen started and no
 * code sent. signUp builds a new activity for each attempt, so no error carries over between
 * cases.
 */
package com.welvenix.ui.sign_up

import com.welvenix.AppTest
import com.welvenix.PASSWORD
import com.welvenix.R
import com.welvenix.ui.otp.OtpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric

class SignUpActivityTest : AppTest() {

    private fun signUp(mobile: String, password: String, confirm: String): SignUpActivity {
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        activity.type(R.id.mobileSignUp, mobile)
        activity.type(R.id.signUpPassword, password)
        activity.type(R.id.confirmSignUpPassword, confirm)
        tap(activity.findViewById(R.id.signUp))
        return activity
    }

    /** A new number signs up, a code is sent to it, and the code screen opens (flow 1). */
    @Test
    fun signUpOpensOtp() {
        val mobile = freshMobile()
        // The next screen starts only after the sign-up request, so it is awaited instead of read
        // at once.
        val otp = awaitNextStarted(signUp(mobile, PASSWORD, PASSWORD))
        assertEquals(OtpActivity::class.java.name, otp.component!!.className)
        // The extra is read with 0 as fallback, so a 1 proves OtpActivity was given the flow
        // value.
        assertEquals(1, otp.getIntExtra("EXTRA_DATA", 0))
        assertNotNull(server.otpFor("+91", mobile))
        // The stored user already carries the new number before any code is entered.
        assertEquals(mobile, storedUser()!!.mobile_number)
    }

    /** Empty, invalid and mismatched entries are each refused with their message. */
    @Test
    fun validationMessages() {
        // With all three fields empty, one submit gives each field its own message.
        val empty = signUp("", "", "")
        assertEquals(empty.getString(R.string.error_mobile_number), empty.errorOf(R.id.mobileSignUp))
        assertEquals(empty.getString(R.string.error_password), empty.errorOf(R.id.signUpPassword))
        assertEquals(empty.getString(R.string.error_confirm_password), empty.errorOf(R.id.confirmSignUpPassword))

        // The passwords here are valid, so only the mobile field is flagged for the letters in the
        // number.
        val badNumber = signUp("12ab", PASSWORD, PASSWORD)
        assertEquals(badNumber.getString(R.string.error_valid_mobile), badNumber.errorOf(R.id.mobileSignUp))

        // A five-letter lowercase password fails the strength rule while the number passes.
        val weak = signUp("9876543210", "short", "short")
        assertEquals(weak.getString(R.string.error_invalid_password), weak.errorOf(R.id.signUpPassword))

        val mismatch = signUp("9876543210", PASSWORD, PASSWORD + "x")
        assertEquals(mismatch.getString(R.string.error_signup_password_match), mismatch.errorOf(R.id.confirmSignUpPassword))
        listOf(empty, badNumber, weak, mismatch).forEach { assertNull(it.nextStarted()) }
        // No code exists for the number used by the refused attempts, so none of them reached the
        // point of sending one.
        assertNull(server.otpFor("+91", "9876543210"))
    }
}

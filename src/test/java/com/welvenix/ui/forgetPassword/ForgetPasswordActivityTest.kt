/*
 * Robolectric tests cover the forgotten-password screen, which takes a mobile number and asks the
 * fake server for a code. The send helper types a number and taps next. One test follows a known
 * number on to the code screen; the other checks that empty, short and unknown numbers are
 * refused.
 */
package com.welvenix.ui.forgetPassword

import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.ui.otp.OtpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric

class ForgetPasswordActivityTest : AppTest() {

    /**
     * Returns the activity so that callers can inspect its field error, shown texts and started
     * intents.
     */
    private fun send(mobile: String): ForgetPasswordActivity {
        val activity = Robolectric.buildActivity(ForgetPasswordActivity::class.java).setup().get()
        activity.type(R.id.mobileForget, mobile)
        tap(activity.findViewById(R.id.forgetPasswordNextButton))
        return activity
    }

    /** Next sends a code to the account's number and opens the code screen in flow 2. */
    @Test
    fun nextSendsCodeAndOpensOtp() {
        val mobile = newUser("Divya", "Female", "Men").mobile_number!!
        val otp = awaitNextStarted(send(mobile))
        assertEquals(OtpActivity::class.java.name, otp.component!!.className)
        // The code screen is told by EXTRA_DATA which flow it serves: 2 here, while login's
        // unverified route passes 1.
        assertEquals(2, otp.getIntExtra("EXTRA_DATA", 0))
        assertNotNull(server.otpFor("+91", mobile))
        // The number is also stored locally, so the code screen can use it later.
        assertEquals(mobile, storedUser()!!.mobile_number)
    }

    /** An empty or invalid number is refused on the field; an unknown one gets the server's answer. */
    @Test
    fun refusedNumbers() {
        val empty = send("")
        assertEquals(empty.getString(R.string.error_mobile_number), empty.errorOf(R.id.mobileForget))
        val invalid = send("12")
        assertEquals(invalid.getString(R.string.error_valid_mobile), invalid.errorOf(R.id.mobileForget))
        val unknown = send("5550001234")
        // An unknown number passes the local checks, so the refusal comes from the server and has
        // to be polled for.
        waitUntil { "This mobile number is not registered" in unknown.shownTexts() }
        // None of the three refused attempts may start another screen.
        listOf(empty, invalid, unknown).forEach { assertNull(it.nextStarted()) }
    }
}

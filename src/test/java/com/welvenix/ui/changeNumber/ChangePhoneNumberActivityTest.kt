/*
 * Follows a phone number change from start to finish. Settings starts the change screen for
 * request 203. Submitting a new number there starts OTP in mode 3, and confirming the code sent to
 * that number finishes OTP with 203. Robolectric does not hand results back between activities, so
 * the test delivers OTP's result to the change screen itself, then checks the server mapping and
 * the stored user.
 */
package com.welvenix.ui.changeNumber

import android.widget.EditText
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.ui.otp.OtpActivity
import com.welvenix.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

class ChangePhoneNumberActivityTest : AppTest() {

    /**
     * Settings → new number → update_mobile_number → OTP(3) with the code sent to it moves the
     * account and the stored user to it → result 203.
     */
    @Test
    fun newNumberIsConfirmedByItsCodeAndReturns203() {
        val user = newUser("Farah")
        signIn(user)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        tap(settings.findViewById(R.id.changeNumberSetting))
        val forChange = settings.nextStartedForResult()!!
        assertEquals(203, forChange.requestCode)
        val change = Robolectric.buildActivity(ChangePhoneNumberActivity::class.java, forChange.intent).setup().get()

        // Five fixed digits plus the old number's last five give a number of the same length as a
        // ten-digit original, and one that differs from it.
        val newNumber = "98765" + user.mobile_number!!.takeLast(5)
        change.findViewById<EditText>(R.id.phoneNumber).setText(newNumber)
        swipe(change.findViewById(R.id.changePhoneNumber))
        var started: ShadowActivity.IntentForResult? = null
        // The OTP screen is started only after the request triggered by the swipe completes, so
        // the test polls. The local var carries the found result out of the lambda.
        waitUntil { started = change.nextStartedForResult(); started != null }
        val forOtp = started!!.intent
        assertEquals(3, forOtp.getIntExtra("EXTRA_DATA", 0))

        val otp = Robolectric.buildActivity(OtpActivity::class.java, forOtp).setup().get()
        otp.enterOtp(server.otpFor("+91", newNumber))
        // The success dialog's message is the signal that the code was accepted.
        waitUntil { shownDialogMessage() == otp.getString(R.string.number_change_successfully) }
        pressDialogButton()
        assertTrue(otp.isFinishing)
        assertEquals(203, shadowOf(otp).resultCode)

        // Handing 203 to the change screen is what makes it finish with the same code, passing the
        // outcome on toward Settings.
        shadowOf(change).receiveResult(forOtp, 203, null)
        assertTrue(change.isFinishing)
        assertEquals(203, shadowOf(change).resultCode)
        // The old number no longer maps to any account, and the new one maps to the same id. That
        // shows the account itself moved and no new account was created.
        assertNull(server.userIdFor("+91", user.mobile_number))
        assertEquals(user._id, server.userIdFor("+91", newNumber))
        assertEquals(newNumber, storedUser()!!.mobile_number)
    }
}

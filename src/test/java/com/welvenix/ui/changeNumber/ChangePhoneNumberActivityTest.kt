package com.welvenix.ui.changeNumber

import android.widget.EditText
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.ui.otp.OtpActivity
import com.welvenix.ui.setting.SettingActivity
import com.welvenix.ui.setting.dialogMessage
import com.welvenix.ui.setting.pressDialogButton
import com.welvenix.ui.setting.swipeRight
import com.welvenix.ui.setting.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ChangePhoneNumberActivityTest : AppTest() {

    /** T3: settings → new number → update_mobile_number → OTP(3) with the code sent to it → result 203. */
    @Test
    fun newNumberIsConfirmedByItsCodeAndReturns203() {
        val user = newUser("Farah")
        signIn(user)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        tap(settings.findViewById(R.id.changeNumberSetting))
        val forChange = shadowOf(settings).nextStartedActivityForResult
        assertEquals(203, forChange.requestCode)
        val change = Robolectric.buildActivity(ChangePhoneNumberActivity::class.java, forChange.intent).setup().get()

        val newNumber = "98765" + user.mobile_number!!.takeLast(5)
        change.findViewById<EditText>(R.id.phoneNumber).setText(newNumber)
        swipeRight(change.findViewById(R.id.changePhoneNumber))
        waitUntil { shadowOf(change).peekNextStartedActivityForResult() != null }
        val forOtp = shadowOf(change).nextStartedActivityForResult
        assertEquals(3, forOtp.intent.getIntExtra("EXTRA_DATA", 0))

        val otp = Robolectric.buildActivity(OtpActivity::class.java, forOtp.intent).setup().get()
        val code = server.otpFor("+91", newNumber)
        listOf(R.id.etOtp1, R.id.etOtp2, R.id.etOtp3, R.id.etOtp4)
            .forEachIndexed { i, id -> otp.findViewById<EditText>(id).setText(code[i].toString()) }
        tap(otp.findViewById(R.id.otpSubmit))
        waitUntil { dialogMessage() == otp.getString(R.string.number_change_successfully) }
        pressDialogButton()
        assertEquals(203, shadowOf(otp).resultCode)

        shadowOf(change).receiveResult(forOtp.intent, 203, null)
        assertTrue(change.isFinishing)
        assertEquals(203, shadowOf(change).resultCode)
        org.junit.Assert.assertNull(server.userIdFor("+91", user.mobile_number))
        assertEquals(user._id, server.userIdFor("+91", newNumber))
    }
}

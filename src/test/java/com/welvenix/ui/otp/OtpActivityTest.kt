package com.welvenix.ui.otp

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.welvenix.AppTest
import com.welvenix.PASSWORD
import com.welvenix.R
import com.welvenix.nextStarted
import com.welvenix.pressDialogButton
import com.welvenix.shownMessage
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.room.entity.UserEntity
import com.welvenix.room.viewmodel.UserViewModel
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
import org.robolectric.shadows.ShadowToast

class OtpActivityTest : AppTest() {

    private val boxes = listOf(R.id.etOtp1, R.id.etOtp2, R.id.etOtp3, R.id.etOtp4)

    private fun newNumber() = "6${System.nanoTime() % 1_000_000_000L}".padEnd(10, '0')

    /** Signs a new number up and stores the answer, as the sign-up screen does. */
    private fun signedUp(): String = runBlocking {
        val mobile = newNumber()
        val user = ApiRepositoryUtil.userSignUp(UserEntity(country_code = "+91", mobile_number = mobile, password = PASSWORD))
        UserViewModel(RuntimeEnvironment.getApplication()).insertUserData(user.data!!.response)
        mobile
    }

    private fun open(flow: Int, extras: Intent.() -> Unit = {}): OtpActivity =
        Robolectric.buildActivity(OtpActivity::class.java, Intent(RuntimeEnvironment.getApplication(), OtpActivity::class.java)
            .putExtra("EXTRA_DATA", flow).apply(extras)).setup().get()

    private fun Activity.enter(code: String) {
        boxes.forEachIndexed { i, id -> type(id, code[i].toString()) }
        tap(R.id.otpSubmit)
    }

    private fun Activity.opened(): Intent {
        var next: Intent? = null
        waitUntil { next = nextStarted(); next != null }
        return next!!
    }

    /** A7 (flow 1): the code sent at sign-up verifies the number and opens profile creation. */
    @Test
    fun signUpCodeOpensProfileCreation() {
        val mobile = signedUp()
        val activity = open(1)
        activity.enter(server.otpFor("+91", mobile))
        val next = activity.opened()
        assertEquals(ProfileCreateActivity::class.java.name, next.component!!.className)
        assertEquals(10, next.getIntExtra("EXTRA_DATA", 0))
        assertEquals("1", storedUser()!!.is_verified)
    }

    /** A8: resend sends a new code, clears the boxes and says so; a wrong or short code is refused. */
    @Test
    fun resendAndWrongCodes() {
        val mobile = signedUp()
        val activity = open(1)
        val first = server.otpFor("+91", mobile)
        activity.enter(if (first == "1111") "2222" else "1111")
        waitUntil { "Invalid verification code" in activity.shownTexts() }
        assertNull(activity.nextStarted())

        activity.tap(R.id.resendOtp)
        waitUntil { activity.getString(R.string.otp_resent) in activity.shownTexts() }
        boxes.forEach { assertEquals("", activity.findViewById<EditText>(it).text.toString()) }

        activity.type(R.id.etOtp1, "1")
        activity.tap(R.id.otpSubmit)
        assertEquals("Please enter the four digit code", ShadowToast.getTextOfLatestToast())
        activity.enter(server.otpFor("+91", mobile))
        assertEquals(ProfileCreateActivity::class.java.name, activity.opened().component!!.className)
    }

    /** Flow 2 (forgot password): the code opens the reset screen. */
    @Test
    fun forgotPasswordCodeOpensReset() {
        val user = newUser("Ravi")
        runBlocking {
            val answer = ApiRepositoryUtil.forgetPassword("+91", user.mobile_number!!)
            UserViewModel(RuntimeEnvironment.getApplication()).insertUserData(answer.data!!.response)
        }
        val activity = open(2)
        assertEquals(activity.getString(R.string.next), activity.findViewById<android.widget.Button>(R.id.otpSubmit).text.toString())
        activity.enter(server.otpFor("+91", user.mobile_number!!))
        assertEquals(ResetPasswordActivity::class.java.name, activity.opened().component!!.className)
    }

    /** Flow 3 (change number, started from settings): the new number's code moves the account, result 203. */
    @Test
    fun changeNumberCodeMovesAccount() {
        val user = newUser("Sana")
        signIn(user)
        val mobile = newNumber()
        runBlocking { ApiRepositoryUtil.updatePhoneNumber("+91", user.access_token!!, mobile) }
        val activity = open(3) { putExtra("phoneNumber", mobile); putExtra("countryCode", "+91") }
        activity.enter(server.otpFor("+91", mobile))
        waitUntil { shownMessage() == activity.getString(R.string.number_change_successfully) }
        pressDialogButton()
        assertTrue(activity.isFinishing)
        assertEquals(203, org.robolectric.Shadows.shadowOf(activity).resultCode)
        assertEquals(user._id, server.userIdFor("+91", mobile))
        assertEquals(mobile, storedUser()!!.mobile_number)
    }
}

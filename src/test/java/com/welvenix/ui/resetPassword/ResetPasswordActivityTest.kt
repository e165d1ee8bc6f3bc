/*
 * Walks the reset-password screen from a verified forgot-password code, through its field checks,
 * to a saved password, and then proves the new password logs in on the server.
 */
package com.welvenix.ui.resetPassword

import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.constant.Constants
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status
import com.welvenix.ui.login.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric

class ResetPasswordActivityTest : AppTest() {

    /** After the forgot-password code, a new password is checked, then saved; OK opens Login. */
    @Test
    fun newPasswordIsCheckedSavedThenLogin() {
        // A fresh account's mobile number is the key for every server call below.
        val mobile = newUser("Farah", "Female", "Men").mobile_number!!
        // The forgot-password answer is stored as the current user, and its code is verified on
        // the server, all before the screen is built.
        runBlocking {
            storeUser(ApiRepositoryUtil.forgetPassword("+91", mobile).data!!.response)
            ApiRepositoryUtil.userOtpVerify(server.otpFor("+91", mobile), "+91", mobile)
        }
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        // submit types both fields and taps submit, so each call replaces the previous entries in
        // the same activity.
        fun submit(password: String, confirm: String) {
            activity.type(R.id.newPassword, password)
            activity.type(R.id.confirmPassword, confirm)
            tap(activity.findViewById(R.id.resetPasswordSubmit))
        }

        // The checks run in order: an empty password, a password failing the strength rule, an
        // empty confirmation, then a mismatch. Each refused submit leaves its error on one field.
        submit("", "")
        assertEquals(activity.getString(R.string.error_password), activity.errorOf(R.id.newPassword))
        submit("newpass", "newpass")
        assertEquals(activity.getString(R.string.error_invalid_password), activity.errorOf(R.id.newPassword))
        submit("NewPass99", "")
        assertEquals(activity.getString(R.string.error_confirm_password), activity.errorOf(R.id.confirmPassword))
        submit("NewPass99", "NewPass98")
        assertEquals(activity.getString(R.string.error_signup_password_match), activity.errorOf(R.id.confirmPassword))
        // None of the refused submits may start another screen.
        assertNull(activity.nextStarted())

        submit("NewPass99", "NewPass99")
        waitUntil { shownDialogMessage() == activity.getString(R.string.password_change_successfully) }
        pressDialogButton()
        assertEquals(LoginActivity::class.java.name, activity.nextStarted()!!.component!!.className)
        // Logging in with the new password proves it was saved on the server, not just accepted by
        // the form.
        val login = runBlocking { ApiRepositoryUtil.login("NewPass99", "+91", mobile, Constants.DEVICE_TYPE, "t", "", "") }
        assertEquals(Status.SUCCESS, login.status)
    }
}

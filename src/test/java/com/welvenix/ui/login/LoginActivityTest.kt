/*
 * Robolectric tests cover the login screen. The login helper types a number and a password, taps
 * login and returns the activity for inspection. The tests check local validation messages, the
 * screen each account state leads to after a successful login, and the server's refusal of a wrong
 * password. Nothing may start when validation fails.
 */
package com.welvenix.ui.login

import com.welvenix.AppTest
import com.welvenix.PASSWORD
import com.welvenix.R
import com.welvenix.ui.home.HomeActivity
import com.welvenix.ui.otp.OtpActivity
import com.welvenix.ui.profileCreate.ProfileCreateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric

class LoginActivityTest : AppTest() {

    /**
     * Each call builds a new activity, so errors and started intents from one attempt never mix
     * with another's.
     */
    private fun login(mobile: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.type(R.id.mobile_ET, mobile)
        activity.type(R.id.password_TV, password)
        tap(activity.findViewById(R.id.login))
        return activity
    }

    /** A user with a profile logs in, is stored and lands on Home. */
    @Test
    fun loginOpensHome() {
        val user = newUser("Meera", "Female", "Men")
        val activity = login(user.mobile_number!!, PASSWORD)
        assertEquals(HomeActivity::class.java.name, awaitNextStarted(activity).component!!.className)
        // A successful login stores the user, and the stored access token must be the account's
        // own.
        assertEquals(user.access_token, storedUser()!!.access_token)
    }

    /** The form is checked before anything is sent, one message per field. */
    @Test
    fun validationMessages() {
        val empty = login("", "")
        assertEquals(empty.getString(R.string.error_mobile_number), empty.errorOf(R.id.mobile_ET))
        // With both fields empty, both errors are set in a single attempt, not just the first.
        assertEquals(empty.getString(R.string.error_password), empty.errorOf(R.id.password_TV))

        val shortNumber = login("12345", PASSWORD)
        assertEquals(shortNumber.getString(R.string.error_invalid_mobile_number), shortNumber.errorOf(R.id.mobile_ET))

        val noPassword = login("9876543210", "")
        assertEquals(noPassword.getString(R.string.error_password), noPassword.errorOf(R.id.password_TV))

        // A valid number with a lowercase word and no digits gets the invalid-password text rather
        // than the empty-password one.
        val weak = login("9876543210", "password")
        assertEquals(weak.getString(R.string.error_invalid_password), weak.errorOf(R.id.password_TV))
        listOf(empty, shortNumber, noPassword, weak).forEach { assertNull(it.nextStarted()) }
    }

    /** Routing by is_verified / isProfileCreated, and the server's refusal of a wrong password. */
    @Test
    fun routingByAccountState() {
        // A verified account without a profile goes to profile creation instead of home.
        val noProfile = login(signedUp(verified = true).mobile_number!!, PASSWORD)
        assertEquals(ProfileCreateActivity::class.java.name, awaitNextStarted(noProfile).component!!.className)

        val unverified = login(signedUp(verified = false).mobile_number!!, PASSWORD)
        val otp = awaitNextStarted(unverified)
        assertEquals(OtpActivity::class.java.name, otp.component!!.className)
        // An unverified account goes to the code screen with flow 1; forgotten password uses 2.
        assertEquals(1, otp.getIntExtra("EXTRA_DATA", 0))

        val wrong = login(newUser("Kiran").mobile_number!!, "Wrong1234")
        // A wrong password passes local checks, so the refusal comes from the server and has to be
        // polled for.
        waitUntil { "Incorrect password" in wrong.shownTexts() }
        assertNull(wrong.nextStarted())
    }
}

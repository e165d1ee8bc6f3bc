/*
 * Exercises the sign-in choice screen: saving the first location fix, the terms and privacy links,
 * the swipe to Login, and the Facebook and Instagram sign-ins. Every test builds a new
 * SelectionActivity with launch(). A Facebook account exists only while the facebook.* system
 * properties are set, and the @After method removes them after each test, so later tests always
 * start without one.
 */
package com.welvenix.ui.selection

import android.os.Looper
import android.webkit.WebView
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.socialIntegration.instagramKoltin.InstagramIntegrationActivity
import com.welvenix.ui.home.HomeActivity
import com.welvenix.ui.login.LoginActivity
import com.welvenix.ui.profileCreate.ProfileCreateActivity
import com.welvenix.webView.WebViewCommonActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class SelectionActivityTest : AppTest() {

    private fun launch() = Robolectric.buildActivity(SelectionActivity::class.java).setup().get()

    @After
    fun noFacebookAccount() {
        listOf("facebook.id", "facebook.name", "facebook.email").forEach { System.clearProperty(it) }
    }

    /** With the location permission held, the device's first fix is saved to the prefs. */
    @Test
    fun firstLocationFixIsSaved() {
        deviceLocatedAt(12.9716, 77.5946)
        launch()
        // The main looper's clock is moved on by six seconds, so work the activity posted with a
        // delay up to that time has run before the prefs are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // Coordinates are stored as strings, so the assert compares text, not doubles.
        assertEquals("12.9716", prefs().getString("LATITUDE"))
        assertEquals("77.5946", prefs().getString("LONGITUDE"))
    }

    /** The terms and privacy links open the page viewer; swiping the login button opens Login. */
    @Test
    fun linksAndLoginSwipe() {
        val activity = launch()
        tap(activity.findViewById(R.id.termsService))
        // The terms link is told apart by its comingFrom extra of 1, where 0 is the fallback when
        // the extra is missing.
        assertEquals(1, activity.nextStarted()!!.getIntExtra("comingFrom", 0))
        tap(activity.findViewById(R.id.privacyPolicy))
        val privacy = activity.nextStarted()!!
        assertEquals(WebViewCommonActivity::class.java.name, privacy.component!!.className)
        // Building the viewer from the privacy intent shows which page that intent makes it load.
        val page = Robolectric.buildActivity(WebViewCommonActivity::class.java, privacy).setup().get()
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        swipe(activity.findViewById(R.id.loginLayout))
        assertEquals(LoginActivity::class.java.name, activity.nextStarted()!!.component!!.className)
    }

    /**
     * Without a Facebook account the sign-in says so; a new account goes on to create a
     * profile, and once it has one (the stored user replaced by the new answer) to Home.
     */
    @Test
    fun facebookSignIn() {
        val none = launch()
        swipe(none.findViewById(R.id.facebookLayout))
        // With no facebook.id set, the failure is shown as text and no new screen starts.
        waitUntil { "No Facebook account is set up on this device" in none.shownTexts() }

        // nanoTime makes the Facebook id new on each run, so the server sees a new account.
        System.setProperty("facebook.id", "fb${System.nanoTime()}")
        System.setProperty("facebook.name", "Asha Rao")
        System.setProperty("facebook.email", "asha@example.com")
        val first = launch()
        swipe(first.findViewById(R.id.facebookLayout))
        // A new account with no profile goes on to ProfileCreateActivity, and its name is kept
        // both on the stored user and in the prefs.
        assertEquals(ProfileCreateActivity::class.java.name, awaitNextStarted(first).component!!.className)
        val user = storedUser()!!
        assertEquals("Asha Rao", user.full_name)
        assertEquals("Asha Rao", prefs().getString("name"))

        // Creating the profile on the server directly means the third sign-in finds an account
        // that already has one.
        runBlocking {
            ApiRepositoryUtil.createProfile(user.access_token!!, "Men", "Asha Rao", "Female", "01-02-1998", "IISc", arrayListOf())
        }
        val again = launch()
        swipe(again.findViewById(R.id.facebookLayout))
        assertEquals(HomeActivity::class.java.name, awaitNextStarted(again).component!!.className)
        assertEquals("1", storedUser()!!.isProfileCreated)
    }

    /** Instagram's redirect code becomes the Instagram id and name the social sign-in uses. */
    @Test
    fun instagramSignIn() {
        val activity = launch()
        swipe(activity.findViewById(R.id.instagramLayout))
        val request = activity.nextStartedForResult()!!
        // The Instagram screen is started for a result with request code 7000, and receiveResult
        // later answers that same request.
        assertEquals(7000, request.requestCode)
        activity.nextStarted() // the same start, in the list of all starts
        val instagram = Robolectric.buildActivity(InstagramIntegrationActivity::class.java, request.intent).setup().get()
        val web = instagram.findViewById<WebView>(R.id.web_view_insta)
        // Handing a redirect URL with a code to the page's client stands in for Instagram's
        // redirect; true means the client took over the load.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web,
            InstagramIntegrationActivity.REDIRECT_URI + "?code=code${System.nanoTime()}"))
        waitUntil { instagram.isFinishing }
        val result = shadowOf(instagram).resultIntent
        val name = result.getStringExtra("instagramName")!!
        assertTrue(name.startsWith("ig_") && result.getStringExtra("instagramId")!!.isNotEmpty())

        // Forwards the Instagram screen's result code and intent to the original request, as the
        // system would.
        shadowOf(activity).receiveResult(request.intent, shadowOf(instagram).resultCode, result)
        assertEquals(ProfileCreateActivity::class.java.name, awaitNextStarted(activity).component!!.className)
        assertEquals(name, storedUser()!!.full_name)
    }
}

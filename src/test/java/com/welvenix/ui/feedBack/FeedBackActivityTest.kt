/*
 * Robolectric tests drive the feedback screen against the fake server that the tests inherit from
 * AppTest. The first test enters through the settings screen, so the launch intent, with its
 * request code and prefilled name, is the one the app builds. The second test launches the screen
 * directly and sends it combinations of field values. Each test reads its outcome from the
 * activity's result code, the EditText error texts and the feedback rows the server stored.
 */
package com.welvenix.ui.feedBack

import android.widget.EditText
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class FeedBackActivityTest : AppTest() {

    /**
     * Typed as EditText so the tests can read both text and error, and looked up on each call so
     * it always sees the current view tree.
     */
    private fun FeedBackActivity.field(id: Int) = findViewById<EditText>(id)

    /** Settings → feedback (name filled in) → swipe sends it → thank-you dialog → result 205. */
    @Test
    fun feedbackIsSentAndThankedWithResult205() {
        val user = newUser("Hana")
        signIn(user)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        tap(settings.findViewById(R.id.feedbackLayout))
        // The settings tap must have started the feedback screen for a result. The `!!` fails the
        // test here if nothing was started that way.
        val forFeedback = settings.nextStartedForResult()!!
        assertEquals(205, forFeedback.requestCode)
        // Building the screen from the captured intent keeps whatever the settings screen put in
        // it, and the prefilled name checked below depends on that.
        val screen = Robolectric.buildActivity(FeedBackActivity::class.java, forFeedback.intent).setup().get()
        assertEquals("Hana", screen.field(R.id.nameFeedback).text.toString())

        screen.field(R.id.emailFeedback).setText("hana@example.com")
        screen.field(R.id.feedback).setText("Lovely app")
        swipe(screen.findViewById(R.id.feedBackButton))
        // Sending runs asynchronously, so the test polls until the thank-you dialog appears; only
        // pressing its button sets the result checked next.
        waitUntil { shownDialogMessage() == screen.getString(R.string.feedback_form_submit) }
        pressDialogButton()
        assertEquals(205, shadowOf(screen).resultCode)
        // Filtering by this user's id and keeping only three keys makes the comparison ignore
        // other tests' rows and any further keys the server stores.
        assertEquals(listOf(mapOf("name" to "Hana", "email_id" to "hana@example.com", "message" to "Lovely app")),
            server.feedback().filter { it["user_id"] == user._id }
                .map { mapOf("name" to it["name"], "email_id" to it["email_id"], "message" to it["message"]) })
    }

    /** All empty marks every field; otherwise only the first failing field is marked, and nothing is sent. */
    @Test
    fun validationMarksTheFirstFailingFieldAndSendsNothing() {
        val user = newUser("Ila")
        signIn(user)
        val screen = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val name = screen.field(R.id.nameFeedback)
        val email = screen.field(R.id.emailFeedback)
        val text = screen.field(R.id.feedback)
        fun attempt(n: String, e: String, t: String): List<String?> {
            // Errors are cleared before each try, so the returned list holds only what this swipe
            // marked and nothing left over from the try before.
            listOf(name, email, text).forEach { it.error = null }
            name.setText(n); email.setText(e); text.setText(t)
            swipe(screen.findViewById(R.id.feedBackButton))
            return listOf(name, email, text).map { it.error?.toString() }
        }
        val s = { id: Int -> screen.getString(id) }
        // All three empty yields three messages; each later row breaks exactly one rule and
        // expects one non-null entry at that field's position. An address with no domain suffix
        // gets the invalid-email text rather than the empty-email one.
        assertEquals(listOf(s(R.string.your_name), s(R.string.your_email), s(R.string.your_feedback)), attempt("", "", ""))
        assertEquals(listOf(s(R.string.your_name), null, null), attempt("", "ila@example.com", "Hi"))
        assertEquals(listOf(null, s(R.string.your_email), null), attempt("Ila", "", "Hi"))
        assertEquals(listOf(null, s(R.string.error_invalid_email), null), attempt("Ila", "ila@example", "Hi"))
        assertEquals(listOf(null, null, s(R.string.your_feedback)), attempt("Ila", "ila@example.com", ""))
        assertNull(screen.viewModel.mProgressDialog.value)    // feedBackApi never ran
        // Zero stored rows for this user confirm that none of the five swipes reached the server.
        assertEquals(0, server.feedback().count { it["user_id"] == user._id })
    }
}

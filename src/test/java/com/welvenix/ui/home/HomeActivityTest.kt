/*
 * Robolectric tests cover the home screen: its toolbar, its tab bar, and the card deck of nearby
 * people. Each test sets up users on the fake server, signs in and opens home. The tests then
 * interact through taps, simulated drags on the deck and popped dialogs. They read the outcome
 * from the shown fragment, the deck's topPosition and the like type the server stored for each
 * pair of users. Whether a plan was bought decides whether tabs, super like and undo act or only
 * show a rebuy dialog.
 */
package com.welvenix.ui.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.ui.messages.MessagesFragment
import com.welvenix.ui.notification.NotificationFragment
import com.welvenix.ui.profileView.MyProfileViewFragment
import com.welvenix.ui.subscriptionPlan.SubscriptionPlanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class HomeActivityTest : AppTest() {

    /**
     * Coordinates handed to newUser for the person who should appear near the signed-in user.
     */
    private val nearby = arrayOf("28.7041", "77.1025")

    /** Drags the top card by (dx, dy) as a finger would, and lets go. */
    private fun drag(home: HomeActivity, dx: Float, dy: Float) {
        val stack = home.deck
        val x = stack.width / 2f
        val y = stack.height / 2f
        // Every event uses t as both down and event time, so the gesture carries no elapsed time.
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, f: Float) =
            stack.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x + dx * f, y + dy * f, 0))
        send(MotionEvent.ACTION_DOWN, 0f)
        // Quarter steps let the deck follow the finger. For example, dx 300 moves the card 75,
        // 150, 225 and then 300 before the lift.
        listOf(0.25f, 0.5f, 0.75f, 1f).forEach { send(MotionEvent.ACTION_MOVE, it) }
        send(MotionEvent.ACTION_UP, 1f)
        // Running pending work lets whatever the release triggered finish before the caller
        // checks.
        idle()
    }

    /** Badge count, the tab bar, locked tabs open the upsell, toolbar icons, double back exits. */
    @Test
    fun toolbarBadgeTabsAndDoubleBackExit() {
        val me = newUser("Ravi")
        val friend = newUser("Asha", "Female", "Men")
        server.addChatNotification(friend._id, me._id, "Hi")
        signIn(me)
        val home = openHome()
        // The single chat notification created before sign-in makes the badge read 1.
        assertEquals("1", home.findViewById<TextView>(R.id.toolbar_notification_count).text.toString())

        // Without a plan, the chat icon and every locked tab open the plan fragment rather than
        // their own content.
        tap(home.findViewById(R.id.toolbar_chat))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.tabCl).visibility)
        assertTrue(home.shownFragment() is SubscriptionPlanFragment)
        for (tab in listOf(R.id.feed_tab, R.id.likedUser_tab, R.id.message_tab)) {
            tap(home.findViewById(tab))
            assertTrue(home.shownFragment() is SubscriptionPlanFragment)
        }
        tap(home.findViewById(R.id.toolbar_notification))
        assertTrue(home.shownFragment() is NotificationFragment)
        tap(home.findViewById(R.id.toolbarUserProfileImage))
        assertTrue(home.shownFragment() is MyProfileViewFragment)
        tap(home.findViewById(R.id.removeProfileImages))
        assertTrue(home.shownFragment() is HomeFragment)
        assertEquals(View.GONE, home.findViewById<View>(R.id.tabCl).visibility)

        home.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        // A second back press while the toast's window is still open finishes the activity.
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    /** An empty deck says so; Try again reloads and shows the new person's card. */
    @Test
    fun emptyDeckReloadsAndShowsCards() {
        val me = newUser("Ravi")
        // Marking everyone as seen leaves the deck empty, so that only people created afterwards
        // can appear.
        seenEveryone(me)
        signIn(me)
        val home = openHome()
        assertTrue(home.shownTexts().contains("There is no one new around you"))

        newUser("Asha", "Female", "Men", nearby[0], nearby[1])
        tap(home.findViewById(R.id.tryAgain))
        waitUntil { (home.deck.adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.GONE, home.findViewById<View>(R.id.noOneLayout).visibility)
        val card = card(home, 0)
        // The name is followed by a two-digit age, and the distance ends with " away".
        assertTrue(card.findViewById<TextView>(R.id.personName).text.matches(Regex("Asha, \\d\\d")))
        assertTrue(card.findViewById<TextView>(R.id.personFarDistance).text.endsWith(" away"))
        // Undo is hidden on the first card because nothing has been swiped yet.
        assertEquals(View.GONE, card.findViewById<View>(R.id.unDoProfile).visibility)
    }

    /** A swipe likes and a button dislikes the card's own user; the last card leaves the end state. */
    @Test
    fun swipeAndButtonsSendTheCardsUser() {
        val me = newUser("Ravi")
        seenEveryone(me)
        val first = newUser("Asha", "Female", "Men")
        val second = newUser("Mira", "Female", "Men")
        signIn(me)
        val home = openHome()
        assertEquals(2, home.deck.adapter!!.itemCount)

        // A rightward drag across 60 percent of the width swipes the top card, which holds the
        // user created last. The server records type 1 for that user, and topPosition moves to 1.
        drag(home, home.deck.width * 0.6f, 0f)
        waitUntil { server.likeType(me._id, second._id) != null }
        assertEquals(1, server.likeType(me._id, second._id))
        assertEquals(1, home.topPosition)

        // Card 1 is now on top. Its dislike button records type 2 for the first user and leaves
        // the earlier like unchanged.
        tap(card(home, 1).findViewById(R.id.disLike))
        waitUntil { server.likeType(me._id, first._id) != null }
        assertEquals(2, server.likeType(me._id, first._id))
        assertEquals(1, server.likeType(me._id, second._id))
        // Once the last card leaves, the deck is hidden and the empty layout shows.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.noOneLayout).visibility)
        assertEquals(View.GONE, home.deck.visibility)
    }

    /** Unpaid: super like (button or upward drag) and undo show the rebuy dialog and send nothing. */
    @Test
    fun superLikeAndUndoWithoutPlanShowRebuyDialog() {
        val me = newUser("Ravi")
        seenEveryone(me)
        val first = newUser("Asha", "Female", "Men")
        val second = newUser("Mira", "Female", "Men")
        signIn(me)
        val home = openHome()

        tap(card(home, 0).findViewById(R.id.superLike))
        assertEquals("you do not have Super Like, please buy First love Gold Plan", shownDialogMessage())
        drag(home, 0f, -home.deck.height * 0.5f)
        // The button and the upward drag take different paths, so each shows its own rebuy text.
        // Neither path moves the deck or records anything.
        assertEquals("Your Super Like plan validity is over, please Buy new one", shownDialogMessage())
        assertEquals(0, home.topPosition)
        assertNull(server.likeType(me._id, second._id))

        tap(card(home, 0).findViewById(R.id.like))
        waitUntil { server.likeType(me._id, second._id) == 1 }
        // Undo shows only after a swipe, which is why the button is read from the card at position
        // 1.
        val undo = card(home, 1).findViewById<View>(R.id.unDoProfile)
        assertEquals(View.VISIBLE, undo.visibility)
        tap(undo)
        assertEquals("you do not have Un Do, please buy First love Gold Plan", shownDialogMessage())
        // The refused undo leaves the position at 1, and the first user still has no record.
        assertEquals(1, home.topPosition)
        assertNull(server.likeType(me._id, first._id))
    }

    /** Unpaid: one upward drag opens one rebuy dialog, not one for each step of the drag. */
    @Test
    fun upwardDragWithoutSuperLikeOpensOneDialog() {
        val me = newUser("Ravi")
        seenEveryone(me)
        newUser("Asha", "Female", "Men")
        signIn(me)
        val home = openHome()
        drag(home, 0f, -home.deck.height * 0.5f)
        // Only showing dialogs whose message starts with the super-like text are counted. If each
        // move step opened a dialog, the count would be above one.
        assertEquals(1, ShadowDialog.getShownDialogs().count {
            it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.startsWith("Your Super Like") == true
        })
    }

    /** Paid: a bought Gold plan syncs its flags, opens the tabs, super like and undo. */
    @Test
    fun boughtGoldPlanUnlocksTabsSuperLikeAndUndo() {
        val me = newUser("Ravi")
        seenEveryone(me)
        newUser("Asha", "Female", "Men")
        val second = newUser("Mira", "Female", "Men")
        signIn(me)
        // Buying before opening home means the plan flags are synced while home loads, which the
        // preference checks rely on.
        buyPlan(1)

        val home = openHome()
        assertEquals(true, prefs().getBoolean("is_gold_plan_active"))
        assertEquals(true, prefs().getBoolean("is_super_like_true"))
        assertEquals(true, prefs().getBoolean("is_undo_true"))

        tap(card(home, 0).findViewById(R.id.superLike))
        waitUntil { server.likeType(me._id, second._id) != null }
        // A paid super like records type 3 and advances the deck like any swipe.
        assertEquals(3, server.likeType(me._id, second._id))
        assertEquals(1, home.topPosition)
        tap(card(home, 1).findViewById(R.id.unDoProfile))
        // Undo moves topPosition back to 0.
        assertEquals(0, home.topPosition)

        tap(home.findViewById(R.id.toolbar_chat))
        assertTrue(home.shownFragment() is MessagesFragment)
    }
}

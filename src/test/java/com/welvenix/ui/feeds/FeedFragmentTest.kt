/*
 * Robolectric tests cover the feed tab of the home screen against the fake server. Each test
 * builds users and matches on the server, signs in, buys plan 1 so that the tab opens, then polls
 * the RecyclerView by row name until the asynchronous loads land. Rows are then driven through
 * their chat button and their popup menu. The tests check started intents, toasts, dialogs and
 * server records, and also check that a reused row view takes on the right state when its data
 * changes.
 */
package com.welvenix.ui.feeds

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.ui.chat.ChatActivity
import com.welvenix.ui.home.HomeActivity
import com.welvenix.ui.personInformation.PersonInformationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class FeedFragmentTest : AppTest() {

    /**
     * The feed's list is searched inside feedParent because other tabs use the same recentChatsRV
     * id, and a search from the activity root could find the wrong list.
     */
    private fun openFeed(): Pair<HomeActivity, RecyclerView> {
        val home = openHome()
        openTab(home, R.id.feed_tab)
        val list = home.findViewById<View>(R.id.feedParent).findViewById<RecyclerView>(R.id.recentChatsRV)
        return home to list
    }

    /** The feed tab loads get_feeds; with nothing to show it says so; pulling down reloads it. */
    @Test
    fun feedTabLoadsShowsEmptyTextAndRefreshes() {
        val me = newUser("Fern", withPhoto = false)
        signIn(me)
        buyPlan(1)
        val (home, list) = openFeed()
        val empty = home.findViewById<TextView>(R.id.noNewFeed)
        // The empty text is filled in only after get_feeds answers, so a non-empty text marks the
        // load as finished.
        waitUntil { empty.text.isNotEmpty() }
        assertEquals("No feeds for you, now", empty.text.toString())
        assertEquals(0, list.adapter!!.itemCount)

        // The match is made after the first load, so only a reload can bring in the new row.
        match(me, newUser("Poppy"))
        val swipe = home.findViewById<SwipeRefreshLayout>(R.id.swipeFeed)
        // The spinner is switched on by hand so that the later check that it is off proves the
        // fragment stopped it after reloading.
        swipe.isRefreshing = true
        // SwipeRefreshLayout keeps its listener in a private field, so reflection fetches the
        // listener and calls it as a pull-down gesture would.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { rowNamed(list, "Poppy") != null }
        assertEquals(false, swipe.isRefreshing)
    }

    /** A match's row opens the chat with both users; unmatch (unmatch_user) drops them from the feed. */
    @Test
    fun feedRowChatsAndUnmatches() {
        val me = newUser("Mia")
        val poster = newUser("Paul")
        match(me, poster)
        signIn(me)
        buyPlan(1)
        val (home, list) = openFeed()
        waitUntil { rowNamed(list, "Paul") != null && rowNamed(list, "Mia") != null }
        // The signed-in user's own row hides the chat button, since there is no one to chat with.
        assertEquals(View.GONE, rowNamed(list, "Mia")!!.findViewById<View>(R.id.chatFeed).visibility)

        tap(rowNamed(list, "Paul")!!.findViewById(R.id.chatFeed))
        val chat = home.nextStarted()!!
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(me._id, chat.getStringExtra("SENDER_ID"))
        assertEquals(poster._id, chat.getStringExtra("RECEIVER_ID"))
        assertEquals("Paul", chat.getStringExtra("RECEIVER_USER_NAME"))
        // The room id is both ids sorted and joined with an arrow, so ids "b" and "a" give "a-->b"
        // whichever user opens the chat.
        assertEquals(listOf(me._id!!, poster._id!!).sorted().joinToString("-->"), chat.getStringExtra("CHAT_ROOM_ID"))

        menu(rowNamed(list, "Paul")!!, R.id.unMatch)
        pressDialogButton()
        // the feed shows matches only, so the reloaded feed without Paul is the server's unmatch
        waitUntil { rowNamed(list, "Paul") == null && rowNamed(list, "Mia") != null }
    }

    /** The row menu's view profile, report (report) and share; on one's own row only share acts. */
    @Test
    fun feedRowMenuViewsReportsSharesOthersOnly() {
        val me = newUser("Nora")
        val poster = newUser("Pete")
        match(me, poster)
        signIn(me)
        buyPlan(1)
        val (home, list) = openFeed()
        waitUntil { rowNamed(list, "Pete") != null && rowNamed(list, "Nora") != null }

        menu(rowNamed(list, "Pete")!!, R.id.view_profile)
        val profile = home.nextStarted()!!
        assertEquals(PersonInformationActivity::class.java.name, profile.component!!.className)
        assertEquals(poster._id, profile.getStringExtra("EXTRA_DATA"))

        menu(rowNamed(list, "Pete")!!, R.id.report)
        typeIntoShownDialog("Fake photos")
        pressDialogButton()
        // Reporting reaches the server asynchronously. The test polls for a report from this user
        // about the poster, then checks that the typed comment was stored.
        waitUntil { server.reports().any { it["user_id"] == me._id && it["report_user_id"] == poster._id } }
        assertEquals("Fake photos", server.reports().last { it["user_id"] == me._id }["comment"])

        menu(rowNamed(list, "Pete")!!, R.id.share_profile)
        assertEquals(Intent.ACTION_SEND, home.nextStarted()!!.action)

        // On the user's own row, view profile and unmatch only show a toast. The final null shows
        // that neither of them started anything.
        menu(rowNamed(list, "Nora")!!, R.id.view_profile)
        assertEquals("You can not view profile of same user", ShadowToast.getTextOfLatestToast())
        menu(rowNamed(list, "Nora")!!, R.id.unMatch)
        assertEquals("You can not un match of same user", ShadowToast.getTextOfLatestToast())
        assertNull(home.nextStarted())
    }

    /** An unmatch that leaves no feeds empties the list; back on the tab it is not done again. */
    @Test
    fun unmatchToEmptyFeedClearsListAndIsNotRepeated() {
        val me = newUser("Iris", withPhoto = false)
        match(me, newUser("Jack"))
        signIn(me)
        buyPlan(1)
        val (home, list) = openFeed()
        waitUntil { rowNamed(list, "Jack") != null }
        menu(rowNamed(list, "Jack")!!, R.id.unMatch)
        pressDialogButton()
        // Only the server's answer to the unmatch fills the empty text, so waiting for it orders
        // the item-count check after the reload.
        waitUntil { home.findViewById<TextView>(R.id.noNewFeed).text.isNotEmpty() }
        assertEquals(0, list.adapter!!.itemCount)

        // Leaving and re-entering the tab makes the fragment observe its data again. Pending
        // transactions and idle run that work before the check.
        tap(home.findViewById(R.id.message_tab))
        tap(home.findViewById(R.id.feed_tab))
        home.supportFragmentManager.executePendingTransactions()
        idle()
        // The unmatch message must not appear again when the tab is shown anew.
        assertFalse(home.shownTexts().contains("User unmatched"))
    }

    /** The row that showed one's own post offers the chat when a reload puts a match's post in it. */
    @Test
    fun reboundOwnRowOffersChat() {
        val me = newUser("Ines")
        signIn(me)
        buyPlan(1)
        val (home, list) = openFeed()
        waitUntil { rowNamed(list, "Ines") != null }
        match(me, newUser("Omar"))
        (home.shownFragment() as FeedFragment).onRefresh()
        waitUntil { rowNamed(list, "Omar") != null }
        // The row view that showed the user's own post had its chat button hidden. It must be made
        // visible again when the row is rebound to a match, or the hidden state would carry over.
        assertEquals(View.VISIBLE, rowNamed(list, "Omar")!!.findViewById<View>(R.id.chatFeed).visibility)
    }

    /**
     * Opens the row's overflow menu and picks the item, as a user would in two taps.
     */
    private fun menu(row: View, item: Int) {
        tap(row.findViewById(R.id.moreFeed))
        choosePopupMenuItem(item)
    }
}

/*
 * Drives the messages tab of the home screen with Robolectric. Each test signs a user in, buys
 * plan 1, and reaches MessagesFragment through openMessagesTab or by switching tabs. It then reads
 * rows of the recent-chats, invitation and new-match lists. Chats are written by send, which runs
 * a real ChatActivity with the same extras the tab later hands on, so the tab sees messages that
 * went through the app's own chat path. idle and waitUntil let the asynchronous loads land before
 * anything is asserted.
 */
package com.welvenix.ui.messages

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.firebase.FirebaseUtil
import com.welvenix.room.entity.UserEntity
import com.welvenix.ui.chat.ChatActivity
import com.welvenix.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Every test here runs on a 400 by 1200 dp screen, so all view measurement in these tests uses
 * those dimensions.
 */
@Config(qualifiers = "w400dp-h1200dp")
class MessagesFragmentTest : AppTest() {

    /** Home for the signed-in user, then the messages tab from the toolbar. */
    private fun openMessagesTab(): HomeActivity {
        val home = openHome()
        tap(home.findViewById(R.id.toolbar_chat))
        // The fragment swap is not assumed done when tap returns; the helper waits until the shown
        // fragment is MessagesFragment, and callers then look up its views through the returned
        // home.
        waitUntil { home.shownFragment() is MessagesFragment }
        return home
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Sorting first makes the id the same whoever sends. For ids "b" and "a", both room(a, b) and
     * room(b, a) give "a-->b", which is what the tests compare against the extras of the chat a
     * row opens.
     */
    private fun room(me: UserEntity, other: UserEntity) = listOf(me._id!!, other._id!!).sorted().joinToString("-->")

    /** [me] types [text] on the chat screen with [other], taps send and leaves the screen. */
    private fun send(me: UserEntity, other: UserEntity, text: String) {
        // setup() takes the chat screen through create, start and resume, so typeMessage and send
        // exist before the text is set.
        val controller = Robolectric.buildActivity(ChatActivity::class.java, Intent()
            .putExtra("SENDER_ID", me._id).putExtra("RECEIVER_ID", other._id)
            .putExtra("SENDER_USER_NAME", me.full_name).putExtra("RECEIVER_USER_NAME", other.full_name)
            .putExtra("CHAT_ROOM_ID", room(me, other))).setup()
        controller.get().findViewById<EditText>(R.id.typeMessage).setText(text)
        tap(controller.get().findViewById(R.id.send))
        // The chat screen is paused, stopped and destroyed as a user leaving would do it, so
        // nothing from it is still running when the messages tab is opened.
        controller.pause().stop().destroy()
    }

    /** The messages tab lists the user's recent chats, follows them live, and a row opens the chat. */
    @Test
    fun recentChatsListLiveAndOpenTheChat() {
        val asha = newUser("Asha", "Female", "Men")
        val bilal = newUser("Bilal")
        signIn(asha)
        buyPlan(1)
        // Asha writes to Bilal from the chat screen
        send(asha, bilal, "See you at 8")

        val home = openMessagesTab()
        idle()
        val row = home.findViewById<RecyclerView>(R.id.recentChatsRV).laidOutRow(0)
        // The row shows the other person's name and the last message text, taken from the chat
        // Asha just sent.
        assertEquals(listOf("Bilal", "See you at 8"), listOf(row.text(R.id.rctMsgNameTxt), row.text(R.id.rctMsgTxt)))
        // Nothing is unread yet, so the row's count view stays GONE. Because one chat exists, the
        // empty-list message is hidden too.
        assertEquals(View.GONE, row.findViewById<View>(R.id.newMatchesTextCount).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.noChatMessage).visibility)

        // Bilal's device answers: Asha's entry counts one unread
        FirebaseUtil.incrementUnreadMessageCountOfFriend(bilal._id!!, asha._id!!)
        idle()
        val updated = home.findViewById<RecyclerView>(R.id.recentChatsRV).laidOutRow(0)
        assertEquals(View.VISIBLE, updated.findViewById<View>(R.id.newMatchesTextCount).visibility)
        assertEquals("1", updated.text(R.id.newMatchesTextCount))

        tap(updated)
        // nextStarted gives the intent the tapped row started. Its extras must carry Asha as
        // sender and the same room id that send used.
        val opened = home.nextStarted()!!
        assertEquals(ChatActivity::class.java.name, opened.component!!.className)
        assertEquals(listOf(asha._id, bilal._id, "Bilal", room(asha, bilal)),
            listOf("SENDER_ID", "RECEIVER_ID", "RECEIVER_USER_NAME", "CHAT_ROOM_ID").map { opened.getStringExtra(it) })
    }

    /** A chat that changes while the messages tab is in the back stack reaches the tab on return, once. */
    @Test
    fun chatChangedWhileAnotherTabShowsAppearsOnReturn() {
        val asha = newUser("Asha", "Female", "Men")
        val bilal = newUser("Bilal")
        signIn(asha)
        buyPlan(1)
        send(asha, bilal, "See you at 8")
        val home = openMessagesTab()
        idle()
        // Moving to the feed tab leaves the messages tab in the back stack while the second
        // message is written.
        tap(home.findViewById(R.id.feed_tab))
        send(asha, bilal, "Make it 9")
        idle()

        tap(home.findViewById(R.id.message_tab))
        idle()
        val list = home.findViewById<RecyclerView>(R.id.recentChatsRV)
        // Only one row: the newer message updates Bilal's existing entry instead of adding a
        // duplicate, and the row holds the newer text.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Make it 9", list.laidOutRow(0).text(R.id.rctMsgTxt))
    }

    /** Back on the messages tab, its one friend-list load shows one spinner, not one per earlier visit. */
    @Test
    fun returnToTheTabShowsOneSpinnerPerLoad() {
        signIn(newUser("Asha", "Female", "Men"))
        buyPlan(1)
        val home = openMessagesTab()
        tap(home.findViewById(R.id.feed_tab))
        // This waits for the latest dialog to close and then takes the number of dialogs shown so
        // far as a baseline.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == false }
        val before = ShadowDialog.getShownDialogs().size

        tap(home.findViewById(R.id.message_tab))
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == false }
        // Exactly one more dialog is expected for the one load on return, not one for each earlier
        // visit.
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size)
    }

    /** Friends and new matches come from friend_list with their counts; empty lists say so. */
    @Test
    fun friendsAndNewMatchesWithCountsAndEmptyTexts() {
        val asha = newUser("Asha", "Female", "Men")
        val bilal = newUser("Bilal")
        signIn(asha)
        buyPlan(1)
        val home = openMessagesTab()
        // The invitation count is filled once friend_list has answered, so waiting on it means the
        // other three views are set too.
        waitUntil { home.findViewById<TextView>(R.id.invitationAcceptTextCount).text.isNotEmpty() }
        assertEquals(listOf("0", "No friends yet", "0", "No new matches yet"),
            listOf(R.id.invitationAcceptTextCount, R.id.invitation, R.id.newMatchesTextCount, R.id.neNew).map { home.findViewById<TextView>(it).text.toString() })

        // The match exists only on the server. The fragment does not see it until onRefresh is
        // called on it by hand, and the wait then looks for the count turning to "1".
        match(bilal, asha)
        (home.shownFragment() as MessagesFragment).onRefresh()
        waitUntil { home.findViewById<TextView>(R.id.invitationAcceptTextCount).text.toString() == "1" }
        // With one friend the counts read "1" and both empty-state texts are cleared to an empty
        // string.
        assertEquals(listOf("1", "", "1", ""),
            listOf(R.id.invitationAcceptTextCount, R.id.invitation, R.id.newMatchesTextCount, R.id.neNew).map { home.findViewById<TextView>(it).text.toString() })
        assertEquals("Bilal", home.findViewById<RecyclerView>(R.id.invitationRV).laidOutRow(0).text(R.id.newMatchesText))
        assertEquals("Bilal", home.findViewById<RecyclerView>(R.id.newMatchRV).laidOutRow(0).text(R.id.newMatchesText))
    }
}

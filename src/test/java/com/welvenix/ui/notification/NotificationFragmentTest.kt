/*
 * Checks the notifications screen reached from the home toolbar: the unread badge, how each
 * notification type is drawn, and the actions on request rows, chat rows and any row. Server data
 * is set up before sign-in with like, match and server.addChatNotification. openNotifications or
 * shownRows then waits until the RecyclerView holds and has bound the expected number of rows.
 * row() classifies a bound row by a view only its layout has and collects whichever known text
 * views it contains, so each assertion compares a kind with its visible texts.
 */
package com.welvenix.ui.notification

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.room.entity.UserEntity
import com.welvenix.ui.chat.ChatActivity
import com.welvenix.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NotificationFragmentTest : AppTest() {

    /**
     * Assigned by openNotifications or directly by a test. shownRows reads it, so it must be set
     * before shownRows is called.
     */
    private lateinit var home: HomeActivity

    /** Home → the toolbar's notification icon; returns the list once [rows] rows are shown. */
    private fun openNotifications(me: UserEntity, rows: Int): RecyclerView {
        signIn(me)
        home = openHome()
        tap(home.findViewById(R.id.toolbar_notification))
        return shownRows(rows)
    }

    private fun shownRows(rows: Int): RecyclerView {
        lateinit var list: RecyclerView
        waitUntil {
            // While the fragment is still attaching the list may not exist yet. Returning false
            // keeps waiting instead of failing on null.
            list = home.findViewById(R.id.notificationRecyclerView) ?: return@waitUntil false
            // Both checks are needed. The item count can be right before layout, and row() needs a
            // bound holder. For rows = 3 this means the count is 3 and position 2 has a holder.
            list.adapter?.itemCount == rows && list.findViewHolderForAdapterPosition(rows - 1) != null
        }
        return list
    }

    /** The texts of row [position], and which kind of row it is (the view only that kind has). */
    private fun RecyclerView.row(position: Int): Pair<String, List<String>> {
        val view = findViewHolderForAdapterPosition(position)!!.itemView
        // The first match decides the kind, so a layout with both ids would count as a request.
        val kind = when {
            view.findViewById<View>(R.id.requestAccept) != null -> "request"
            view.findViewById<View>(R.id.chatNotification) != null -> "chat"
            else -> "default"
        }
        val ids = listOf(R.id.userDescNotification, R.id.userInvitationNotification,
            R.id.userChatDescNotification, R.id.userDescNormalNotification)
        // mapNotNull drops the ids a layout lacks. A request row therefore yields two texts, and
        // chat and default rows one each, as the tests expect.
        return kind to ids.mapNotNull { view.findViewById<TextView>(it)?.text?.toString() }
    }

    /** The badge counts unread notifications; the tab shows them newest first, each type in its row kind. */
    @Test
    fun notificationsTabShowsRowsByTypeAndClearsTheBadge() {
        val me = newUser("Nina", "Female", "Men")
        val (arun, bilal, chetan) = listOf("Arun", "Bilal", "Chetan").map { newUser(it) }
        like(arun, me)                                          // noti_type 1, a friend request
        match(me, bilal)                                        // noti_type 2, a match
        server.addChatNotification(chetan._id, me._id, "Hello") // noti_type 4, a chat
        signIn(me)
        home = openHome()
        val badge = home.findViewById<TextView>(R.id.toolbar_notification_count)
        waitUntil { badge.visibility == View.VISIBLE }
        // None of the three notifications has been read yet, so the badge shows 3.
        assertEquals("3", badge.text.toString())

        tap(home.findViewById(R.id.toolbar_notification))
        val list = shownRows(3)
        // Rows come newest first: the chat added last is row 0 and the friend request made first
        // is row 2.
        assertEquals("chat" to listOf("Chetan Hello"), list.row(0))
        assertEquals("default" to listOf("New match You and Bilal like each other"), list.row(1))
        assertEquals("request" to listOf("Friend request", "Arun liked you"), list.row(2))
        // Opening the tab marks the notifications read, and the badge is hidden.
        assertEquals(View.GONE, badge.visibility)
    }

    /** Accept makes the two friends (a match row follows); reject records a dislike and no match. */
    @Test
    fun acceptMakesAMatchAndRejectDoesNot() {
        val me = newUser("Olga", "Female", "Men")
        val (arun, dev) = listOf("Arun", "Dev").map { newUser(it) }
        like(arun, me)
        like(dev, me)
        // Dev liked after Arun, so Dev's request is row 0.
        val list = openNotifications(me, 2)
        assertEquals("request" to listOf("Friend request", "Dev liked you"), list.row(0))

        // Reject removes Dev's row and stores like type 2 from me toward Dev.
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.requestReject))
        waitUntil { list.adapter?.itemCount == 1 }
        assertEquals(2, server.likeType(me._id, dev._id))
        assertEquals("request" to listOf("Friend request", "Arun liked you"), shownRows(1).row(0))

        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.requestAccept))
        // Accept swaps Arun's request row for a default match row, so the count stays 1. The wait
        // also checks the kind to catch the swap.
        waitUntil { list.adapter?.itemCount == 1 && list.row(0).first == "default" }
        assertEquals(1, server.likeType(me._id, arun._id))
        assertEquals("default" to listOf("New match You and Arun like each other"), list.row(0))
    }

    /** The chat row opens the chat with its sender; a long press on a row deletes it after a yes, the last one too. */
    @Test
    fun chatRowOpensTheChatAndLongPressDeletes() {
        val me = newUser("Pia", "Female", "Men")
        val (arun, chetan) = listOf("Arun", "Chetan").map { newUser(it) }
        like(arun, me)
        server.addChatNotification(chetan._id, me._id, "Hi there")
        val list = openNotifications(me, 2)

        // The tap on the chat area starts ChatActivity for a result. Its extras put me as sender
        // and use the sorted-ids room id.
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.chatNotification))
        val chat = home.nextStartedForResult()!!.intent
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(listOf(me._id, chetan._id, "Chetan", listOf(me._id!!, chetan._id!!).sorted().joinToString("-->")),
            listOf("SENDER_ID", "RECEIVER_ID", "RECEIVER_USER_NAME", "CHAT_ROOM_ID").map { chat.getStringExtra(it) })

        // A long press on the older request row, confirmed with yes, deletes only that row.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.fndParent).performLongClick()
        pressDialogButton()
        waitUntil { list.adapter?.itemCount == 1 }
        assertEquals("chat", shownRows(1).row(0).first)
        // No like from me toward Arun is recorded, so the delete is neither an accept nor a
        // reject.
        assertNull(server.likeType(me._id, arun._id))

        // The remaining chat row is long-pressed on its own parent view, notifyChatParent.
        // Deleting this last row empties the list.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.notifyChatParent).performLongClick()
        pressDialogButton()
        val empty = home.findViewById<TextView>(R.id.tvMsgCenter)
        waitUntil { empty.visibility == View.VISIBLE }
        assertEquals(home.getString(R.string.not_notification), empty.text.toString())
        assertEquals(0, list.adapter!!.itemCount)
    }
}

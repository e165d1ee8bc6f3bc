package com.welvenix.ui.messages

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.firebase.FirebaseUtil
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.room.entity.UserEntity
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import com.welvenix.ui.chat.ChatActivity
import com.welvenix.ui.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h1200dp")
class MessagesFragmentTest : AppTest() {

    /** Buys the gold plan for [user] as the payment screen does after a paid billing result. */
    private fun buyGold(user: UserEntity) = runBlocking {
        BillingClient.setPurchasesCompleteForTest(true)
        try {
            val gold = ApiRepositoryUtil.getPlanList(user.access_token!!, 1).data!!.response.first()
            ApiRepositoryUtil.purchasedPlan(user.access_token!!, gold._id!!)
        } finally {
            BillingClient.setPurchasesCompleteForTest(false)
        }
    }

    /** Home for the signed-in user, once the plan check is in, then the messages tab from the toolbar. */
    private fun openMessagesTab(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val prefs = SharedPrefrencesWriter.getInstance(home)
        waitUntil { prefs.getBoolean("is_gold_plan_active") == true }
        home.findViewById<View>(R.id.toolbar_chat).performClick()
        waitUntil { home.supportFragmentManager.findFragmentById(R.id.homeFrameLayout) is MessagesFragment }
        return home
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun HomeActivity.list(id: Int): RecyclerView = findViewById<RecyclerView>(id).apply {
        measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 800, 2000)
    }

    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** C8: the messages tab lists the user's recent chats, follows them live, and a row opens the chat. */
    @Test
    fun recentChatsListLiveAndOpenTheChat() {
        val asha = newUser("Asha", "Female", "Men")
        val bilal = newUser("Bilal")
        buyGold(asha)
        signIn(asha)
        // Asha writes to Bilal from the chat screen
        val room = listOf(asha._id!!, bilal._id!!).sorted().joinToString("-->")
        val controller = Robolectric.buildActivity(ChatActivity::class.java, Intent()
            .putExtra("SENDER_ID", asha._id).putExtra("RECEIVER_ID", bilal._id)
            .putExtra("SENDER_USER_NAME", "Asha").putExtra("RECEIVER_USER_NAME", "Bilal")
            .putExtra("CHAT_ROOM_ID", room)).setup()
        val chat = controller.get()
        chat.findViewById<EditText>(R.id.typeMessage).setText("See you at 8")
        chat.findViewById<View>(R.id.send).performClick()
        idle()
        controller.pause().stop().destroy()

        val home = openMessagesTab()
        idle()
        val row = home.list(R.id.recentChatsRV).row(0)
        assertEquals(listOf("Bilal", "See you at 8"), listOf(row.text(R.id.rctMsgNameTxt), row.text(R.id.rctMsgTxt)))
        assertEquals(View.GONE, row.findViewById<View>(R.id.newMatchesTextCount).visibility)

        // Bilal's device answers: Asha's entry counts one unread
        FirebaseUtil.incrementUnreadMessageCountOfFriend(bilal._id!!, asha._id!!)
        idle()
        val updated = home.list(R.id.recentChatsRV).row(0)
        assertEquals(View.VISIBLE, updated.findViewById<View>(R.id.newMatchesTextCount).visibility)
        assertEquals("1", updated.text(R.id.newMatchesTextCount))

        updated.performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, opened.component!!.className)
        assertEquals(listOf(asha._id, bilal._id, "Bilal", room), listOf("SENDER_ID", "RECEIVER_ID", "RECEIVER_USER_NAME", "CHAT_ROOM_ID").map { opened.getStringExtra(it) })
    }

    /** C9: friends and new matches come from friend_list with their counts; empty lists say so. */
    @Test
    fun friendsAndNewMatchesWithCountsAndEmptyTexts() {
        val asha = newUser("Asha", "Female", "Men")
        val bilal = newUser("Bilal")
        buyGold(asha)
        signIn(asha)
        val home = openMessagesTab()
        waitUntil { home.findViewById<TextView>(R.id.invitationAcceptTextCount).text.isNotEmpty() }
        assertEquals(listOf("0", "No friends yet", "0", "No new matches yet"),
            listOf(R.id.invitationAcceptTextCount, R.id.invitation, R.id.newMatchesTextCount, R.id.neNew).map { home.findViewById<TextView>(it).text.toString() })

        runBlocking {
            ApiRepositoryUtil.getLikeDislike(bilal.access_token, 1, asha._id)
            ApiRepositoryUtil.getLikeDislike(asha.access_token, 1, bilal._id)
        }
        val fragment = home.supportFragmentManager.findFragmentById(R.id.homeFrameLayout) as MessagesFragment
        fragment.onRefresh()
        waitUntil { home.findViewById<TextView>(R.id.invitationAcceptTextCount).text.toString() == "1" }
        assertEquals(listOf("1", "", "1", ""),
            listOf(R.id.invitationAcceptTextCount, R.id.invitation, R.id.newMatchesTextCount, R.id.neNew).map { home.findViewById<TextView>(it).text.toString() })
        assertEquals("Bilal", home.list(R.id.invitationRV).row(0).text(R.id.newMatchesText))
        assertEquals("Bilal", home.list(R.id.newMatchRV).row(0).text(R.id.newMatchesText))
    }
}

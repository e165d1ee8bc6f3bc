package com.welvenix.ui.likedUser

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.ui.chat.ChatActivity
import com.welvenix.ui.feeds.buyPlan
import com.welvenix.ui.feeds.nextScreen
import com.welvenix.ui.feeds.openHome
import com.welvenix.ui.feeds.openTab
import com.welvenix.ui.feeds.row
import com.welvenix.ui.home.HomeActivity
import com.welvenix.ui.itsMatch.ItsMatchActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LikedUserFragmentTest : AppTest() {

    /**
     * F3: the liked tab lists who liked the user (liked_user_feed); a row opens It's a match, whose
     * send message opens the chat with both users and keep swiping goes back Home.
     */
    @Test
    fun likedTabRowOpensItsMatchThenChatOrHome() {
        val me = newUser("Lena")
        val liker = newUser("Leo")
        runBlocking { ApiRepositoryUtil.getLikeDislike(liker.access_token, 1, me._id) }
        buyPlan(me, 1)
        signIn(me)
        val home = openHome()
        openTab(home, R.id.likedUser_tab)
        val list = home.findViewById<View>(R.id.likedUserParent).findViewById<RecyclerView>(R.id.recentChatsRV)
        waitUntil { row(list, "Leo") != null }
        assertTrue(row(list, "Leo")!!.findViewById<TextView>(R.id.feedName).text.matches(Regex("Leo, \\d+")))

        row(list, "Leo")!!.findViewById<View>(R.id.chatFeed).performClick()
        val started = nextScreen(home)!!
        assertEquals(ItsMatchActivity::class.java.name, started.component!!.className)
        val match = Robolectric.buildActivity(ItsMatchActivity::class.java, started).setup().get()

        match.findViewById<View>(R.id.sendMessage).performClick()
        val chat = shadowOf(match).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(me._id, chat.getStringExtra("SENDER_ID"))
        assertEquals(liker._id, chat.getStringExtra("RECEIVER_ID"))
        assertEquals("Leo", chat.getStringExtra("RECEIVER_USER_NAME"))
        assertEquals(listOf(me._id!!, liker._id!!).sorted().joinToString("-->"), chat.getStringExtra("CHAT_ROOM_ID"))

        match.findViewById<View>(R.id.keepSwiping).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(match).nextStartedActivity.component!!.className)
        assertTrue(match.isFinishing)
    }
}

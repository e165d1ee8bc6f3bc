/*
 * Robolectric tests cover the liked-user tab, which lists the people who liked the signed-in user.
 * The tests create likes on the fake server, buy plan 1 to unlock the tab and poll the list by
 * name. A row leads to the match screen, and from there to the chat screen or back home. The
 * second test checks that a row view reused for a different liker shows that liker's job.
 */
package com.welvenix.ui.likedUser

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.ui.chat.ChatActivity
import com.welvenix.ui.home.HomeActivity
import com.welvenix.ui.itsMatch.ItsMatchActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class LikedUserFragmentTest : AppTest() {

    /**
     * The liked tab lists who liked the user (liked_user_feed); a row opens It's a match, whose
     * send message opens the chat with both users and keep swiping goes back Home.
     */
    @Test
    fun likedTabRowOpensItsMatchThenChatOrHome() {
        val me = newUser("Lena")
        val liker = newUser("Leo")
        like(liker, me)
        signIn(me)
        buyPlan(1)
        val home = openHome()
        openTab(home, R.id.likedUser_tab)
        // The list is searched inside likedUserParent because other tabs reuse the recentChatsRV
        // id.
        val list = home.findViewById<View>(R.id.likedUserParent).findViewById<RecyclerView>(R.id.recentChatsRV)
        waitUntil { rowNamed(list, "Leo") != null }
        // The row shows the name followed by the age digits.
        assertTrue(rowNamed(list, "Leo")!!.findViewById<TextView>(R.id.feedName).text.matches(Regex("Leo, \\d+")))

        tap(rowNamed(list, "Leo")!!.findViewById(R.id.chatFeed))
        val started = home.nextStarted()!!
        assertEquals(ItsMatchActivity::class.java.name, started.component!!.className)
        // The match screen is built from the started intent so that it receives the liker's data
        // exactly as the row sent it.
        val match = Robolectric.buildActivity(ItsMatchActivity::class.java, started).setup().get()

        tap(match.findViewById(R.id.sendMessage))
        val chat = match.nextStarted()!!
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(me._id, chat.getStringExtra("SENDER_ID"))
        assertEquals(liker._id, chat.getStringExtra("RECEIVER_ID"))
        assertEquals("Leo", chat.getStringExtra("RECEIVER_USER_NAME"))
        // The room id follows the same rule as in the feed: both ids sorted and joined with an
        // arrow.
        assertEquals(listOf(me._id!!, liker._id!!).sorted().joinToString("-->"), chat.getStringExtra("CHAT_ROOM_ID"))

        tap(match.findViewById(R.id.keepSwiping))
        assertEquals(HomeActivity::class.java.name, match.nextStarted()!!.component!!.className)
        // Keep swiping opens home and also finishes the match screen, so it does not stay on the
        // back stack.
        assertTrue(match.isFinishing)
    }

    /** The row that showed a liker without a job shows the job of the liker a reload puts in it. */
    @Test
    fun reboundRowShowsJobTitle() {
        val me = newUser("Lena")
        like(newUser("Ugo", withPhoto = false), me)
        signIn(me)
        buyPlan(1)
        val home = openHome()
        openTab(home, R.id.likedUser_tab)
        val list = home.findViewById<View>(R.id.likedUserParent).findViewById<RecyclerView>(R.id.recentChatsRV)
        waitUntil { rowNamed(list, "Ugo") != null }
        val pilot = newUser("Kai", withPhoto = false)
        // The new liker's profile is updated with a job value before the like exists. runBlocking
        // waits for the repository call, so the reload finds the job in place.
        runBlocking { ApiRepositoryUtil.profileUpdate(pilot.access_token!!, "", "Women", "Pilot", "", "", "", "0", "1",
            "Kai", "Male", "15-04-1995", arrayListOf(), arrayListOf()) }
        like(pilot, me)
        (home.shownFragment() as LikedUserFragment).onRefresh()
        waitUntil { rowNamed(list, "Kai") != null }
        // The row view that held a liker without a job must show the profession view again for
        // this liker rather than keep it hidden.
        assertEquals(View.VISIBLE, rowNamed(list, "Kai")!!.findViewById<View>(R.id.feedProfession).visibility)
    }
}

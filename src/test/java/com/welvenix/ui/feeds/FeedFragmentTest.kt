package com.welvenix.ui.feeds

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.welvenix.AppTest
import com.welvenix.PASSWORD
import com.welvenix.R
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.room.entity.UserEntity
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import com.welvenix.ui.chat.ChatActivity
import com.welvenix.ui.home.HomeActivity
import com.welvenix.ui.personInformation.PersonInformationActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

// Fixtures shared by this area's tests (feed, liked users, my profile).

/**
 * Buys the first plan of [planType] for [user] as the payment screen does: the store reports the
 * purchase complete (this test's own billing call), then the app's API records it with buyPlan.
 */
internal fun buyPlan(user: UserEntity, planType: Int) = runBlocking {
    val token = user.access_token!!
    val planId = ApiRepositoryUtil.getPlanList(token, planType).data!!.response[0]._id!!
    var completed = false
    BillingClient.setPurchasesCompleteForTest(true)
    try {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        BillingClient.newBuilder(activity).setListener(object : PurchasesUpdatedListener {
            override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
                completed = billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()
            }
        }).build().launchBillingFlow(activity, BillingFlowParams.newBuilder().setSku("plan").build())
    } finally {
        BillingClient.setPurchasesCompleteForTest(false)
    }
    check(completed)
    ApiRepositoryUtil.purchasedPlan(token, planId).data!!
}

/** [a] and [b] like each other through the app's API: a match. */
internal fun match(a: UserEntity, b: UserEntity) = runBlocking {
    ApiRepositoryUtil.getLikeDislike(a.access_token, 1, b._id)
    ApiRepositoryUtil.getLikeDislike(b.access_token, 1, a._id).data!!
}

/** Home for the signed-in user, once its plan check (check_user_plan) has written the plan flags. */
internal fun AppTest.openHome(): HomeActivity {
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    waitUntil { SharedPrefrencesWriter.mPrefs!!.contains("is_undo_true") }
    return home
}

/** Opens the messages / feed / liked tab bar from the toolbar's chat icon, then the tab [tab]. */
internal fun AppTest.openTab(home: HomeActivity, tab: Int) {
    home.findViewById<View>(R.id.toolbar_chat).performClick()
    home.findViewById<View>(tab).performClick()
    waitUntil { home.supportFragmentManager.executePendingTransactions(); true }
}

/** The row of [list] whose name line is [name], scrolled into view (rows are taller than half the screen). */
internal fun row(list: RecyclerView, name: String): View? {
    for (position in 0 until (list.adapter?.itemCount ?: 0)) {
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val view = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
        if (view.findViewById<TextView>(R.id.feedNameTxt).text.toString() == name) return view
    }
    return null
}

/** The dialog shown last (the app's dialogs are AppCompat ones). */
internal fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

/** Taps the dialog's positive button; the dialog hands the tap on through the main looper. */
internal fun AlertDialog.clickOk() {
    getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The first view of [type] in [view]'s tree. */
internal fun <T : View> first(view: View, type: Class<T>): T? = when {
    type.isInstance(view) -> type.cast(view)
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { first(view.getChildAt(it), type) }
    else -> null
}

/** The next screen [activity] started, past the system's permission request that Home makes. */
internal fun nextScreen(activity: Activity): Intent? =
    generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }

internal fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

private val mobiles = AtomicInteger()

class FeedFragmentTest : AppTest() {

    /** A verified account whose profile was created without a photo, through the app's API. */
    private fun newUserWithoutPhotos(name: String): UserEntity = runBlocking {
        val mobile = (8_007_000_000L + mobiles.incrementAndGet()).toString()
        val token = ApiRepositoryUtil.userSignUp(UserEntity(country_code = "+91", mobile_number = mobile,
            password = PASSWORD, device_type = "0", device_token = "test", latitude = "28.6", longitude = "77.2"))
            .data!!.response.access_token!!
        ApiRepositoryUtil.userOtpVerify(server.otpFor("+91", mobile), "+91", mobile)
        ApiRepositoryUtil.createProfile(token, "Women", name, "Male", "15-04-1995", "Delhi University", arrayListOf())
            .data!!.response.apply { access_token = token }
    }

    private fun openFeed(): Pair<HomeActivity, RecyclerView> {
        val home = openHome()
        openTab(home, R.id.feed_tab)
        val list = home.findViewById<View>(R.id.feedParent).findViewById<RecyclerView>(R.id.recentChatsRV)
        return home to list
    }

    /** F1: the feed tab loads get_feeds; with nothing to show it says so; pulling down reloads it. */
    @Test
    fun feedTabLoadsShowsEmptyTextAndRefreshes() {
        val me = newUserWithoutPhotos("Fern")
        buyPlan(me, 1)
        signIn(me)
        val (home, list) = openFeed()
        val empty = home.findViewById<TextView>(R.id.noNewFeed)
        waitUntil { empty.text.isNotEmpty() }
        assertEquals("No feeds for you, now", empty.text.toString())
        assertEquals(0, list.adapter!!.itemCount)

        match(me, newUser("Poppy"))
        val swipe = home.findViewById<SwipeRefreshLayout>(R.id.swipeFeed)
        swipe.isRefreshing = true
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { row(list, "Poppy") != null }
        assertEquals(false, swipe.isRefreshing)
    }

    /** F2: a match's row opens the chat with both users; unmatch (unmatch_user) drops them from the feed. */
    @Test
    fun feedRowChatsAndUnmatches() {
        val me = newUser("Mia")
        val poster = newUser("Paul")
        match(me, poster)
        buyPlan(me, 1)
        signIn(me)
        val (home, list) = openFeed()
        waitUntil { row(list, "Paul") != null && row(list, "Mia") != null }
        assertEquals(View.GONE, row(list, "Mia")!!.findViewById<View>(R.id.chatFeed).visibility)

        row(list, "Paul")!!.findViewById<ImageView>(R.id.chatFeed).performClick()
        val chat = nextScreen(home)!!
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(me._id, chat.getStringExtra("SENDER_ID"))
        assertEquals(poster._id, chat.getStringExtra("RECEIVER_ID"))
        assertEquals("Paul", chat.getStringExtra("RECEIVER_USER_NAME"))
        assertEquals(listOf(me._id!!, poster._id!!).sorted().joinToString("-->"), chat.getStringExtra("CHAT_ROOM_ID"))

        menu(row(list, "Paul")!!, R.id.unMatch)
        latestDialog().clickOk()
        // the feed shows matches only, so the reloaded feed without Paul is the server's unmatch
        waitUntil { row(list, "Paul") == null && row(list, "Mia") != null }
    }

    /** F2: the row menu's view profile, report (report) and share; on one's own row only share acts. */
    @Test
    fun feedRowMenuViewsReportsSharesOthersOnly() {
        val me = newUser("Nora")
        val poster = newUser("Pete")
        match(me, poster)
        buyPlan(me, 1)
        signIn(me)
        val (home, list) = openFeed()
        waitUntil { row(list, "Pete") != null && row(list, "Nora") != null }

        menu(row(list, "Pete")!!, R.id.view_profile)
        val profile = nextScreen(home)!!
        assertEquals(PersonInformationActivity::class.java.name, profile.component!!.className)
        assertEquals(poster._id, profile.getStringExtra("EXTRA_DATA"))

        menu(row(list, "Pete")!!, R.id.report)
        val dialog = latestDialog()
        first(dialog.window!!.decorView, EditText::class.java)!!.setText("Fake photos")
        dialog.clickOk()
        waitUntil { server.reports().any { it["user_id"] == me._id && it["report_user_id"] == poster._id } }
        assertEquals("Fake photos", server.reports().last { it["user_id"] == me._id }["comment"])

        menu(row(list, "Pete")!!, R.id.share_profile)
        assertEquals(Intent.ACTION_SEND, shadowOf(home).nextStartedActivity.action)

        menu(row(list, "Nora")!!, R.id.view_profile)
        assertEquals("You can not view profile of same user", ShadowToast.getTextOfLatestToast())
        menu(row(list, "Nora")!!, R.id.unMatch)
        assertEquals("You can not un match of same user", ShadowToast.getTextOfLatestToast())
        assertNull(nextScreen(home))
    }

    private fun menu(row: View, item: Int) {
        row.findViewById<View>(R.id.moreFeed).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        tick()
    }
}

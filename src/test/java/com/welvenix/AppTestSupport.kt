/*
 * Supports the app's Robolectric tests with a local backend and a base class of shared helpers.
 * The backend starts once, and its URLs go into system properties before the app's API client
 * first reads them. The account helpers call the app's own API client and return UserEntity
 * answers that carry the access token. signIn and storeUser put those answers on the device, and
 * openHome or openPaymentScreen then drive the real screens. The UI helpers run the main looper
 * between steps, and resetApp clears static singletons after each test so the next Application
 * starts clean.
 */
package com.welvenix

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.android.billingclient.api.BillingClient
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.room.db.MyRoomDatabase
import com.welvenix.room.entity.UserEntity
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import com.welvenix.ui.home.HomeActivity
import com.welvenix.ui.payment.InAppPaymentActivity
import com.welvenix.ui.subscriptionPlan.SubscriptionDialogFragment
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/**
 * Every helper account uses this password, so login tests can type it without asking the account.
 */
const val PASSWORD = "Password1"
/**
 * Shared by all tests in the JVM, so mobile numbers never repeat, even across test classes.
 */
private val mobiles = AtomicInteger()

/**
 * The stand-in server, started once per test JVM; the app's URL settings point at it before the
 * app's Retrofit client is first built.
 */
object TestBackend {
    // The lazy block runs once per JVM, and the properties are set inside it, so no caller can get
    // the server before the URLs are published.
    val server: BackendServer by lazy {
        // The call takes port argument 0, and every URL below is read back from the running server
        // rather than built from a fixed port.
        BackendServer.start(0).also {
            System.setProperty("welvenix.api.url", it.baseUrl())
            System.setProperty("welvenix.instagram.api.url", it.rootUrl())
            System.setProperty("welvenix.instagram.graph.url", it.rootUrl())
            // The media URL is the root without its trailing slash, and the store URL is the root
            // followed by "store".
            System.setProperty("welvenix.media.url", it.rootUrl().removeSuffix("/"))
            System.setProperty("welvenix.store.url", it.rootUrl() + "store")
        }
    }
}

/**
 * Base of the app's Robolectric tests, and the steps they share: each test gets a new Application
 * (and Koin), so the process-wide singletons that would keep the previous test's state are reset
 * after it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * This is a getter over the one shared server, so every test class reaches the same instance.
     */
    val server: BackendServer get() = TestBackend.server
    /**
     * This is read on each access because Robolectric builds a new Application for each test.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Touching the server when the test instance is built sets the URL properties before any test
     * body or screen builds the app's network client.
     */
    init {
        TestBackend.server
    }

    @After
    fun resetApp() {
        // Koin is stopped so that the next test's Application can start it again without clashing.
        stopKoin()
        // The old database is closed after its static field is nulled. The next getInstance then
        // opens one on the new Application, and nothing happens if no test opened it.
        clearStatic(MyRoomDatabase::class.java, "instance")?.let { (it as MyRoomDatabase).close() }
        // Clearing the writer's static makes the next getInstance bind to the new test's
        // Application context.
        clearStatic(SharedPrefrencesWriter::class.java, "sharePref")
    }

    /**
     * Reads the static field with get(null), then sets it to null and returns the value it held. A
     * renamed field throws NoSuchFieldException.
     */
    private fun clearStatic(owner: Class<*>, name: String): Any? {
        val field = owner.getDeclaredField(name).apply { isAccessible = true }
        return field.get(null).also { field.set(null, null) }
    }

    // Accounts, made through the app's own API client on the shared server

    /** A mobile number that no account has. */
    fun freshMobile(): String = (9_000_000_000L + mobiles.incrementAndGet()).toString()

    /** A verified account with a created profile and, unless [withPhoto] is false, one photo. */
    fun newUser(name: String, gender: String = "Male", interest: String = "Women",
                lat: String = "28.6139", lng: String = "77.2090", withPhoto: Boolean = true): UserEntity = runBlocking {
        // Builds the account in three steps: sign up, verify the code the server issued, then
        // create the profile.
        val mobile = freshMobile()
        // The lat and lng strings given here become the account's location, which the deck query
        // later uses.
        val signUp = ApiRepositoryUtil.userSignUp(UserEntity(country_code = "+91", mobile_number = mobile,
            password = PASSWORD, device_type = "0", device_token = "test", latitude = lat, longitude = lng))
        // The token comes from the sign-up answer, and a missing data or token fails the test
        // here.
        val token = signUp.data!!.response.access_token!!
        // The code is read from the server directly, so no message delivery is involved.
        ApiRepositoryUtil.userOtpVerify(server.otpFor("+91", mobile), "+91", mobile)
        // The photo part is sixteen zero bytes labelled image/png and named after the user. The
        // list is empty when withPhoto is false.
        val photos = if (!withPhoto) arrayListOf() else arrayListOf(MultipartBody.Part.createFormData("profile_image",
            "$name.png", ByteArray(16).toRequestBody("image/png".toMediaType())))
        val created = ApiRepositoryUtil.createProfile(token, interest, name, gender, "15-04-1995", "Delhi University", photos)
        // The sign-up token is written onto the profile answer, so later helpers that read
        // access_token can authenticate.
        created.data!!.response.apply { access_token = token }
    }

    /** A new account made through sign-up only (no profile), its code verified or not; the sign-up's answer. */
    fun signedUp(verified: Boolean): UserEntity = runBlocking {
        // Sends no location or device token, only country code, number and password.
        val mobile = freshMobile()
        val user = ApiRepositoryUtil.userSignUp(UserEntity(country_code = "+91", mobile_number = mobile, password = PASSWORD))
        // The verify answer is dropped, so the returned entity is the sign-up answer as it was
        // before any verification.
        if (verified) ApiRepositoryUtil.userOtpVerify(server.otpFor("+91", mobile), "+91", mobile)
        user.data!!.response
    }

    /** [from] likes [to]. */
    fun like(from: UserEntity, to: UserEntity) = runBlocking { ApiRepositoryUtil.getLikeDislike(from.access_token, 1, to._id) }

    /** [a] and [b] like each other: a match. */
    fun match(a: UserEntity, b: UserEntity) {
        // The two likes are sent in this order, so b's like of a is the second of the pair.
        like(a, b)
        like(b, a)
    }

    /** Dislikes everyone [user]'s deck holds now, so the deck starts empty. */
    fun seenEveryone(user: UserEntity) = runBlocking {
        // The deck is fetched once, each entry gets action 2, and like uses 1. Users who join the
        // deck after this call are not covered.
        val token = user.access_token!!
        // The arguments go in longitude-then-latitude order, and both must be set on the user.
        ApiRepositoryUtil.getHomeData(token, user.longitude!!, user.latitude!!).data!!.response!!
            .forEach { ApiRepositoryUtil.getLikeDislike(token, 2, it._id) }
    }

    /** [user]'s profile as the server has it now (get_profile). */
    fun savedProfile(user: UserEntity): UserEntity =
        runBlocking { ApiRepositoryUtil.getProfileDetails(user.access_token!!) }.data!!.response

    /** [user]'s settings as the server has them now (get_profile_setting). */
    fun savedSettings(user: UserEntity): UserEntity =
        runBlocking { ApiRepositoryUtil.getSettingDetails(user.access_token!!) }.data!!.response

    // The device's state

    /** Stores [user] in Room, as the sign-up, login and forgot-password screens store the server's answer. */
    fun storeUser(user: UserEntity) = UserViewModel(app).insertUserData(user)

    /** The user stored in Room, as the screens read it. */
    fun storedUser(): UserEntity? = UserViewModel(app).getUserData()

    /** Stores [user] as the signed-in user, as the login screen does, with the device's location. */
    fun signIn(user: UserEntity) {
        // Room gets the user first, then the location prefs under the keys LATITUDE and LONGITUDE.
        storeUser(user)
        prefs().writeStringValue("LATITUDE", user.latitude)
        prefs().writeStringValue("LONGITUDE", user.longitude)
    }

    /**
     * Returns the process-wide writer, which resetApp clears after each test.
     */
    fun prefs(): SharedPrefrencesWriter = SharedPrefrencesWriter.getInstance(app)

    /**
     * Grants the permissions only on the shadow Application, so permission checks in the app pass
     * without a dialog.
     */
    fun grantCameraAndStorage() =
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** The location permission is held and the device's GPS reports a fix at [latitude], [longitude]. */
    fun deviceLocatedAt(latitude: Double, longitude: Double) {
        // The permission is granted before the fix is simulated, so a screen that checks it first
        // can then read the fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude
            it.longitude = longitude
            it.time = System.currentTimeMillis()
        }
        // The fix is pushed through the shadow LocationManager of the test's Application.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
    }

    // Plans, bought only on the payment screen after a paid billing result

    /** The catalogue id of plan [row] of [planType], as the plan dialog reads it from getPlan. */
    fun planId(planType: Int, row: Int): String =
        runBlocking { ApiRepositoryUtil.getPlanList("", planType).data!!.response!![row]._id!! }

    /** Opens the payment screen on plan [row] of [planType] as the plan dialog leaves it (its prefs). */
    fun openPaymentScreen(planType: Int, row: Int): InAppPaymentActivity {
        // These three prefs are what the payment screen reads to pick its plan.
        prefs().writeIntValue("Selected_plan", planType)
        // The key is one-based while row is zero-based, so row 0 is stored as 1.
        prefs().writeIntValue("Selected_plan_key", row + 1)
        // The id comes from the same server list and row that the key points at.
        prefs().writeStringValue("Selected_plan_id", planId(planType, row))
        // setup() runs the activity through create, start and resume.
        val pay = Robolectric.buildActivity(InAppPaymentActivity::class.java).setup().get()
        // The plan name is filled after the screen's plan request answers, so an empty name means
        // it has not loaded yet.
        waitUntil { pay.findViewById<TextView>(R.id.planNameText).text.isNotEmpty() }
        return pay
    }

    /** Buy now on [pay], the store completing this one purchase; waits until the screen closes on buyPlan's answer. */
    fun buyWithCompletedPurchase(pay: InAppPaymentActivity) {
        // The flag is on only for this one tap, and finally turns it off even when waitUntil times
        // out, so no later test sees purchases complete.
        BillingClient.setPurchasesCompleteForTest(true)
        try {
            tap(pay.findViewById(R.id.buyNow))
            // The screen finishes only after buyPlan answers, so this waits for the whole billing
            // and server round trip.
            waitUntil { pay.isFinishing }
        } finally {
            BillingClient.setPurchasesCompleteForTest(false)
        }
    }

    /** The signed-in user buys the first plan of [planType] on the payment screen. */
    fun buyPlan(planType: Int) = buyWithCompletedPurchase(openPaymentScreen(planType, 0))

    // The clock and the user's hand

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds, letting the app's IO coroutines and HTTP calls finish. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        // The deadline uses wall-clock time, because background threads and the server run in real
        // time. With the default 10 000 ms and a 20 ms sleep, the loop makes at most about 500
        // rounds.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Runs the main looper's due tasks first, so results posted back from background
            // threads reach the UI before done() is checked.
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            // The sleep gives the app's background threads and the server real time between
            // rounds.
            Thread.sleep(20)
        }
    }

    /**
     * Taps [view] once the two-second throttle (OnSingleClickListener) of an earlier click has
     * passed. The clock stays put after the tap, so a snackbar it leads to stays on screen.
     */
    fun tap(view: View) {
        // Moves the looper clock 3 s ahead, which is more than the 2 s throttle, so a tap made
        // right after another is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // performClick returns false when no listener is set, so a view that is merely clickable
        // is still accepted. Anything else fails the test.
        check(view.performClick() || view.isClickable) { "$view takes no taps" }
        // Runs the tasks the click posted without moving the clock any further.
        idle()
    }

    /**
     * A quick drag to the right from the start of [view] past its end, as both kinds of swipe
     * button take it: the thumb dragged across, and a fling.
     */
    fun swipe(view: View) {
        // The events are stamped 0, 20, 40 and 50 ms after this moment, which makes the gesture
        // fast enough to count as a fling.
        val start = SystemClock.uptimeMillis()
        // The release point is at least 400 px and always 100 px past the view's width. For
        // example, a width of 600 gives 700.
        val end = maxOf(400f, view.width + 100f)
        val moves = listOf(Triple(MotionEvent.ACTION_DOWN, 10f, 0), Triple(MotionEvent.ACTION_MOVE, 150f, 20),
            Triple(MotionEvent.ACTION_MOVE, 300f, 40), Triple(MotionEvent.ACTION_UP, end, 50))
        for ((action, x, at) in moves) {
            // Every event is at half the view's height, so the drag is purely horizontal.
            val event = MotionEvent.obtain(start, start + at, action, x, view.height / 2f, 0)
            view.dispatchTouchEvent(event)
            // Each event is recycled once dispatched, and a new one is obtained for the next step.
            event.recycle()
        }
    }

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Returns null when the box shows no error.
     */
    fun Activity.errorOf(id: Int): String? = findViewById<EditText>(id).error?.toString()

    /** Types [code] into the four boxes of the code screen and submits it. */
    fun Activity.enterOtp(code: String) {
        // The code needs at least four characters, because code[i] is read for i from 0 to 3.
        listOf(R.id.etOtp1, R.id.etOtp2, R.id.etOtp3, R.id.etOtp4).forEachIndexed { i, id -> type(id, code[i].toString()) }
        tap(findViewById(R.id.otpSubmit))
    }

    // What the screen shows

    /** Every text shown on screen, in view order. */
    fun Activity.shownTexts(): List<String> = texts(window.decorView)

    /**
     * Walks the tree depth first and drops any view that is not VISIBLE together with all its
     * children.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // Buttons and EditTexts are TextViews too, so their text is included.
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Row [position] of [this] list, laid out on a tall screen so that every row is drawn. */
    fun RecyclerView.laidOutRow(position: Int): View {
        // The exact size of 800 by 4000 px lets the list bind every row that fits. A row beyond
        // that height has no holder, and the !! below fails.
        measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 800, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The feed-style row of [list] whose name line is [name], scrolled into view (rows are taller than half the screen). */
    fun rowNamed(list: RecyclerView, name: String): View? {
        // Scrolls to each position in turn and idles 50 ms so that the scroll lays the row out.
        // Rows that are still unbound are skipped, and the result is null when no name matches.
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val view = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
            // Every row reached must contain feedNameTxt.
            if (view.findViewById<TextView>(R.id.feedNameTxt).text.toString() == name) return view
        }
        return null
    }

    // Started screens. Robolectric keeps one list of all starts and one of starts for a result, for
    // all activities, and hands out the latest first; the system's permission requests are passed over.

    /** The latest start not yet read from the list of all starts, or null. */
    fun Activity.nextStarted(): Intent? = generateSequence { shadowOf(this).nextStartedActivity }
        .firstOrNull { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }

    /** The latest start not yet read from the list of starts for a result, or null. */
    fun Activity.nextStartedForResult(): ShadowActivity.IntentForResult? =
        generateSequence { shadowOf(this).nextStartedActivityForResult }
            .firstOrNull { it.intent.action != PackageManager.ACTION_REQUEST_PERMISSIONS }

    /** Waits until a start (after a server answer) is in the list of all starts and returns it. */
    fun awaitNextStarted(activity: Activity): Intent {
        // Each poll takes intents off the shared list, so intents that were already read are never
        // returned again.
        var next: Intent? = null
        waitUntil { next = activity.nextStarted(); next != null }
        return next!!
    }

    // Dialogs

    /** The alert dialog shown last and still showing, or null (progress dialogs are passed over). */
    fun shownDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull {
        // The shown list keeps dismissed dialogs, so only those still showing and of either
        // AlertDialog class count. Progress dialogs fall out this way.
        it.isShowing && (it is androidx.appcompat.app.AlertDialog || it is android.app.AlertDialog)
    }

    /** The message of the alert dialog showing, or null. */
    fun shownDialogMessage(): String? = shownDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Presses a button (positive by default) of the alert dialog showing. */
    fun pressDialogButton(which: Int = DialogInterface.BUTTON_POSITIVE) {
        // getButton exists only on the two AlertDialog classes, so each class is matched on its
        // own.
        when (val dialog = shownDialog()) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(which).performClick()
            is android.app.AlertDialog -> dialog.getButton(which).performClick()
            else -> error("no alert dialog showing")
        }
        // Runs whatever the button's listener posted.
        idle()
    }

    /** Picks entry [index] of the list of the alert dialog showing. */
    fun pickDialogItem(index: Int) {
        val list: ListView = when (val dialog = shownDialog()) {
            is androidx.appcompat.app.AlertDialog -> dialog.listView
            is android.app.AlertDialog -> dialog.listView
            else -> error("no alert dialog showing")
        }
        // The row view passed in is built fresh by the adapter. It goes only to the click callback
        // and is not attached to the list.
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        idle()
    }

    /** Types [text] into the text box of the alert dialog showing. */
    fun typeIntoShownDialog(text: String) {
        // Returns the first EditText found depth first, which is the dialog's only text box in the
        // dialogs these tests use.
        fun box(view: View): EditText? = when (view) {
            is EditText -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { box(view.getChildAt(it)) }
            else -> null
        }
        box(shownDialog()!!.window!!.decorView)!!.setText(text)
    }

    /** Chooses [item] of the popup menu shown last. */
    fun choosePopupMenuItem(item: Int) {
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the menu's listener directly with the item looked up by id, instead of drawing and
        // clicking the popup.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        idle()
    }

    /** The plan dialog (tag "dialog") that [activity] shows, once drawn; a newer one than [before] if given. */
    fun awaitPlanDialog(activity: FragmentActivity, before: Fragment? = null): SubscriptionDialogFragment {
        var dialog: SubscriptionDialogFragment? = null
        waitUntil {
            // Pending commits are run so that a dialog the screen just showed is attached before
            // the lookup.
            activity.supportFragmentManager.executePendingTransactions()
            dialog = activity.supportFragmentManager.findFragmentByTag("dialog") as SubscriptionDialogFragment?
            dialog?.view != null && dialog !== before
        }
        return dialog!!
    }

    fun SubscriptionDialogFragment.heading(): String =
        requireView().findViewById<TextView>(R.id.subscriptionPlanHeading).text.toString()

    // Home

    /** Home for the signed-in user, once the deck has answered and the plan check has written the plan flags. */
    fun openHome(): HomeActivity {
        // The screen is ready when the deck has cards or shows its empty layout, and when the plan
        // check has written is_undo_true.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil {
            ((home.deck.adapter?.itemCount ?: 0) > 0 || home.findViewById<View>(R.id.noOneLayout).visibility == View.VISIBLE) &&
                SharedPrefrencesWriter.mPrefs!!.contains("is_undo_true")
        }
        return home
    }

    /** Home, then my profile from the toolbar's avatar, once it shows the user. */
    fun openMyProfile(): HomeActivity {
        val home = openHome()
        tap(home.findViewById(R.id.toolbarUserProfileImage))
        // The profile is loaded once its name line has text.
        waitUntil { home.findViewById<TextView>(R.id.userName)?.text?.isNotEmpty() == true }
        return home
    }

    /** Opens the messages / feed / liked tab bar from the toolbar's chat icon, then the tab [tab]. */
    fun openTab(home: HomeActivity, tab: Int) {
        // The first tap opens the tab bar, and the second picks the tab. Each waits out the click
        // throttle.
        tap(home.findViewById(R.id.toolbar_chat))
        tap(home.findViewById(tab))
        // Commits the tab's fragment so that shownFragment can find it at once.
        home.supportFragmentManager.executePendingTransactions()
    }

    fun HomeActivity.shownFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.homeFrameLayout)

    val HomeActivity.deck: RecyclerView get() = findViewById(R.id.card_stack_view)

    /**
     * Holds only when the deck uses CardStackLayoutManager, and gives the adapter position of the
     * card on top.
     */
    val HomeActivity.topPosition: Int get() = (deck.layoutManager as CardStackLayoutManager).topPosition

    /** The card at [position] of the deck, once drawn. */
    fun card(home: HomeActivity, position: Int): View {
        // A card only gets a holder once the deck has laid it out, so this waits for that first.
        waitUntil { home.deck.findViewHolderForAdapterPosition(position) != null }
        return home.deck.findViewHolderForAdapterPosition(position)!!.itemView
    }
}

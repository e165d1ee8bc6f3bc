/*
 * Hosts the main screen, swapping fragments in the homeFrameLayout container when toolbar icons
 * and tabs are clicked. The message, feed and liked-user tabs are gated by the stored
 * is_gold_plan_active flag, and the subscription plan screen opens when that flag is not set. On
 * creation it binds click listeners, asks for fine location permission, saves the fetched
 * coordinates to shared preferences, chooses the first fragment from an intent extra, and starts a
 * background scrape of store page text. The notification badge count is held in notiCount and
 * re-applied on some clicks, and a back press on the home fragment exits only if it is repeated
 * within a time window.
 */
package com.welvenix.ui.home

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.welvenix.R
import com.welvenix.constant.Constants
import com.welvenix.location.FusedLocationFetcher
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import com.welvenix.ui.feeds.FeedFragment
import com.welvenix.ui.likedUser.LikedUserFragment
import com.welvenix.ui.messages.MessagesFragment
import com.welvenix.ui.notification.NotificationFragment
import com.welvenix.ui.profileView.MyProfileViewFragment
import com.welvenix.ui.subscriptionPlan.SubscriptionPlanFragment
import com.welvenix.util.OvalShapeImageView
import com.welvenix.util.ProgressDialogUtils
import com.google.android.gms.maps.model.LatLng
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import org.jsoup.Jsoup
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.backgroundColor
import unnamed.changeFragment
import unnamed.doGone
import unnamed.doVisible
import unnamed.setDebounceClickListener
import unnamed.showToast
import unnamed.statusBarWhite

/**
 * Implements View.OnClickListener itself, so every view registered in init is routed to onClick,
 * which branches on the view id.
 */
class HomeActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Each injected fragment is resolved lazily on first use and then held for this activity's
     * lifetime, so repeated tab switches pass the same instance to changeFragment.
     */
    private val homeFragment: HomeFragment by inject()
    private val notificationFragment: NotificationFragment by inject()
    private val myProfileViewFragment: MyProfileViewFragment by inject()
    private val feedFragment: FeedFragment by inject()
    private val likedUserFragment: LikedUserFragment by inject()
    private val messageFragment: MessagesFragment by inject()
    private val subscriptionPlanFragment: SubscriptionPlanFragment by inject()

    private val userViewModel: UserViewModel by viewModel()

    /**
     * Reassigned from the container's current fragment in setDataOnFragment and onBackPressed, and
     * read only right after each assignment.
     */
    private lateinit var fragment: Fragment
    /**
     * Set by the first back press on the home fragment and cleared after
     * Constants.BACK_PRESS_TIME_INTERVAL ms. A second press while it is set exits.
     */
    private var doubleBackToExitPressedOnce = false
    private lateinit var sharedPreferenceWriter: SharedPrefrencesWriter
    private var notiCount: Int? = 0
    /**
     * Written on the UI thread by getPlayStoreData once the scrape succeeds. It keeps its current
     * value if the request or parsing fails.
     */
    var playStoreDetails = ""
    /**
     * Latest fix from FusedLocationFetcher. saveLocation writes it to preferences.
     */
    var latLong: LatLng? = null


    /**
     * Returns 0 when the extra is absent, and initControl treats only 1 as arriving from a
     * notification.
     */
    private fun getComingFromNotification(): Int = intent.getIntExtra("EXTRA_FLAG", 0)


    /**
     * init must follow setContentView because it looks views up by id. initControl then places the
     * first fragment, and the scrape starts last without blocking the UI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarWhite()
        setContentView(R.layout.activity_home)
        init()
        initControl()

        getPlayStoreData()

    }

    private fun getPlayStoreData() {
        // Network I/O runs on a plain background thread because Android forbids network calls on
        // the main thread.
        Thread(Runnable {
            try {
                // The page address comes from a system property with a built-in fallback. The page
                // is fetched with a 30 s timeout, and the own text (excluding child elements) of
                // the second element matching the selector is taken. A page with fewer than two
                // matches throws and lands in the catch block.
                val details = Jsoup.connect(System.getProperty("welvenix.store.url", "https://play.google.com/store/apps/details?id=com.welvenix&hl=it"))
                    .timeout(30000)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("http://www.google.com")
                    .get()
                    .select(".hAyfc .htlgb")
                    .get(1)
                    .ownText()
                // The field is assigned on the UI thread, so main-thread readers see the scraped
                // value without extra synchronization.
                runOnUiThread {
                    playStoreDetails = details
                    Log.e("###", "playStoreDetails: $playStoreDetails")
                }
            } catch (e: Exception) {
                // Any failure, such as a timeout, an HTTP error or a missing element, is only
                // logged.
                Log.e("###", "playStoreDetails: $e")
            }
        }).start()

        // Runs right after the thread starts, so it logs the value held before the scrape
        // completes.
        Log.e("###", "playStoreDetails: $playStoreDetails")
    }

    /**
     * Only the granted callback is overridden, so on denial no location is fetched and the stored
     * coordinates stay unchanged.
     */
    private fun checkLocationPermission() {
        Permissions.check(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), null, null,
            object : PermissionHandler() {
                override fun onGranted() {
                    getLocation()
                }
            })
    }

    private fun getLocation() {
        // This progress dialog is hidden only in saveLocation, which runs when a location update
        // arrives.
        ProgressDialogUtils.getInstance().showProgress(this)
        val fusedLocationFetcher = FusedLocationFetcher(this, object : FusedLocationFetcher.LocationChangeListener {
            override fun onLocationChange(latitude: Double, longitude: Double) {
                latLong = LatLng(latitude, longitude)
                if (latLong != null) {

                    saveLocation()
                }
            }
        }, true)
        fusedLocationFetcher.getCurrentLocation()
    }

    /**
     * Public so that other code can push a count. For example, 3 shows the badge with text 3 and 0
     * hides it; either value is kept in notiCount for later re-application.
     */
    fun showNotificationCount(notificationCount: Int?) {
        // A null count throws here. A zero or negative count hides the badge and is kept too.
        if (notificationCount!! <= 0) {
            findViewById<TextView>(R.id.toolbar_notification_count).doGone()
            notiCount = notificationCount
        } else {
            findViewById<TextView>(R.id.toolbar_notification_count).doVisible()
            notiCount = notificationCount
            findViewById<TextView>(R.id.toolbar_notification_count).text = notiCount.toString()
        }

    }

    /**
     * Coordinates are stored as strings under LATITUDE and LONGITUDE. Because toString is called
     * on a nullable value, a null latLong would store the text null.
     */
    private fun saveLocation() {
        ProgressDialogUtils.getInstance().hideProgress()

        SharedPrefrencesWriter.getInstance(this)
            .writeStringValue("LATITUDE", latLong?.latitude.toString())

        SharedPrefrencesWriter.getInstance(this)
            .writeStringValue("LONGITUDE", latLong?.longitude.toString())


    }

    /**
     * An extra flag of 1 opens the notification fragment first, and any other value opens the home
     * fragment. The tab bar starts hidden and is shown only from the chat branch of onClick.
     */
    private fun initControl() {
        if (getComingFromNotification() == 1) {
            changeFragment(notificationFragment, R.id.homeFrameLayout, false, false)
        } else {
            changeFragment(homeFragment, R.id.homeFrameLayout, false, false)
        }
        findViewById<ConstraintLayout>(R.id.tabCl).doGone()
        setProfile()
    }

    /**
     * Builds the image address by appending user_profile_image to the media host, and shows the
     * placeholder while Glide loads it.
     */
    fun setProfile() {
        Glide.with(this).load(Constants.mediaHost("https://datingapp.example") + userViewModel.getUserData()?.user_profile_image)
            .placeholder(R.drawable.profile_placeholder_home).into(findViewById<OvalShapeImageView>(R.id.toolbarUserProfileImage));

    }

    /**
     * onStart runs on every return to the foreground, so the visible fragment's data is refreshed
     * each time and not only on creation.
     */
    override fun onStart() {
        super.onStart()
        setDataOnFragment()

    }

    private fun setDataOnFragment() {
        // Relies on initControl having placed a fragment in the container during onCreate; an
        // empty container makes the !! throw.
        fragment = supportFragmentManager.findFragmentById(R.id.homeFrameLayout)!!
        // Only the profile and home fragments get setData, and any other fragment is left
        // unchanged.
        if (fragment is MyProfileViewFragment) {
            (fragment as MyProfileViewFragment).setData()
        } else if (fragment is HomeFragment) {
            (fragment as HomeFragment).setData()
        }
    }


    /**
     * Binds seven clickable views to this activity and stores the preferences writer used by the
     * tab gates. It then starts the permission check that leads to the location fetch.
     */
    fun init() {
        findViewById<OvalShapeImageView>(R.id.toolbarUserProfileImage).setDebounceClickListener(this)
        findViewById<ImageView>(R.id.removeProfileImages).setDebounceClickListener(this)
        findViewById<ImageView>(R.id.toolbar_notification).setDebounceClickListener(this)
        findViewById<ImageView>(R.id.toolbar_chat).setDebounceClickListener(this)
        findViewById<TextView>(R.id.message_tab).setDebounceClickListener(this)
        findViewById<TextView>(R.id.feed_tab).setDebounceClickListener(this)
        findViewById<TextView>(R.id.likedUser_tab).setDebounceClickListener(this)
        // Must be set before any tab click, because showMessageTab and onClick read the gold plan
        // flag through it.
        sharedPreferenceWriter = SharedPrefrencesWriter.getInstance(this)
        checkLocationPermission()

    }

    /**
     * Shows only view1 of the three indicator views and tints it blue. The !! on the stored flag
     * throws if getBoolean returns null.
     */
    private fun showMessageTab() {
        findViewById<View>(R.id.view1).doVisible()
        findViewById<View>(R.id.view2).doGone()
        findViewById<View>(R.id.view3).doGone()
        findViewById<View>(R.id.view1).backgroundColor(R.color.colorBlue, this)
        if (sharedPreferenceWriter.getBoolean("is_gold_plan_active")!!) {
            changeFragment(messageFragment, R.id.homeFrameLayout, true, false)
        } else {
            changeFragment(subscriptionPlanFragment, R.id.homeFrameLayout, false, false)
        }

    }

    override fun onClick(view: View) {
        when (view.id) {

            R.id.message_tab -> {
                showMessageTab()
            }
            // Same pattern as the message tab, with view2 as the visible indicator.
            R.id.feed_tab -> {
                findViewById<View>(R.id.view1).doGone()
                findViewById<View>(R.id.view2).doVisible()
                findViewById<View>(R.id.view3).doGone()
                findViewById<View>(R.id.view2).backgroundColor(R.color.colorBlue, this)
                if (sharedPreferenceWriter.getBoolean("is_gold_plan_active")!!) {
                    changeFragment(feedFragment, R.id.homeFrameLayout, false, false)

                } else {
                    changeFragment(subscriptionPlanFragment, R.id.homeFrameLayout, false, false)
                }
            }
            // Same gating, with view3 as the indicator. Only this branch and the notification
            // branch pass true for both changeFragment flags.
            R.id.likedUser_tab -> {
                findViewById<View>(R.id.view1).doGone()
                findViewById<View>(R.id.view2).doGone()
                findViewById<View>(R.id.view3).doVisible()
                findViewById<View>(R.id.view3).backgroundColor(R.color.colorBlue, this)
                if (sharedPreferenceWriter.getBoolean("is_gold_plan_active")!!) {
                    changeFragment(likedUserFragment, R.id.homeFrameLayout, true, true)
                } else {
                    changeFragment(subscriptionPlanFragment, R.id.homeFrameLayout, false, false)
                }
            }
            // Resets both toolbar icons to unselected, hides the tab bar and returns to the home
            // fragment.
            R.id.removeProfileImages -> {
                findViewById<ConstraintLayout>(R.id.tabCl).doGone()
                findViewById<ImageView>(R.id.toolbar_notification)
                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.notification_unselect))
                findViewById<ImageView>(R.id.toolbar_chat)
                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.chat_unselect))
                changeFragment(homeFragment, R.id.homeFrameLayout, false, false)
            }
            R.id.toolbar_chat -> {
                // Re-applies the stored count. notiCount starts at 0, so the badge stays hidden
                // while the last count passed in is not positive.
                showNotificationCount(notiCount)
                // The tab bar is made visible only in this branch, and the message tab is then
                // selected, so chat lands on messages or on the subscription screen.
                findViewById<ConstraintLayout>(R.id.tabCl).doVisible()
                findViewById<ImageView>(R.id.toolbar_chat)
                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.chat_select))
                findViewById<ImageView>(R.id.toolbar_notification)
                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.notification_unselect))
                showMessageTab()
            }
            // Re-applies the badge, hides the tab bar and shows the user's own profile view.
            R.id.toolbarUserProfileImage -> {
                showNotificationCount(notiCount)
                findViewById<ConstraintLayout>(R.id.tabCl).doGone()
                findViewById<ImageView>(R.id.toolbar_notification)
                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.notification_unselect))
                findViewById<ImageView>(R.id.toolbar_chat)
                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.chat_unselect))
                changeFragment(myProfileViewFragment, R.id.homeFrameLayout, true, false)
            }
            R.id.toolbar_notification -> {
                findViewById<ConstraintLayout>(R.id.tabCl).doGone()
                // The fragment is swapped before the icons change here, the reverse of the other
                // toolbar branches.
                changeFragment(notificationFragment, R.id.homeFrameLayout, true, true)
                findViewById<ImageView>(R.id.toolbar_notification)
                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.notification_select))
                findViewById<ImageView>(R.id.toolbar_chat)
                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.chat_unselect))
            }
        }
    }


    /**
     * Only the home fragment reacts to back here; with any other fragment showing, the press is
     * consumed without action.
     */
    override fun onBackPressed() {
        fragment = supportFragmentManager.findFragmentById(R.id.homeFrameLayout)!!
        if (fragment is HomeFragment) {
            if (doubleBackToExitPressedOnce) {
                // finishAffinity closes this activity and every activity below it in the same
                // task.
                finishAffinity()
                return
            }
            doubleBackToExitPressedOnce = true
            showToast(getString(R.string.back_press_exit))
            // For example, a press at t=0 sets the flag and shows the toast. A second press before
            // BACK_PRESS_TIME_INTERVAL ms exits; otherwise the posted runnable clears the flag and
            // the cycle restarts.
            Handler().postDelayed(Runnable { doubleBackToExitPressedOnce = false }, Constants.BACK_PRESS_TIME_INTERVAL)
        }
    }
}

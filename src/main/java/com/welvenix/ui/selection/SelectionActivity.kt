/*
 * Presents the sign-in choice screen: Facebook, Instagram or regular login, each started by a
 * swipe button. It also stores a device location first. onCreate runs init, which sets up
 * preferences, click listeners, the Facebook manager and the location permission check. It then
 * binds the view model, wires the swipe buttons and starts observing view-model data. Both social
 * routes end in socialIntegrationApiCalling, which reads the LATITUDE and LONGITUDE preferences
 * written by saveLocation and attaches a Firebase instance-id token. The server response then
 * decides between the home screen and profile creation and is saved through UserViewModel.
 */
package com.welvenix.ui.selection

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.ebanx.swipebtn.OnActiveListener
import com.ebanx.swipebtn.SwipeButton
import com.welvenix.R
import com.welvenix.base.BaseActivity
import com.welvenix.constant.Constants
import com.welvenix.databinding.ActivitySelectionBinding
import com.welvenix.extensionFunction.goToNext
import com.welvenix.extensionFunction.gotoFinish
import com.welvenix.location.FusedLocationFetcher
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import com.welvenix.socialIntegration.facebook.FacebookManagerTemp
import com.welvenix.socialIntegration.facebook.OnFacebookLoginListener
import com.welvenix.socialIntegration.instagramKoltin.InstagramIntegrationActivity
import com.welvenix.ui.home.HomeActivity
import com.welvenix.ui.login.LoginActivity
import com.welvenix.ui.profileCreate.ProfileCreateActivity
import com.welvenix.webView.WebViewCommonActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.setDebounceClickListener
import unnamed.showSnackBar
import unnamed.showToast
import unnamed.statusBarTransparent

class SelectionActivity : BaseActivity<ActivitySelectionBinding, SelectionViewModel>(),
    OnFacebookLoginListener, View.OnClickListener {

    override fun getLayoutRes() = R.layout.activity_selection
    override fun getViewModelClass(): Class<SelectionViewModel> = SelectionViewModel::class.java
    /**
     * Created in init, so the Facebook swipe handler and onActivityResult depend on init having
     * run first in onCreate.
     */
    lateinit var facebookSignup: FacebookManagerTemp
    private var fusedLocationFetcher: FusedLocationFetcher? = null
    /**
     * Stays null until the fused location callback delivers a fix; autoRefresh polls it.
     */
    var latLong: LatLng? = null
    private lateinit var sharedPreferenceWriter: SharedPrefrencesWriter
    /**
     * instagramEmail is never reassigned in this class, so the Instagram route always passes an
     * empty email.
     */
    private var instagramId: String? = ""
    private var instagramName: String? = ""
    private var instagramEmail: String? = ""

    /**
     * init must precede initControl and the observers because it assigns the lateinit fields they
     * read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarTransparent()
        init()
        bindViewModel()
        initControl()
        inItLiveDataObservers()
    }

    override fun bindViewModel() {
        binding.selectionViewmodel = viewModel
        binding.lifecycleOwner = this
    }

    override fun initControl() {

        // All three buttons have their activation state turned off before listeners are attached;
        // onActive then runs the action for that button.
        findViewById<SwipeButton>(R.id.facebookLayout).setHasActivationState(false)
        findViewById<SwipeButton>(R.id.loginLayout).setHasActivationState(false)
        findViewById<SwipeButton>(R.id.instagramLayout).setHasActivationState(false)

        findViewById<SwipeButton>(R.id.facebookLayout).setOnActiveListener(object : OnActiveListener {
            override fun onActive() {
                facebookSignup.doLogin()
            }
        })

        findViewById<SwipeButton>(R.id.loginLayout).setOnActiveListener(object : OnActiveListener {
            override fun onActive() {
                goToNext(LoginActivity::class.java)
            }
        })

        // The result returns through onActivityResult under the request code Constants.INSTAGRAM.
        findViewById<SwipeButton>(R.id.instagramLayout).setOnActiveListener(object : OnActiveListener {
            override fun onActive() {
                startActivityForResult(
                    Intent(
                        this@SelectionActivity,
                        InstagramIntegrationActivity::class.java
                    ), Constants.INSTAGRAM
                )
            }
        })
    }

    /**
     * Results that are not RESULT_OK or carry no intent are dropped. Any other request code goes
     * to the Facebook manager. Example: an Instagram result with instagramId "42" and
     * instagramName "Ann" becomes socialIntegrationApiCalling("42", "Ann", "", 1).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode != Constants.INSTAGRAM) {
                facebookSignup.onActivityResult(requestCode, resultCode, data)
            } else {
                Log.e("###", "instagramId")
                instagramId = data.getStringExtra("instagramId")
                instagramName = data.getStringExtra("instagramName")

                if (instagramId!!.isNotEmpty())
                    socialIntegrationApiCalling(instagramId!!, instagramName!!, instagramEmail!!, 1)
                else
                    showToast("Instagram Integration Failed, Please try another option")

            }
        }
    }

    /**
     * Sets the First_Time flag to true each time the screen is created and registers this activity
     * as the click handler for the two legal links.
     */
    override fun init() {
        sharedPreferenceWriter = SharedPrefrencesWriter.getInstance(this)
        findViewById<TextView>(R.id.termsService).setDebounceClickListener(this)
        findViewById<TextView>(R.id.privacyPolicy).setDebounceClickListener(this)
        SharedPrefrencesWriter.getInstance(this).writeBooleanInt("First_Time", true)
        facebookSignup = FacebookManagerTemp(this)
        facebookSignup.setOnLoginListener(this)
        checkLocationPermission()
    }

    /**
     * A fetch starts only when permission is granted and both stored coordinates are empty; if
     * either one is already stored, nothing is fetched.
     */
    private fun checkLocationPermission() {

        // ask for location permission and fetch the location if none is stored yet
        Permissions.check(
            this/*context*/,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            null, /*rationale*/
            null, /*options*/
            object : PermissionHandler() {
                override fun onGranted() {
                    val latitude = sharedPreferenceWriter.getString("LATITUDE")
                    if (latitude.isNullOrEmpty()) {
                        val longitude = sharedPreferenceWriter.getString("LONGITUDE")
                        if (longitude.isNullOrEmpty()) {
                            getLocation()
                        }
                    }
                }

            })

    }

    /**
     * <h2>getLocation()</h2>
     *
     * This method is called to get Current getLocation
     */
    private fun getLocation() {
        // The progress shown here is hidden only in saveLocation, once a fix has been saved.
        showProgress()
        fusedLocationFetcher =
            FusedLocationFetcher(this, object : FusedLocationFetcher.LocationChangeListener {
                override fun onLocationChange(latitude: Double, longitude: Double) {
                    latLong = LatLng(latitude, longitude)
                    autoRefresh()
                }
            }, true)
        fusedLocationFetcher?.getCurrentLocation()

    }

    // polls every 5 seconds until a location is available, then stores it
    fun autoRefresh() {

        // Each call posts one delayed runnable to a Handler on the current looper. Because the
        // location callback sets latLong before calling this, a fix arriving at t=0 is normally
        // saved at about t=5s. Each further location update schedules another save.
        Handler().postDelayed({
            if (latLong != null) {
                saveLocation()
            } else {
                autoRefresh()
            }
        }, 5000)

    }

    /**
     * Coordinates are stored as strings, so 12.5 is written as "12.5"; saveLocation is reached
     * only after latLong was checked to be non-null.
     */
    private fun saveLocation() {
        hideProgress()
        SharedPrefrencesWriter.getInstance(this)
            .writeStringValue("LATITUDE", latLong?.latitude.toString())
        SharedPrefrencesWriter.getInstance(this)
            .writeStringValue("LONGITUDE", latLong?.longitude.toString())

    }

    /**
     * Only id, name and email are used; imageUrl and gender are dropped, and login type 1 is the
     * same value the Instagram route sends.
     */
    override fun onFacebookLogin(
        name: String,
        email: String,
        id: String,
        imageUrl: String,
        gender: String
    ) {
        socialIntegrationApiCalling(id, name, email, 1)
    }

    /**
     * Stored coordinates are copied into the view model and may still be empty if no location has
     * been saved yet. The request itself is sent asynchronously from the token callback, so the
     * "name" preference is written before doSocialIntegration runs.
     */
    private fun socialIntegrationApiCalling(
        social_id: String,
        first_name: String,
        email: String,
        loginType: Int
    ) {
        viewModel.lat = sharedPreferenceWriter.getString("LATITUDE")
        viewModel.long = sharedPreferenceWriter.getString("LONGITUDE")
        val firebaseInstanceId = FirebaseInstanceId.getInstance()
        firebaseInstanceId.instanceId
            .addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
                override fun onComplete(it: Task<InstanceIdResult>) {
                    val id = if (it.isSuccessful) it.result else null
                    // A fixed placeholder token is sent when the task failed or holds no instance id.
                    val token = id?.token ?: "0123456789"
                    viewModel.doSocialIntegration(social_id, first_name, loginType, token)
                }
            })
        SharedPrefrencesWriter.getInstance(this).writeStringValue("name", first_name)

    }

    override fun onFacebookError(message: String) {
        binding.selectionParent.showSnackBar(message)
    }

    /**
     * A response whose isProfileCreated is "1" opens the home screen; any other value opens
     * profile creation. In both cases this activity finishes and the user data is then stored.
     */
    private fun inItLiveDataObservers() {

        viewModel.mResponse.observe(this, Observer {
            if (it.isProfileCreated == "1")
                gotoFinish(HomeActivity::class.java)
            else
                gotoFinish(ProfileCreateActivity::class.java)

            if (it != null) {
                userViewModel.insertUserData(it)
            }
        })

        // The same progress overlay is also used by the location fetch, so either flow can hide
        // it.
        viewModel.mProgressDialog.observe(this, Observer {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        })

        // Server or network errors are shown as a snackbar on the root layout, as Facebook errors
        // are.
        viewModel.mError.observe(this, Observer {
            binding.selectionParent.showSnackBar(it)
        })

    }

    /**
     * Resolved lazily by Koin on first access, which happens inside the response observer.
     */
    private val userViewModel: UserViewModel by viewModel()

    /**
     * Both links open the same web view screen; only the comingFrom extra differs, 3 for the
     * privacy policy and 1 for the terms of service.
     */
    override fun onClick(view: View) {
        when (view.id) {

            R.id.privacyPolicy -> {
                val intent = Intent(this, WebViewCommonActivity::class.java)
                intent.putExtra("comingFrom", 3)
                startActivity(intent)
            }

            R.id.termsService -> {
                val intent = Intent(this, WebViewCommonActivity::class.java)
                intent.putExtra("comingFrom", 1)
                startActivity(intent)
            }

        }
    }

}

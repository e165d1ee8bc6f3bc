/*
 * Lets the user choose a location on a Google map and submits its coordinates through the view
 * model. On start the activity requests the map asynchronously and, once fine-location permission
 * is granted, asks FusedLocationFetcher for a position. Both results lead into setMap, so the map
 * centres on the first fix whichever arrives last. After that, every camera stop and every
 * accepted autocomplete place overwrites latitude, longitude and the address text. The proceed and
 * pick buttons submit the current pair, and LiveData observers finish the screen, toggle progress
 * or show errors.
 */
package com.welvenix.ui.setLocation

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.welvenix.R
import com.welvenix.base.BaseActivity
import com.welvenix.constant.Constants
import com.welvenix.databinding.ActivityLocationBinding
import com.welvenix.location.FusedLocationFetcher
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.lifecycle.Observer
import unnamed.setAddress
import unnamed.setDebounceClickListener
import unnamed.showSnackBar
import unnamed.showToast
import unnamed.statusBarWhite

class LocationActivity : BaseActivity<ActivityLocationBinding, LocationViewModel>(),
    View.OnClickListener,
    GoogleMap.OnMarkerClickListener,
    OnMapReadyCallback {

    /**
     * Assigned only in onMapReady when the map is non-null; setMap checks isInitialized before
     * touching it.
     */
    private lateinit var mMap: GoogleMap
    private var fusedLocationFetcher: FusedLocationFetcher? = null
    var latLng: LatLng? = null
    /**
     * Both start at 0.0, so a submit before any fix, camera stop or picked place sends (0.0, 0.0).
     */
    var latitude = 0.00
    var longitude = 0.00
    private lateinit var updatePlace: Place
    private var sharedPreferenceWriter: SharedPrefrencesWriter? = null
    private val userViewModel: UserViewModel by viewModel()


    /**
     * init runs before initControl, so the access token is on the view model before permission,
     * map or click callbacks can trigger an update.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarWhite(this)
        bindViewModel()
        init()
        initControl()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_location
    }

    override fun getViewModelClass(): Class<LocationViewModel> {
        return LocationViewModel::class.java
    }

    override fun bindViewModel() {
        binding.locationViewModel = viewModel
        binding.lifecycleOwner = this
    }

    override fun init() {
        // set click events in header and on the map actions
        findViewById<ImageView>(R.id.backBtnToolbar).setDebounceClickListener(this)
        findViewById<TextView>(R.id.pickMyLocation).setDebounceClickListener(this)
        findViewById<Button>(R.id.mapProceed).setDebounceClickListener(this)
        sharedPreferenceWriter = SharedPrefrencesWriter.getInstance(this)
        findViewById<TextView>(R.id.headingToolbar).text = getString(R.string.location)
        // Read once here from the stored user; it is null when getUserData returns nothing.
        viewModel.accessToken = userViewModel.getUserData()?.access_token

    }

    override fun initControl() {
        setMapFragment()
        // Permission is the only way in to the GPS path; without it the map stays at its default
        // view until a place is picked.
        checkLocationPermission()
        inItLiveDataObservers()
    }

    private fun checkLocationPermission() {
        Permissions.check(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), null, null, object : PermissionHandler() {
                override fun onGranted() {
                    getLocation()
                }
            }
        )
    }

    private fun getLocation() {
        fusedLocationFetcher = FusedLocationFetcher(
            this,
            object :
                FusedLocationFetcher.LocationChangeListener {
                @SuppressLint("SetTextI18n")
                override fun onLocationChange(latitude: Double, longitude: Double) {
                    this@LocationActivity.latitude = latitude
                    this@LocationActivity.longitude = longitude
                    latLng = LatLng(latitude, longitude)
                    this@LocationActivity.setAddress(
                        findViewById<TextView>(R.id.tvAddress),
                        latitude,
                        longitude
                    )
                    // Updates are removed after the first callback, so GPS gives one starting
                    // point and later positions come from camera moves.
                    if (fusedLocationFetcher?.fusedLocationProviderClient != null) {
                        removeLocationUpdates()
                    }
                    setMap()
                }
            }, true
        )
        fusedLocationFetcher?.getCurrentLocation()

    }

    fun setMap() {
        // A fix that comes before onMapReady waits for it; onMapReady calls this again.
        if (latLng != null && ::mMap.isInitialized) {
            // Clears any existing markers or shapes before the map is recentred.
            mMap.clear()
            // Jumps to the point at zoom 15, then starts a 2000 ms zoom animation, then moves to
            // the same target again.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
            mMap.animateCamera(CameraUpdateFactory.zoomTo(15f), 2000, null)
            mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            mMap.isMyLocationEnabled = true
            mMap.uiSettings.isZoomControlsEnabled = true
            mMap.setOnMarkerClickListener(this)
            // Installed on every setMap call, replacing the earlier listener, so the submitted
            // coordinates follow the map centre wherever the user leaves it.
            mMap.setOnCameraIdleListener {
                latitude = mMap.cameraPosition?.target?.latitude!!
                longitude = mMap.cameraPosition?.target?.longitude!!
                this@LocationActivity.setAddress(
                    findViewById<TextView>(R.id.tvAddress),
                    latitude,
                    longitude
                )

            }
        }

    }

    /**
     * If the fragment is not found, getMapAsync is never called, onMapReady never fires and setMap
     * never draws.
     */
    private fun setMapFragment() {
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.mMap) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled autocomplete, or any other request, leaves location and text unchanged.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 10001 && data != null) {
                findViewById<TextView>(R.id.tvAddress).text = ""

                updatePlace = Autocomplete.getPlaceFromIntent(data)
                // The place's own address is shown first; once setMap moves the camera and it
                // settles, the idle listener replaces it with the reverse-geocoded text.
                findViewById<TextView>(R.id.tvAddress).text = updatePlace.address
                latitude = updatePlace.latLng?.latitude!!
                longitude = updatePlace.latLng?.longitude!!
                latLng = LatLng(latitude, longitude)
                setMap()

            }
        }
    }

    private fun inItLiveDataObservers() {
        // Any emission counts as success: the screen returns CHANGE_LOCATION and closes, then the
        // toast is shown.
        viewModel.mResponseLocationUpdate.observe(this, Observer { res ->
            setResult(Constants.CHANGE_LOCATION)
            finish()
            showToast("Your Location is updated")

        })

        viewModel.mProgressDialog.observe(this, Observer { isVisible ->
            if (isVisible)
                showProgress()
            else {
                hideProgress()
            }
        })

        // Error messages appear as a snackbar on the root layout and the screen stays open.
        viewModel.mError.observe(this, Observer { msg ->
            binding.locationParent.showSnackBar(msg)
        })

    }

    override fun onClick(view: View) {
        when (view.id) {
            // mapProceed and pickMyLocation submit the same current latitude and longitude.
            R.id.mapProceed -> {
                viewModel.updateLocation(latitude, longitude)
            }
            R.id.pickMyLocation -> {
                viewModel.updateLocation(latitude, longitude)
            }
            R.id.backBtnToolbar -> {
                // Leaving through the back button also returns CHANGE_LOCATION, the same code as a
                // successful update.
                setResult(Constants.CHANGE_LOCATION)
                finish()
            }
        }
    }


    /**
     * Returning true consumes the click, so the map's default marker behaviour does not run.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        return true
    }

    override fun onMapReady(map: GoogleMap?) {
        // With a null map, mMap stays uninitialized and the following setMap call does nothing.
        if (map != null) {
            mMap = map
        }
        setMap()
    }


    private fun removeLocationUpdates() {
        if (fusedLocationFetcher != null) {
            // Unregisters the fetcher's own callback from its provider client and then sets the
            // fetcher's status to false.
            fusedLocationFetcher?.fusedLocationProviderClient?.removeLocationUpdates(
                fusedLocationFetcher?.locationCallback
            )
            fusedLocationFetcher?.setStatus(false)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops updates if the activity is destroyed before the first fix arrives.
        if (fusedLocationFetcher?.fusedLocationProviderClient != null) {
            removeLocationUpdates()
        }
    }

}

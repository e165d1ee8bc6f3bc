/*
 * Shows the signed-in user's own profile inside HomeActivity, with name, university, age and
 * picture taken from the stored user record, plus a four-page carousel that advertises upgrade
 * plans. Taps on the plan cards do one of two things: they ask ProfileViewModel for plans to buy,
 * or, when shared-preference flags show a plan is active, they open a dialog that boosts the
 * profile, updates the location or opens location picking. Results come back through the view
 * model's LiveData fields, observed here. The active-plan response writes the flags that onClick
 * later reads, and the upload response refreshes the stored user and the picture.
 * onActivityCreated fixes the call order, and setAdapter depends on addArrayOfText having run
 * first.
 */
package com.welvenix.ui.profileView

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welvenix.R
import com.welvenix.base.BaseFragment
import com.welvenix.constant.Constants
import com.welvenix.databinding.FragmentMyProfileViewBinding
import com.welvenix.extensionFunction.goToNext
import com.welvenix.listener.HomeListener
import com.welvenix.model.response.ResponseSubscriptionPlan
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import com.welvenix.ui.editProfile.EditProfileActivity
import com.welvenix.ui.home.HomeActivity
import com.welvenix.ui.payment.InAppPaymentActivity
import com.welvenix.ui.setLocation.LocationActivity
import com.welvenix.ui.setting.SettingActivity
import com.welvenix.ui.subscriptionPlan.SubscriptionDialogFragment
import com.welvenix.util.ProgressDialogUtils
import com.welvenix.util.RealImagePath

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_my_profile_view.*

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.askPermission
import unnamed.getAgeFromDob
import unnamed.getImageInMultiPart
import unnamed.setDebounceClickListener
import unnamed.showBoughtPlanProfile
import unnamed.showSnackBar
import unnamed.showToast

/**
 * Implements HomeListener so SubscriptionDialogFragment can call back into passSubscriptionPlan
 * and onCancel.
 */
class MyProfileViewFragment :
    BaseFragment<FragmentMyProfileViewBinding>(),
    View.OnClickListener,
    HomeListener {
    /**
     * Resolved lazily from Koin; it is bound into the layout and carries the token and coordinates
     * set in init.
     */
    private val profileViewModel: ProfileViewModel by inject()
    /**
     * URI of the picked or captured picture, set in onActivityResult just before compression.
     */
    private var imageuri: Uri? = null
    /**
     * One pager indicator per carousel page, built in setAdapter; dot index equals page index.
     */
    private lateinit var dots: Array<ImageView?>
    private var dotsCount: Int = 0
    /**
     * Headings, texts and icons are parallel arrays: entry i of each describes carousel page i,
     * and all three hold four entries.
     */
    private lateinit var boostingProfileHeading: Array<String>
    private lateinit var boostingProfileText: Array<String>
    private lateinit var boostIcon: Array<Int>
    /**
     * Cast happens on first use, so it only works once the fragment is attached to a HomeActivity.
     */
    private val homeActivity: HomeActivity by lazy { activity as HomeActivity }
    private lateinit var adp: ProfileViewAdapter
    private lateinit var sharedPreferenceWriter: SharedPrefrencesWriter
    /**
     * Assigned only in showPlansDialog; passSubscriptionPlan and onCancel dismiss it, so they rely
     * on a plans dialog having been shown first.
     */
    private lateinit var dialog: SubscriptionDialogFragment
    /**
     * File path of the compressed picture that is sent in the upload request.
     */
    var compressedImgPath = ""

    /**
     * Order matters: the binding is set up first, then init fills the view-model fields, then the
     * text arrays are built. initControl comes last because its adapter setup reads those arrays.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViewModel()
        init()
        addArrayOfText()
        initControl()
    }

    /**
     * Source of the locally stored user; getUserData is read again on each use rather than cached.
     */
    private val userViewModel: UserViewModel by viewModel()
    /**
     * Age text from getAgeFromDob, appended to the displayed name in setData.
     */
    private var age = ""

    /**
     * Routes every tappable card to onClick with debouncing. It also copies the access token and
     * saved coordinates into the view model before initControl starts the active-plan request.
     */
    override fun init() {
        userEdit.setDebounceClickListener(this)
        userSetting.setDebounceClickListener(this)
        uploadProfilePic.setDebounceClickListener(this)
        myFirstLovePlus.setDebounceClickListener(this)
        superBoostCv.setDebounceClickListener(this)
        loveStruckCv.setDebounceClickListener(this)
        globalCv.setDebounceClickListener(this)
        exclusiveCv.setDebounceClickListener(this)
        sharedPreferenceWriter = SharedPrefrencesWriter.getInstance(activity as HomeActivity)
        profileViewModel.accessToken = userViewModel.getUserData()?.access_token
        profileViewModel.latitude =
            sharedPreferenceWriter.getString("LATITUDE").toString()
        profileViewModel.longitude =
            sharedPreferenceWriter.getString("LONGITUDE").toString()
    }

    /**
     * The plan check is requested before observers are attached; LiveData hands the latest value
     * to a newly active observer, so an early result is still delivered.
     */
    override fun initControl() {
        setData()
        setAdapter()
        checkActivePlan()
        inItLiveDataObservers()
    }

    /**
     * Carousel content, one entry per page: heading, supporting text and icon at the same index.
     */
    private fun addArrayOfText() {
        boostingProfileHeading = arrayOf(
            "Get Match Faster",
            "Get First Love Gold",
            "Stand out with super like",
            "Increase your chances"
        )

        boostingProfileText = arrayOf(
            "Boost your profile once a month",
            "See who like & more",
            "You are 3 times more likely to get a match!",
            "Get unlimited like and First Love Plus"
        )

        boostIcon = arrayOf(
            R.drawable.super_boost,
            R.drawable.exclusive,
            R.drawable.superlike,
            R.drawable.heart,
        )
    }

    override fun getLayoutRes(): Int = R.layout.fragment_my_profile_view

    override fun bindViewModel() {
        binding.myEditProfileViewModel = profileViewModel
        binding.lifecycleOwner = this
    }

    /**
     * Builds the carousel and its dot indicator. One unselected dot is added per page, the first
     * dot is marked selected, and a page listener keeps the highlighted dot on the visible page.
     */
    private fun setAdapter() {
        adp = ProfileViewAdapter(
            boostingProfileHeading,
            boostingProfileText,
            boostIcon,
            homeActivity
        )
        memberShipViewPager.adapter = adp

        // Dot count comes from the heading array, so four pages give four dots.
        dotsCount = boostingProfileHeading.size
        dots = arrayOfNulls(dotsCount)

        for (i in 0 until dotsCount) {
            dots[i] = ImageView(homeActivity)
            dots[i]?.setImageDrawable(
                ContextCompat.getDrawable(
                    activity!!,
                    R.drawable.unselect_pagination
                )
            )

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            // LayoutParams margins are in pixels: 8 px on each side of every dot.
            params.setMargins(8, 0, 8, 0)

            val slider = requireView().findViewById<LinearLayout>(R.id.memberShipSliderDots)

            slider.addView(dots[i]!!, params)
        }

        // Page 0 is shown first, so its dot starts selected.
        dots[0]?.setImageDrawable(
            ContextCompat.getDrawable(
                activity!!,
                R.drawable.select_pagination
            )
        )

        // Looked up by id; this is the same pager that received the adapter above.
        val viewPager = requireView().findViewById<ViewPager>(R.id.memberShipViewPager)
        viewPager
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                // Only page selection matters; scroll progress and state changes are ignored.
                override fun onPageSelected(position: Int) {
                    changeDot(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

            })
    }

    /**
     * Clears every dot, then highlights one. Example: selecting page 2 sets dots 0 to 3 to
     * unselected, then sets dot 2 to selected.
     */
    private fun changeDot(position: Int) {
        for (i in 0 until dotsCount) {
            dots[i]?.setImageDrawable(
                ContextCompat.getDrawable(
                    activity!!,
                    R.drawable.unselect_pagination
                )
            )
        }

        dots[position]?.setImageDrawable(
            ContextCompat.getDrawable(
                activity!!,
                R.drawable.select_pagination
            )
        )
    }

    /**
     * Fills the header from the stored user record. It loads the picture or a placeholder, then
     * appends the age unless the user hides it.
     */
    fun setData() {
        binding.userName.text = userViewModel.getUserData()?.full_name
        binding.userUniversity.text = userViewModel.getUserData()?.university_name
        // A missing user, a null path or an empty path all fall through to the placeholder.
        if (!userViewModel.getUserData()?.user_profile_image.isNullOrEmpty()) {
            updateUserProfilePic(userViewModel.getUserData()?.user_profile_image)
        } else {
            // The placeholder gets the same fit and rounded-corner transform as a real picture, so
            // both look alike.
            Glide.with(homeActivity)
                .load(R.drawable.profile_placeholder)
                .diskCacheStrategy(
                    DiskCacheStrategy.ALL
                )
                .apply(
                    RequestOptions().placeholder(
                        R.drawable.profile_placeholder
                    )
                )
                .transform(FitCenter(), RoundedCorners(20))
                .into(userProfileImage)
        }
        // Only the value 0 shows the age; a missing user yields null, which is not 0, so the name
        // stays without an age.
        if (userViewModel.getUserData()?.dont_show_age == 0) {
            val dob = userViewModel.getUserData()?.dob
            if (dob?.length!! > 0) {
                // dob is day/month/year, separated by "/" or "-"
                if (dob.contains("/")) {
                    // Parts are passed as index 2, then 1, then 0. Example: "15/08/1990" splits
                    // into ["15","08","1990"] and calls getAgeFromDob(1990, 8, 15).
                    val dobArray = dob.split("/").toTypedArray()
                    age = getAgeFromDob(dobArray[2].toInt(), dobArray[1].toInt(), dobArray[0].toInt())
                } else if (dob.contains("-")) {
                    val dobArray = dob.split("-").toTypedArray()
                    age = getAgeFromDob(dobArray[2].toInt(), dobArray[1].toInt(), dobArray[0].toInt())
                }
                // If the date has neither separator, age keeps its earlier value, which is empty
                // on first use, and the name ends with ", ".
                binding.userName.text = userViewModel.getUserData()?.full_name + ", " + age
            }
        }
    }

    /**
     * Chooser dialog: item 0 starts the camera, item 1 opens the gallery.
     */
    private fun captureImage() {
        val items = arrayOf<CharSequence>("Camera", "Gallery")
        val builder = AlertDialog.Builder(homeActivity)
        builder.setTitle("Complete action using")
        builder.setItems(items) { dialog, item ->
            when (item) {
                0 -> openCamera()
                1 -> openGallery()
            }
        }
        builder.show()
    }

    /**
     * Plan type and position are not used; any chosen plan closes the dialog and opens
     * InAppPaymentActivity.
     */
    override fun passSubscriptionPlan(planType: Int?, position: Int?) {
        dialog.dismiss()
        startActivity(Intent(activity as HomeActivity, InAppPaymentActivity::class.java))
    }

    override fun onCancel() {
        dialog.dismiss()
    }

    /**
     * The dialog's plan type is read from the first plan in the list, while the whole list is
     * passed for display.
     */
    private fun showPlansDialog(response: ArrayList<ResponseSubscriptionPlan.Response>, planType: Int?) {
        dialog = SubscriptionDialogFragment(
            homeListener = this,
            response = response,
            activity = activity as HomeActivity, planType!!
        )
        dialog.show(fragmentManager!!, "dialog")
    }

    /**
     * Request codes that let onActivityResult tell a camera result from a gallery result.
     */
    private val REQUEST_IMAGE_CAPTURE = 1041
    private val REQUEST_GET_SINGLE_FILE = 1042

    /**
     * With no output URI, the camera returns a small thumbnail Bitmap in the result extras under
     * "data", which onActivityResult reads.
     */
    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
    }

    /**
     * The gallery result comes back as a content URI in the result intent's data.
     */
    private fun openGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_GET_SINGLE_FILE)
    }

    /**
     * The image URL is built by concatenating the media host from Constants with the stored
     * relative path. DiskCacheStrategy.ALL caches both the source and the transformed image.
     */
    private fun updateUserProfilePic(userProfileImageUrl: String?) {
        Glide.with(homeActivity)
            .load(Constants.mediaHost("https://dating-api.example") + userProfileImageUrl)
            .diskCacheStrategy(
                DiskCacheStrategy.ALL
            )
            .apply(
                RequestOptions().placeholder(
                    R.drawable.profile_placeholder
                )
            )
            .transform(FitCenter(), RoundedCorners(20))
            .into(userProfileImage)
    }

    /**
     * All observers use this fragment as lifecycle owner, so callbacks stop when it is no longer
     * started.
     */
    private fun inItLiveDataObservers() {
        profileViewModel.mResponse.observe(
            this,
            { result ->
                val responseData = result.response
                // The response's id is replaced with the stored user's id, so the saved record
                // keeps the local id.
                responseData.id = userViewModel.getUserData()?.id
                userViewModel.updateUserData(responseData)
                // The new picture path is also kept in shared preferences, then shown here and in
                // HomeActivity through setProfile.
                SharedPrefrencesWriter.getInstance(homeActivity)
                    .writeStringValue("profile_image", result.response.user_profile_image)
                updateUserProfilePic(result.response.user_profile_image)
                (activity as HomeActivity).setProfile()
            }
        )

        // The plan list from callPlansApi opens the purchase dialog; the type comes from element
        // 0.
        profileViewModel.mResponseSP.observe(
            this,
            { result ->
                showPlansDialog(result.response, result?.response?.get(0)?.plan_type)
            }
        )

        // A boost success only shows a message; the 30-minute duration is stated in text, not
        // tracked here.
        profileViewModel.mResponseBoost.observe(
            this,
            { result ->
                showToast("Your profile is boosted successfully for next 30 minutes")
            }
        )

        profileViewModel.mResponseLocationUpdate.observe(
            this,
            { result ->
                showToast("Your Location is updated")
            }
        )

        // A non-null response id means a plan is active. The plan type 1 to 6 picks which
        // "is_..._plan_active" flag is written. This observer only ever writes those flags as
        // true.
        profileViewModel.mResponseActivePLan.observe(
            this,
            { result ->

                if (result.response?._id != null) {
                    Log.e("###", "plan is active")
                    when (result.response!!.plan_name?.plan_type) {
                        1 -> SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_gold_plan_active", true)
                        2 -> SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_plus_plan_active", true)
                        3 -> SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_super_boost_plan_active", true)
                        4 -> SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_love_struck_plan_active", true)
                        5 -> SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_exclusive_plan_active", true)
                        6 -> SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_go_global_plan_active", true)
                    }
                    // Counts arrive as strings: "0" turns the feature flag off, and any other
                    // value, including a null plan_name, turns it on.
                    if (result.response!!.plan_name?.undo == "0") {
                        SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_undo_true", false)
                    } else {
                        SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_undo_true", true)
                    }
                    if (result.response!!.plan_name?.superBoost == "0") {
                        SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_super_boost_true", false)
                    } else {
                        SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_super_boost_true", true)
                    }
                    if (result.response!!.plan_name?.superLike == "0") {
                        SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_super_like_true", false)
                    } else {
                        SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_super_like_true", true)
                    }
                    // Raw count strings are stored as well, alongside the boolean flags above.
                    SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeStringValue("super_like_count", result.response!!.plan_name?.superLike)
                    SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeStringValue("super_boost_count", result.response!!.plan_name?.superBoost)
                    SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeStringValue("undo_count", result.response!!.plan_name?.undo)
                    // The exclusive and global values are stored as booleans under "_count" keys,
                    // which the exclusive and global card checks in onClick read.
                    SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("exclusive_count", result.response!!.exclusive!!)
                    SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("go_global_count", result.response!!.global!!)
                } else {
                    Log.e("###", "plan is not active")
                }

            }
        )

        // True shows the shared progress dialog and false hides it; focus is cleared first.
        profileViewModel.mProgressDialog.observe(
            this,
            { result ->
                activity?.currentFocus?.clearFocus()
                if (result)
                    ProgressDialogUtils.getInstance().showProgress(homeActivity)
                else ProgressDialogUtils.getInstance().hideProgress()
            }
        )

        // Error text from the view model is shown as a snackbar on the root layout.
        profileViewModel.mError.observe(
            this,
            { result ->
                binding.profileViewParent.showSnackBar(result)
            }
        )
    }

    /**
     * Gallery and camera results both end the same way: the image is compressed through
     * RealImagePath and uploaded as a multipart part named "profile_image", or null is sent when
     * the path is empty. Cancelled results and other request codes are not handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_GET_SINGLE_FILE) {
            if (resultCode == Activity.RESULT_OK) {
                imageuri = data?.data
                compressedImgPath = RealImagePath.compressImageFile(imageuri!!, homeActivity)!!.path
                compressedImgPath.let {
                    profileViewModel.uploadUserProfilePic(
                        if (compressedImgPath.isNotEmpty()) getImageInMultiPart(
                            compressedImgPath,
                            "profile_image"
                        ) else null
                    )
                }
            }
        } else if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            // The camera thumbnail is turned into a URI first so it can go through the same
            // compression as a gallery pick.
            val bitmap = data!!.extras!!.get("data") as Bitmap
            imageuri = RealImagePath.getImageUri(homeActivity, bitmap)
            compressedImgPath = RealImagePath.compressImageFile(imageuri!!, homeActivity)!!.path
            compressedImgPath.let {
                profileViewModel.uploadUserProfilePic(
                    if (compressedImgPath.isNotEmpty()) getImageInMultiPart(
                        compressedImgPath,
                        "profile_image"
                    ) else null
                )
            }
        }
    }

    /**
     * Starts the active-plan request; its result is handled by the mResponseActivePLan observer.
     */
    private fun checkActivePlan() {
        profileViewModel.checkActivePlan()
    }

    /**
     * Dispatches card taps by view id; the plan cards request plan types 2 to 6 from callPlansApi.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.userEdit ->
                startActivityForResult(
                    Intent(
                        homeActivity, EditProfileActivity::class.java
                    ), Constants.EDIT_PROFILE
                )

            // Camera and storage permissions are requested through HomeActivity; the chooser opens
            // only from the onOk callback.
            R.id.uploadProfilePic -> {
                val permissionsArray = arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                homeActivity.askPermission(
                    permissionsArray,
                    object : HomeListener {
                        override fun onOk() {
                            captureImage()
                        }
                    }
                )
            }

            R.id.userSetting ->
                startActivityForResult(
                    Intent(
                        homeActivity, SettingActivity::class.java
                    ), Constants.SETTING_PROFILE
                )

            // Always fetches type-2 plans, with no active-plan check first.
            R.id.myFirstLovePlus -> {
                profileViewModel.callPlansApi(2)
            }

            // With no gold, plus or super-boost flag set, type-3 plans are offered. Otherwise a
            // dialog offers a boost, and boostProfile's result is announced by the mResponseBoost
            // observer.
            R.id.superBoostCv -> {
                if (!sharedPreferenceWriter.getBoolean("is_gold_plan_active")!! && !sharedPreferenceWriter.getBoolean("is_plus_plan_active")!! && !sharedPreferenceWriter.getBoolean("is_super_boost_plan_active")!!) {
                    profileViewModel.callPlansApi(3)
                } else {
                    showBoughtPlanProfile(
                        activity as HomeActivity,
                        "Skip the queue",
                        "Be a top profile in your area for 30 minutes to get more matches",
                        "Boost me",
                        object : HomeListener {
                            override fun onOk() {
                                profileViewModel.boostProfile()
                            }
                        },
                        R.drawable.super_boost
                    )
                }
            }

            // Same gate with the love-struck flag; when a plan is active, the dialog is
            // informational because its onOk does nothing.
            R.id.loveStruckCv -> {
                if (!sharedPreferenceWriter.getBoolean("is_gold_plan_active")!! && !sharedPreferenceWriter.getBoolean("is_plus_plan_active")!! && !sharedPreferenceWriter.getBoolean("is_love_struck_plan_active")!!) {
                    profileViewModel.callPlansApi(4)
                } else {
                    showBoughtPlanProfile(
                        activity as HomeActivity,
                        "Love at first sight",
                        "You are 3 times more likely to get a match!",
                        "ok",
                        object : HomeListener {
                            override fun onOk() {
                            }
                        },
                        R.drawable.love_struck
                    )
                }
            }

            // Also checks the stored exclusive value. On confirm, a message appears at once, then
            // updateLocation runs, and its result shows a second message through
            // mResponseLocationUpdate.
            R.id.exclusiveCv -> {
                if (!sharedPreferenceWriter.getBoolean("is_gold_plan_active")!! && !sharedPreferenceWriter.getBoolean("is_plus_plan_active")!! && !sharedPreferenceWriter.getBoolean("is_exclusive_plan_active")!! && !sharedPreferenceWriter.getBoolean("exclusive_count")!!) {
                    profileViewModel.callPlansApi(5)
                } else {
                    showBoughtPlanProfile(
                        activity as HomeActivity,
                        "Be a passport to everywhere",
                        "Change your current Location at anywhere, anytime",
                        "Change location",
                        object : HomeListener {
                            override fun onOk() {
                                showToast("Your current location is updated")
                                profileViewModel.updateLocation()
                            }
                        },
                        R.drawable.exclusive
                    )
                }
            }

            // Gated on the gold and plus flags and the stored global value. Confirming calls
            // goToNext with LocationActivity and request code 209.
            R.id.globalCv -> {
                if (!sharedPreferenceWriter.getBoolean("is_gold_plan_active")!! && !sharedPreferenceWriter.getBoolean("is_plus_plan_active")!! && !sharedPreferenceWriter.getBoolean("go_global_count")!!) {
                    profileViewModel.callPlansApi(6)
                } else {
                    showBoughtPlanProfile(
                        activity as HomeActivity,
                        "Be a passport to everywhere",
                        "Change your current Location at anywhere, anytime",
                        "Change location",
                        object : HomeListener {
                            override fun onOk() {
                                goToNext(activity as HomeActivity, LocationActivity::class.java, 209)
                            }
                        },
                        R.drawable.global
                    )
                }
            }
            else -> {
            }
        }
    }
}

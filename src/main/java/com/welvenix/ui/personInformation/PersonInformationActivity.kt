/*
 * Shows another user's profile, loaded by the id passed in the launching intent, and lets the
 * viewer like, dislike, super like, report or share it. onCreate binds the view model and then
 * runs init before initControl. init wires the click handlers and copies the user id and access
 * token into the view model. initControl copies the stored location, requests the profile and
 * registers the LiveData observers. The profile response fills the image pager, indicator dots and
 * text fields, and the report and like/dislike responses open a dialog or move to HomeActivity.
 */
package com.welvenix.ui.personInformation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.welvenix.R
import com.welvenix.base.BaseActivity
import com.welvenix.databinding.ActivityPersonInformationBinding
import com.welvenix.extensionFunction.gotoFinish
import com.welvenix.listener.HomeListener
import com.welvenix.model.beam.CommonBeamUserData
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import com.welvenix.ui.home.HomeActivity

import kotlinx.android.synthetic.main.activity_person_information.*

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.doBack
import unnamed.doGone
import unnamed.doVisible
import unnamed.getAgeFromDob
import unnamed.setDebounceClickListener
import unnamed.showReBuyPlanDialog
import unnamed.showReportDialog
import unnamed.showReportUserDialog
import unnamed.showSnackBar
import unnamed.statusBarWhite

class PersonInformationActivity :
    BaseActivity<ActivityPersonInformationBinding, PersonInformationViewModel>(),
    View.OnClickListener {
    /**
     * Created only when the profile has at least one image, so it stays uninitialized for
     * image-less profiles.
     */
    private lateinit var adp: PersonImagesAdapter
    /**
     * dotsCount and dots are written by setIndicator and read by changeDot, which loops over
     * indices 0 until dotsCount.
     */
    private var dotsCount = 0
    private var dots: Array<ImageView?>? = null
    /**
     * Read from the launching intent's "EXTRA_DATA" extra on every access instead of being cached.
     */
    private val userId: String?
        get() = intent.getStringExtra("EXTRA_DATA")
    private val userViewModel: UserViewModel by viewModel()
    private lateinit var sharedPreferenceWriter: SharedPrefrencesWriter


    override fun getViewModelClass(): Class<PersonInformationViewModel> =
        PersonInformationViewModel::class.java

    override fun getLayoutRes() = R.layout.activity_person_information

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarWhite()
        bindViewModel()
        // init must run before initControl: init assigns the lateinit sharedPreferenceWriter that
        // apiCalling reads.
        init()
        initControl()
    }

    override fun bindViewModel() {
        binding.personInformationViewModel = viewModel
        // Setting the lifecycle owner lets binding expressions in the layout observe the view
        // model's LiveData.
        binding.lifecycleOwner = this
    }

    private fun apiCalling() {
        // Latitude and longitude are copied into the view model before getUserProfile so the
        // profile request carries them.
        viewModel.latitude = sharedPreferenceWriter.getString("LATITUDE").toString()
        viewModel.longitude = sharedPreferenceWriter.getString("LONGITUDE").toString()
        viewModel.getUserProfile()
    }

    override fun init() {
        backProfile.doBack()
        moreProfile.setDebounceClickListener(this)
        reportProfileText.setDebounceClickListener(this)
        disLike.setDebounceClickListener(this)
        like.setDebounceClickListener(this)
        superLike.setDebounceClickListener(this)
        shareProfileText.setDebounceClickListener(this)
        sharedPreferenceWriter = SharedPrefrencesWriter.getInstance(this)
        // The same id serves as the profile to load and as the target of any report.
        viewModel.userId = userId.toString()
        viewModel.report_user_id = userId.toString()
        viewModel.accessToken = userViewModel.userData?.access_token
    }

    override fun initControl() {
        apiCalling()
        inItLiveDataObservers()
    }

    private fun inItLiveDataObservers() {
        viewModel.mResponse.observe(this, { userData ->
            setAdapter(userData.response)
            // Chooses the dot count: one dot per profile image, or a single dot when the list is
            // empty. For example, 3 images give 3 dots.
            if (userData.response?.profile_image?.size!! > 0) {
                setIndicator(userData.response!!.profile_image!!.size)
            } else {
                setIndicator(1)
            }

        })
        // A report response only opens the confirmation dialog. The reason itself was sent earlier
        // through callReportUserApi.
        viewModel.mResponseReport.observe(this, {
            setDialog()
        })

        // Any like, dislike or super like response leads to HomeActivity through gotoFinish,
        // whichever of the three was sent.
        viewModel.mResponseLikeDislike.observe(this, {
            gotoFinish(this, HomeActivity::class.java)
        })
        // true shows the progress indicator and false hides it.
        viewModel.mProgressDialog.observe(this, { loading ->
            if (loading) {
                showProgress()
            } else {
                hideProgress()
            }
        })

        // Errors appear as a snackbar on the root layout, and the screen stays open.
        viewModel.mError.observe(this, { error ->
            binding.personInformationRoot.showSnackBar(error)
        })
    }

    private fun setDialog() {
        // Only OK moves to HomeActivity. Cancel leaves the user on this profile.
        showReportDialog(
            this,
            getString(R.string.user_reported),
            getString(R.string.done),
            object : HomeListener {
                override fun onOk() {
                    gotoFinish(this@PersonInformationActivity, HomeActivity::class.java)
                }

                override fun onCancel() {
                }
            })
    }

    private fun setAdapter(userData: CommonBeamUserData?) {
        // With no images, the placeholder view is shown and the pager gets no adapter. Otherwise
        // the placeholder is hidden and the pager shows the images.
        if (userData!!.profile_image.size == 0) {
            personImageInformation.doVisible()
        } else {
            personImageInformation.doGone()
            adp = PersonImagesAdapter(userData.profile_image, this)
            viewPagerImages.adapter = adp
        }
        // Text fields are filled in both branches, so a profile without images still shows its
        // details.
        setData(userData)
    }

    // Adds one indicator dot per image and keeps the selected dot in sync with the pager.
    private fun setIndicator(size: Int) {
        // Stored for changeDot, which loops over this many dots.
        dotsCount = size
        dots = arrayOfNulls(size)
        for (i in 0 until dotsCount) {
            dots!![i] = ImageView(this)
            dots!![i]?.setImageDrawable(
                ContextCompat.getDrawable(
                    applicationContext,
                    R.drawable.pagination_unselect
                )
            )
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // LayoutParams margins are in pixels, so each dot gets 8 px on its left and right.
            params.setMargins(8, 0, 8, 0)
            personImagesIndicatorInformation.addView(dots!![i], params)
        }
        // The first dot starts selected to match the pager's initial page 0.
        dots!![0]?.setImageDrawable(
            ContextCompat.getDrawable(
                applicationContext,
                R.drawable.pagination_select
            )
        )
        viewPagerImages.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Only page selection moves the highlight. Scroll progress and state changes are
                // ignored.
                changeDot(position)

            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    private fun setData(userData: CommonBeamUserData?) {
        // Without a name, the name view is hidden and the report and share labels fall back to
        // generic strings.
        if (userData?.full_name.isNullOrEmpty()) {
            personNameInformation.doGone()
            reportProfileText.text = getString(R.string.report_user)
            shareProfileText.text = getString(R.string.share_user_profile)
        } else {
            personNameInformation.text = userData?.full_name
            reportProfileText.text = getString(R.string.report).plus(" ").plus(userData?.full_name)
            // With a name, the labels become the report string plus a space plus the name, and
            // "Share " plus the name plus "'s Profile".
            shareProfileText.text = "Share ".plus(userData?.full_name)
                .plus("'s Profile")

            if (userData?.dob.isNullOrEmpty().not()) {
                // dob is split on "-", and the third, second and first parts go to getAgeFromDob
                // in that order. For example, "1990-05-17" passes 17, 5, 1990.
                val parts = userData?.dob?.split("-")
                val age = getAgeFromDob(parts!![2].toInt(), parts[1].toInt(), parts[0].toInt())
                // When an age is available, the name view shows the name, a comma and the age.
                personNameInformation.text = "${userData?.full_name}, $age"
            }
        }

        // Each optional field below follows the same rule: hide its view when the value is null or
        // empty, otherwise show the value.
        if (userData?.job_title.isNullOrEmpty()) {

            personProfessionInformation.doGone()
        } else {

            personProfessionInformation.text = userData?.job_title
        }

        if (userData?.gender.isNullOrEmpty()) {
            personGenderDistanceInformation.doGone()
        } else {
            personGenderDistanceInformation.text = userData?.gender
        }

        if (userData?.about_you.isNullOrEmpty()) {
            personMoreInformation.doGone()
        } else {
            personMoreInformation.text = userData?.about_you
        }
        if (userData?.school.isNullOrEmpty()) {
            personDegreeInformation.doGone()
        } else {
            personDegreeInformation.text = userData?.school
        }
        if (userData?.away.isNullOrEmpty()) {
            personFarDistance.doGone()
        } else {
            // The distance value gets " away" appended, so "5 km" becomes "5 km away".
            personFarDistance.text = "${userData?.away} away"
        }


    }


    private fun changeDot(position: Int) {
        // Every dot is reset to unselected before one is highlighted. For example, with 3 dots and
        // position 2, dots 0 and 1 become unselected and dot 2 selected.
        for (i in 0 until dotsCount) {
            dots!![i]?.setImageDrawable(
                ContextCompat.getDrawable(
                    applicationContext,
                    R.drawable.pagination_unselect
                )
            )
        }
        dots!![position]?.setImageDrawable(
            ContextCompat.getDrawable(
                applicationContext,
                R.drawable.pagination_select
            )
        )
    }

    private fun shareProfile() {
        // Sends a fixed plain-text message through ACTION_SEND. It is the same for every profile,
        // and startActivity is called without a chooser.
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.welvenix"
        )
        sharingIntent.type = "text/plain"
        startActivity(sharingIntent)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.moreProfile -> {
                // The menu is anchored to the moreProfile view. Its report and share items run the
                // same code as the on-screen report and share texts.
                val popup =
                    PopupMenu(
                        this@PersonInformationActivity,
                        findViewById(R.id.moreProfile)
                    )
                popup.inflate(R.menu.profile_information_menu)
                popup.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.report -> showReportUserDialog()
                        R.id.share_profile -> shareProfile()
                    }
                    // Returning false means the click is not reported as consumed by this
                    // listener.
                    false
                }
                popup.show()
            }
            R.id.shareProfileText -> shareProfile()
            R.id.superLike -> {
                // A super like (type 3) is sent when any of the three stored flags is true. If all
                // are false, the plan dialog is shown instead and nothing is sent.
                if (sharedPreferenceWriter.getBoolean("is_gold_plan_active")!! || sharedPreferenceWriter.getBoolean(
                        "is_plus_plan_active"
                    )!! || sharedPreferenceWriter.getBoolean("go_global_count")!!
                ) {
                    // The code sent to callApiLikeDisLike identifies the action: 1 for like, 2 for
                    // dislike, 3 for super like. The result arrives through mResponseLikeDislike.
                    viewModel.callApiLikeDisLike(userId, 3)
                } else {
                    // Both dialog callbacks are empty, so dismissing the dialog only closes it.
                    showReBuyPlanDialog(
                        this,
                        "you do not have Super Like, please buy First love Gold Plan",
                        getString(R.string.button_ok),
                        object : HomeListener {
                            override fun onOk() {

                            }

                            override fun onCancel() {

                            }
                        })
                }

            }
            // Like and dislike are sent without the preference check that gates super like.
            R.id.disLike -> viewModel.callApiLikeDisLike(userId, 2)
            R.id.like -> viewModel.callApiLikeDisLike(userId, 1)
            R.id.reportProfileText -> {
                showReportUserDialog()
            }

        }
    }

    private fun showReportUserDialog() {
        // The dialog returns the chosen reason through passString, which starts the report
        // request. Cancel sends nothing.
        showReportUserDialog(
            this,
            object : HomeListener {
                override fun passString(reason: String?) {
                    callReportUserApi(reason)
                }

                override fun onCancel() {
                }

            })
    }

    private fun callReportUserApi(reason: String?) {
        // The reason may be null and is passed to the view model unchanged. Its response is
        // handled by the mResponseReport observer.
        viewModel.reportUser(reason)
    }
}

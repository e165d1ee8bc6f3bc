/*
 * Shows and edits the signed-in user's match settings, with the settings data loaded and saved
 * through SettingViewModel. onCreate binds the view model, init wires the debounced row clicks and
 * copies the access token and stored coordinates into the view model, and initControl sets up the
 * seek bars, spinners and unit radio group, then registers the LiveData observers. The settings
 * response flows into setData, which writes it to the local user store through UserViewModel and
 * fills the controls. The listeners keep the age range, distance and unit in fields that
 * apiCallingUpdatingData sends, and the update response closes the screen with a result. Rows that
 * need a subscription either act directly or fetch plans, and the plans response opens
 * SubscriptionDialogFragment with this activity as its HomeListener.
 */
package com.welvenix.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.Observer
import com.welvenix.R
import com.welvenix.base.BaseActivity
import com.welvenix.constant.Constants
import com.welvenix.databinding.ActivitySettingBinding
import com.welvenix.extensionFunction.gotoFinish
import com.welvenix.listener.HomeListener
import com.welvenix.model.BaseRes
import com.welvenix.model.response.ResponseSubscriptionPlan
import com.welvenix.room.entity.UserEntity
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import com.welvenix.ui.changeNumber.ChangePhoneNumberActivity
import com.welvenix.ui.feedBack.FeedBackActivity
import com.welvenix.ui.ghost.GhostActivity
import com.welvenix.ui.login.LoginActivity
import com.welvenix.ui.notificationSetting.NotificationSettingActivity
import com.welvenix.ui.payment.InAppPaymentActivity
import com.welvenix.ui.pose.PoseActivity
import com.welvenix.ui.selection.SelectionActivity
import com.welvenix.ui.subscriptionPlan.SubscriptionDialogFragment
import com.welvenix.ui.themes_wallpapers.ThemesWallpaperActivity
import com.welvenix.util.SpinnerAdapter
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.activity_setting.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.convertKmToMiles
import unnamed.changeLocation
import unnamed.setDebounceClickListener
import unnamed.showBoughtPlanProfile
import unnamed.showLogoutDialog
import unnamed.showSnackBar
import unnamed.showSpinnerItem
import unnamed.showToast
import unnamed.showVerifiedMessageDialog
import unnamed.statusBarWhite

/**
 * The deprecation suppression covers startActivityForResult and onBackPressed. The activity is its
 * own click listener for every debounced row, the listener for the km/mi radio group, and the
 * HomeListener that SubscriptionDialogFragment calls back through onCancel and
 * passSubscriptionPlan.
 */
@Suppress("DEPRECATION")
class SettingActivity : BaseActivity<ActivitySettingBinding, SettingViewModel>(),
    View.OnClickListener, RadioGroup.OnCheckedChangeListener, HomeListener {
    /**
     * Assigned in init. It supplies the plan flags and stored coordinates, and is cleared on
     * logout and on account deletion.
     */
    private lateinit var sharedPreferenceWriter: SharedPrefrencesWriter
    private lateinit var customImageTextSpinnerAdapter: SpinnerAdapter
    /**
     * Assigned only in showPlansDialog, so onCancel and passSubscriptionPlan must only run after a
     * plans dialog has been shown.
     */
    private lateinit var dialog: SubscriptionDialogFragment
    /**
     * Distance in kilometres, taken from the distance seek bar's left value. It stays 0 until that
     * bar reports a change, and it is never converted, even in miles mode.
     */
    private var maxDistanceRange: Int = 0
    /**
     * Both age bounds are filled only by the age seek bar listener and sent unchanged by
     * apiCallingUpdatingData.
     */
    private var maxAgeRange: Int = 0
    private var minAgeRange: Int = 0
    /**
     * Either empty, "Km" or "Mi". It changes only in onCheckedChanged, and that also runs when
     * setData checks a radio button.
     */
    private var distanceType: String = ""
    /**
     * These lists are filled once from string arrays in setSpinner, and setData later hands the
     * same instances to the view model.
     */
    private val showMeSpinner: ArrayList<String> = ArrayList()
    private val drinkingSpinner: ArrayList<String> = ArrayList()
    private val smokingSpinner: ArrayList<String> = ArrayList()
    private val startSignTextSpinner: ArrayList<String> = ArrayList()
    /**
     * Twelve drawables passed to SpinnerAdapter together with the star-sign text list.
     */
    private lateinit var startSignImagesSpinner: Array<Int>
    private val userViewModel by viewModel<UserViewModel>()
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    /**
     * Rows that open another screen use startActivityForResult with a request code from Constants.
     * The rest either show a confirmation dialog or call the view model.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.changeNumberSetting -> startActivityForResult(
                Intent(
                    this, ChangePhoneNumberActivity::class.java
                ),
                Constants.UPDATE_NUMBER
            )

            R.id.getVerifiedLayout -> verifiedAccount()
            // The toolbar back button saves instead of closing. The screen finishes only when the
            // mResponse observer receives the update result.
            R.id.backBtnToolbar -> apiCallingUpdatingData()
            R.id.feedbackLayout -> startActivityForResult(
                Intent(
                    this, FeedBackActivity::class.java
                ),
                Constants.FEED_BACK
            )

            R.id.notificationSettingLayout -> startActivityForResult(
                Intent(
                    this, NotificationSettingActivity::class.java
                ),
                Constants.CHANGE_SETTING
            )

            R.id.themesWallpaperLayout -> startActivityForResult(
                Intent(
                    this, ThemesWallpaperActivity::class.java
                ),
                Constants.CHANGE_SETTING
            )

            // Ghost mode shares the CHANGE_SETTING request code with the notification and theme
            // screens.
            R.id.ghostModeLayout -> startActivityForResult(Intent(this, GhostActivity::class.java),Constants.CHANGE_SETTING)

            // A plain-text ACTION_SEND intent carrying the store listing text, started directly
            // without a chooser.
            R.id.shareApp -> {
                val shareInt = Intent()
                shareInt.action = Intent.ACTION_SEND
                shareInt.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=com.welvenix"
                )
                shareInt.type = "text/plain"
                startActivity(shareInt)
            }

            R.id.deleteAccount -> deleteAccount()
            R.id.logOut -> logout()
            // When the gold flag in preferences is set, a dialog whose OK does nothing is shown.
            // Otherwise plans are requested with argument 1, and the mResponseSP observer then
            // opens the plans dialog.
            R.id.firstLoveMembership -> {
                val isGoldActive = sharedPreferenceWriter.getBoolean("is_gold_plan_active")
                if (isGoldActive!!) {
                    showBoughtPlanProfile(this,
                        "First Love Gold Plan",
                        "You already have, First love Gold Subscription plan",
                        "ok",
                        object : HomeListener {
                            override fun onOk() {}
                        }, R.drawable.exclusive)
                } else {
                    viewModel.callApiForGold(1)
                }
            }
            // Any one of the three plan flags unlocks the location change. Without one, plans are
            // requested with argument 5 and go through the same dialog path.
            R.id.locationSharingLayout -> {
                if (sharedPreferenceWriter.getBoolean("is_gold_plan_active")!!
                    || sharedPreferenceWriter.getBoolean("is_plus_plan_active")!!
                    || sharedPreferenceWriter.getBoolean("is_exclusive_plan_active")!!
                ) {
                    // The update runs only after the user confirms, and the
                    // mResponseLocationUpdate observer then shows the toast.
                    changeLocation(this, object : HomeListener {
                        override fun onOk() {
                            viewModel.updateLocation()
                        }
                    })
                } else {
                    viewModel.callApiForGold(5)
                }
            }

        }
    }

    /**
     * init runs before initControl, so the access token and coordinates are on the view model
     * before initControl makes the first settings request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarWhite(this)
        bindViewModel()
        init()
        initControl()
    }

    /**
     * The settings are requested again each time the screen becomes visible, so the controls
     * refresh after returning from a child screen. On first launch this follows the request
     * already made in initControl.
     */
    override fun onStart() {
        super.onStart()
        apiCalling()
    }

    private fun apiCalling() {
        viewModel.getSettingDetails()
    }

    override fun getLayoutRes(): Int = R.layout.activity_setting

    override fun getViewModelClass(): Class<SettingViewModel> = SettingViewModel::class.java

    /**
     * Setting the lifecycle owner lets LiveData used in the layout's bindings update the views.
     */
    override fun bindViewModel() {
        binding.settingViewModel = viewModel
        binding.lifecycleOwner = this
    }

    override fun init() {
        headingToolbar.text = getString(R.string.setting)
        sharedPreferenceWriter = SharedPrefrencesWriter.getInstance(this)
        logOut.setDebounceClickListener(this)
        themesWallpaperLayout.setDebounceClickListener(this)
        backBtnToolbar.setDebounceClickListener(this)
        changeNumberSetting.setDebounceClickListener(this)
        getVerifiedLayout.setDebounceClickListener(this)
        feedbackLayout.setDebounceClickListener(this)
        notificationSettingLayout.setDebounceClickListener(this)
        ghostModeLayout.setDebounceClickListener(this)
        firstLoveMembership.setDebounceClickListener(this)
        locationSharingLayout.setDebounceClickListener(this)
        shareApp.setDebounceClickListener(this)
        deleteAccount.setDebounceClickListener(this)
        // The token comes from the locally stored user and is null when no user row exists.
        viewModel.accessToken = userViewModel.getUserData()?.access_token
        viewModel.latitude = sharedPreferenceWriter.getString("LATITUDE").toString()
        viewModel.longitude = sharedPreferenceWriter.getString("LONGITUDE").toString()
    }

    override fun initControl() {
        rangeBar()
        setSpinner()
        setDistanceUnit()
        apiCalling()
        inItLiveDataObservers()
    }

    private fun setDistanceUnit() {
        distanceRadioGroup.setOnCheckedChangeListener(this)
    }

    /**
     * After the user confirms, the next screen is started, the local user row and all preferences
     * are cleared, and finishAffinity drops this activity and those below it in the task.
     */
    private fun logout() {
        showLogoutDialog(this,
            getString(R.string.logout_message),
            getString(R.string.yes),
            getString(R.string.no),
            object : HomeListener {
                override fun onOk() {
                    gotoFinish(this@SettingActivity, SelectionActivity::class.java)
                    userViewModel.deleteUserData()
                    sharedPreferenceWriter.clearPreferenceValues()
                    finish()
                    finishAffinity()
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * The lists are appended with addAll, so this must run only once per activity instance, or the
     * entries would be duplicated.
     */
    private fun setSpinner() {
        showMeSpinner.addAll(resources.getStringArray(R.array.interest))
        drinkingSpinner.addAll(resources.getStringArray(R.array.drinkingList))
        smokingSpinner.addAll(resources.getStringArray(R.array.smokingList))
        startSignTextSpinner.addAll(resources.getStringArray(R.array.starSignTextList))
        startSignImagesSpinner = arrayOf(
            R.drawable.aries,
            R.drawable.taurus,
            R.drawable.gemini,
            R.drawable.cancer,
            R.drawable.leo,
            R.drawable.virgo,
            R.drawable.libra,
            R.drawable.scorpio,
            R.drawable.sagittarius,
            R.drawable.capricorn,
            R.drawable.aquarius,
            R.drawable.pisces
        )
        showSpinnerItem(this, showMe, showMeSpinner)
        showSpinnerItem(this, drinking, drinkingSpinner)
        showSpinnerItem(this, smoking, smokingSpinner)
        customImageTextSpinnerAdapter = SpinnerAdapter(
            this,
            R.layout.spinner_dropdown_text_images_layout,
            startSignTextSpinner,
            startSignImagesSpinner
        )
        starSign.adapter = customImageTextSpinnerAdapter
    }

    /**
     * When initControl calls this, distanceType is still empty, so the else branch runs: progress
     * 150 and a label built from maxDistanceRange, still 0 at this point. setProgress is called
     * before the listener is attached.
     */
    private fun rangeBar() {
        if (distanceType == "Mi") {
            distanceSeekBar.setProgress(93F)
            distanceText.text = "${convertKmToMiles(maxDistanceRange.toString()).roundToInt()} Mi"
        } else {
            distanceSeekBar.setProgress(150F)
            distanceText.text = "$maxDistanceRange KM"
        }
        distanceSeekBar?.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                rangeSeekBar: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Only the left value is used, rounded. For example 160.4 becomes 160 km, and
                // miles are computed only for the label.
                maxDistanceRange = leftValue.roundToInt()
                if (distanceType == "Mi") {
                    distanceText.text =
                        "${convertKmToMiles(maxDistanceRange.toString()).roundToInt()} Mi"
                } else
                    distanceText.text = "$maxDistanceRange KM"
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }
        })
        // Ages are limited to 18–100. Both thumbs are rounded, so 24.6 and 35.2 give the text "25
        // - 35".
        ageRangeSeekBar?.setRange(18F, 100F)
        ageRangeSeekBar?.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                rangeSeekBar: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                maxAgeRange = rightValue.roundToInt()
                minAgeRange = leftValue.roundToInt()
                ageRangeText.text = "$minAgeRange - $maxAgeRange"
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }
        })
    }

    /**
     * Only the plan type of the first plan is passed on, so the response must hold at least one
     * plan with a non-null plan_type.
     */
    private fun showPlansDialog(res: ArrayList<ResponseSubscriptionPlan.Response>?, planType: Int?) {
        dialog = SubscriptionDialogFragment(this, res, this, planType!!)
        dialog.show(supportFragmentManager, "dialog")
    }
    private fun inItLiveDataObservers() {
        // mResponse is the result of updateSetting. It marks the result for the caller and ends
        // the screen, and this is the only place the save path closes the activity.
        viewModel.mResponse.observe(this, Observer<UserEntity> {
            setResult(Constants.SETTING_PROFILE)
            finish()
        })
        viewModel.mResponseSettingDetails.observe(this, Observer<UserEntity> {
            setData(it)
        })
        viewModel.mResponseLocationUpdate.observe(this, Observer<BaseRes<UserEntity>> {
            showToast(this@SettingActivity,"Your Location is updated")
        })

        viewModel.mResponseSP.observe(this, Observer<ResponseSubscriptionPlan> {
            showPlansDialog(it.response, it.response?.get(0)?.plan_type)
        })
        // Performs the same local cleanup as logout, but goes to LoginActivity, and only after the
        // server confirms the deletion.
        viewModel.mResponseDeleteAccount.observe(this, Observer<BaseRes<UserEntity>> {
            userViewModel.deleteUserData()
            sharedPreferenceWriter.clearPreferenceValues()
            gotoFinish(this, LoginActivity::class.java)
            finishAffinity()
        })
        // The view model drives the progress indicator: true shows it and false hides it.
        viewModel.mProgressDialog.observe(this, Observer<Boolean> {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        })
        viewModel.mError.observe(this, Observer<String> {
            showSnackBar(binding.settingParent, it)
        })
    }

    // Stores the fetched settings locally and reflects them in the screen's controls
    private fun setData(its: UserEntity?) {
        // The local row's id is copied onto the fetched entity, so the update carries the id of
        // the user already stored.
        val userData = userViewModel.getUserData()
        its?.id = userData?.id
        userViewModel.updateUserData(its!!)
        // The phone label is formatted as "code - number", for example "91 - 9876543210".
        binding.phoneNumberSetting.text = "${its.country_code} - ${its.mobile_number}"
        binding.favouriteSong.setText(its.favourite_song)
        binding.favouriteMovie.setText(its.favourite_movie)
        binding.religionMovie.setText(its.religion)
        // max_distance must parse as an integer; non-numeric text throws. Null, zero or less keeps
        // the 150 default.
        if ((its.max_distance?.toInt() ?: 0) > 0) {
            distanceText.text = "${its.max_distance} Km"
            its.max_distance?.let { it1 ->
                distanceSeekBar.setProgress(it1.toFloat())
            }
        } else {
            distanceSeekBar.setProgress(150F)
        }
        // The age text and thumbs change only when both bounds are positive. For example min "20"
        // and max "30" give the text "20 - 30" and thumbs at 20 and 30. Otherwise the thumbs span
        // the full 18–100 range.
        if ((its.max_age_range?.toInt() ?: 0) > 0 && (its.min_age_range?.toInt() ?: 0) > 0) {
            ageRangeText.text = "${its.min_age_range} - ${its.max_age_range}"
            its.min_age_range?.let { it1 ->
                ageRangeSeekBar?.setProgress(it1.toFloat(), its.max_age_range?.toFloat()!!)
            }
        } else {
            ageRangeSeekBar?.setProgress(18F, 100F)
        }

        // Each selection index is found by text in the list loaded from resources. indexOf returns
        // -1 when a literal is not in that array, so each literal must match an array entry
        // exactly.
        when (its.smoking) {
            "Non-Drinker" -> {
                smoking.setSelection(smokingSpinner.indexOf("Non-Drinker"))
            }
            "Occasionally" -> {
                smoking.setSelection(smokingSpinner.indexOf("Occasionally"))
            }
            "Regular" -> {
                smoking.setSelection(smokingSpinner.indexOf("Regular"))
            }
            else -> {
                smoking.setSelection(smokingSpinner.indexOf("Select one category"))
            }
        }
        when (its.drinking) {
            "Non-Drinker" -> {
                drinking.setSelection(drinkingSpinner.indexOf("Non-Drinker"))
            }
            "Occasionally" -> {
                drinking.setSelection(drinkingSpinner.indexOf("Occasionally"))
            }
            "Regular" -> {
                drinking.setSelection(drinkingSpinner.indexOf("Regular"))
            }
            else -> {
                drinking.setSelection(drinkingSpinner.indexOf("Select one category"))
            }
        }

        // A null or unlisted interested_in value selects the "Select Interest" entry.
        when (its.interested_in) {
            "Everyone" -> {
                showMe.setSelection(showMeSpinner.indexOf("Everyone"))
            }
            "Women" -> {
                showMe.setSelection(showMeSpinner.indexOf("Women"))
            }
            "Men" -> {
                showMe.setSelection(showMeSpinner.indexOf("Men"))
            }
            else -> {
                showMe.setSelection(showMeSpinner.indexOf("Select Interest"))
            }
        }
        // A null or unrecognised star sign selects Aries, the same as an explicit "Aries".
        when (its.star_sign) {
            "Aquarius" -> {
                starSign.setSelection(startSignTextSpinner.indexOf("Aquarius"))
            }
            "Pisces" -> {
                starSign.setSelection(startSignTextSpinner.indexOf("Pisces"))
            }
            "Taurus" -> {
                starSign.setSelection(startSignTextSpinner.indexOf("Taurus"))
            }
            "Scorpio" -> {
                starSign.setSelection(startSignTextSpinner.indexOf("Scorpio"))
            }
            "Sagittarius" -> {
                starSign.setSelection(startSignTextSpinner.indexOf("Sagittarius"))
            }
            "Leo" -> {
                starSign.setSelection(startSignTextSpinner.indexOf("Leo"))
            }
            "Aries" -> {
                starSign.setSelection(startSignTextSpinner.indexOf("Aries"))
            }

            "Libra" -> {
                starSign.setSelection(startSignTextSpinner.indexOf("Libra"))
            }
            "Virgo" -> {
                starSign.setSelection(startSignTextSpinner.indexOf("Virgo"))
            }
            "Capricorn" -> {
                starSign.setSelection(startSignTextSpinner.indexOf("Capricorn"))
            }
            "Cancer" -> {
                starSign.setSelection(startSignTextSpinner.indexOf("Cancer"))
            }
            "Gemini" -> {
                starSign.setSelection(startSignTextSpinner.indexOf("Gemini"))
            }
            else -> {
                starSign.setSelection(startSignTextSpinner.indexOf("Aries"))
            }
        }

        // Checking miles triggers onCheckedChanged, which sets distanceType to "Mi" and writes a
        // label from maxDistanceRange. The lines after it then overwrite that label. Values other
        // than "Mi" and "Km" leave the radio group and distanceType unchanged.
        when (its.distance_type) {
            "Mi" -> {
                miles.isChecked = true
                if ((its.max_distance?.toInt() ?: 0) > 0) {
                    // This replaces the "<n> Km" label set above. For example max_distance "50"
                    // first shows "50 Km", then the converted value followed by " Miles", while
                    // the bar stays at 50.
                    distanceText.text =
                        "${convertKmToMiles(its.max_distance!!).roundToInt()} Miles"
                    its.max_distance?.let { it1 ->
                        distanceSeekBar.setProgress(it1.toFloat())
                    }
                } else {
                    // The seek bar works in kilometres: the 150 km default, shown as 93 Mi.
                    distanceSeekBar.setProgress(150F)
                }

            }
            "Km" -> {
                km.isChecked = true
            }
        }
        // The lists go to the view model after the selections are made, so it holds the same
        // entries the spinners show.
        viewModel.showMeList = showMeSpinner
        viewModel.drinkingList = drinkingSpinner
        viewModel.smokingList = smokingSpinner
        viewModel.starSignList = startSignTextSpinner
    }

    /**
     * Verification is a chain of two dialogs: this explanation, then verifyMe, whose confirmation
     * opens PoseActivity for a result.
     */
    private fun verifiedAccount() {
        showVerifiedMessageDialog(
            this,
            getString(R.string.get_verified),
            getString(R.string.dummy_text_verified_account),
            getString(R.string.next),
            object : HomeListener {
                override fun onOk() {
                    verifyMe()
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * This reuses the logout dialog helper with the delete warning. Confirming only sends the
     * request, and the cleanup happens in the mResponseDeleteAccount observer.
     */
    private fun deleteAccount() {
        showLogoutDialog(this,
            getString(R.string.delete_account_warning_message),
            getString(R.string.yes),
            getString(R.string.no),
            object : HomeListener {
                override fun onOk() {
                    viewModel.deleteAccount()
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Only the label and distanceType change here. maxDistanceRange stays in kilometres, so
     * switching units never moves the seek bar.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.km -> {
                distanceType = "Km"
                distanceText.text = "$maxDistanceRange KM"
            }
            R.id.miles -> {
                distanceType = "Mi"
                distanceText.text =
                    "${convertKmToMiles(maxDistanceRange.toString()).roundToInt()} Mi"
            }
        }
    }

    /**
     * The values sent are whatever the listeners last stored. Before any seek bar or radio event
     * they are 0, 0, 0 and an empty unit.
     */
    private fun apiCallingUpdatingData() {
        viewModel.updateSetting(minAgeRange, maxAgeRange, maxDistanceRange, distanceType)
    }

    override fun onBackPressed() {
        // Like the toolbar back button, this sends the update; the mResponse observer sets result
        // 202 and closes the screen once the response arrives.
        apiCallingUpdatingData()
    }

    /**
     * HomeListener callback from the subscription dialog. It closes the dialog and nothing else.
     */
    override fun onCancel() {
        dialog.dismiss()
    }

    /**
     * planType and position are ignored, and the payment screen starts with no extras.
     */
    override fun passSubscriptionPlan(planType: Int?, position: Int?) {
        dialog.dismiss()
        startActivity(Intent(this, InAppPaymentActivity::class.java))
    }

    private fun verifyMe() {
        showVerifiedMessageDialog(
            this,
            getString(R.string.how_it_work),
            getString(R.string.dummy_text_verified_account),
            getString(R.string.verify_me),
            object : HomeListener {
                override fun onOk() {
                    goToVerifyImageActivity()
                }

                override fun onCancel() {}
            })
    }

    /**
     * VERIFYIMAGE is the request code for the pose capture screen.
     */
    private fun goToVerifyImageActivity() {
        startActivityForResult(Intent(this, PoseActivity::class.java), Constants.VERIFYIMAGE)
    }


}

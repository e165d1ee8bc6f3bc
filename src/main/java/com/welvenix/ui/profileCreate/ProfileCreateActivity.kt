/*
 * Runs a six-step profile wizard (name, birthday, gender, interest, university, photos) inside one
 * frame layout, moving forward on continue or skip and backward on back. Each continue reads the
 * step fragment's saveData() and stores the value, with that step's currentFragment() index, in
 * SharedPrefrencesWriter. A skip stores only the index, under a separate key, and sets a skip
 * flag. On launch, initControl resumes at the step whose index is stored. The last step sends the
 * stored values and chosen images through ProfileCreateViewModel.createProfile, and LiveData
 * observers handle progress, errors and success.
 */
package com.welvenix.ui.profileCreate

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.welvenix.R
import com.welvenix.base.BaseActivity
import com.welvenix.databinding.ActivityProfileCreateBinding
import com.welvenix.extensionFunction.gotoFinish
import com.welvenix.fragments.AddPhotosFragment
import com.welvenix.fragments.BirthDayFragment
import com.welvenix.fragments.GenderFragment
import com.welvenix.fragments.InterestFragment
import com.welvenix.fragments.NameFragment
import com.welvenix.fragments.UniversityFragment
import com.welvenix.listener.HomeListener
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import com.welvenix.ui.home.HomeActivity

import unnamed.checkInternetSnackBar
import unnamed.doGone
import unnamed.doVisible
import unnamed.requestImageMultiPartArray
import unnamed.setDebounceClickListener
import unnamed.showCancellableMessageDialog
import unnamed.showSnackBar

/**
 * Acts as the click listener for the continue, back and skip views registered in init, and routes
 * each click through onClick.
 */
class ProfileCreateActivity :
    BaseActivity<ActivityProfileCreateBinding, ProfileCreateViewModel>(),
    View.OnClickListener {

    /**
     * Assigned in init; any read before init runs throws, so onCreate calls init before
     * initControl.
     */
    private lateinit var sharedPreferenceWriter: SharedPrefrencesWriter

    /**
     * Overwritten by every navigation call; it only ever holds the most recently begun
     * transaction.
     */
    private lateinit var transaction: FragmentTransaction

    /**
     * Holds whatever fragment was in the frame when continue or skip was pressed, so the when
     * blocks can dispatch on its type.
     */
    private lateinit var fragment: Fragment

    /**
     * These fields are filled from the fragments only to validate the current step; callApi reads
     * the values back from preferences instead.
     */
    private var dob: String? = null
    private var userName: String? = null
    private var gender: String? = null
    private var interested: String? = null
    private var university: String? = null
    /**
     * Index returned by the last saved step's currentFragment(); saveValueTemporary persists it
     * under "fragment".
     */
    private var currentFragmentState: Int? = 0
    /**
     * Index of the last skipped step; persisted under "skip_fragment".
     */
    private var skipFragmentState: Int? = 0
    /**
     * Filled from AddPhotosFragment on continue and packed into multipart parts by callApi.
     */
    private var imageList = ArrayList<String>()

    override fun getLayoutRes(): Int {
        return R.layout.activity_profile_create
    }

    val userViewModel: UserViewModel by viewModel()

    override fun getViewModelClass(): Class<ProfileCreateViewModel> {
        return ProfileCreateViewModel::class.java
    }

    /**
     * Yields 0 when the intent carries no "EXTRA_DATA" extra; only the value 10 changes behaviour
     * in initControl.
     */
    private fun getComingFrom(): Int? {
        return intent.getIntExtra("EXTRA_DATA", 0)
    }

    /**
     * Order matters: init sets up preferences and listeners, bindViewModel attaches the binding,
     * and only then does initControl read preferences to pick a step.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        bindViewModel()
        initControl()
        inItLiveDataObservers()
    }

    override fun bindViewModel() {

        binding.profileViewModel = viewModel
        binding.lifecycleOwner = this
    }

    /**
     * Extra 10 always restarts at the name step; otherwise the skip flag chooses the table. For
     * example, skip_state true and skip_fragment 3 opens InterestFragment.
     */
    override fun initControl() {

        if (this.getComingFrom() == 10) {
            goToFragment(NameFragment(), true, true)
        } else {
            val skipState = sharedPreferenceWriter.getBoolean("skip_state")!!
            if(skipState){
                loadSkipFragment()
            }else{
                loadFragment()
            }
        }
    }

    /**
     * Maps a stored skip index to a step: 0 to 5 open name through photos, and any other value
     * sends the user straight to HomeActivity.
     */
    private fun loadSkipFragment() {
        when (sharedPreferenceWriter.getInt("skip_fragment")) {
            0 -> {
                goToFragment(NameFragment(), true, true)
                findViewById<TextView>(R.id.skipProfile).doGone()
            }

            1 -> {
                goToFragment(BirthDayFragment(), true, false)
            }

            2 -> {
                goToFragment(GenderFragment(), true, false)
            }

            3 -> {
                goToFragment(InterestFragment(), true, false)
            }

            4 -> {
                goToFragment(UniversityFragment(), true, false)
            }

            5 -> {
                goToFragment(AddPhotosFragment(), true, false)
            }
            else -> {
                gotoFinish(this, HomeActivity::class.java)
            }
        }
    }

    /**
     * Uses the same index-to-step mapping as loadSkipFragment, but reads the "fragment" key that
     * continue writes through saveValueTemporary.
     */
    private fun loadFragment() {
        when (sharedPreferenceWriter.getInt("fragment")) {
            0 -> {
                goToFragment(NameFragment(), true, true)
                findViewById<TextView>(R.id.skipProfile).doGone()
            }

            1 -> {
                goToFragment(BirthDayFragment(), true, false)
            }

            2 -> {
                goToFragment(GenderFragment(), true, false)
            }

            3 -> {
                goToFragment(InterestFragment(), true, false)
            }

            4 -> {
                goToFragment(UniversityFragment(), true, false)
            }

            5 -> {
                goToFragment(AddPhotosFragment(), true, false)
            }
            else -> {
                gotoFinish(this, HomeActivity::class.java)
            }
        }
    }

    override fun init() {
        sharedPreferenceWriter = SharedPrefrencesWriter.getInstance(this)

        findViewById<Button>(R.id.btnContinueName).setDebounceClickListener(this)
        findViewById<ImageView>(R.id.backProfile).setDebounceClickListener(this)
        findViewById<TextView>(R.id.skipProfile).setDebounceClickListener(this)

        // Tints the progress drawable blue; SRC_IN keeps the drawable's shape and replaces its
        // colour.
        val seekbar = findViewById<SeekBar>(R.id.seekBar)
        seekbar.progressDrawable.setColorFilter(
            resources.getColor(R.color.colorBlue),
            PorterDuff.Mode.SRC_IN
        )
    }

    private fun createProfile() {
        addingFragment()
    }

    /**
     * Public so that code holding this activity can move the progress bar.
     */
    fun updateSeekBar(progress: Int) {
        findViewById<SeekBar>(R.id.seekBar).progress = progress
    }

    /**
     * Replaces the frame's content with the given step. A first step hides back and skip and uses
     * no animation; later steps show both and slide in from the right. The back-stack entry is
     * unnamed.
     */
    private fun goToFragment(fragment: Fragment, addToBackStack: Boolean, firstFragment: Boolean) {
        transaction = supportFragmentManager.beginTransaction()
        if (firstFragment) {
            findViewById<ImageView>(R.id.backProfile).doGone()
            findViewById<TextView>(R.id.skipProfile).doGone()
        } else {
            findViewById<ImageView>(R.id.backProfile).doVisible()
            findViewById<TextView>(R.id.skipProfile).doVisible()
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.replace(R.id.frameLayout, fragment).commit()
    }

    /**
     * Mirror of goToFragment with left-to-right slides, used when stepping backward.
     */
    private fun goToFragmentLeftToRight(
        fragment: Fragment,
        addToBackStack: Boolean,
        firstFragment: Boolean
    ) {
        transaction = supportFragmentManager.beginTransaction()
        if (firstFragment) {
            findViewById<ImageView>(R.id.backProfile).doGone()
            findViewById<TextView>(R.id.skipProfile).doGone()
        } else {
            findViewById<ImageView>(R.id.backProfile).doVisible()
            findViewById<TextView>(R.id.skipProfile).doVisible()
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
        }
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.replace(R.id.frameLayout, fragment).commit()
    }

    /**
     * super is not called, so a system back press never pops the fragment back stack;
     * backStackOnFragment instead commits a fresh transaction for the previous step.
     */
    override fun onBackPressed() {
        backStackOnFragment()
    }

    private fun animationLeftToRight() {
        transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * Picks the previous step from the current fragment's type. On the name step it closes this
     * activity and the rest of its task. Returning to the name step ends with back and skip
     * hidden, because goToFragmentLeftToRight is then called with firstFragment true.
     */
    private fun backStackOnFragment() {
        if (supportFragmentManager.findFragmentById(R.id.frameLayout) is NameFragment) {
            findViewById<ImageView>(R.id.backProfile).doGone()
            findViewById<TextView>(R.id.skipProfile).doGone()
            finish()
            finishAffinity()
        } else if (supportFragmentManager.findFragmentById(R.id.frameLayout) is BirthDayFragment) {
            findViewById<ImageView>(R.id.backProfile).doVisible()
            findViewById<TextView>(R.id.skipProfile).doVisible()
            animationLeftToRight()
            goToFragmentLeftToRight(NameFragment(), true, true)
        } else if (supportFragmentManager.findFragmentById(R.id.frameLayout) is GenderFragment) {
            findViewById<ImageView>(R.id.backProfile).doVisible()
            findViewById<TextView>(R.id.skipProfile).doVisible()
            animationLeftToRight()
            goToFragmentLeftToRight(BirthDayFragment(), true, false)
        } else if (supportFragmentManager.findFragmentById(R.id.frameLayout) is InterestFragment) {
            findViewById<ImageView>(R.id.backProfile).doVisible()
            findViewById<TextView>(R.id.skipProfile).doVisible()
            animationLeftToRight()
            goToFragmentLeftToRight(GenderFragment(), true, false)
        } else if (supportFragmentManager.findFragmentById(R.id.frameLayout) is UniversityFragment) {
            findViewById<ImageView>(R.id.backProfile).doVisible()
            findViewById<TextView>(R.id.skipProfile).doVisible()
            animationLeftToRight()
            goToFragmentLeftToRight(InterestFragment(), true, false)
        } else if (supportFragmentManager.findFragmentById(R.id.frameLayout) is AddPhotosFragment) {
            findViewById<Button>(R.id.btnContinueName).text = "Done > > >"
            findViewById<ImageView>(R.id.backProfile).doVisible()
            findViewById<TextView>(R.id.skipProfile).doVisible()
            animationLeftToRight()
            goToFragmentLeftToRight(UniversityFragment(), true, false)
        }
    }

    /**
     * Clears the skip flag first, so the next launch resumes from "fragment". The !! throws if the
     * frame holds no fragment. Each branch saves the step's value and index before validating, so
     * an empty value is still stored; the wizard advances only when the value is non-empty.
     */
    private fun addingFragment() {

        SharedPrefrencesWriter.getInstance(this).writeBooleanInt("skip_state",false)
        fragment = supportFragmentManager.findFragmentById(R.id.frameLayout)!!

        when (fragment) {
            is NameFragment -> {
                this.userName = (fragment as NameFragment).saveData()
                this.currentFragmentState = (fragment as NameFragment).currentFragment()
                // If currentFragment() returns null, neither the value nor the index is written
                // for this step.
                currentFragmentState?.let { saveValueTemporary(this.userName, "name", it) }
                if (this.userName != null && this.userName!!.isNotEmpty()) {
                    goToFragment(BirthDayFragment(), true, false)
                } else {
                    showSnackBar(
                        binding.profileRoot, "Please enter name"
                    )
                }
            }

            is BirthDayFragment -> {
                this.dob = (fragment as BirthDayFragment).saveData()
                this.currentFragmentState = (fragment as BirthDayFragment).currentFragment()
                currentFragmentState?.let { saveValueTemporary(this.dob, "dob", it) }
                if (this.dob != null && this.dob!!.isNotEmpty()) {
                    goToFragment(GenderFragment(), true, false)
                } else {
                    showSnackBar(
                        binding.profileRoot, "Please enter your birthday"
                    )
                }
            }

            is GenderFragment -> {
                this.gender = (fragment as GenderFragment).saveData()
                this.currentFragmentState = (fragment as GenderFragment).currentFragment()
                currentFragmentState?.let { saveValueTemporary(this.gender, "gender", it) }
                if (this.gender != null && this.gender!!.isNotEmpty()) {
                    goToFragment(InterestFragment(), true, false)
                } else {
                    showSnackBar(
                        binding.profileRoot, "Please select gender"
                    )
                }
            }

            is InterestFragment -> {
                this.interested = (fragment as InterestFragment).saveData()
                this.currentFragmentState = (fragment as InterestFragment).currentFragment()
                currentFragmentState?.let { saveValueTemporary(this.interested, "interest", it) }
                if (this.interested != null && this.interested!!.isNotEmpty()) {
                    goToFragment(UniversityFragment(), true, false)
                } else {
                    showSnackBar(
                        binding.profileRoot,"Please select your interest"
                    )
                }
            }

            is UniversityFragment -> {
                this.university = (fragment as UniversityFragment).saveData()
                this.currentFragmentState = (fragment as UniversityFragment).currentFragment()
                currentFragmentState?.let { saveValueTemporary(this.university, "university", it) }
                // The button text changes before validation, so it reads "done" even when the
                // university check fails.
                findViewById<Button>(R.id.btnContinueName).text = getString(R.string.done)
                if (this.university != null && university!!.isNotEmpty()) {
                    goToFragment(AddPhotosFragment(), true, false)
                } else {
                    showSnackBar(
                        binding.profileRoot, "Please enter university"
                    )
                }
            }

            is AddPhotosFragment -> {
                this.imageList = (fragment as AddPhotosFragment).saveData()
                this.currentFragmentState = (fragment as AddPhotosFragment).currentFragment()
                // On the photos step an empty string is written under an empty key, together with
                // the step index under "fragment".
                currentFragmentState?.let { saveValueTemporary("", "", it) }
                findViewById<Button>(R.id.btnContinueName).text = getString(R.string.done)
                // At least one image is required before anything is sent.
                if (imageList.size >= 1) {
                    callApi()
                } else {
                    showSnackBar(
                        binding.profileRoot, "Please select photo"
                    )
                }
            }
        }
    }

    /**
     * Two writes: the step's value under its own key, then the step index under "fragment", which
     * loadFragment reads on the next launch.
     */
    private fun saveValueTemporary(value: String?, key: String, currentFragmentState: Int) {
        SharedPrefrencesWriter.getInstance(this)
            .writeStringValue(key, value)
        SharedPrefrencesWriter.getInstance(this)
            .writeIntValue("fragment", currentFragmentState)
    }

    /**
     * Sends only when checkInternetSnackBar returns true. Text fields come from preferences, so
     * values saved in earlier sessions are included. The token comes from the locally stored user
     * and may be null, and the images go as multipart parts named "profile_image".
     */
    private fun callApi() {
        if (checkInternetSnackBar(this, findViewById<ConstraintLayout>(R.id.profileRoot)))
            viewModel.createProfile(
                userViewModel.getUserData()?.access_token,
                sharedPreferenceWriter.getString("name"),
                sharedPreferenceWriter.getString("gender"),
                sharedPreferenceWriter.getString("dob"),
                sharedPreferenceWriter.getString("interest"),
                sharedPreferenceWriter.getString("university"),
                requestImageMultiPartArray(imageList, "profile_image")
            )

    }

    /**
     * Registered once from onCreate with this activity as lifecycle owner, so updates arrive only
     * while it is active.
     */
    private fun inItLiveDataObservers() {
        viewModel.mResponse.observe(this) {
            // The response gets the stored user's id before it is saved, so the local update
            // carries the existing user's id.
            it.id = userViewModel.getUserData()?.id
            userViewModel.updateUserData(it)
            showCancellableMessageDialog(
                this, this.getString(R.string.profile_created_successfully), getString(R.string.done),
                object : HomeListener {
                    override fun onOk() {
                        gotoFinish(this@ProfileCreateActivity, HomeActivity::class.java)
                        // Clears the rest of the task so that back from home does not return to
                        // the wizard.
                        finishAffinity()
                    }

                    // Cancelling leaves the user on the current step with the profile already
                    // sent.
                    override fun onCancel() {
                    }
                }
            )
        }

        viewModel.mProgressDialog.observe(this) {
            if (it) showProgress() else hideProgress()
        }

        viewModel.mError.observe(this) { message ->
            showSnackBar(binding.profileRoot, message)
        }
    }

    /**
     * Each registered view maps to exactly one action; clicks from other ids are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnContinueName -> {
                createProfile()
            }
            R.id.skipProfile -> {
                skipFragment()
            }
            R.id.backProfile -> {
                backStackOnFragment()
            }
        }
    }

    /**
     * Sets the skip flag, records the skipped step's index under "skip_fragment" and advances
     * without reading or validating the step's value. On the photos step it calls callApi with the
     * current imageList, which this path does not refresh from the fragment.
     */
    private fun skipFragment() {
        SharedPrefrencesWriter.getInstance(this).writeBooleanInt("skip_state",true)
        fragment = supportFragmentManager.findFragmentById(R.id.frameLayout)!!
        when (fragment) {
            is NameFragment -> {
                this.skipFragmentState = (fragment as NameFragment).currentFragment()
                // The !! throws if currentFragment() returns null, before anything is written.
                SharedPrefrencesWriter.getInstance(this).writeIntValue("skip_fragment", skipFragmentState!!)
                goToFragment(BirthDayFragment(), true, false)
            }

            is BirthDayFragment -> {
                this.skipFragmentState = (fragment as BirthDayFragment).currentFragment()
                SharedPrefrencesWriter.getInstance(this).writeIntValue("skip_fragment", skipFragmentState!!)
                goToFragment(GenderFragment(), true, false)
            }

            is GenderFragment -> {
                this.skipFragmentState = (fragment as GenderFragment).currentFragment()
                SharedPrefrencesWriter.getInstance(this).writeIntValue("skip_fragment", skipFragmentState!!)
                goToFragment(InterestFragment(), true, false)
            }

            is InterestFragment -> {
                this.skipFragmentState = (fragment as InterestFragment).currentFragment()
                SharedPrefrencesWriter.getInstance(this).writeIntValue("skip_fragment", skipFragmentState!!)
                goToFragment(UniversityFragment(), true, false)
            }

            is UniversityFragment -> {
                this.skipFragmentState = (fragment as UniversityFragment).currentFragment()
                SharedPrefrencesWriter.getInstance(this).writeIntValue("skip_fragment", skipFragmentState!!)
                // The button label is set to "done" here because the next step is the last one.
                findViewById<Button>(R.id.btnContinueName).text = getString(R.string.done)
                goToFragment(AddPhotosFragment(), true, false)
            }

            is AddPhotosFragment -> {
                this.skipFragmentState = (fragment as AddPhotosFragment).currentFragment()
                SharedPrefrencesWriter.getInstance(this).writeIntValue("skip_fragment", skipFragmentState!!)
                findViewById<Button>(R.id.btnContinueName).text = getString(R.string.done)
                callApi()
            }
        }
    }
}

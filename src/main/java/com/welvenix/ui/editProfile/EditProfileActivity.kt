/*
 * Lets the user edit profile fields and photos and submit them in one request. After onCreate
 * binds the view model, wires the clicks and fills both spinners, onStart asks for the profile,
 * and the mResponse observer passes it to setData, which fills the fields, toggles, spinners and
 * photo list. Adding a photo goes through askPermission, then a camera-or-gallery dialog, then
 * onActivityResult, which appends file paths to imageList and rebuilds the adapter. saveProfile
 * splits imageList into text parts and image parts; the save response is written to the local user
 * store before a dialog closes the screen. setSpinner must run before any setData call, because
 * setData reads genderList and interestList by index.
 */
package com.welvenix.ui.editProfile

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputFilter
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.welvenix.R
import com.welvenix.adapter.AddPhotoAdapter
import com.welvenix.base.BaseActivity
import com.welvenix.constant.Constants
import com.welvenix.databinding.ActivityEditProfileBinding
import com.welvenix.listener.HomeListener
import com.welvenix.room.entity.UserEntity
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.util.Glide4Engine
import com.welvenix.util.RealImagePath
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.askPermission
import unnamed.checkString
import unnamed.drawableChange
import unnamed.openCalendar
import unnamed.requestImageMultiPartArray
import unnamed.setDebounceClickListener
import unnamed.showCancellableMessageDialog
import unnamed.showSnackBar
import unnamed.showSpinnerItem
import unnamed.showToast
import unnamed.statusBarWhite

/**
 * The activity passes itself to AddPhotoAdapter.setData, and through HomeListener it receives
 * onAddPhoto and onPhotoLimitReached.
 */
class EditProfileActivity : BaseActivity<ActivityEditProfileBinding, EditProfileViewModel>(), View.OnClickListener, HomeListener {

    /**
     * Holds 0 or 1 to mirror the show-age toggle and is sent unchanged on save; setData and
     * onClick are the only places that change it.
     */
    private var doNotShowAge :Int= 0
    /**
     * Holds the length filter set by setCharLimit, so removeFilter knows whether there is one to
     * clear.
     */
    private var filter: InputFilter? = null
    private var imageuri: Uri? = null
    /**
     * Holds 0 or 1 to mirror the distance toggle, the same way as doNotShowAge.
     */
    private var makeDistanceVisible :Int= 0
    private val genderList = ArrayList<String>()
    private val interestList = ArrayList<String>()
    /**
     * Holds profile entries and locally picked file paths in display order. The adapter gets this
     * same list, and its size caps how many more photos the gallery allows.
     */
    private var imageList = ArrayList<String>()
    /**
     * saveProfile clears and refills this list on every save, so photos from an earlier attempt
     * are never sent twice.
     */
    private var imageListFromLocal = ArrayList<String>()
    private var imageListPrevious = ArrayList<RequestBody>()

    /**
     * setAdapter replaces this adapter each time it runs; it is never reused across list changes.
     */
    private var adb = AddPhotoAdapter()
    private val userViewModel by viewModel<UserViewModel>()

    override fun getViewModelClass(): Class<EditProfileViewModel> {
        return EditProfileViewModel::class.java
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_edit_profile
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarWhite()
        bindViewModel()
        init()
        initControl()
    }

    override fun bindViewModel() {
        binding.editProfileViewModel = viewModel
        binding.lifecycleOwner = this
    }

    override fun init() {
        findViewById<TextView>(R.id.headingToolbar).text = getString(R.string.edit_info)
        findViewById<ImageView>(R.id.backBtnToolbar).setDebounceClickListener(this)
        findViewById<RelativeLayout>(R.id.selectGenderLayout).setDebounceClickListener(this)
        findViewById<RelativeLayout>(R.id.interestLayout).setDebounceClickListener(this)
        findViewById<TextView>(R.id.showAge).setDebounceClickListener(this)
        findViewById<TextView>(R.id.showDistance).setDebounceClickListener(this)
        findViewById<TextView>(R.id.birthday).setDebounceClickListener(this)
        findViewById<TextView>(R.id.showInstagramPhoto).setDebounceClickListener(this)
        findViewById<Button>(R.id.saveProfile).setDebounceClickListener(this)
    }

    override fun onAddPhoto() {
        // The photo dialog opens only from askPermission's onOk callback, so neither picker starts
        // before these permissions are handled.
        val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        askPermission(this,perms, object:HomeListener{
            override fun onOk() {
                selectMultipleImages()
            }
        })
    }

    /**
     * Only shows a message; imageList is left as it is.
     */
    override fun onPhotoLimitReached() {
       showToast(getString(R.string.can_not_add_more_photos))
    }

    override fun onStart() {
        // This runs on every onStart, including each return from the camera or gallery; the profile
        // is fetched only until it has arrived, so setData does not overwrite unsaved edits.
        if (viewModel.mResponse.value == null) viewModel.getProfileDetails(userViewModel.getUserData()?.access_token)
        super.onStart()
    }

    override fun initControl() {
        setWordLimit()
        setSpinner()
        inItLiveDataObservers()
    }

    // Lets the "about you" field scroll on its own inside the scrolling parent
    @SuppressLint("ClickableViewAccessibility")
    private fun setWordLimit(){

        binding.aboutYou.setOnTouchListener { v, event ->
            if (v.id == R.id.aboutYou) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                // Masking with ACTION_MASK strips the pointer-index bits, so ACTION_UP is matched
                // whichever pointer the event carries.
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the touch unconsumed, so the EditText still moves its cursor
            // and scrolls its own text.
            false
        }
    }

    /**
     * Counts words after trimming every character with a code of 32 or below from both ends. For
     * input "  ", start moves to 2 and passes end (1), the substring is empty, and the count is 0.
     */
    private fun countWords(s: String): Int {

        var s = s
        var wordCount = 0
        var start = 0
        var end = s.length - 1

        while (start <= end && s[start].toInt() <= 32) {
            start++
        }
        while (start <= end && s[end].toInt() <= 32) {
            end--
        }
        s = s.substring(start, end + 1)
        if (s.isNotEmpty()) {
            wordCount = s.split("\\s+").toTypedArray().size
        }

        return wordCount
    }

    /**
     * Replaces every filter on the field with this one length filter.
     */
    private fun setCharLimit(et: EditText, max: Int) {
        filter = InputFilter.LengthFilter(max)
        et.filters = arrayOf(filter!!)
    }

    /**
     * Clears all filters on the field, but only if setCharLimit stored one; otherwise the field is
     * left untouched.
     */
    private fun removeFilter(et: EditText) {
        if (filter != null) {
            et.filters = arrayOfNulls<InputFilter>(0)
            filter = null
        }
    }

    private fun inItLiveDataObservers() {
        // This observer fires each time mResponse is set, and setData relies on its own guard to
        // avoid reloading photos.
        viewModel.mResponse.observe(this, Observer { setData(it) })
        viewModel.mResponseSaveProfile.observe(this, Observer { userData ->
            userData.id=userViewModel.getUserData()?.id
            // The user id is copied onto the server response first, so the saved record keeps the
            // local user's id before it is stored.
            userViewModel.updateUserData(userData)
            moveToNext()
        })
        // The progress indicator follows mProgressDialog: true shows it and false hides it.
        viewModel.mProgressDialog.observe(this, Observer { show -> if (show) showProgress() else hideProgress() })
        // Errors appear as a snackbar on the root layout; the screen stays open so the user can
        // retry.
        viewModel.mError.observe(this, Observer { it -> binding.editProfileParent.showSnackBar(it) })
    }

    private fun moveToNext() {
        showCancellableMessageDialog(getString(R.string.profile_updated_successfully),
                getString(R.string.done),
                object : HomeListener {

                    override fun onOk() {
                        // The same result code as the back button, so the caller gets EDIT_PROFILE
                        // whether or not a save took place.
                        setResult(Constants.EDIT_PROFILE)
                        finish()
                    }

                    // Dismissing the dialog leaves the user on this screen after a successful
                    // save.
                    override fun onCancel() {
                    }

                })

    }

    private fun setData(it: UserEntity?) {
        // Server images are loaded only while the list is empty, so a later load keeps picked photos
        // from being wiped or duplicated.
        if (imageList.isEmpty() && imageList.size == 0 && it != null) {
            it.profile_image?.let { images -> imageList.addAll(images) }
        }
        setAdapter(imageList)
        binding.name.setText(it?.full_name)
        binding.aboutYou.setText(it?.about_you)
        binding.company.setText(it?.company)
        binding.school.setText(it?.school)
        binding.jobTitle.setText(it?.job_title)
        binding.birthday.text = it?.dob
        // Only a value of exactly 1 switches the toggle on. Null or any other value, such as 0 or
        // 2, sets the flag to 0 and shows the off drawable.
        if (it?.dont_show_age != null && it.dont_show_age == 1) {
            doNotShowAge =1
            findViewById<TextView>(R.id.showAge).drawableChange(true, R.drawable.toggle_on, R.drawable.toggle_off, false, true, false, false)
        } else {
            doNotShowAge =0
            findViewById<TextView>(R.id.showAge).drawableChange(false, R.drawable.toggle_on, R.drawable.toggle_off, false, true, false, false)
        }
        if (it?.make_distance_visible != null && it.make_distance_visible == 1) {
            makeDistanceVisible =1
            findViewById<TextView>(R.id.showDistance).drawableChange(true, R.drawable.toggle_on, R.drawable.toggle_off, false, true, false, false)

        } else {
            makeDistanceVisible =0
            findViewById<TextView>(R.id.showDistance).drawableChange(false, R.drawable.toggle_on, R.drawable.toggle_off, false, true, false, false)
        }
        // Gender is matched against entries 1 and 2 of the resource array, but the selection is
        // then found with indexOf on literal labels. Those labels must match the array text.
        when (it?.gender) {
            genderList[1]->{
                findViewById<Spinner>(R.id.selectGender).setSelection(genderList.indexOf("Male"))
            }

            genderList[2]->{
                findViewById<Spinner>(R.id.selectGender).setSelection(genderList.indexOf("Female"))
            }

            else->{
                findViewById<Spinner>(R.id.selectGender).setSelection(genderList.indexOf("Select Gender"))
            }
        }

        // Interest works the same way: entries 1 to 3 are matched, and selection uses the labels
        // "Women", "Men", "Everyone" and "Select Interest".
        when (it?.interested_in) {

            interestList[1]-> findViewById<Spinner>(R.id.selectInterest).setSelection(interestList.indexOf("Women"))
            interestList[2]-> findViewById<Spinner>(R.id.selectInterest).setSelection(interestList.indexOf("Men"))
            interestList[3]-> findViewById<Spinner>(R.id.selectInterest).setSelection(interestList.indexOf("Everyone"))
            else -> findViewById<Spinner>(R.id.selectInterest).setSelection(interestList.indexOf("Select Interest"))
        }
        // Passes the activity's own list objects to the view model rather than copies.
        setViewModelData()
    }

    private fun setViewModelData() {
        viewModel.interestList = interestList
        viewModel.genderList = genderList

    }

    /**
     * Appends to the lists, so they hold each resource entry once only because initControl calls
     * this once.
     */
    private fun setSpinner() {
        genderList.addAll(resources.getStringArray(R.array.gender))
        interestList.addAll(resources.getStringArray(R.array.interest))

        val genderSpinner = findViewById<Spinner>(R.id.selectGender)
        showSpinnerItem(genderSpinner, genderList)

        val interestSpinner = findViewById<Spinner>(R.id.selectInterest)
        showSpinnerItem(interestSpinner, interestList)

    }

    private fun createFromString(string: String): RequestBody {
        // Wraps a plain string as a text/plain request part.
        return string.toRequestBody("text/plain".toMediaTypeOrNull())
    }



    /**
     * Example: if imageList is [p, q, r] and checkString() is true only for p, then p becomes one
     * text part in imageListPrevious. q and r go into imageListFromLocal and are sent as image
     * parts under the name "profile_image".
     */
    fun saveProfile() {
        imageListFromLocal.clear()
        imageListPrevious.clear()
        if (imageList.isNotEmpty()) {
            for (i in 0 until imageList.size) {

                if (imageList[i].checkString()) {
                    val rqBody = createFromString(imageList[i])
                    if (rqBody != null) {
                        imageListPrevious.add(rqBody)
                    }
                } else {

                 imageListFromLocal.add(imageList[i])

                }
                Log.e("###", "imageListPrevious Request body: " + imageListPrevious + " imageList: " + imageList)
            }
        }
        // The two toggle flags are sent as their current 0/1 values, so any toggle change since
        // the load is saved here.
        viewModel.saveEditProfile(
            userViewModel.getUserData()?.access_token, imageListFromLocal.requestImageMultiPartArray("profile_image"),
                imageListPrevious,makeDistanceVisible, 0,doNotShowAge
        )

    }

    override fun onClick(view: View) {

        when (view.id) {
            R.id.backBtnToolbar -> {
                setResult(Constants.EDIT_PROFILE)
                finish()
            }

            R.id.birthday -> findViewById<TextView>(R.id.birthday).openCalendar()

            // Each tap flips the flag between 0 and 1 and swaps the drawable to match; nothing is
            // sent until saveProfile.
            R.id.showAge -> if (doNotShowAge ==1) {
                findViewById<TextView>(R.id.showAge).drawableChange(false, R.drawable.toggle_on, R.drawable.toggle_off, false, true, false, false)
                doNotShowAge =0
            } else {
                findViewById<TextView>(R.id.showAge).drawableChange(true, R.drawable.toggle_on, R.drawable.toggle_off, false, true, false, false)
                doNotShowAge =1
            }
            R.id.showDistance -> if (makeDistanceVisible ==1) {
                findViewById<TextView>(R.id.showDistance).drawableChange(false, R.drawable.toggle_on, R.drawable.toggle_off, false, true, false, false)
                makeDistanceVisible=0
            } else {
                findViewById<TextView>(R.id.showDistance).drawableChange(true, R.drawable.toggle_on, R.drawable.toggle_off, false, true, false, false)
                makeDistanceVisible=1
            }

            R.id.showInstagramPhoto->{
                showToast("Need website Link to connect with Instagram")
            }

            R.id.saveProfile -> saveProfile()

           }
    }

    /**
     * The dialog item index picks the source: 0 opens the camera and 1 opens the Matisse gallery
     * picker.
     */
    fun selectMultipleImages() {
        val options =
            arrayOf<CharSequence>("Camera", "Gallery")
        val builder = AlertDialog.Builder(this@EditProfileActivity)
        builder.setTitle("Complete action using")
        builder.setItems(options) { dialog, item ->
            when (item) {
                0 -> {
                    // No output Uri is given, so the camera app returns a small bitmap in the
                    // result extras, which onActivityResult reads.
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    startActivityForResult(intent, Constants.CAMERA_CONSTANT)
                }
                1 -> {
                    Matisse.from(this@EditProfileActivity)
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .maxSelectable(9-imageList.size)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(Glide4Engine())
                            .forResult(Constants.MatisseLib)
                }
            }
        }
        builder.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or missing data adds nothing, though the adapter is still rebuilt
        // below.
        if (data != null && resultCode== RESULT_OK) {


            when (requestCode) {
                Constants.MatisseLib -> for (uri in Matisse.obtainResult(data)) {
                    // Each picked Uri is turned into a file path; a null path is skipped rather
                    // than added.
                    val newImage = RealImagePath.getRealPathFromURI(this,uri)
                    if (newImage != null) {
                        imageList.add(newImage )
                    }

                }
                Constants.CAMERA_CONSTANT -> {

                    // Reads the thumbnail bitmap from the "data" extra, then getImageUri turns it
                    // into a Uri so it can be resolved to a path like gallery picks.
                    val bitmapEvent = data.extras!!["data"] as Bitmap
                    imageuri = RealImagePath.getImageUri(this, bitmapEvent)
                    val newImage = RealImagePath.getRealPathFromURI(this,imageuri)
                    if (newImage != null) {
                        imageList.add(newImage )
                    }



                }
            }


        }
        // Runs after every result, so the grid shows the current imageList even when nothing was
        // added.
        setAdapter(imageList)
    }

    /**
     * Builds a fresh adapter and hands it the same imageList reference, so the adapter and the
     * activity share one list.
     */
    private fun setAdapter(list: ArrayList<String>) {
        adb = AddPhotoAdapter()
        findViewById<RecyclerView>(R.id.addEditImagesRecyclerView).adapter = adb
        adb.setData(this, list)
    }


}

/*
 * Runs a two-photo pose check: reference poses are fetched on every onStart, the user captures a
 * matching photo with the camera, compares it with the reference in a dialog and uploads it. The
 * view model's LiveData drives the screen: mResponse fills verifyImages and shows the current
 * reference, mResponseImages moves the screen to the second step, and the progress and error
 * streams toggle a loader or show a snackbar. onCreate must copy the access token before onStart
 * triggers the first fetch. After the second upload is requested, a confirmation dialog sets the
 * VERIFYIMAGE result and finishes.
 */
package com.welvenix.ui.pose

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welvenix.R
import com.welvenix.base.BaseActivity
import com.welvenix.constant.Constants
import com.welvenix.databinding.ActivityPoseBinding
import com.welvenix.listener.HomeListener
import com.welvenix.model.response.ResponseImagesVerification
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.util.RealImagePath

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.askPermission
import unnamed.doBack
import unnamed.getImageInMultiPart
import unnamed.setDebounceClickListener
import unnamed.showCancellableMessageDialog
import unnamed.showPictureMatchingMessageDialog
import unnamed.showSnackBar
import unnamed.statusBarTransparent

/**
 * Two-step pose verification. The first pose is matched against verifyImages[0] and the second
 * against verifyImages[1]. isSecondPose selects the step.
 */
class PoseActivity : BaseActivity<ActivityPoseBinding, PoseViewModel>(), View.OnClickListener {

    /**
     * Content URI of the last saved camera thumbnail; it is replaced on every capture and passed
     * to the comparison dialog.
     */
    private var imageuri: Uri? = null
    /**
     * Stays false until the first photo's upload answers. It then picks reference index 1, the
     * submit-for-review dialog and the finishing flow.
     */
    private var isSecondPose: Boolean = false
    /**
     * Reference poses from the images API, replaced on every mResponse. Indexes 0 and 1 are read
     * directly, so the list must hold at least two entries before any dialog or checkPoseNumber
     * runs.
     */
    private var verifyImages: ArrayList<ResponseImagesVerification.Response> = arrayListOf()
    /**
     * Filesystem path of the compressed copy of the last capture; an empty value sends no image
     * part.
     */
    var compressedImgPath = ""
    private val userViewModel: UserViewModel by viewModel()
    /**
     * The calls run in this order so the access token is already set when onStart requests the
     * images.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarTransparent(this)
        bindViewModel()
        init()
        initControl()
        inItLiveDataObservers()
    }

    override fun getViewModelClass(): Class<PoseViewModel> {
        return PoseViewModel::class.java
    }

    override fun bindViewModel() {
        binding.poseViewModel = viewModel
        binding.lifecycleOwner = this
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_pose
    }

    override fun onStart() {
        super.onStart()
        // This runs on every return to the foreground, including coming back from the camera, so
        // the references are fetched again; isSecondPose is kept, so the refreshed list still
        // shows the current step.
        apiCalling()
    }

    private fun apiCalling() {
        viewModel.getImagesApi()
    }


    override fun init() {
        findViewById<ImageView>(R.id.backBtn).doBack()
        findViewById<ConstraintLayout>(R.id.poseButton).setDebounceClickListener(this)

    }

    override fun initControl() {
        // Reads the token from the stored user; if userData is null, the token becomes null.
        viewModel.accessToken=userViewModel.userData?.access_token
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.poseButton -> {
                askCameraPermission()
            }
        }
    }

    private fun inItLiveDataObservers() {
        viewModel.mResponse.observe(this, Observer {
            // Throws if the response carries no list.
            verifyImages = it.response!!
            checkPoseNumber()
        })
        // Fires when an upload response arrives. The flag is set here, so only a first upload that
        // succeeded moves the screen to the second pose.
        viewModel.mResponseImages.observe(this, Observer {
            isSecondPose = true
            checkPoseNumber()
        })

        viewModel.mProgressDialog.observe(this, Observer {
            // Compared with true so that a null value hides the loader.
            if (it==true){
                showProgress()
            }else{
                hideProgress()
            }
        })
        viewModel.mError.observe(this, Observer {
            // Errors only show a snackbar; the step and the flag stay unchanged.
            binding.poseParent.showSnackBar(it)
        })
    }
        private fun askCameraPermission() {
            // The camera opens only from the listener's onOk callback.
            askPermission(
                this@PoseActivity,
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), object : HomeListener {
                    override fun onOk() {
                        openCamera()
                    }
                }
            )
        }

    private fun openCamera() {
        // ACTION_IMAGE_CAPTURE without EXTRA_OUTPUT returns only a thumbnail Bitmap in the result
        // extras, which onActivityResult reads under the data key.
        startActivityForResult(
            Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            Constants.CAMERA_CONSTANT
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful camera result with a non-null intent is handled; a cancelled capture
        // leaves the screen on its current step.
        if (data != null) {
            if (resultCode == RESULT_OK) {
                if (requestCode == Constants.CAMERA_CONSTANT) {
                    val bitmap = data.extras!!["data"] as Bitmap
                    imageuri = RealImagePath.getImageUri(this@PoseActivity, bitmap)
                    // The thumbnail is saved to a URI and then compressed; the !! calls throw if
                    // either step yields null.
                    RealImagePath.compressImageFile(imageuri!!, this@PoseActivity)!!.path.also {
                        compressedImgPath = it
                    }
                    openSubmitDialog(imageuri, compressedImgPath)
                }
            }
        }

        }

    private fun openSubmitDialog(uri: Uri?, compressedImgPath: String) {
        // The flag picks the reference index, the button label and what each button does.
        if (isSecondPose) {
            showPictureMatchingMessageDialog(
                this@PoseActivity,
                getString(R.string.dummy_text_verified_account),
                getString(R.string.how_it_work),
                getString(R.string.submit_for_review),
                Constants.mediaHost("https://app.example") + verifyImages[1].image,
                uri,
                object : HomeListener {
                    override fun onCancel() {
                        // On the second step, cancelling reopens the camera for a retake.
                        openCamera()
                    }
                    override fun onOk() {
                        viewModel.sendImagesToVerify(
                            verifyImages[1]._id!!,
                            if (compressedImgPath.isEmpty()) null else compressedImgPath
                                .getImageInMultiPart("profile_image")
                        )
                        // The confirmation dialog opens right after the upload is requested,
                        // without waiting for mResponseImages; that response still reaches the
                        // observer, which sets the flag again and reloads the second reference.
                        imagesSendToVerification()
                    }
                })
        } else {
            showPictureMatchingMessageDialog(
                this@PoseActivity,
                getString(R.string.dummy_text_verified_account),
                getString(R.string.how_it_work),
                getString(R.string.next),
                Constants.mediaHost("https://app.example") + verifyImages[0].image,
                uri,
                object : HomeListener {
                    // Cancelling the first comparison does nothing; the user can tap the pose
                    // button again.
                    override fun onCancel() {
                    }
                    override fun onOk() {
                        // The mResponseImages observer switches the screen to the second pose
                        // once the first upload answers.
                        viewModel.sendImagesToVerify(
                            verifyImages[0]._id!!,
                            if (compressedImgPath.isEmpty()) null else compressedImgPath
                                .getImageInMultiPart("profile_image")
                        )
                    }
                })
        }
    }
    private fun imagesSendToVerification() {
        showCancellableMessageDialog(
            this@PoseActivity,
            "Your Profile is sent for verification, it may take 2,3 working days. Soon we will update you",
            getString(R.string.done),
            object : HomeListener {
                override fun onCancel() {
                }
                override fun onOk() {
                    // Reports VERIFYIMAGE to the caller before closing; cancelling keeps the
                    // activity open.
                    setResult(Constants.VERIFYIMAGE)
                    finish()
                }
            })
    }

    /**
     * Switches the hint texts and the reference image to the step chosen by isSecondPose.
     */
    private fun checkPoseNumber() {
        if (!isSecondPose) {
            findViewById<TextView>(R.id.helpCenterText).text = getString(R.string.first_pose)
            findViewById<TextView>(R.id.simpleText).text = getString(R.string.lorem_ipsum)

            val requestOptions = RequestOptions()
            requestOptions.placeholder(R.drawable.image_placeholder_user_profile)
            // Shows a placeholder while loading, caches both source and transformed images on
            // disk, and scales to fit before rounding corners with radius 20, so the corners
            // follow the fitted bitmap.
            Glide.with(this@PoseActivity)
                .load(Constants.mediaHost("https://app.example") + verifyImages[0].image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(requestOptions)
                .transform(
                    FitCenter(), RoundedCorners(20)
                )
                .into(findViewById(R.id.poseImageView))
        } else {
            val requestOptions = RequestOptions()
            requestOptions.placeholder(R.drawable.image_placeholder_user_profile)
            // Same loading as the first step, but for index 1.
            Glide.with(this@PoseActivity)
                .load(Constants.mediaHost("https://app.example") + verifyImages[1].image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(requestOptions)
                .transform(
                    FitCenter(), RoundedCorners(20)
                )
                .into(findViewById(R.id.poseImageView))

            findViewById<TextView>(R.id.helpCenterText).text = getString(R.string.second_pose)
            findViewById<TextView>(R.id.simpleText).text = getString(R.string.lorem_ipsum)
        }
    }
    }

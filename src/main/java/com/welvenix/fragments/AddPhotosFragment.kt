/*
 * Builds a list of up to nine photo file paths for profile creation, from the camera or the
 * gallery. onAddPhoto asks for camera and storage permissions, and its callback opens a chooser
 * that starts one of two activities for result. onActivityResult turns each returned image into a
 * file path, appends it to imageList and rebuilds the adapter over that list. imageList is the
 * only shared state; the adapter and saveData both read it.
 */
package com.welvenix.fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welvenix.R
import com.welvenix.adapter.AddPhotoAdapter
import com.welvenix.constant.Constants
import com.welvenix.listener.HomeListener
import com.welvenix.ui.profileCreate.ProfileCreateActivity
import com.welvenix.util.Glide4Engine
import com.welvenix.util.RealImagePath
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import kotlinx.android.synthetic.main.fragment_add_photos.*
import unnamed.askPermission
import unnamed.showToast

class AddPhotosFragment : Fragment(), HomeListener {
    /**
     * The cast happens on first access and the result is then cached; it throws ClassCastException
     * if the host is not a ProfileCreateActivity.
     */
    val profileActivity: ProfileCreateActivity by lazy { activity as ProfileCreateActivity }

    private var imageuri: Uri? = null
    private var imageList = ArrayList<String>()
    private var adb = AddPhotoAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_add_photos, container, false)
    }

    /**
     * This runs after onViewCreated, so the synthetic view references used by init and setAdapter
     * already exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
        setAdapter()
    }

    private fun init() {
        (activity as ProfileCreateActivity).updateSeekBar(100)
    }

    /**
     * Builds a new adapter and hands it the current imageList, so the shown photos match the list
     * after each result.
     */
    private fun setAdapter() {
        adb = AddPhotoAdapter()
        addImagesRecyclerView.adapter = adb
        adb.setData(this, imageList)
    }

    override fun onAddPhoto() {
        val per = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The chooser is not shown from here; it opens only when the callback's onOk runs.
        askPermission(
            activity as ProfileCreateActivity,per,object : HomeListener{
            override fun onOk() {
                selectMultipleImages()
            }
        })
    }

    fun selectMultipleImages() {
        val options =
            arrayOf<CharSequence>("Camera", "Gallery")
        val builder: AlertDialog.Builder = AlertDialog.Builder(profileActivity)
        builder.setTitle("Complete action using")
        // Index 0 is Camera and 1 is Gallery, in the order of options; any other index does
        // nothing.
        builder.setItems(options, DialogInterface.OnClickListener { dialog, item ->
            if (item == 0) {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // CAMERA_CONSTANT (camera) and MatisseLib (gallery) must match the branches in
                // onActivityResult.
                startActivityForResult(takePictureIntent, Constants.CAMERA_CONSTANT)
            } else if (item == 1) {
                // The gallery cap is what is left of nine: with 3 paths already in imageList, at
                // most 6 more can be picked.
                Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .maxSelectable(9-imageList.size)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(Glide4Engine())
                    .forResult(Constants.MatisseLib)
            }
        })
        builder.show()
    }

    override fun onPhotoLimitReached() {
        showToast(this,getString(R.string.can_not_add_more_photos))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or data-less results leave imageList unchanged and skip the adapter rebuild.
        if (data != null && resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                Constants.MatisseLib -> {
                    for (i in Matisse.obtainResult(data)) {
                        // Each picked URI is resolved to a file path, and URIs that resolve to
                        // null are skipped.
                        val path = RealImagePath.getRealPathFromURI(profileActivity, i)
                        if (path != null)
                            imageList.add(path)
                    }

                }
                Constants.CAMERA_CONSTANT -> {
                    // Without an output URI, the camera intent returns only a small thumbnail
                    // Bitmap under the "data" extra. It is saved to get a URI and then resolved to
                    // a path, as gallery results are.
                    val bundle = data.extras!!
                    val bitmap = bundle.get("data") as Bitmap
                    imageuri =
                        RealImagePath.getImageUri(
                            profileActivity,
                            bitmap
                        )

                    val path = RealImagePath.getRealPathFromURI(profileActivity, imageuri)
                    if (path != null)
                        imageList.add(path)

                }
            }

            setAdapter()

        }
    }

    /**
     * Returns the live imageList rather than a copy, so the caller sees later additions, and the
     * caller's edits change this fragment's list.
     */
    fun saveData(): ArrayList<String> {
        return imageList
    }

    fun currentFragment(): Int? {
        return 6
    }

}

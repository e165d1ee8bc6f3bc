/*
 * Runs a one-to-one chat screen backed by Firebase Realtime Database, reading the room, both user
 * IDs, names and the receiver's image from the launching Intent. A ChildEventListener on
 * FirstLoveChat/Chats/<room> fills messagesList, which the ChatAdapter renders; it is attached in
 * onResume and detached in onStop. Text is written straight to Firebase, while images, videos and
 * voice clips go first to ChatViewModel's upload API, and the upload result comes back through
 * mResponse to be written as a message. Every successful write also updates the RecentChats
 * entries for both users. Wallpaper and day or night toolbar colours come from
 * SharedPrefrencesWriter when the screen is built.
 */
package com.welvenix.ui.chat

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welvenix.R
import com.welvenix.base.BaseActivity
import com.welvenix.constant.Constants
import com.welvenix.constant.MESSAGE_SEEN
import com.welvenix.databinding.ActivityChatBinding
import com.welvenix.firebase.FirebaseUtil
import com.welvenix.listener.HomeListener
import com.welvenix.model.beam.ChatMessageBeam
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import com.welvenix.util.FileUtils
import com.welvenix.util.Glide4Engine
import com.welvenix.util.RealImagePath
import com.welvenix.util.RealVideoPath
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.askPermission
import unnamed.doBack
import unnamed.doGone
import unnamed.doInVisible
import unnamed.doVisible
import unnamed.getImageInMultiPart
import unnamed.getString
import unnamed.requestImageMultiPartArray
import unnamed.showToast
import unnamed.statusBarWhite
import java.io.File

/**
 * The activity passes itself as the HomeListener to ChatAdapter.setMessage, so a call to onOk from
 * the adapter runs messageSeen again.
 */
class ChatActivity : BaseActivity<ActivityChatBinding, ChatViewModel>(), HomeListener{
    companion object {
        const val TAG = "ChatActivity"
    }

    override fun getViewModelClass(): Class<ChatViewModel> = ChatViewModel::class.java

    override fun getLayoutRes(): Int = R.layout.activity_chat

    private lateinit var firebaseDatabaseReference: DatabaseReference
    private lateinit var recentChatReference: DatabaseReference
    private lateinit var messageReference: DatabaseReference

    /**
     * Each Intent-backed property below reads its extra again on every access and gives an empty
     * string when the extra is missing, so an empty ID yields Firebase paths with an empty
     * segment.
     */
    val senderID: String
        get() = intent.getStringExtra("SENDER_ID") ?: ""

    val receiverID: String
        get() = intent.getStringExtra("RECEIVER_ID") ?: ""

    val senderUserName: String
        get() = intent.getStringExtra("SENDER_USER_NAME") ?: ""

    val receiverUserName: String
        get() = intent.getStringExtra("RECEIVER_USER_NAME") ?: ""

    val receiverUserImage: String
        get() = intent.getStringExtra("RECEIVER_USER_IMAGE") ?: ""

    /**
     * Unlike the other properties, this is read from the stored user data on every access, so the
     * value written with a message is whatever UserViewModel holds at that moment.
     */
    val senderUserImage: String
        get() = userViewModel.getUserData()?.user_profile_image ?: ""

    /**
     * Used as the child key under Chats for both listening and writing, so every message of this
     * conversation sits under one node.
     */
    private val chatRoomId: String
        get() = intent.getStringExtra("CHAT_ROOM_ID") ?: ""

    override fun bindViewModel() {
        binding.chatViewModel = viewModel
        binding.lifecycleOwner = this
    }

    /**
     * Replaced in initAdapter by an instance bound to messagesList; the listener always calls
     * notify on the current field, so it reaches the adapter the RecyclerView shows.
     */
    private var chatAdapter = ChatAdapter()

    private lateinit var sharedPreferenceWriter: SharedPrefrencesWriter

    private val userViewModel by viewModel<UserViewModel>()

    /**
     * Single list shared with the adapter: the child listener adds and replaces entries here, then
     * notifies the adapter by index.
     */
    private val messagesList = arrayListOf<ChatMessageBeam>()
    /**
     * Scratch state for the media flow; every onActivityResult branch clears imageList and
     * videoPath before refilling them, so an older selection is never uploaded with a new one.
     */
    private var imageList = arrayListOf<String>()
    private var videoPath: String = ""
    private var audioFilePath: String = ""
    private var totalTime: String? = null
    /**
     * The listener is attached in onResume while this is true, which then clears it; onStop sets
     * it again when the listener is detached.
     */
    private var eventListenerRemoved = true

    /**
     * The flag stops a second attach if onResume runs again without a matching onStop.
     * messageReference must already be set by initControl, which onCreate runs before the first
     * onResume.
     */
    override fun onResume() {
        super.onResume()
        if (eventListenerRemoved) {
            messageReference.child(chatRoomId).addChildEventListener(childEventListener)
            eventListenerRemoved = false
        }
    }

    /**
     * Order matters here: init creates sharedPreferenceWriter, which setBackGround in initControl
     * reads, and initControl sets the database references used later by onResume and the
     * listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarWhite(this)
        bindViewModel()
        init()
        initControl()
        initAdapter()
        initLiveDataObserver()
        changeSendDrawable()
    }

    override fun init() {
        findViewById<TextView>(R.id.headingToolbar).text = receiverUserName
        findViewById<ImageView>(R.id.backBtnToolbar).doBack()
        sharedPreferenceWriter = SharedPrefrencesWriter.getInstance(this)
    }

    override fun initControl() {
        firebaseDatabaseReference = FirebaseDatabase.getInstance().reference
        // Recent chat summaries are kept per user pair under
        // FirstLoveChat/RecentChats/<owner>/<other>, and messages under
        // FirstLoveChat/Chats/<room>/<messageId>.
        recentChatReference = firebaseDatabaseReference.child("FirstLoveChat").child("RecentChats")
        messageReference = firebaseDatabaseReference.child("FirstLoveChat").child("Chats")
        setBackGround()
        messageSeen()
    }

    /**
     * HomeListener callback; it passes the sender and receiver IDs to
     * FirebaseUtil.resetUnreadCount, the same call made in onStart.
     */
    override fun onOk() {
        messageSeen()
    }

    private fun messageSeen() {
        FirebaseUtil.resetUnreadCount(senderID, receiverID)
    }

    /**
     * Wallpaper type 1 loads the stored WALLPAPER string through Glide, type 2 parses Solid_color
     * as a colour string such as "#FF0000", and type 4 gives Glide the stored Frist_love_lib int;
     * any other type leaves the background as it is.
     */
    private fun setBackGround() {
        nightMode();
        if (sharedPreferenceWriter.getBoolean("IS_WALLPAPER_APPLIED")!!){

        when (sharedPreferenceWriter.getInt("WALLPAPER_APPLIED_TYPE")){
            1->{

                Glide.with(this).load(sharedPreferenceWriter.getString("WALLPAPER"))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions().placeholder(R.drawable.chat_placeholder))
                    .transform(FitCenter(),RoundedCorners(20))
                    .into(binding.bcg)
            }
            2->{
                binding.bcg.setBackgroundColor(Color.parseColor(sharedPreferenceWriter.getString("Solid_color")!!))
            }
            4->{
                Log.e("###", "position: ${sharedPreferenceWriter.getInt("Frist_love_lib")}")
                Glide.with(this).load(sharedPreferenceWriter.getInt("Frist_love_lib"))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions().placeholder(R.drawable.chat_placeholder))
                    .transform(FitCenter(),RoundedCorners(20))
                    .into(binding.bcg)
            }
        }
        }else{
        nightMode();
    }

    }


    /**
     * Only Is_Dark_Mode equal to 2 selects night mode; 1, 0 or any other value selects day mode.
     * localNightMode applies to this activity's delegate only.
     */
    private fun nightMode() {
        if (sharedPreferenceWriter.getInt("Is_Dark_Mode") == 1) {
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
            nightModeOFF()
        }else  if (sharedPreferenceWriter.getInt("Is_Dark_Mode") == 2) {
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
            nightModeOn()
        } else{
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
            nightModeOFF()
        }
    }

    /**
     * The toolbar views are set by hand here, so the colours follow the stored preference and not
     * the theme resources.
     */
    private fun nightModeOn() {
        findViewById<View>(R.id.backgroundToolbar).setBackgroundColor(ContextCompat.getColor( this, R.color.colorBlack))
        findViewById<TextView>(R.id.headingToolbar).setTextColor(ContextCompat.getColor( this, R.color.colorWhite))
        findViewById<ImageView>(R.id.backBtnToolbar).setImageDrawable(ContextCompat.getDrawable( this, R.drawable.back_white))
    }




    private fun nightModeOFF() {
        findViewById<View>(R.id.backgroundToolbar).setBackgroundColor(ContextCompat.getColor( this, R.color.colorWhite))
        findViewById<TextView>(R.id.headingToolbar).setTextColor(ContextCompat.getColor( this, R.color.colorBlack))
        findViewById<ImageView>(R.id.backBtnToolbar).setImageDrawable(ContextCompat.getDrawable( this, R.drawable.back_black))
    }

    /**
     * Runs on every return to the foreground, so coming back to an open chat also calls
     * resetUnreadCount.
     */
    override fun onStart() {
        super.onStart()
        FirebaseUtil.resetUnreadCount(senderID, receiverID)
    }

    private fun changeSendDrawable() {
        findViewById<EditText>(R.id.typeMessage).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }


            // The send icon shows only while the text is longer than one character; otherwise the
            // voice button takes its place, so both never show together.
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                val uploadVoice = findViewById<ImageView>(R.id.uploadVoice)
                val send = findViewById<ImageView>(R.id.send)
                if (text.length > 1) {
                    uploadVoice.doInVisible()
                    send.doVisible()
                } else if (text.isEmpty()) {
                    uploadVoice.doVisible()
                    send.doInVisible()
                } else {
                    uploadVoice.doVisible()
                    send.doInVisible()
                }
            }

            override fun afterTextChanged(text: Editable?) {}
        })
    }

    /**
     * Setting the flag before removing lets the next onResume attach the listener again; while
     * stopped, no messages arrive and none are marked as seen.
     */
    override fun onStop() {
        super.onStop()
        eventListenerRemoved = true
        messageReference.child(chatRoomId).removeEventListener(childEventListener)
    }

    private fun initLiveDataObserver() {
        viewModel.apply {
            // The view model's progress LiveData drives the base class progress dialog during
            // uploads.
            mProgressDialog.observe(this@ChatActivity, Observer {
                if (it) {
                    showProgress()
                } else {
                    hideProgress()
                }
            })

            // Clicks come through the view model's onClick LiveData from the data-bound layout;
            // send ignores an empty message and writes text as type 1 straight away, with no
            // upload.
            onClick.observe(this@ChatActivity, Observer {
                when (it.id) {
                    R.id.send -> {
                        val message = binding.typeMessage.getString()
                        if (message.isNotEmpty())
                            sendMessageToFireBase(message = message, messageType = 1)
                    }
                    R.id.uploadFromGallery -> {
                        askMediaPermission(false)
                    }
                    R.id.uploadFromCamera -> {
                        askMediaPermission(true)
                    }
                    R.id.uploadVoice -> {
                        askAudioPermission()
                    }
                }
            })


            // Upload results carry the type sent to callApi: 2 writes the returned image list, 3
            // the video and 4 the voice file with its duration as a message.
            mResponse.observe(this@ChatActivity, Observer {
                when (it.response.type) {
                    2 -> sendMessageToFireBase(messageType = 2, image = it.response.image)
                    3 -> sendMessageToFireBase(messageType = 3, video = it.response.video.toString())
                    4 -> sendMessageToFireBase(messageType = 4, voice = it.response.voice.toString(), totalTime = it.response.duration.toString())
                }

            })

        }
    }

    /**
     * Touch handling for recording is installed only once RECORD_AUDIO is granted, through the
     * askPermission callback.
     */
    private fun askAudioPermission() {
        askPermission(this, arrayOf(android.Manifest.permission.RECORD_AUDIO), object : HomeListener {
            override fun onOk() {
                inItAudioRecording()

            }
        })
    }

    /**
     * Returns 0 for a null context; otherwise it takes the width in pixels of the default display.
     */
    private fun getScreenWidth(context: Context?): Int {
        if (context == null) return 0
        val metrics = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }

    //Variables declared for recording
    private var recorder: MediaRecorder? = null
    /**
     * Set by stopRecording so that the rest of the gesture's MOVE and UP events are ignored;
     * startRecording clears it on the next press.
     */
    private var stopTrackingAction = false
    /**
     * Start point of the drag; stored only when still 0, so the first press's position stays in
     * use for later presses.
     */
    private var firstX = 0f
    private var firstY = 0f

    fun inItAudioRecording() {
        // Sliding the voice button past half the screen width cancels the recording
        val cancelOffset = getScreenWidth(this) / 2.0
        // Hold to record: DOWN starts, UP sends, and dragging left far enough cancels. With a 1080
        // px screen the offset is 540, so a press at rawX 900 dragged to 300 gives deltaX 600 and
        // cancels.
        binding.uploadVoice.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (firstX == 0f) firstX = event.rawX
                if (firstY == 0f) firstY = event.rawY
                startRecording();
            } else if (event.action == MotionEvent.ACTION_UP) {
                if (stopTrackingAction) return@setOnTouchListener true
                stopRecording(false)
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                if (stopTrackingAction) return@setOnTouchListener true

                val x = event.rawX
                val deltaX = firstX - x
                // Below the offset, the button follows the finger by -deltaX; dragging left gives
                // a positive deltaX and so a negative translation.
                if (deltaX < cancelOffset) slide(-deltaX) else stopRecording(true)
            }
            true
        }
    }

    /**
     * Hides the text input row and shows the slider, then doubles the button: scaleXBy(1.0f) adds
     * 1 to the current scale, going from 1 to 2.
     */
    private fun startRecording() {
        stopTrackingAction = false
        binding.messageCl.doGone()
        binding.rlSlider.doVisible()
        binding.uploadVoice.animate()
            .scaleXBy(1.0f).scaleYBy(1.0f).setDuration(200)
            .setInterpolator(OvershootInterpolator())
            .start()
        // The chronometer's base is also the start time that stopRecording uses to measure the
        // clip length.
        binding.textViewTime.base = SystemClock.elapsedRealtime()
        binding.textViewTime.start()
        startAudioRecording()
    }

    /**
     * Any stop, sent or cancelled, brings the button back to scale 1 and its rest position and
     * closes the recorder before the length is checked.
     */
    private fun stopRecording(isRecordingCancelled: Boolean) {
        stopTrackingAction = true
        binding.uploadVoice.animate().scaleX(1.0f).scaleY(1.0f)
            .translationX(0f).translationY(0f)
            .setDuration(100).setInterpolator(LinearInterpolator())
            .start()

        stopAudioRecording()

        binding.messageCl.doVisible()
        binding.rlSlider.doGone()


        // Elapsed milliseconds come from the chronometer's base; a cancelled clip, or one under
        // 600 ms, is deleted with a short vibration instead of being uploaded.
        val elapsedTime = SystemClock.elapsedRealtime() - binding.textViewTime.base
        if (isRecordingCancelled || elapsedTime < 600) {
            vibrateDevice() // Little vibration to indicate cancelling
            deleteAudioFile()
        } else {
            // Formats the measured length with FileUtils.getMediaDuration and uploads the file as
            // type 4; the formatted value also reaches the message through the mResponse duration.
            totalTime = FileUtils.getMediaDuration(elapsedTime)
            callApi(arrayListOf(), "", 4, audioFilePath, totalTime!!)
        }
    }

    private fun slide(x: Float) {
        binding.uploadVoice.translationX = x
    }

    /**
     * A new recorder is made for each press: AMR narrow-band audio from the microphone in a 3GPP
     * container.
     */
    private fun startAudioRecording() {
        recorder = MediaRecorder()
        recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder?.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)


        // A Firebase push key is used only to get a fresh name for each clip, so clips never
        // overwrite each other.
        val key =
            FirebaseDatabase.getInstance().reference.push().key ?: ""

        val fileName = "Audio_" + key + "_file" + ".3gp"
        val output =
            File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "")
        if (!output.exists()) {
            output.mkdir()
        }
        val audioPath = File(output, fileName)
        audioFilePath = audioPath.absolutePath
        recorder?.setOutputFile(audioFilePath)
        // Failures in prepare or start are only logged; the UI stays in recording mode, and
        // stopAudioRecording then handles the recorder it was left with.
        try {
            recorder?.prepare()
            recorder?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopAudioRecording() {
        recorder?.apply {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example on a very short press. The catch keeps the UI flow going, and the
                // recorder is released either way.
                stop()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                release()
            }
        }
        // Cleared so that a later stop with no new recording skips the stop and release block.
        recorder = null
    }

    /**
     * Removes the clip at audioFilePath if it exists; the path stays set until the next recording
     * replaces it.
     */
    private fun deleteAudioFile() {
        val file = File(audioFilePath)
        if (file.exists()) {
            file.delete()
            Log.e("Checkkkkk", "file deleted")
        }
    }

    /**
     * A 100 ms pulse; API 26 and above uses VibrationEffect, and older versions use the legacy
     * duration call.
     */
    private fun vibrateDevice() {
        val vibe = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibe.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibe.vibrate(100)
        }
    }


    /**
     * CAMERA and WRITE_EXTERNAL_STORAGE are requested for both gallery and camera, and the onOk
     * callback then opens the chooser for the chosen source.
     */
    private fun askMediaPermission(isFromCamera: Boolean) {
        val permissions = arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        askPermission(this, permissions, object : HomeListener {
            override fun onOk() {
                if (isFromCamera) {
                    showDialogFromCamera()
                } else {
                    showDialogImageOrVideo()
                }
            }
        })
    }

    /**
     * Picking an item starts the system camera app; the request codes send each result to the
     * matching branch of onActivityResult.
     */
    private fun showDialogFromCamera() {
        val items = arrayOf<CharSequence>("Images", "Video")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Complete action using")
        builder.setItems(items) { _, item ->
            when (item) {
                0 -> startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), Constants.CAMERA_CONSTANT)
                1 -> {
                    val videoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    // Asks the camera app for a clip of at most 120 seconds.
                    videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 120);
                    startActivityForResult(videoIntent, Constants.VIDEO_CONSTANT)
                }
            }
        }
        builder.show()
    }

    /**
     * Gallery choices go to Matisse pickers: many images or one video.
     */
    private fun showDialogImageOrVideo() {
        val items = arrayOf<CharSequence>("Images", "Video")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Complete action using")
        builder.setItems(items) { _, item ->
            when (item) {
                0 -> selectMultipleImages()
                1 -> selectVideo()
            }
        }
        builder.show()
    }

    /**
     * Only one video can be picked, and onActivityResult takes the last path it resolves from the
     * result.
     */
    private fun selectVideo() {
        Matisse.from(this)
            .choose(MimeType.ofVideo())
            .countable(true)
            .maxSelectable(1)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(Glide4Engine())
            .forResult(Constants.MatisseLibVideo)
    }

    private var imageuri: Uri? = null

    /**
     * Up to 20 images can be picked per send; all of them go into one upload.
     */
    private fun selectMultipleImages() {
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(20)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(Glide4Engine())
            .forResult(Constants.MatisseLibImages)
    }

    /**
     * Results without data or without RESULT_OK are ignored. Each branch resolves file paths, then
     * calls callApi with type 2 for images or 3 for video.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (resultCode == RESULT_OK) {
                when (requestCode) {
                    Constants.CAMERA_CONSTANT -> {
                        imageList.clear()
                        videoPath = ""
                        // ACTION_IMAGE_CAPTURE without an output URI returns a thumbnail Bitmap in
                        // the "data" extra; it is saved through RealImagePath to get a URI and
                        // then a file path.
                        val bitmap = data.extras!!.get("data") as Bitmap
                        imageuri = RealImagePath.getImageUri(this, bitmap)
                        RealImagePath.getRealPathFromURI(this, imageuri)?.apply {
                            imageList.add(this)
                        }
                        // A URI whose path cannot be resolved is skipped, so the upload can go out
                        // with an empty image list.
                        callApi(imageList, videoPath, 2, "", totalTime.toString())
                    }
                    Constants.MatisseLibImages -> {
                        imageList.clear()
                        videoPath = ""
                        val photoList = Matisse.obtainResult(data)
                        for (uri in photoList) {
                            RealImagePath.getRealPathFromURI(this, uri)?.apply {
                                imageList.add(this)
                            }
                        }
                        callApi(imageList, videoPath, 2, "", totalTime.toString())
                    }
                    Constants.MatisseLibVideo -> {
                        imageList.clear()
                        videoPath = ""
                        val photoList = Matisse.obtainResult(data)
                        for (uri in photoList) {
                            RealImagePath.getRealPathFromURI(this, uri)?.apply {
                                videoPath = this
                            }
                        }
                        callApi(imageList, videoPath, 3, "", totalTime.toString())
                    }
                    // Video from the camera comes back as the Intent's data URI, resolved with
                    // RealVideoPath rather than RealImagePath.
                    Constants.VIDEO_CONSTANT -> {
                        imageList.clear()
                        videoPath = ""
                        val videoUri = data.data
                        RealVideoPath.getPath(this, videoUri)?.apply {
                            videoPath = this
                        }
                        callApi(imageList, videoPath, 3, "", totalTime.toString())
                    }
                }
            }
        }
    }

    /**
     * Builds multipart parts for the upload: images always go as an array, possibly empty, while
     * video and voice are sent as null when their paths are empty.
     */
    private fun callApi(imageList: ArrayList<String>, videoPath: String, type: Int, voice: String, totalTime: String) {
        viewModel.callImageVideoUploadApi(
            imageList.requestImageMultiPartArray("image"),
            if (videoPath.isEmpty()) null else videoPath.getImageInMultiPart("video"), type.toString(), totalTime,
            if (voice.isEmpty()) null else voice.getImageInMultiPart(
                "voice"
            )
        )
    }

    /**
     * On attach, Firebase calls onChildAdded for every message already stored in the room and then
     * for each new one, so each reattach in onResume replays the whole history.
     */
    private val childEventListener = object : ChildEventListener {
        override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
            dataSnapshot.getValue<ChatMessageBeam>(ChatMessageBeam::class.java)?.let {
                // The message_id check skips the messages replayed after a reattach, so each
                // message appears once in the list.
                val isMessageAvailable = messagesList.any { available ->
                    available.message_id == it.message_id
                }
                if (!isMessageAvailable) {
                    messagesList.add(it)
                    chatAdapter.notifyItemInserted(messagesList.size - 1)
                    binding.cartItemsRecyclerView.scrollToPosition(messagesList.size - 1)
                }

                // Messages from the other user are marked as seen
                if (it.sender_id == receiverID && it.message_status != MESSAGE_SEEN) {
                    updateMessageStatusToFirebase(it, MESSAGE_SEEN)
                }
            }
        }

        // Status updates, such as the seen mark written by the other side, arrive here and replace
        // the entry with the same message_id in place.
        override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {

            dataSnapshot.getValue<ChatMessageBeam>(ChatMessageBeam::class.java)?.let {
                val index = messagesList.indexOfFirst { available ->
                    available.message_id == it.message_id
                }
                // indexOfFirst returns -1 when nothing matches, the same value as
                // RecyclerView.NO_POSITION, so changes to messages not yet in the list are
                // dropped.
                if (index != RecyclerView.NO_POSITION) {
                    messagesList[index] = it
                    chatAdapter.notifyItemChanged(index)
                }
            }
        }

        override fun onChildRemoved(dataSnapshot: DataSnapshot) {

        }

        override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {

        }

        override fun onCancelled(databaseError: DatabaseError) {

        }
    }

    /**
     * The adapter gets the same messagesList instance that the listener changes, so it sees each
     * insert or replace before being notified.
     */
    private fun initAdapter() {
        chatAdapter = ChatAdapter().apply {
            setMessage(messagesList, this@ChatActivity, userViewModel, this@ChatActivity)
        }
        // A smaller bottom edge means the list got shorter, for example when the keyboard opens;
        // after 100 ms it scrolls to the last message so it stays in view.
        binding.cartItemsRecyclerView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (bottom < oldBottom) {
                binding.cartItemsRecyclerView.postDelayed({
                    if (chatAdapter.itemCount > 0)
                        binding.cartItemsRecyclerView.smoothScrollToPosition(
                            chatAdapter.itemCount - 1
                        )
                }, 100)
            }
        }
        binding.cartItemsRecyclerView.adapter = chatAdapter

    }

    /**
     * Every message type goes through here with defaults for unused fields: text uses type 1,
     * images 2, video 3 and voice 4. The status starts at 0, and the location defaults to 0,0.
     */
    private fun sendMessageToFireBase(
        message: String = "",
        messageType: Int = 0,
        messageStatus: Int = 0,
        video: String = "",
        voice: String = "",
        totalTime: String = "",
        image: ArrayList<String> = arrayListOf(),
        latLong: LatLng = LatLng(0.0, 0.0)
    ) {
        // The push key becomes the message_id and is also the child key, which both listener
        // callbacks match on.
        val messageData =
            ChatMessageBeam(
                firebaseDatabaseReference.push().key.toString(),
                chatRoomId, senderID, receiverID, message, System.currentTimeMillis(), senderUserName, receiverUserName,
                messageType, messageStatus, video,totalTime,voice,"", senderUserImage, receiverUserImage, image, latLong.latitude, latLong.longitude
            )

        // The recent chat entries are updated only after the message write succeeds; a failure
        // shows a toast and leaves them unchanged.
        messageReference.child(chatRoomId).child(messageData.message_id.toString())
            .setValue(messageData)
            .addOnSuccessListener {
                sendRecentChatMessage(messageData)
                Log.e("###", "Message send")
            }
            .addOnFailureListener {
                showToast(this, "Message Sending Error, Please Send again")
                Log.e("###", "Message did not send")
            }

        // Runs right away without waiting for the write, so the input is cleared even if sending
        // later fails.
        clearKeyBoard()
    }

    /**
     * Both users get a summary entry holding the last message and its type; chat_room_type is 0
     * and isSentByMe is false in both.
     */
    private fun sendRecentChatMessage(messageData: ChatMessageBeam) {
        val childUpdates = hashMapOf<String, Any?>(
            "chat_room_id" to messageData.chat_room_id,
            "receiver_id" to receiverID,
            "sender_id" to senderID,
            "message" to messageData.message,
            "to_name" to receiverUserName,
            "from_name" to senderUserName,
            "receiverProfileImage" to receiverUserImage,
            "senderProfileImage" to senderUserImage,
            "message_type" to messageData.message_type,
            "timestamp" to messageData.timestamp,
            "chat_room_type" to 0,
            "isSentByMe" to false
        )
        // The sender's entry is written first; only when that succeeds is the same map changed for
        // the receiver, with IDs, names and images swapped.
        recentChatReference.child(senderID).child(receiverID).updateChildren(childUpdates).addOnSuccessListener {
            // Mirror the recent chat entry for the receiver
            childUpdates["receiver_id"] = senderID
            childUpdates["sender_id"] = receiverID
            childUpdates["to_name"] = senderUserName
            childUpdates["from_name"] = receiverUserName
            childUpdates["receiverProfileImage"] = senderUserImage
            childUpdates["senderProfileImage"] = receiverUserImage
            // The receiver's unread count goes up only after both summaries are written, so a
            // failed write leaves the count as it was.
            recentChatReference.child(receiverID).child(senderID).updateChildren(childUpdates).addOnSuccessListener {
                FirebaseUtil.incrementUnreadMessageCountOfFriend(senderID, receiverID)
            }
        }
    }

    /**
     * Empties the input field and keeps focus on it for the next message.
     */
    private fun clearKeyBoard() {
        binding.typeMessage.requestFocus()
        binding.typeMessage.setText("")
    }

    /**
     * Writes only the message_status child, which triggers onChildChanged for every listener on
     * the room, including this one.
     */
    fun updateMessageStatusToFirebase(message: ChatMessageBeam, messageStatus: Int) {
        messageReference.child(message.chat_room_id.toString()).child(message.message_id.toString()).child("message_status").setValue(messageStatus)
    }
}

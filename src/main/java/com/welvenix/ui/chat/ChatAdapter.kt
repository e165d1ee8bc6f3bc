/*
 * Shows a chat thread in a RecyclerView, picking a sender or receiver row layout by comparing each
 * message's sender_id with the signed-in user's id from UserViewModel. setMessage must run first,
 * because it supplies the list, activity, view model and listener that every bind reads. Each bind
 * shows or hides text, image, video and voice views by message_type, and loads media through Glide
 * from BASE_URL plus the stored path. Voice rows share one MediaPlayer, tracked by
 * selectedAudioIndex, and a Handler polls its position into the owning row's progress bar.
 */
package com.welvenix.ui.chat

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welvenix.R
import com.welvenix.constant.Constants
import com.welvenix.databinding.LayoutChatReceiverBinding
import com.welvenix.databinding.LayoutChatSenderBinding
import com.welvenix.extensionFunction.goto
import com.welvenix.listener.HomeListener
import com.welvenix.listener.OnMediaClickListener
import com.welvenix.model.beam.ChatMessageBeam
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.ui.chatImageVideo.ShowImageActivity
import com.welvenix.ui.chatImageVideo.VideoPlayActivity
import com.welvenix.util.OvalShapeImageView
import unnamed.compareTimeStamp
import unnamed.doGone
import unnamed.doVisible
import unnamed.setDebounceClickListener

class ChatAdapter : RecyclerView.Adapter<ChatAdapter.ChatViewHolder>() {
    /**
     * Holds the same list object passed to setMessage. The positions used by bind, the tap
     * handlers and audioPlayListener all index into it, so a caller's later changes show up once
     * the adapter is notified.
     */
    private lateinit var messageList: ArrayList<ChatMessageBeam>
    /**
     * Only userData?._id is read from it, both to choose the row layout and to decide whether onOk
     * fires during bind.
     */
    private lateinit var userViewModel: UserViewModel
    /**
     * Used only as the receiver of goto when an image or video row is tapped.
     */
    private lateinit var activity: ChatActivity
    private lateinit var homeListener: HomeListener
    /**
     * The one player shared by every voice row. It is null before the first play, after a clip
     * completes, and after another row takes over.
     */
    var audioPlayer: MediaPlayer? = null
    /**
     * Position of the voice row that owns audioPlayer, with -1 meaning no row yet. It stays set
     * after a clip completes, so the next tap on that row finds a null player and starts the clip
     * from the beginning.
     */
    var selectedAudioIndex = -1
    /**
     * Drives the 100 ms progress polling. The no-argument Handler binds to the looper of the
     * thread that constructs the adapter, so the polling runs on that thread.
     */
    val mSeekBarUpdateHandler = Handler()

    /**
     * Only TYPE_SELF gets the sender layout. Every other view type falls to the receiver layout,
     * so TYPE_FRIEND needs no branch of its own.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        return when (viewType) {
            TYPE_SELF -> {
                val binding = LayoutChatSenderBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                // The holder uses the binding only for its root view; bind later looks up each
                // child view by id.
                ChatViewHolder(binding)
            }
            else -> {
                val binding = LayoutChatReceiverBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                ChatViewHolder(binding)
            }
        }
    }

    /**
     * Only the position is passed on, and the holder reads everything else from messageList.
     */
    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // Until setMessage runs, the count is 0, so RecyclerView never binds a row. Because
        // setMessage assigns all four lateinit fields together, a non-zero count also means
        // userViewModel, activity and homeListener are ready.
        return if (::messageList.isInitialized) messageList.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        // A row is TYPE_SELF only when the ids are equal. If userData is null, the left side is
        // null, so only a message whose sender_id is also null gets the sender layout.
        return if (userViewModel.userData?._id == messageList[position].sender_id)
            TYPE_SELF
        else
            TYPE_FRIEND
    }

    inner class ChatViewHolder(bind: ViewDataBinding) :
        RecyclerView.ViewHolder(bind.root) {
        fun bind(position: Int) {
            val messageBeam = messageList[position]
            // The first row has no predecessor, so it passes null as the previous timestamp. Later
            // rows compare with the message just above. Both layouts hide their time header when
            // the result is null and show the returned text otherwise.
            val timeStamp = if (position == 0)
                compareTimeStamp(messageBeam.timestamp, null)
            else
                compareTimeStamp(
                    messageBeam.timestamp,
                    messageList[position - 1].timestamp
                )

            // onOk() fires on every bind of the other user's message, including rebinds while
            // scrolling, not just once per message.
            if (messageBeam.sender_id != userViewModel.userData?._id) {
                homeListener.onOk()
            }
            // This repeats the comparison that picked the inflated layout, so the ids looked up in
            // each branch exist in this holder's view tree.
            when (getItemViewType(position)) {
                TYPE_SELF -> {
                    val senderChatTime = itemView.findViewById<TextView>(R.id.chatTimeSender)
                    if (timeStamp == null) {
                        senderChatTime.doGone()
                    } else {
                        senderChatTime.doVisible()
                        senderChatTime.text = timeStamp
                    }
                    itemView.findViewById<TextView>(R.id.senderMessageTime).text =
                        messageBeam.messageTime

                    // Types handled: 1 is text, 2 is an image list, 3 is a video and 4 is a voice
                    // clip. Each branch shows its own views and hides the others, because a
                    // recycled holder keeps whatever visibility the previous message left. A value
                    // outside 1 to 4 matches no branch and touches none of these views.
                    when (messageBeam.message_type) {

                        1 -> {
                            itemView.findViewById<TextView>(R.id.senderMessage).doVisible()
                            itemView.findViewById<TextView>(R.id.senderMessage).text =
                                messageBeam.message
                            itemView.findViewById<ConstraintLayout>(R.id.senderImageLayout)
                                .doGone()
                            itemView.findViewById<ImageView>(R.id.senderVideo).doGone()
                            itemView.findViewById<ConstraintLayout>(R.id.senderVoiceCL).doGone()
                            itemView.findViewById<ImageView>(R.id.senderVideoPlayPause).doGone()
                        }

                        2 -> {
                            itemView.findViewById<TextView>(R.id.senderMessage).doGone()
                            itemView.findViewById<ConstraintLayout>(R.id.senderVoiceCL).doGone()
                            itemView.findViewById<ImageView>(R.id.senderVideo).doGone()
                            itemView.findViewById<ImageView>(R.id.senderVideoPlayPause).doGone()
                            itemView.findViewById<ConstraintLayout>(R.id.senderImageLayout)
                                .doVisible()
                            // The count label is shown first and hidden again just below when only
                            // one image exists, so only multi-image messages end up with it
                            // visible.
                            itemView.findViewById<TextView>(R.id.tvCountImageSender).doVisible()
                            // Type 2 expects a non-null image list, and its first entry is the one
                            // displayed. For example, three paths load the first and set the label
                            // to "+2".
                            if (messageBeam.image!!.size == 1) {
                                itemView.findViewById<TextView>(R.id.tvCountImageSender).doGone()
                                // DiskCacheStrategy.ALL keeps both the downloaded and the
                                // transformed image on disk. gallery_icon shows until the load
                                // finishes. FitCenter scales first, then RoundedCorners rounds the
                                // scaled result with a 20-pixel radius.
                                Glide.with(itemView.context)
                                    .load(BASE_URL + messageBeam.image!![0])
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .apply(RequestOptions().placeholder(R.drawable.gallery_icon))
                                    .transform(FitCenter(), RoundedCorners(20))
                                    .into(itemView.findViewById<ImageView>(R.id.senderImages))
                            } else {
                                Glide.with(itemView.context)
                                    .load(BASE_URL + messageBeam.image!![0])
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .apply(RequestOptions().placeholder(R.drawable.gallery_icon))
                                    .transform(FitCenter(), RoundedCorners(20))
                                    .into(itemView.findViewById<ImageView>(R.id.senderImages))
                                itemView.findViewById<TextView>(R.id.tvCountImageSender).text =
                                    "+${messageBeam.image!!.size - 1}"
                            }

                            // The tap handler reads messageList[position] when tapped, not the
                            // captured messageBeam, and hands the whole image list to
                            // ShowImageActivity.
                            itemView.findViewById<ConstraintLayout>(R.id.senderImageLayout)
                                .setDebounceClickListener {
                                    activity.goto(
                                        ShowImageActivity.getIntent(
                                            itemView.context,
                                            messageList[position].image
                                        )
                                    )
                                }
                        }

                        3 -> {
                            itemView.findViewById<TextView>(R.id.tvCountImageSender).doGone()
                            itemView.findViewById<TextView>(R.id.senderMessage).doGone()
                            itemView.findViewById<ConstraintLayout>(R.id.senderVoiceCL).doGone()
                            itemView.findViewById<ConstraintLayout>(R.id.senderImageLayout)
                                .doGone()
                            itemView.findViewById<ImageView>(R.id.senderVideo).doVisible()
                            itemView.findViewById<ImageView>(R.id.senderVideoPlayPause)
                                .doVisible()
                            // Glide decodes a single still from the video URL as the thumbnail.
                            // Glide's frame() takes microseconds, so 1000 asks for the frame at
                            // about 1 ms. Unlike the image loads, no disk cache strategy or
                            // placeholder is set here.
                            Glide.with(itemView.context).asBitmap()
                                .load(BASE_URL + messageBeam.video)
                                .apply(RequestOptions().frame(1000))
                                .transform(FitCenter(), RoundedCorners(20))
                                .into(itemView.findViewById<ImageView>(R.id.senderVideo))

                            // Only the thumbnail gets a listener; the play overlay shown above it
                            // has none of its own here.
                            itemView.findViewById<ImageView>(R.id.senderVideo)
                                .setDebounceClickListener {
                                    activity.goto(
                                        VideoPlayActivity.getIntent(
                                            itemView.context,
                                            messageList[position].video
                                        )
                                    )

                                }
                        }

                        4 -> {
                            itemView.findViewById<TextView>(R.id.tvCountImageSender).doGone()
                            itemView.findViewById<TextView>(R.id.senderMessage).doGone()
                            itemView.findViewById<ConstraintLayout>(R.id.senderImageLayout)
                                .doGone()
                            itemView.findViewById<ImageView>(R.id.senderVideo).doGone()
                            itemView.findViewById<ImageView>(R.id.senderVideoPlayPause).doGone()
                            itemView.findViewById<ConstraintLayout>(R.id.senderVoiceCL)
                                .doVisible()
                            // The duration text is shown as stored on the message and is not
                            // computed from the player.
                            itemView.findViewById<TextView>(R.id.tvAudioDuration).text =
                                messageList[position].duration
                            // setOnClickListener replaces any listener a previous bind left on
                            // this recycled button, so each tap reports the current position.
                            itemView.findViewById<ImageView>(R.id.ivPlayPauseBtn)
                                .setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        // audioPlayListener runs first, so playerStatus already
                                        // holds the new state when the icon is chosen below. Value
                                        // 1 tells playAudio to use the sender's progress bar id.
                                        audioPlayListener.onClick(position, itemView, 1)
                                        // A status of 0 gives the play icon; 1 or null gives the
                                        // pause icon. For example, the first tap on an idle row
                                        // sets status 1 and the button switches to pause.
                                        if (messageList[position].playerStatus.get() != null && messageList[position].playerStatus.get() == 0) {
                                            itemView.findViewById<ImageView>(R.id.ivPlayPauseBtn).setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.play))
                                        } else {
                                            itemView.findViewById<ImageView>(R.id.ivPlayPauseBtn).setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.pause))
                                        }
                                    }
                                })

                        }
                    }
                }
                TYPE_FRIEND -> {

                    // A null or empty profile path loads the local placeholder with no cache
                    // setting. Otherwise the remote image loads with that placeholder shown until
                    // it arrives.
                    if (messageBeam.senderProfileImage.isNullOrEmpty()) {
                        Glide.with(itemView.context)
                            .load(R.drawable.chat_placeholder)
                            .transform(FitCenter(), RoundedCorners(20))
                            .into(itemView.findViewById<OvalShapeImageView>(R.id.receiverImageChat))
                    } else {
                        Glide.with(itemView.context)
                            .load(BASE_URL + messageBeam.senderProfileImage)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(RequestOptions().placeholder(R.drawable.chat_placeholder))
                            .transform(FitCenter(), RoundedCorners(20))
                            .into(itemView.findViewById<OvalShapeImageView>(R.id.receiverImageChat))
                    }
                    // The receiver's time header follows the same null rule as the sender's.
                    val receiverChatTime = itemView.findViewById<TextView>(R.id.chatTime)
                    if (timeStamp == null) {
                        receiverChatTime.doGone()
                    } else {
                        receiverChatTime.doVisible()
                        receiverChatTime.text = timeStamp
                    }
                    itemView.findViewById<TextView>(R.id.receiverMessageTime).text =
                        messageBeam.messageTime

                    when (messageBeam.message_type) {
                        1 -> {
                            itemView.findViewById<ConstraintLayout>(R.id.receiverImageLayout)
                                .doGone()
                            itemView.findViewById<TextView>(R.id.receiverMessage).doVisible()
                            itemView.findViewById<TextView>(R.id.receiverMessage).text =
                                messageBeam.message
                            itemView.findViewById<ConstraintLayout>(R.id.receiverVoiceCL).doGone()
                            itemView.findViewById<ImageView>(R.id.receiverVideos).doGone()
                            itemView.findViewById<ImageView>(R.id.receiverVideosPlayPause)
                                .doGone()
                        }

                        2 -> {
                            itemView.findViewById<ConstraintLayout>(R.id.receiverImageLayout)
                                .doVisible()
                            itemView.findViewById<TextView>(R.id.receiverMessage).doGone()
                            itemView.findViewById<ConstraintLayout>(R.id.receiverVoiceCL).doGone()
                            itemView.findViewById<ImageView>(R.id.receiverVideos).doGone()
                            itemView.findViewById<ImageView>(R.id.receiverVideosPlayPause)
                                .doGone()

                            // The receiver's count label is hidden for a single image and made
                            // visible only in the multi-image branch, where it reads "+n" for the
                            // n images not shown.
                            if (messageBeam.image!!.size == 1) {
                                itemView.findViewById<TextView>(R.id.tv_count_image).doGone()
                                Glide.with(itemView.context)
                                    .load(BASE_URL + messageBeam.image!![0])
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .apply(RequestOptions().placeholder(R.drawable.gallery_icon))
                                    .transform(FitCenter(), RoundedCorners(20))
                                    .into(itemView.findViewById<ImageView>(R.id.receiverImages))
                            } else {
                                Glide.with(itemView.context)
                                    .load(BASE_URL + messageBeam.image!![0])
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .apply(RequestOptions().placeholder(R.drawable.gallery_icon))
                                    .transform(FitCenter(), RoundedCorners(20))
                                    .into(itemView.findViewById<ImageView>(R.id.receiverImages))
                                itemView.findViewById<TextView>(R.id.tv_count_image).doVisible()
                                itemView.findViewById<TextView>(R.id.tv_count_image).text =
                                    "+${messageBeam.image!!.size - 1}"
                            }

                            // As on the sender side, the list entry is read at tap time and its
                            // full image list goes to ShowImageActivity.
                            itemView.findViewById<ConstraintLayout>(R.id.receiverImageLayout)
                                .setDebounceClickListener {
                                    activity.goto(
                                        ShowImageActivity.getIntent(
                                            itemView.context,
                                            messageList[position].image
                                        )
                                    )
                                }

                        }

                        3 -> {
                            itemView.findViewById<ImageView>(R.id.receiverVideos).doVisible()
                            itemView.findViewById<ImageView>(R.id.receiverVideosPlayPause)
                                .doVisible()
                            itemView.findViewById<TextView>(R.id.tv_count_image).doGone()
                            itemView.findViewById<ConstraintLayout>(R.id.receiverVoiceCL).doGone()
                            itemView.findViewById<ConstraintLayout>(R.id.receiverImageLayout)
                                .doGone()
                            itemView.findViewById<TextView>(R.id.receiverMessage).doGone()

                            // This matches the sender thumbnail: a still taken at 1000
                            // microseconds, fitted and rounded with a 20-pixel radius.
                            Glide.with(itemView.context).asBitmap()
                                .load(BASE_URL + messageBeam.video)
                                .apply(RequestOptions().frame(1000))
                                .transform(FitCenter(), RoundedCorners(20))
                                .into(itemView.findViewById<ImageView>(R.id.receiverVideos))
                            // Only the receiver thumbnail is clickable; it opens VideoPlayActivity
                            // with the video path read at tap time.
                            itemView.findViewById<ImageView>(R.id.receiverVideos)
                                .setDebounceClickListener {
                                    activity.goto(
                                        VideoPlayActivity.getIntent(
                                            itemView.context,
                                            messageList[position].video
                                        )
                                    )
                                }
                        }

                        4 -> {
                            itemView.findViewById<ConstraintLayout>(R.id.receiverVoiceCL)
                                .doVisible()
                            itemView.findViewById<TextView>(R.id.tv_count_image).doGone()
                            itemView.findViewById<ConstraintLayout>(R.id.receiverImageLayout)
                                .doGone()
                            itemView.findViewById<TextView>(R.id.receiverMessage).doGone()
                            itemView.findViewById<ImageView>(R.id.receiverVideos).doGone()
                            itemView.findViewById<ImageView>(R.id.receiverVideosPlayPause)
                                .doGone()
                            // This row reads the duration from the receiver's own TextView id,
                            // since the two layouts use different ids for the same role.
                            itemView.findViewById<TextView>(R.id.tvAudioDurationReceiver).text =
                                messageList[position].duration
                            itemView.findViewById<ImageView>(R.id.ivPlayPauseBtnReceiver)
                                .setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        // Value 2 sends playAudio to the receiver ids
                                        // pbAudioReceiver and ivPlayPauseBtnReceiver.
                                        audioPlayListener.onClick(position, itemView, 2)
                                        // The same status rule as the sender applies, but with the
                                        // black icon variants used by the receiver layout.
                                        if (messageList[position].playerStatus.get() != null && messageList[position].playerStatus.get() == 0) {
                                            itemView.findViewById<ImageView>(R.id.ivPlayPauseBtnReceiver)
                                                .setImageDrawable(
                                                    ContextCompat.getDrawable(
                                                        itemView.context,
                                                        R.drawable.play_black
                                                    )
                                                )
                                        } else {
                                            itemView.findViewById<ImageView>(R.id.ivPlayPauseBtnReceiver)
                                                .setImageDrawable(
                                                    ContextCompat.getDrawable(
                                                        itemView.context,
                                                        R.drawable.pause_black
                                                    )
                                                )
                                        }
                                    }
                                })
                        }
                    }
                }
            }
        }
    }

    /**
     * This must run before the adapter can show rows. It replaces all four dependencies at once,
     * then notifyDataSetChanged rebinds every row so layout types are recomputed against the new
     * user and list.
     */
    fun setMessage(
        messagesList: ArrayList<ChatMessageBeam>,
        activity: ChatActivity,
        userViewModel: UserViewModel,
        homeListener: HomeListener
    ) {
        messageList = messagesList
        this.activity = activity
        this.userViewModel = userViewModel
        this.homeListener = homeListener
        notifyDataSetChanged()
    }

    // value is 1 for the sender layout and 2 for the receiver layout
    private val audioPlayListener = object : OnMediaClickListener {
        // This is the only audio state machine. For example, the first tap on row 3 moves
        // selectedAudioIndex from -1 to 3 and plays. A second tap pauses it and a third resumes
        // it. A tap on row 5 then marks row 3 stopped, frees its player and plays row 5.
        override fun onClick(position: Int, view: View, value: Int) {
            if (selectedAudioIndex != position) {
                // The previous row's status becomes 0 and its player is stopped, released and
                // cleared before the new one is built, so only one MediaPlayer exists at a time.
                if (selectedAudioIndex != -1) {
                    messageList[selectedAudioIndex].playerStatus.set(0)
                    audioPlayer?.stop()
                    audioPlayer?.release()
                    audioPlayer = null
                }
                selectedAudioIndex = position
                messageList[selectedAudioIndex].playerStatus.set(1)
                playAudio(messageList[selectedAudioIndex],view,value)
            } else {
                // A null player on the selected row means its clip completed earlier, so a new
                // player is built and the clip plays from the start.
                if (audioPlayer == null) {
                    messageList[selectedAudioIndex].playerStatus.set(1)
                    playAudio(messageList[selectedAudioIndex],view,value)
                } else if (audioPlayer!!.isPlaying) {
                    messageList[position].playerStatus.set(0)
                    audioPlayer!!.pause()
                } else {
                    messageList[position].playerStatus.set(1)
                    audioPlayer!!.start()
                }
            }
        }
    }

    /**
     * Each call builds a new MediaPlayer and stores it in audioPlayer. Callers either clear the
     * old one first or already have null. The view is the tapped row's itemView, and value picks
     * the sender (1) or receiver (2) view ids.
     */
    fun playAudio(beam: ChatMessageBeam, view : View, value : Int) {
        audioPlayer = MediaPlayer()
        // CONTENT_TYPE_MUSIC is the only audio attribute set on the player.
        audioPlayer!!.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
        )
        // The stream address is BASE_URL followed by the message's voice path.
        audioPlayer!!.setDataSource(BASE_URL + beam.voice)
        // prepareAsync() loads the URL stream off the UI thread; the clip starts once it is ready.
        // A stream that fails to load reaches the completion listener, which resets the row.
        audioPlayer!!.prepareAsync()

        // Starts the clip, reads its length in milliseconds from the player as the bar's max, then
        // starts the progress polling loop.
        audioPlayer!!.setOnPreparedListener { mediaPlayer ->
            Log.e("###", "onPrepared")
            mediaPlayer.start()
            // The bar's units are milliseconds. For example, a 30-second clip gives max 30000, and
            // each poll sets progress to the current position on that same scale.
            if (value == 1) {
                val seekBar: ProgressBar = view.findViewById(R.id.pbAudio)
                seekBar.max = mediaPlayer.getDuration()
            } else {
                val seekBar: ProgressBar = view.findViewById(R.id.pbAudioReceiver)
                seekBar.max = mediaPlayer.getDuration()
            }
            // The first tick runs 100 ms after playback starts, and each run reposts itself while
            // audioPlayer is non-null. Pausing does not end the loop, which keeps writing the same
            // position. The completion listener's null assignment is what ends it.
            mSeekBarUpdateHandler.postDelayed(object : Runnable {
                override fun run() {
                    if (audioPlayer != null) {
                        if (value == 1) {
                            view.findViewById<ProgressBar>(R.id.pbAudio).progress = audioPlayer!!.getCurrentPosition()
                        } else {
                            view.findViewById<ProgressBar>(R.id.pbAudioReceiver).progress = audioPlayer!!.getCurrentPosition()
                        }
                        mSeekBarUpdateHandler.postDelayed(this, 100)
                    }
                }
            }, 100)
        }

        // On completion the bar first gets the final position, then the row is reset to its idle
        // look and the player is freed.
        audioPlayer!!.setOnCompletionListener { mediaPlayer ->
            Log.e("###", "onCompletion")
            if (value == 1) {
                view.findViewById<ProgressBar>(R.id.pbAudio).progress = mediaPlayer.getCurrentPosition()
            } else {
                view.findViewById<ProgressBar>(R.id.pbAudioReceiver).progress = mediaPlayer.getCurrentPosition()
            }

            mSeekBarUpdateHandler.removeCallbacks(object : Runnable {
                override fun run() {
                    if (audioPlayer != null) {
                        if (value == 1) {
                            view.findViewById<ProgressBar>(R.id.pbAudio).progress = audioPlayer!!.getCurrentPosition()
                        } else {
                            view.findViewById<ProgressBar>(R.id.pbAudioReceiver).progress = audioPlayer!!.getCurrentPosition()
                        }
                        mSeekBarUpdateHandler.postDelayed(this, 100)
                    }
                }
            })
            Log.e("###", "play2")
            if (value == 1) {
                // The icon goes back to play, and progress and max go to 0 so the bar stays empty
                // until the next onPrepared sets a new max.
                view.findViewById<ImageView>(R.id.ivPlayPauseBtn).setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.play))
                view.findViewById<ProgressBar>(R.id.pbAudio).progress =  0
                view.findViewById<ProgressBar>(R.id.pbAudio).max = 0
            } else {
                view.findViewById<ImageView>(R.id.ivPlayPauseBtnReceiver).setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.play_black))
                view.findViewById<ProgressBar>(R.id.pbAudioReceiver).progress = 0
                view.findViewById<ProgressBar>(R.id.pbAudioReceiver).max = 0
            }
            // Setting audioPlayer to null ends the polling loop. Because selectedAudioIndex still
            // names this row, it also sends the next tap here down the path that builds a new
            // player.
            audioPlayer?.stop()
            audioPlayer?.release()
            audioPlayer = null
        }
    }


    companion object {
        /**
         * These are distinct view type codes, set by getItemViewType and read by
         * onCreateViewHolder and bind.
         */
        private const val TYPE_SELF = 5001
        private const val TYPE_FRIEND = 5002
        /**
         * This prefix is computed once and put in front of every stored media path: images,
         * profile pictures, video and voice.
         */
        private val BASE_URL = Constants.mediaHost("https://chat-media.example")
    }
}

/*
 * Shows a list of feed posts, one card per post, with the poster's profile image, the post image,
 * name, age and job title, and lets the viewer chat with, view, unmatch, report or share the
 * poster. setData must be called first: it supplies the posts, the listener, the host activity and
 * the signed-in user together, and until then the list reports no rows. Each bind fills one card
 * from the post at its position and wires the chat button and the overflow menu. The chat button
 * and the "open chat" menu item start ChatActivity with the same extras and room id. Unmatch,
 * report and share are passed to the HomeListener.
 */
package com.welvenix.ui.feeds

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welvenix.R
import com.welvenix.binidngadapters.showToast
import com.welvenix.constant.Constants
import com.welvenix.listener.HomeListener
import com.welvenix.model.response.ResponseFeed
import com.welvenix.room.entity.UserEntity
import com.welvenix.ui.chat.ChatActivity
import com.welvenix.ui.home.HomeActivity
import com.welvenix.ui.personInformation.PersonInformationActivity
import com.welvenix.util.OvalShapeImageView

import unnamed.doGone
import unnamed.doVisible
import unnamed.getAgeFromDob
import unnamed.setDebounceClickListener

class FeedsAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the list passed to setData by reference. getItemCount checks only this field, but
     * setData assigns all four lateinit fields together, so any bind runs with every one of them
     * set.
     */
    private lateinit var mResponse: ArrayList<ResponseFeed.Response>
    private lateinit var homeListener: HomeListener
    private lateinit var activity: HomeActivity
    private lateinit var userData: UserEntity
    /**
     * Holds only the age text of the most recent bind; each bind overwrites it.
     */
    private var age = ""

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself. The holder
     * keeps no view references, so every bind looks its views up with findViewById.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val listItem = inflater.inflate(R.layout.layout_feeds, parent, false)
        return MyCustomFeedViewHolder(listItem)
    }

    override fun getItemCount(): Int {
        // Returns 0 until setData has run, so RecyclerView never binds a row and never reads the
        // uninitialised fields.
        if (!this::mResponse.isInitialized) return 0
        return mResponse.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView

        // Without a profile image path, the local placeholder is loaded directly. The same fit and
        // 20-pixel rounded corners are applied either way, so both cases look alike.
        if (mResponse[position].user_id?.user_profile_image.isNullOrEmpty()) {
            Glide.with(itemView.context)
                .load(R.drawable.match_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(FitCenter(), RoundedCorners(20))
                .into(itemView.findViewById<OvalShapeImageView>(R.id.feedImg))
        } else {
            val requestOptions =
                RequestOptions().placeholder(R.drawable.match_placeholder)
            // The stored path is relative and is prefixed with the value Constants.mediaHost
            // returns. If user_id is null the safe call yields null and the string "null" is
            // appended, but that case is caught by the empty check above.
            Glide.with(itemView.context)
                .load(Constants.mediaHost("https://dating.example") + (mResponse[position].user_id?.user_profile_image))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(requestOptions)
                .transform(FitCenter(), RoundedCorners(20))
                .into(itemView.findViewById<OvalShapeImageView>(R.id.feedImg))
        }


        // The post image falls back to the gallery icon without the rounded-corner transform. Real
        // images and their loading placeholder are rounded.
        if (mResponse[position].image.isNullOrEmpty()) {
            Glide.with(itemView.context)
                .load(R.drawable.gallery_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(itemView.findViewById<ImageView>(R.id.feedsViewPager))
        } else {
            val requestOptions = RequestOptions().placeholder(R.drawable.gallery_icon)
            Glide.with(itemView.context)
                .load(Constants.mediaHost("https://dating.example") + (mResponse[position].image))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(requestOptions)
                .transform(FitCenter(), RoundedCorners(20))
                .into(itemView.findViewById<ImageView>(R.id.feedsViewPager))
        }

        // feedNameTxt always shows the bare name. feedName shows the bare name unless a date of
        // birth is present, in which case it is overwritten below with the name and age.
        if (!mResponse[position].user_id?.full_name.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.feedNameTxt).text =
                mResponse[position].user_id?.full_name
            itemView.findViewById<TextView>(R.id.feedName).text =
                mResponse[position].user_id?.full_name

            if (!mResponse[position].user_id?.dob.isNullOrEmpty()) {
                // The non-null assertion holds because the isNullOrEmpty check just above rules
                // out null.
                val dob = mResponse[position].user_id?.dob!!
                age = ""
                // Date of birth is stored as day/month/year with either separator
                if (dob.contains("/")) {
                    // The third field is passed to getAgeFromDob first and the first field last;
                    // for example, "25/12/1990" becomes getAgeFromDob(1990, 12, 25). A field that
                    // is not a number makes toInt throw, and a value with fewer than three fields
                    // throws on the index.
                    val dateList = dob.split("/")
                    age = getAgeFromDob(
                        dateList[2].toInt(),
                        dateList[1].toInt(),
                        dateList[0].toInt()
                    )
                } else if (dob.contains("-")) {
                    val dateList = dob.split("-")
                    age = getAgeFromDob(
                        dateList[2].toInt(),
                        dateList[1].toInt(),
                        dateList[0].toInt()
                    )
                }
                // age is a field shared by all rows, so it is cleared first: a dob with neither
                // separator shows no age rather than the previous bind's.
                itemView.findViewById<TextView>(R.id.feedName).text =
                    "${mResponse[position].user_id?.full_name}, $age"
            }
        } else {
            // Both name views are cleared so a recycled card does not keep the previous post's
            // name.
            itemView.findViewById<TextView>(R.id.feedNameTxt).text = ""
            itemView.findViewById<TextView>(R.id.feedName).text = ""
        }
        // An empty job title hides the profession line. Otherwise the line is made visible again,
        // since a recycled view may have been hidden by an earlier bind.
        if (mResponse[position].user_id?.job_title.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.feedProfession).doGone()
        } else {
            itemView.findViewById<TextView>(R.id.feedProfession).doVisible()
            itemView.findViewById<TextView>(R.id.feedProfession).text =
                mResponse[position].user_id?.job_title

        }

        // The chat icon is hidden on the viewer's own posts. On anyone else's post the icon is
        // shown and its drawable is reset.
        if (mResponse[position].user_id?._id == userData._id) {
            itemView.findViewById<ImageView>(R.id.chatFeed).doGone()
        } else {
            itemView.findViewById<ImageView>(R.id.chatFeed).doVisible()
            itemView.findViewById<ImageView>(R.id.chatFeed).setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.chat_feed
                )
            )
        }

        // The dislike icon is hidden on every card.
        itemView.findViewById<ImageView>(R.id.dislikeImg).doGone()
        // toString turns a null id into the text "null", so the values below are never null.
        val receiverUserId = mResponse[position].user_id?._id.toString()
        val receiverUsername = mResponse[position].user_id?.full_name
        val receiverUserImage = mResponse[position].user_id?.user_profile_image

        val senderUserId = userData._id.toString()
        val senderUsername = userData.full_name.toString()
        val senderUserImage = userData.user_profile_image

        // Both users get the same room id regardless of who opens the chat
        val chatRoomId = if (receiverUserId < senderUserId) {
            "$receiverUserId-->$senderUserId"
        } else {
            "$senderUserId-->$receiverUserId"
        }
        Log.e("###", "senderUserId: $senderUserId , receiverUserId: $receiverUserId ")

        // The listener captures the sender and receiver values computed for this position, so a
        // recycled view gets a fresh listener on every bind.
        itemView.findViewById<ImageView>(R.id.chatFeed)
            .setDebounceClickListener(
                View.OnClickListener {
                    Log.e("###", "senderUserId: $senderUserId , receiverUserId: $receiverUserId ")
                    // The request code lets the host activity recognise the result when the chat
                    // screen returns.
                    activity.startActivityForResult(
                        Intent(itemView.context, ChatActivity::class.java)
                            .putExtra("SENDER_ID", senderUserId)
                            .putExtra("RECEIVER_ID", receiverUserId)
                            .putExtra("SENDER_USER_NAME", senderUsername)
                            .putExtra("RECEIVER_USER_NAME", receiverUsername)
                            .putExtra("SENDER_USER_IMAGE", senderUserImage)
                            .putExtra("RECEIVER_USER_IMAGE", receiverUserImage)
                            .putExtra("CHAT_ROOM_ID", chatRoomId),
                        Constants.DIRECT_NOTIFICATION_CHAT
                    )
                }
            )

        // Setting a new listener replaces the one from the card's previous bind, so menu actions
        // act on the post at this bind's position.
        itemView.findViewById<ImageView>(R.id.moreFeed).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The popup is anchored to the more button and uses that button's context.
                PopupMenu(itemView.findViewById<ImageView>(R.id.moreFeed).context, itemView.findViewById<ImageView>(R.id.moreFeed))
                    .apply {
                        this.inflate(R.menu.feed_menu)
                        setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                            override fun onMenuItemClick(item: MenuItem): Boolean {
                                when (item.itemId) {
                                    R.id.view_profile -> {
                                        // "View profile" passes only the poster's id as EXTRA_DATA
                                        // and uses the PERSON_INFORMATION request code. It is
                                        // refused with a toast on the viewer's own post.
                                        if (mResponse[position].user_id?._id != userData._id) {
                                            activity.startActivityForResult(
                                                Intent(
                                                    activity,
                                                    PersonInformationActivity::class.java
                                                ).putExtra("EXTRA_DATA", mResponse[position].user_id?._id), Constants.PERSON_INFORMATION
                                            )
                                        } else {
                                            showToast(itemView, "You can not view profile of same user")
                                        }
                                    }

                                    R.id.unMatch -> {
                                        if (mResponse[position].user_id?._id != userData._id) {
                                            // Unmatch and report both go through
                                            // passStringPosition with the poster's id, and are
                                            // told apart only by the number passed: 1 for unmatch
                                            // and 2 for report.
                                            homeListener.passStringPosition(
                                                mResponse[position].user_id?._id,
                                                1
                                            )
                                        } else {
                                            showToast(itemView, "You can not un match of same user")
                                        }
                                    }

                                    R.id.report -> {
                                        if (mResponse[position].user_id?._id != userData._id) {
                                            homeListener.passStringPosition(
                                                mResponse[position].user_id?._id,
                                                2
                                            )
                                        } else {
                                            showToast(itemView, "You can not report of same user")
                                        }
                                    }

                                    R.id.share_profile -> {
                                        // Sharing passes no post data; the listener's onOk
                                        // receives no arguments.
                                        homeListener.onOk()
                                    }

                                    R.id.open_chat -> {
                                        // This item repeats the chat button's launch, with the
                                        // same extras and request code. Unlike the button, which
                                        // is simply hidden on the viewer's own post, this item is
                                        // always in the menu and shows a toast instead.
                                        if (mResponse[position].user_id?._id != userData._id) {
                                            Log.e("###", "senderUserId: $senderUserId , receiverUserId: $receiverUserId ")
                                            activity.startActivityForResult(
                                                Intent(
                                                    itemView.context,
                                                    ChatActivity::class.java
                                                )
                                                    .putExtra("SENDER_ID", senderUserId)
                                                    .putExtra("RECEIVER_ID", receiverUserId)
                                                    .putExtra("SENDER_USER_NAME", senderUsername)
                                                    .putExtra("RECEIVER_USER_NAME", receiverUsername)
                                                    .putExtra("SENDER_USER_IMAGE", senderUserImage)
                                                    .putExtra(
                                                        "RECEIVER_USER_IMAGE",
                                                        receiverUserImage
                                                    )
                                                    .putExtra("CHAT_ROOM_ID", chatRoomId),
                                                Constants.DIRECT_NOTIFICATION_CHAT
                                            )
                                        } else {
                                            showToast(itemView, "You can not chat with same user")
                                        }
                                    }
                                }
                                // Returns false for every item, including handled ones.
                                return false
                            }
                        })
                    }.show()
            }
        })
    }

    /**
     * Stores all four dependencies and calls notifyDataSetChanged, which makes RecyclerView
     * re-query the count and rebind every visible row. No per-item change is reported.
     */
    fun setData(
        feeds: ArrayList<ResponseFeed.Response>, homeListener: HomeListener,
        activity: HomeActivity, userData: UserEntity
    ) {
        mResponse = feeds
        this.homeListener = homeListener
        this.activity = activity
        this.userData = userData
        notifyDataSetChanged()
    }

    /**
     * Adds nothing to the base holder; it exists only to give onCreateViewHolder a concrete holder
     * type.
     */
    inner class MyCustomFeedViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

}

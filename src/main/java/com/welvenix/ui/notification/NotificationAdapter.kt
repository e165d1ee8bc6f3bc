/*
 * Shows a list of notifications in three row layouts: friend requests, new chat messages and plain
 * text notices. setData must run first: it fills the lateinit fields and redraws the list, and
 * until then getItemCount returns zero, so no row is bound against empty fields. getItemViewType
 * maps each item's noti_type to a view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder branches on the holder class to fill the views and wire the clicks. User
 * actions go back through HomeListener as the notification _id plus an action code, and tapping a
 * chat row also opens ChatActivity for a result.
 */
package com.welvenix.ui.notification

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welvenix.R
import com.welvenix.constant.Constants
import com.welvenix.listener.HomeListener
import com.welvenix.model.beam.NotificationCommonBeam
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.ui.chat.ChatActivity
import com.welvenix.ui.home.HomeActivity
import com.welvenix.util.OvalShapeImageView
import java.util.ArrayList
import unnamed.getDateAccordingly
import unnamed.setDebounceClickListener

class NotificationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * All four fields are assigned only in setData; the list is only read here, never changed.
     */
    private lateinit var response: ArrayList<NotificationCommonBeam>
    private lateinit var homeListener: HomeListener
    private lateinit var activity: HomeActivity
    private lateinit var userViewModel: UserViewModel

    /**
     * 3000: friend request, 3001: chat, 3002: default
     * */
    override fun getItemViewType(position: Int): Int {
        // noti_type 1 gives a friend request row and 4 or 5 a chat row; any other value, such as 2
        // or 0, falls back to the plain text row.
        return when (response[position].noti_type) {
            1 -> Constants.NOTIFICATION_FRIEND_REQUEST
            4, 5 -> Constants.NOTIFICATION_CHAT
            else -> Constants.NOTIFICATION_TEXT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The else branch inflates the plain layout for any view type outside the three constants,
        // so an unexpected value still gets a holder.
        return when (viewType) {
            Constants.NOTIFICATION_FRIEND_REQUEST -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_notification_friend_request, parent, false)
                NotificationFriendRequestViewHolder(view)
            }
            Constants.NOTIFICATION_CHAT -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_notification_chat, parent, false)
                NotificationChatViewHolder(view)
            }
            Constants.NOTIFICATION_TEXT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_notification, parent, false)
                NotificationViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_notification, parent, false)
                NotificationViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        // Checking isInitialized stops RecyclerView from touching response before setData, which
        // would throw UninitializedPropertyAccessException.
        return if (::response.isInitialized)
            response.size
        else
            0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = holder.itemView

        // The holder class, not the item, chooses the branch, so each row's type must match what
        // getItemViewType returned for the same position.
        if (holder is NotificationFriendRequestViewHolder) {
            /**
             * Handle View for FriendRequest
             * */
            if (response[position].sender_user_id?.user_profile_image.isNullOrEmpty()) {
                Glide.with(item.context)
                    .load(R.drawable.chat_placeholder).transform(FitCenter(), RoundedCorners(20))
                    .into(item.findViewById<OvalShapeImageView>(R.id.userImageNotification))
            } else {
                Glide.with(item.context)
                    .load(Constants.mediaHost("https://api.example") + "${response[position].sender_user_id?.user_profile_image}")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions().placeholder(R.drawable.chat_placeholder))
                    .transform(FitCenter(), RoundedCorners(20))
                    .into(item.findViewById<OvalShapeImageView>(R.id.userImageNotification))
            }
            item.findViewById<TextView>(R.id.userDescNotification).text =
                response[position].title
            item.findViewById<TextView>(R.id.userInvitationNotification).text =
                response[position].body.toString()

            /**
             * Convert Time into human readable format
             * **/
            val userTime = response[position].notification_time
            item.findViewById<TextView>(R.id.dateNotification).text =
                getDateAccordingly(userTime)

            /**
             * On click listener accept invitation
             * */
            item.findViewById<Button>(R.id.requestAccept).setDebounceClickListener(View.OnClickListener {
                // Action codes sent with the _id are 1 for accept, 2 for reject and 3 for opening
                // a notification.
                homeListener.passStringPosition(response[position]._id, 1)
            })

            /**
             * On click listener reject invitation
             * */
            item.findViewById<Button>(R.id.requestReject).setDebounceClickListener(View.OnClickListener {
                homeListener.passStringPosition(response[position]._id, 2)
            })

            /**
             * Pass notification id on Long Click
             * **/
            item.findViewById<ConstraintLayout>(R.id.fndParent).setOnLongClickListener {
                homeListener.passString(response[position]._id)
                // Returning true consumes the long press, so the row's other listeners do not also
                // fire.
                true
            }
        } else if (holder is NotificationChatViewHolder) {

            /**
             * Pass notification id on Long Click for NEW chat
             * **/
            item.findViewById<ConstraintLayout>(R.id.notifyChatParent).setOnLongClickListener {
                homeListener.passString(response[position]._id)
                true
            }

            /**
             * Handle View for new chat
             * */
            if (response[position].sender_user_id?.user_profile_image.isNullOrEmpty()) {
                Glide.with(item.context)
                    .load(R.drawable.chat_placeholder).transform(FitCenter(), RoundedCorners(20))
                    .into(item.findViewById<OvalShapeImageView>(R.id.userChatImageNotification))
            } else {
                Glide.with(item.context)
                    .load(Constants.mediaHost("https://api.example") + "${response[position].sender_user_id?.user_profile_image}")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions().placeholder(R.drawable.chat_placeholder))
                    .transform(FitCenter(), RoundedCorners(20))
                    .into(item.findViewById<OvalShapeImageView>(R.id.userChatImageNotification))
            }
            item.findViewById<TextView>(R.id.userChatDescNotification).text =
                "${response[position].title} ${response[position].body}"
            item.findViewById<TextView>(R.id.userChatDateNotification).text =
                getDateAccordingly(response[position].notification_time)

            // toString on a null sender id yields the text "null", so receiverUserId and
            // senderUserId are always non-null strings.
            val receiverUserId = response[position].sender_user_id?._id.toString()
            val receiverUsername = response[position].sender_user_id?.full_name
            val senderUserId = userViewModel.getUserData()?._id.toString()
            val senderUsername = userViewModel.getUserData()?.full_name.toString()

            val receiverUserImage = response[position].sender_user_id?.user_profile_image
            // The notification's sender becomes the chat's receiver, and the image for the current
            // user (the chat's sender) is read from the notification's receiver field.
            val senderUserImage = response[position].receiver_user_id?.user_profile_image

            // Ordering the two ids by string comparison makes both users derive the same room id.
            // For ids "a1" and "b2", either side gets "a1-->b2".
            val chatRoomId = if (receiverUserId < senderUserId) {
                "${receiverUserId}-->${senderUserId}"
            } else {
                "${senderUserId}-->${receiverUserId}"
            }

            Log.e("###", "senderUserId: " + senderUserId)
            Log.e("###", "receiverUserId: " + receiverUserId)
            Log.e("###", "chatRoomId: " + chatRoomId)

            /**
             * On click listener open chat
             * */
            item.findViewById<TextView>(R.id.chatNotification).setDebounceClickListener(View.OnClickListener {
                // The notification is reported with code 3 before the chat screen opens.
                homeListener.passStringPosition(response[position]._id, 3)
                // Starting from the activity with DIRECT_NOTIFICATION_CHAT as the request code
                // lets HomeActivity recognise the result when ChatActivity returns.
                activity.startActivityForResult(
                    Intent(item.context, ChatActivity::class.java).apply {
                        // These extras name both participants from the current user's side. The
                        // sender values come from the logged-in user and the receiver values from
                        // the notification's sender.
                        putExtra("SENDER_ID", senderUserId)
                        putExtra("RECEIVER_ID", receiverUserId)
                        putExtra("SENDER_USER_NAME", senderUsername)
                        putExtra("RECEIVER_USER_NAME", receiverUsername)
                        putExtra("SENDER_USER_IMAGE", senderUserImage)
                        putExtra("RECEIVER_USER_IMAGE", receiverUserImage)
                        putExtra("CHAT_ROOM_ID", chatRoomId)
                    }, Constants.DIRECT_NOTIFICATION_CHAT
                )
            })

        } else if (holder is NotificationViewHolder) {

            /**
             * Pass notification id on Long Click for Default
             * **/
            item.findViewById<ConstraintLayout>(R.id.superLikeParent).setOnLongClickListener {
                homeListener.passString(response[position]._id)
                true
            }

            /**
             * Handle View for default notification
             * */
            item.findViewById<TextView>(R.id.userDescNormalNotification).text =
                "${response[position].title} ${response[position].body}"

            /**
             * Convert Time into human readable format
             * Default
             * **/
            val userTime = response[position].notification_time
            item.findViewById<TextView>(R.id.userDescNormalDateNotification).text =
                getDateAccordingly(userTime)

            // A tap on a plain row sends the same code 3 as opening a chat notification, with no
            // extra screen started here.
            item.findViewById<ConstraintLayout>(R.id.superLikeParent).setDebounceClickListener(View.OnClickListener {
                homeListener.passStringPosition(response[position]._id, 3)
            })
        }
    }

    /**
     * The holders keep no view references. onBindViewHolder looks up every view with findViewById
     * on each bind, and the class of the holder marks the row type.
     */
    inner class NotificationFriendRequestViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class NotificationChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Initialise data
     * */
    fun setData(
        value: ArrayList<NotificationCommonBeam>,
        homeListener: HomeListener,
        activity: HomeActivity,
        userViewModel: UserViewModel
    ) {
        /**
         * The list is stored by reference, so changes made to it elsewhere only show after another
         * notify call.
         */
        response = value
        this.homeListener = homeListener
        this.activity = activity
        this.userViewModel = userViewModel
        /**
         * notifyDataSetChanged rebinds every visible row, which also rewires every click listener
         * against the new list.
         */
        notifyDataSetChanged()
    }

}

/*
 * Receives Firebase Cloud Messaging messages and shows each one as a high-priority notification
 * that opens HomeActivity. onCreate runs init, which must set notificationManager before
 * createChannel registers three channels on API 26+. onMessageReceived reads title and body from
 * the data payload, and handleNotification wraps a HomeActivity intent in a PendingIntent.
 * showNotification then builds and posts the notification under a random id on the channel held in
 * channelId. The channel ids and settings match those of NotificationHelper, so both classes
 * register the same channels.
 */
package com.welvenix.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.welvenix.R
import com.welvenix.room.entity.UserEntity
import com.welvenix.ui.home.HomeActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONException
import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * This is the channel showNotification posts to on API 26+; it must match a channel created in
     * createChannel or the notification is not shown.
     */
    var channelId = MESSAGE_NOTIFICATION_CHANNEL
    /**
     * showNotification overwrites this for each notification with a value from 0 to 99.
     */
    var notificationID = 1
    lateinit var ctx: Context
    lateinit var notificationManager: NotificationManager
    lateinit var userData: UserEntity

    companion object {
        private const val DEFAULT_NOTIFICATION_TITLE = "Application Notification"
        const val MESSAGE_NOTIFICATION_CHANNEL = "com.welvenix.message_channel"
        private const val MESSAGE_NOTIFICATION_TITLE = "Message Notification Channel"
        const val COMMENT_NOTIFICATION_CHANNEL = "com.welvenix.comment_channel"
        private const val COMMENT_NOTIFICATION_TITLE = "Comment Notification Channel"
        private const val DEFAULT_NOTIFICATION_CHANNEL = "welvenix.default_channel"
    }

    override fun onCreate() {
        super.onCreate()
        init()
    }

    /**
     * The order matters: createChannel reads notificationManager, a lateinit that would throw if
     * it were not assigned first.
     */
    fun init(){
            ctx = applicationContext
            notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            createChannel()
            Log.e("###", "Channel created fun calling")
    }
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token argument goes only to super; the current token is fetched again from the
        // instance id and logged once the asynchronous task succeeds.
        val firebaseInstanceId = FirebaseInstanceId.getInstance()
        firebaseInstanceId.instanceId
            .addOnCompleteListener(OnCompleteListener { task ->
                if(!task.isSuccessful){
                    Log.e("###","task isSuccessful")
                    return@OnCompleteListener
                }
                val newDeviceToken = task.result?.token
                Log.e("###","newDeviceToken: "+newDeviceToken)
            })
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val data = remoteMessage.data

        try {
            // An absent key falls back to the key's own name, so a message without a title shows
            // the word "title".
            val body = data["body"] ?: "body"
            val title = data["title"] ?: "title"
            val noti_type = data["noti_type"] ?: "noti_type"
            Log.e("###", "data: $data")

            Log.e("###", "body: $body")

            Log.e("###", "title: $title")
            handleNotification(title, body, noti_type)
        } catch (e: JSONException) {

        }

    }


    private fun handleNotification(title: String, message: String, noti_type: String) {
        try {
            val resultIntent =
                Intent(applicationContext, HomeActivity::class.java)
            resultIntent.putExtra("EXTRA_FLAG", 1)
            // CLEAR_TOP with SINGLE_TOP delivers the intent to an existing HomeActivity at the top
            // of the task instead of starting another instance.
            resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // With request code 111 and flags 0, a PendingIntent with an equal intent is reused as
            // it stands, because extras are not compared. As a result, every notification from
            // this service shares it.
            val pending_intent = PendingIntent.getActivity(
                applicationContext,
                111,
                resultIntent,
                0
            )
            Log.e("###", "notification not showing")
            showNotification(title, message, true, pending_intent!!)
        } catch (e: JSONException) {
            Log.e("###", e.toString())
        }

    }

    /**
     * Registers the message, comment and default channels, all at high importance with the default
     * notification sound, public lock-screen content and vibration. A channel's settings are fixed
     * once it exists on the device, so edits here reach only fresh installs. Whichever of this
     * class or NotificationHelper registers a channel first decides its settings.
     */
    private fun createChannel() {
        Log.e("###", "Channel created fun called")
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        var mNotificationChannel = mutableListOf<NotificationChannel>()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // REGISTER MASSAGE NOTIFICATION CHANNEL
            val mChannel = NotificationChannel(
                MESSAGE_NOTIFICATION_CHANNEL,
                MESSAGE_NOTIFICATION_TITLE, NotificationManager.IMPORTANCE_HIGH
            )
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.setShowBadge(true)
            mChannel.setSound(soundUri,null)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // The pattern alternates off and on durations in milliseconds: wait 1 s, buzz 1 s,
            // pause 1 s, buzz 1 s, pause 1 s, which gives two one-second buzzes.
            mChannel.vibrationPattern = longArrayOf(1000,1000,1000,1000,1000)
            mChannel.enableVibration(true)
            mNotificationChannel.add(mChannel)

            // REGISTER COMMENT NOTIFICATION CHANNEL
            val mCommentChannel = NotificationChannel(
                COMMENT_NOTIFICATION_CHANNEL,
                COMMENT_NOTIFICATION_TITLE, NotificationManager.IMPORTANCE_HIGH
            )
            mCommentChannel.enableLights(true)
            mCommentChannel.lightColor = Color.RED
            mCommentChannel.setShowBadge(true)
            mCommentChannel.setSound(soundUri,null)
            mCommentChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            mCommentChannel.vibrationPattern = longArrayOf(1000,1000,1000,1000,1000)
            mCommentChannel.enableVibration(true)
            mNotificationChannel.add(mCommentChannel)

            // REGISTER DEFAULT NOTIFICATION CHANNEL
            val defaultChannel = NotificationChannel(
                DEFAULT_NOTIFICATION_CHANNEL,
                DEFAULT_NOTIFICATION_TITLE, NotificationManager.IMPORTANCE_HIGH
            )
            defaultChannel.setShowBadge(true)
            defaultChannel.setSound(soundUri,null)
            defaultChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            defaultChannel.vibrationPattern = longArrayOf(1000,1000,1000,1000,1000)
            defaultChannel.enableVibration(true)
            mNotificationChannel.add(defaultChannel)

           // One batch call registers all three; ids that already exist keep their original
           // behaviour.
           notificationManager.createNotificationChannels(mNotificationChannel)

            Log.e("###", "channel fun called all Ok")
        } else {
            // Below Android O notifications have no channels.
        }
    }


    private fun showNotification(
        title: String,
        message: String,
        isSound: Boolean,
        mContentIntent: PendingIntent
    ) {
        Log.e("###", "show notification fun called")
        // nextInt(100) gives 0 to 99, and posting with an id already on screen replaces that
        // notification.
        notificationID = Random().nextInt(100)

        val bm = BitmapFactory.decodeResource(applicationContext.resources, R.mipmap.app_icon_round)
        val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val bigText = NotificationCompat.BigTextStyle()
        bigText.bigText(message)


        // setChannelId replaces the empty channel id on API 26+; below that level channels do not
        // apply.
        val mBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(applicationContext, "")
        // The builder's priority and sound take effect only below API 26; on newer systems the
        // channel's importance and sound are used instead.
        mBuilder.priority = NotificationCompat.PRIORITY_HIGH
        mBuilder.setContentTitle(title)
        mBuilder.setLargeIcon(bm)
        if (isSound) {
            mBuilder.setSound(soundUri)
        }
        // The notification stays in the shade after it is tapped.
        mBuilder.setAutoCancel(false)
        mBuilder.setContentIntent(mContentIntent)
        // The message is set only through BigTextStyle, which shows it in the expanded view, since
        // no content text is set.
        mBuilder.setStyle(bigText)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setSmallIcon(R.mipmap.app_icon)
            // Context.getColor exists from API 23, so it is called directly here, while the older
            // branch goes through ContextCompat.
            mBuilder.color = getColor(android.R.color.transparent)
            mBuilder.setChannelId(channelId)
            notificationManager.notify(notificationID, mBuilder.build())
        } else {
            mBuilder.setSmallIcon(R.mipmap.app_icon)
            mBuilder.color = ContextCompat.getColor(applicationContext,android.R.color.transparent)
            notificationManager.notify(notificationID, mBuilder.build())
        }
        Log.e("###", "show notification fun called all Ok")
    }

}

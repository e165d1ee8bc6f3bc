/*
 * Wraps a Context to create, post and cancel system notifications. Building an instance registers
 * the message, comment and default channels on API 26+, which needs notificationManager to be set
 * first. createNotificationBuilder returns a Notification.Builder with a title, body and tap
 * action, and makeNotification posts it under an id the caller chooses. deleteChannel,
 * makeNotification and cancelNotification return the helper, so calls can be chained.
 */
package com.welvenix.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import com.welvenix.R
import com.welvenix.ui.home.HomeActivity

class NotificationHelper (context: Context) : ContextWrapper(context){

    private var notiType = ""
    /**
     * This is declared before the init block, so Kotlin assigns it before createChannels reads it.
     */
    private val notificationManager: NotificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    companion object {
        private const val DEFAULT_NOTIFICATION_TITLE = "Application Notification"
        const val MESSAGE_NOTIFICATION_CHANNEL = "com.welvenix.message_channel"
        private const val MESSAGE_NOTIFICATION_TITLE = "Message Notification Channel"
        const val COMMENT_NOTIFICATION_CHANNEL = "com.welvenix.comment_channel"
        private const val COMMENT_NOTIFICATION_TITLE = "Comment Notification Channel"
        private const val DEFAULT_NOTIFICATION_CHANNEL = "welvenix.default_channel"
    }

    init {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            createChannels()
        }
    }

    private fun createChannels() {
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // All three channels use high importance and the default notification sound. Unlike the
        // other two, the default channel sets no lights or vibration. A later create call does not
        // change a channel that already exists on the device.
        val mNotificationChannel = mutableListOf<NotificationChannel>()

        // REGISTER MASSAGE NOTIFICATION CHANNEL
        val mChannel = NotificationChannel(
            MESSAGE_NOTIFICATION_CHANNEL,
            MESSAGE_NOTIFICATION_TITLE, NotificationManager.IMPORTANCE_HIGH
        )
        mChannel.enableLights(true)
        mChannel.lightColor = Color.RED
        mChannel.setShowBadge(true)
        mChannel.setSound(soundUri, null)
        mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        mChannel.vibrationPattern = longArrayOf(1000, 1000, 1000, 1000, 1000)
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
        mCommentChannel.setSound(soundUri, null)
        mCommentChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        mCommentChannel.vibrationPattern = longArrayOf(1000, 1000, 1000, 1000, 1000)
        mCommentChannel.enableVibration(true)
        mNotificationChannel.add(mCommentChannel)

        // REGISTER DEFAULT NOTIFICATION CHANNEL
        val defaultChannel = NotificationChannel(
            DEFAULT_NOTIFICATION_CHANNEL,
            DEFAULT_NOTIFICATION_TITLE, NotificationManager.IMPORTANCE_HIGH
        )
        defaultChannel.setShowBadge(true)
        defaultChannel.setSound(soundUri, null)
        defaultChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        mNotificationChannel.add(defaultChannel)

        notificationManager.createNotificationChannels(mNotificationChannel)
    }

    fun createNotificationBuilder(
        title: String,
        body: String,
        cancelAble: Boolean = true,
        pendingIntent: PendingIntent? = null,
        channelId: String = DEFAULT_NOTIFICATION_CHANNEL,
        notiType: String
    ): Notification.Builder {
        // Below API 26 the builder takes no channel, so channelId is ignored there.
        val builder: Notification.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(applicationContext, channelId)
        } else {
                Notification.Builder(applicationContext)
            }

        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
            Log.e("###","sdk > Lollipop")
            builder.setSmallIcon(R.mipmap.app_icon)
        }else{
            Log.e("###"," false sdk > Lollipop")
            builder.setSmallIcon(R.mipmap.app_icon)
        }
        this.notiType = notiType
            var resultIntent = Intent()
            // Only "1" gives the intent a target, HomeActivity with EXTRA_FLAG 1; any other value
            // keeps the bare Intent().
            when (notiType) {
                "1" -> {
                    resultIntent = Intent(applicationContext, HomeActivity::class.java)
                    resultIntent.putExtra("EXTRA_FLAG", 1)
                }
            }
            resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // With request code 0 and flags 0, a PendingIntent with an equal intent already held
            // by the system is reused as it is, along with its extras.
            val defaultPendingIntent =
                PendingIntent.getActivity(applicationContext, 0, resultIntent, 0)

        // A PendingIntent supplied by the caller takes precedence over the default one built
        // above.
        if(pendingIntent != null){
            builder.setContentIntent(pendingIntent)
        }else {
            builder.setContentIntent(defaultPendingIntent)
        }
        // With the default cancelAble of true, tapping the notification removes it. PRIORITY_MAX
        // matters only below API 26, where channel importance does not apply.
        builder.setContentTitle(title)
                .setContentText(body)
                .setStyle(Notification.BigTextStyle().bigText(body))
                .setAutoCancel(cancelAble)
                .setPriority(Notification.PRIORITY_MAX)
        return builder
    }

    /**
     * deleteNotificationChannel exists only from API 26, so callers must check the version first.
     */
    fun deleteChannel(channelId: String): NotificationHelper {
        notificationManager.deleteNotificationChannel(channelId)
        return this
    }

    fun makeNotification(builder: Notification.Builder,notificationId: Int): NotificationHelper{
        // Posting with an id that is still shown replaces that notification.
        notificationManager.notify(notificationId,builder.build())
        return this
    }

    fun cancelNotification(notificationId: Int): NotificationHelper{
        notificationManager.cancel(notificationId)
        return this
    }
}

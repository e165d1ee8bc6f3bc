/*
 * Receives push messages from Firebase Cloud Messaging and turns each message's data payload into
 * a system notification built by NotificationHelper on the message channel. New registration
 * tokens are only logged.
 */
package com.welvenix.notification

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FirebaseNotificationService : FirebaseMessagingService() {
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
        Log.e("onMessageReceived", remoteMessage.toString())
        val data = remoteMessage.data
        // A missing key yields the text "null", because toString is called on the nullable map
        // value.
        val title = data["title"].toString()
        val body=data["body"].toString()
        val noti_type = data["noti_type"].toString()
        Log.e("###", "data: $data")

        Log.e("###", "body: $body")

        Log.e("###", "title: $title")
        Log.e("###", "noti_type: $noti_type")
      // Each NotificationHelper construction registers the channels again on API 26+. The fixed id
      // 1 makes every new message replace the one still shown.
      NotificationHelper(this).createNotificationBuilder(title,body,channelId = NotificationHelper.MESSAGE_NOTIFICATION_CHANNEL,notiType = noti_type).let { builder ->
          NotificationHelper(this).makeNotification(builder,1)
       }
    }

}

// Stand-in for Firebase messaging (com.google.firebase.messaging), which needs Google's servers: a
// small working replacement written from the app's calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's push service. A message arrives as an Intent (action
 * com.google.firebase.MESSAGING_EVENT) whose string extras are the message's data; it is handed
 * to onMessageReceived.
 */
public class FirebaseMessagingService extends Service {

    /** A push message has arrived. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** The instance's push token is new. */
    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any intent with extras is a message, whatever its action; nothing calls onNewToken,
        // unlike the real service.
        if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

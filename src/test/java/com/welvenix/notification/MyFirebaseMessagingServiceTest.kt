/*
 * Drives the push-message service the way a delivery would. An intent with the messaging event
 * action is resolved to the service registered for it, passed to the service as a start command,
 * and the resulting notification is read back from the notification manager's shadow. The first
 * test follows the notification's content intent into the home screen. The second lowers the
 * reported SDK level to check that posting still works without channels.
 */
package com.welvenix.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.welvenix.AppTest
import com.welvenix.ui.home.HomeActivity
import com.welvenix.ui.notification.NotificationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

class MyFirebaseMessagingServiceTest : AppTest() {

    /** A data message reaches the registered service, which posts a notification that opens Home on the notifications tab. */
    @Test
    fun dataMessageShowsANotificationThatOpensTheNotificationsTab() {
        signIn(newUser("Tara"))
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // single() fails if the manifest registers no service, or more than one, for this action,
        // so this step also pins the manifest entry.
        val registered = app.packageManager.queryIntentServices(event, 0).single().serviceInfo.name
        assertEquals(MyFirebaseMessagingService::class.java.name, registered)

        // The message fields travel as intent extras; noti_type 2 is the value this test expects
        // to route to the notifications tab.
        val message = Intent(event).putExtra("title", "New match").putExtra("body", "You and Uma like each other")
            .putExtra("noti_type", "2")
        // create() followed by startCommand(0, 1) runs the service as the system would for one
        // start request with start id 1.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, message).create().startCommand(0, 1)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("New match", posted.extras.getString(Notification.EXTRA_TITLE))
        // The body is read from the big-text extra, so the notification uses an expanded text
        // style that carries the full message.
        assertEquals("You and Uma like each other", posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        // A channel must exist under the notification's channel id, otherwise it would not show on
        // Android O and later.
        assertNotNull(manager.getNotificationChannel(posted.channelId))

        // savedIntent is the Intent wrapped in the notification's PendingIntent, so building Home
        // from it is the same as tapping the notification.
        val open = shadowOf(posted.contentIntent).savedIntent
        val home = Robolectric.buildActivity(HomeActivity::class.java, open).setup().get()
        assertTrue(home.shownFragment() is NotificationFragment)
    }

    /** Below Android O (no channels) the service starts and still posts the message. */
    @Test
    fun belowAndroidOTheServiceStartsAndPostsTheMessage() {
        val sdk = Build.VERSION.SDK_INT
        // The reflective write makes any SDK_INT check take the pre-O path. The finally block
        // restores the real value even if the service throws, so later tests see the true level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.N_MR1)
        try {
            val message = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "New match").putExtra("body", "Hi")
            Robolectric.buildService(MyFirebaseMessagingService::class.java, message).create().startCommand(0, 1)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // The manager is read after the level is restored; posting happened while it was lowered.
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals("New match", shadowOf(manager).allNotifications.single().extras.getString(Notification.EXTRA_TITLE))
    }
}

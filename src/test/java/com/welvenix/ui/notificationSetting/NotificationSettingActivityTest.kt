/*
 * Verifies the notification settings screen opened from SettingActivity. Its five toggles are read
 * from the drawable at the end of each TextView, and the screen saves them when it is left.
 * fromSettings opens SettingActivity, checks the row starts the screen for result with request
 * code 207, builds the screen from that intent and applies the given taps. saved reads back what
 * the account stored, in the same order as toggles, so the two lists compare index by index.
 */
package com.welvenix.ui.notificationSetting

import android.widget.TextView
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.room.entity.UserEntity
import com.welvenix.ui.setting.SettingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class NotificationSettingActivityTest : AppTest() {

    /**
     * Set by fromSettings and kept so a test can finish the screen's lifecycle itself after system
     * back.
     */
    private lateinit var controller: ActivityController<NotificationSettingActivity>

    /**
     * This order fixes each index in shown() and saved(): new match, messages, message likes,
     * super likes and top picks.
     */
    private val toggles = listOf(R.id.newMatch, R.id.messages, R.id.messagesLikes, R.id.superLikes, R.id.topPicks)

    /** The toggles as drawn: true where the end drawable is toggle_on. */
    private fun NotificationSettingActivity.shown() = toggles.map {
        // Index 2 is the end drawable. The relative array is tried first and the absolute one is
        // used when it holds null. A toggle counts as on only when its drawable was created from
        // toggle_on.
        shadowOf(findViewById<TextView>(it).compoundDrawablesRelative[2] ?: findViewById<TextView>(it).compoundDrawables[2])
            .createdFromResId == R.drawable.toggle_on
    }

    private fun saved(user: UserEntity) = savedSettings(user).run { listOf(new_matches_notification, message_notification, message_like_notification, super_like_notification, top_pick_notification) }

    /** Settings → notification settings → open it and close it with the toolbar back. */
    private fun fromSettings(taps: List<Int>): NotificationSettingActivity {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Taps the row only after the settings screen has filled its phone number text, that is,
        // on a loaded screen.
        waitUntil { settings.findViewById<TextView>(R.id.phoneNumberSetting).text.isNotEmpty() }
        tap(settings.findViewById(R.id.notificationSettingLayout))
        val forScreen = settings.nextStartedForResult()!!
        assertEquals(207, forScreen.requestCode)
        controller = Robolectric.buildActivity(NotificationSettingActivity::class.java, forScreen.intent).setup()
        val screen = controller.get()
        taps.forEach { tap(screen.findViewById(it)) }
        return screen
    }

    /** The five toggles start from the account; back sends them with updateNotification and returns 207. */
    @Test
    fun toggledSettingsAreSentOnBackWithResult207() {
        val user = newUser("Rani")
        signIn(user)
        val screen = fromSettings(listOf(R.id.newMatch, R.id.topPicks))
        // A new account starts with all five on, so one tap each turns new match and top picks
        // off.
        assertEquals(listOf(false, true, true, true, false), screen.shown())
        tap(screen.findViewById(R.id.backBtnToolbar))
        waitUntil { screen.isFinishing }
        assertEquals(207, shadowOf(screen).resultCode)
        assertEquals(listOf(false, true, true, true, false), saved(user))
    }

    /** The toggles show what the account has saved; one turned back on and one turned off are saved so. */
    @Test
    fun savedTogglesAreShownAndEachChangeIsSaved() {
        val user = newUser("Sara")
        // Stores 1, 0, 1, 0, 1 in toggles order before sign-in, so the screen has to show what the
        // server holds.
        runBlocking { ApiRepositoryUtil.notificationSettingUpdate(user.access_token!!, 1, 0, 1, 0, 1) }
        signIn(user)
        val screen = fromSettings(emptyList())
        assertEquals(listOf(true, false, true, false, true), screen.shown())
        tap(screen.findViewById(R.id.messages))
        tap(screen.findViewById(R.id.messagesLikes))
        tap(screen.findViewById(R.id.backBtnToolbar))
        waitUntil { screen.isFinishing }
        // Messages goes from 0 to 1 and message likes from 1 to 0; the other three keep their
        // saved values.
        assertEquals(listOf(true, true, false, false, true), saved(user))
    }

    /** The system back saves the toggles too and closes with 207 once saved, the screen ended as the system ends it. */
    @Test
    fun systemBackSavesBeforeTheScreenEnds() {
        val user = newUser("Tina")
        signIn(user)
        val screen = fromSettings(listOf(R.id.superLikes))
        // System back is sent directly. The controller then destroys the screen, so the result
        // code and the save must already be done by the time the screen ends.
        screen.onBackPressed()
        waitUntil { screen.isFinishing }
        controller.pause().stop().destroy()
        assertEquals(207, shadowOf(screen).resultCode)
        assertEquals(listOf(true, true, true, false, true), saved(user))
    }
}

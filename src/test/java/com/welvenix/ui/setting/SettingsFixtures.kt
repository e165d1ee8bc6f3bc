package com.welvenix.ui.setting

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/* Small UI steps shared by the settings and notification tests. */

/** A tap, after the two-second click throttle of the previous tap has passed. */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    check(view.performClick()) { "nothing listens to ${view.resources.getResourceEntryName(view.id)}" }
}

/** A quick drag to the right across [view], as the swipe buttons expect. */
fun swipeRight(view: View) {
    val start = SystemClock.uptimeMillis()
    fun event(action: Int, x: Float, at: Long) = MotionEvent.obtain(start, start + at, action, x, 10f, 0)
    view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10f, 0))
    view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 150f, 20))
    view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 300f, 40))
    view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 400f, 50))
}

/** The alert dialog shown last and still showing (progress dialogs are passed over). */
fun shownDialog(): Dialog = ShadowDialog.getShownDialogs().last {
    it.isShowing && (it is androidx.appcompat.app.AlertDialog || it is android.app.AlertDialog)
}

/** Presses a button (positive by default) of the dialog shown last. */
fun pressDialogButton(which: Int = DialogInterface.BUTTON_POSITIVE) {
    when (val dialog = shownDialog()) {
        is androidx.appcompat.app.AlertDialog -> dialog.getButton(which).performClick()
        is android.app.AlertDialog -> dialog.getButton(which).performClick()
        else -> error("not an alert dialog: $dialog")
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Picks entry [index] of the list of the dialog shown last. */
fun pickDialogItem(index: Int) {
    val list: ListView = when (val dialog = shownDialog()) {
        is androidx.appcompat.app.AlertDialog -> dialog.listView
        is android.app.AlertDialog -> dialog.listView
        else -> error("not an alert dialog: $dialog")
    }
    list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
    shadowOf(Looper.getMainLooper()).idle()
}

/** The message of the alert dialog showing, or "" when there is none. */
fun dialogMessage(): String = runCatching { shownDialog() }.getOrNull()
    ?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() ?: ""

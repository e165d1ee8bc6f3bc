package com.welvenix.extensionFunction

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Starts [cls] and finishes this screen. */
fun Activity.gotoFinish(cls: Class<*>) {
    startActivity(Intent(this, cls))
    finish()
}

@JvmName("gotoFinishFrom")
fun gotoFinish(activity: Activity, cls: Class<*>) = activity.gotoFinish(cls)

/** Starts [cls] on top of this screen. */
fun Activity.goToNext(cls: Class<*>) {
    startActivity(Intent(this, cls))
}

/** Starts [cls] from [activity] for a result under [requestCode]. */
fun goToNext(activity: Activity, cls: Class<*>, requestCode: Int) {
    activity.startActivityForResult(Intent(activity, cls), requestCode)
}

fun Activity.goto(intent: Intent) {
    startActivity(intent)
}

fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: View(activity)
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

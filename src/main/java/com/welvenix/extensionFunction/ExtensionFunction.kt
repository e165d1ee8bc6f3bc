package com.welvenix.extensionFunction

import android.app.Activity
import android.content.Intent

/** Starts [cls] and finishes this screen. */
fun Activity.gotoFinish(cls: Class<*>) {
    startActivity(Intent(this, cls))
    finish()
}

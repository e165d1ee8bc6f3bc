/*
 * Formats media lengths for display. Integer division drops leftover milliseconds, so 65999 also
 * gives "01:05", and minutes never wrap into hours, so 3600000 gives "60:00".
 */
package com.welvenix.util

import java.util.Locale

object FileUtils {

    /** A duration in ms as "mm:ss", e.g. 65000 gives "01:05". */
    fun getMediaDuration(ms: Long): String {
        val seconds = ms / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}

package com.welvenix.binidngadapters

import android.view.View

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Forwards a click to [clickListener] and ignores further clicks until [intervalMs] has passed.
 */
class OnSingleClickListener(
    private val clickListener: View.OnClickListener,
    private val intervalMs: Long = 2000
) : View.OnClickListener {

    private var canClick = AtomicBoolean(true)

    override fun onClick(v: View?) {
        // getAndSet lets exactly one click through per window, even if clicks arrive back to back.
        if (canClick.getAndSet(false) && v != null) {
            // The reset is posted before the call, so a listener that throws still re-enables
            // clicks. With 2000 ms, a second click at 1500 ms is ignored.
            v.postDelayed({ canClick.set(true) }, intervalMs)
            clickListener.onClick(v)
        }
    }
}

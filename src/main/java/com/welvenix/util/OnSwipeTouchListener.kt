/*
 * Turns raw touches on a view into a right-swipe callback. onTouch hands every event to a
 * GestureDetector. Its listener accepts the down event and tests each fling against the distance
 * and speed limits before calling onSwipeRight, which subclasses override.
 */
package com.welvenix.util

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

// Kept out of a companion object: subclasses are anonymous objects built with `this` of the
// enclosing screen, and a companion would be the `this` seen in that constructor call.
private const val SWIPE_DISTANCE = 100
private const val SWIPE_VELOCITY = 100

/** Calls [onSwipeRight] when a touch on the view is flung to the right. */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

        // Claiming the down event is what lets the detector see the fling that follows.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Without the start event no distance can be measured, so the fling is not consumed.
            if (e1 == null) return false
            val dx = e2.x - e1.x
            // A fling counts when it moves more than 100 px to the right, more across than down,
            // and faster than 100 px per second across. dx 150, dy 40, vx 800 fires; dx 150, dy
            // 200 does not.
            if (dx > SWIPE_DISTANCE && abs(dx) > abs(e2.y - e1.y) && abs(velocityX) > SWIPE_VELOCITY) {
                onSwipeRight()
                return true
            }
            return false
        }
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    open fun onSwipeRight() {}
}

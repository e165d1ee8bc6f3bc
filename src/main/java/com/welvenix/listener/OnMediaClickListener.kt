/*
 * Click callback for a media item that passes its list position, the clicked view and an extra
 * int.
 */
package com.welvenix.listener

import android.view.View

interface OnMediaClickListener {
    fun onClick(position: Int, view: View, value: Int)
}

/*
 * Lets a caller build a TextWatcher by overriding only the one callback it needs, because the
 * other two already have empty bodies.
 */
package com.welvenix.listener

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher whose callbacks default to doing nothing. */
interface MyCustomTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}

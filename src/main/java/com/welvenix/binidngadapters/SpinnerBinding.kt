/*
 * Supports two-way binding of a Spinner's selected position. setList installs an ArrayAdapter over
 * the list, installs a selection listener and applies the starting position. On every selection
 * the listener calls the InverseBindingListener, and data binding then reads the new value through
 * getSelectedPosition. The listener also sets the text color of the selected item view.
 */
package com.welvenix.binidngadapters

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.welvenix.R

import unnamed.getParentActivity

private fun setSpinnerListener(spinner: Spinner, listener: InverseBindingListener?) {
    spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            listener?.onChange()
            // The item view can be null, so the method returns here. The binding has already been
            // notified by this point.
            val tv = view as TextView? ?: return
            if (position == 0) {
                tv.setTextColor(spinner.context.resources.getColor(R.color.colorWhite))
            } else {
                tv.setTextColor(spinner.context.resources.getColor(R.color.colorWhite))
            }
        }

        override fun onNothingSelected(adapterView: AdapterView<*>) {
            listener?.onChange()
        }
    }
}

/**
 * Because requireAll is false, any of the attributes may be missing. A missing listener arrives as
 * null.
 */
@BindingAdapter(value = ["list", "selectedPosition", "selectedPositionAttrChanged"], requireAll = false)
fun setList(sp: Spinner, list: java.util.ArrayList<String>?, selectedPosition: Int, listener: InverseBindingListener?) {
    // Nothing happens without a parent activity and a list. Otherwise a new adapter is built on
    // every call.
    sp.getParentActivity()?.let {
        list?.let {
            sp.adapter = ArrayAdapter(sp.context, R.layout.support_simple_spinner_dropdown_item, list)
            // The listener is installed before setSelection, so the initial selection can already
            // push its position back through the binding.
            setSpinnerListener(sp, listener)
            sp.setSelection(selectedPosition)
        }
    }
}

@InverseBindingAdapter(attribute = "selectedPosition")
fun getSelectedPosition(sp: Spinner): Int {
    // Returns AdapterView.INVALID_POSITION, which is -1, when nothing is selected.
    return sp.selectedItemPosition
}

private fun setCurrentSelection(spinner: Spinner, selectedItem: String?): Boolean {
    val adapter: SpinnerAdapter = spinner.adapter
    val n = adapter.count
    for (i in 0 until n) {
        if (spinner.getItemAtPosition(i) == selectedItem) {
            spinner.setSelection(i)
            return true
        }
    }
    return false
}

@BindingAdapter("setSelection")
fun mSetSelection(sp: Spinner, pos: Int) {
    // Any listener installed by setList also fires for this change.
    sp.setSelection(pos)
}

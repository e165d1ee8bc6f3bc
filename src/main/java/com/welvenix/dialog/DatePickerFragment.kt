package com.welvenix.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A date picker opened on the arguments "year", "month" (0-based) and "day"; the picked date goes
 * to the listener set with setCallBack.
 */
class DatePickerFragment : DialogFragment() {

    private var ondateSet: DatePickerDialog.OnDateSetListener? = null

    fun setCallBack(ondate: DatePickerDialog.OnDateSetListener) {
        ondateSet = ondate
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return DatePickerDialog(
            requireActivity(), ondateSet,
            args.getInt("year"), args.getInt("month"), args.getInt("day")
        )
    }
}

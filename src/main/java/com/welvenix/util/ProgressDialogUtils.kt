/*
 * Keeps at most one blocking progress dialog. Callers share the one instance. showProgress
 * dismisses any current dialog before showing a new one, and hideProgress dismisses and forgets
 * it.
 */
package com.welvenix.util

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** One progress dialog for the whole app: a spinner the user can't dismiss. */
class ProgressDialogUtils private constructor() {

    private var dialog: Dialog? = null

    /** Replaces any dialog still showing. */
    fun showProgress(context: Context) {
        hideProgress()
        dialog = Dialog(context).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            show()
        }
    }

    fun hideProgress() {
        dialog?.dismiss()
        // Dropping the reference releases the context the dialog was built with, and makes a
        // second hideProgress a no-op.
        dialog = null
    }

    companion object {
        private val instance = ProgressDialogUtils()

        fun getInstance() = instance
    }
}

/*
 * Validates and submits a new password for the account named by countryCode and mobileNumber. The
 * form fields are read trimmed through getString. doResetPassword writes at most one message into
 * the two error fields. Only when every check passes does it call resetPassword, which publishes
 * progress, the updated user or the server error through the LiveData on the main thread.
 */
package com.welvenix.ui.resetPassword

import android.content.Context
import android.text.InputFilter
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvenix.R
import com.welvenix.base.BaseViewModel
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status
import com.welvenix.room.entity.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.getString
import unnamed.isValidPassword

class ResetPasswordViewModel : BaseViewModel() {

    // Bound two-way to the two password fields; the errors show on them.
    var newPassword = ObservableField("")
    var confirmPassword = ObservableField("")
    var newPasswordError = ObservableField<String>()
    var confirmPasswordError = ObservableField<String>()

    /** Input filters for both password fields: typed or pasted spaces are dropped. */
    val disableSpace = arrayOf(InputFilter { source, start, end, _, _, _ ->
        val text = source.subSequence(start, end)
        // Returning null keeps the input as typed; returning the text without spaces replaces it,
        // so pasting "ab cd" inserts "abcd".
        if (text.contains(' ')) text.toString().replace(" ", "") else null
    })

    // The stored user's number, set by the screen.
    var countryCode: String? = ""
    var mobileNumber: String? = ""

    var mProgressDialog = MutableLiveData<Boolean>()
    var mResponse = MutableLiveData<UserEntity>()
    var mError = MutableLiveData<String>()

    /**
     * Checks the new password, then its confirmation, and sends it when both pass. Only the first
     * failed check shows its message.
     */
    fun doResetPassword(context: Context) {
        // Cleared first, so the same message shows again on a repeated failed try.
        newPasswordError.set(null)
        confirmPasswordError.set(null)
        // getString trims both values, so spaces at either end never reach the checks or the
        // request.
        val password = newPassword.getString()
        val confirm = confirmPassword.getString()
        // The checks run in order and stop at the first failure. For example, a valid password
        // with a blank confirmation sets only confirmPasswordError.
        when {
            password.isEmpty() -> newPasswordError.set(context.getString(R.string.error_password))
            !password.isValidPassword() -> newPasswordError.set(context.getString(R.string.error_invalid_password))
            confirm.isEmpty() -> confirmPasswordError.set(context.getString(R.string.error_confirm_password))
            // Both sides are trimmed, so the comparison matches the value that is sent.
            confirm != password -> confirmPasswordError.set(context.getString(R.string.error_signup_password_match))
            else -> resetPassword(password)
        }
    }

    private fun resetPassword(password: String) {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // No access token is sent; the account is named only by country code and mobile
            // number.
            val result = ApiRepositoryUtil.resetPassword(password, countryCode.toString(), mobileNumber.toString())
            // LiveData.value may only be set on the main thread.
            launch(Dispatchers.Main) {
                when (result.status) {
                    Status.SUCCESS -> {
                        mResponse.value = result.data?.response
                        mProgressDialog.value = false
                    }
                    Status.ERROR -> {
                        mProgressDialog.value = false
                        mError.value = result.message
                    }
                    Status.LOADING -> {
                        mProgressDialog.value = true
                    }
                }
            }
        }
    }
}

/*
 * Validates a phone number and asks for a password-reset code for it. doForgetPassword runs two
 * checks in order and stops at the first failure. Only when both pass does it raise the progress
 * flag and call the repository on IO. The outcome then comes back through the three LiveData
 * fields.
 */
package com.welvenix.ui.forgetPassword

import android.content.Context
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
import unnamed.isValidMobile

class ForgetPasswordViewModel : BaseViewModel() {

    /**
     * Bound two-way to the number field. The country picker writes countryCode only when the
     * selection changes, so it starts at the picker's own default, +91.
     */
    var phoneForget = ObservableField("")
    /**
     * Null means no error is shown. After a failed check it holds the text of a string resource.
     */
    var phoneForgetError = ObservableField<String>()
    var countryCode = ObservableField("+91")

    var mProgressDialog = MutableLiveData<Boolean>()
    var mResponse = MutableLiveData<UserEntity>()
    var mError = MutableLiveData<String>()

    /**
     * Checks the number and, when it passes, asks for a code to reset the password. A failed check
     * shows its message on the field instead.
     */
    fun doForgetPassword(context: Context) {
        // Cleared first, so the same message shows again on a repeated failed try.
        phoneForgetError.set(null)
        // The empty check runs first, so an empty field gets error_mobile_number rather than
        // error_valid_mobile.
        if (phoneForget.getString().isEmpty()) {
            phoneForgetError.set(context.getString(R.string.error_mobile_number))
            return
        }
        // isValidMobile decides the accepted format. A failing number returns here, and no request
        // is sent.
        if (!phoneForget.getString().isValidMobile()) {
            phoneForgetError.set(context.getString(R.string.error_valid_mobile))
            return
        }
        // Reached only after both checks pass, so a failed validation never shows the progress
        // dialog.
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = ApiRepositoryUtil.forgetPassword(countryCode.getString(), phoneForget.getString())
            // LiveData.value may only be set on the main thread.
            launch(Dispatchers.Main) {
                when (result.status) {
                    Status.SUCCESS -> {
                        // The reply's user entity goes to the screen; it is null if the reply has
                        // none.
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

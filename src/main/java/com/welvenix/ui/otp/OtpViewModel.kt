/*
 * Collects a four-part one-time code from bound fields, checks it with checkOtp, and sends it to
 * one of two verification calls depending on comingFrom. A separate resend call asks for a new
 * code. Each request runs on Dispatchers.IO inside viewModelScope, then switches to Main to post
 * the outcome to LiveData observed by the screen. countryCode, mobileNumber and accessToken are
 * read only when a request is built.
 */
package com.welvenix.ui.otp

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvenix.base.BaseViewModel
import com.welvenix.model.BaseRes
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status
import com.welvenix.room.entity.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.checkOtp
import unnamed.getString

class OtpViewModel : BaseViewModel() {

    var countryCode: String? = null
    var mobileNumber: String? = null
    val focus : Boolean = true
    var otp1 = ObservableField<String>("")
    var otp2 = ObservableField<String>("")
    var otp3 = ObservableField<String>("")
    var otp4 = ObservableField<String>("")
    var accessToken: String? = ""
    var comingFrom:Int? = 0




    /**
     * Progress flag for the screen. Verification sets it true before the request and false on
     * success or error.
     */
    var mProgressDialog = MutableLiveData<Boolean>()
    var mResponse = MutableLiveData<BaseRes<UserEntity>>()
    var mError = MutableLiveData<String>()
    var mResponseResentOtp = MutableLiveData<BaseRes<UserEntity>>()
    /** Function for otp verification button click **/
    fun doOtpSubmit(context: Context) {
        // When checkOtp returns false, nothing further happens: no progress flag and no request.
        if (!checkOtp(context,otp1,otp2,otp3,otp4))
            return
        // Only a comingFrom of 3 selects change-number verification, which also sends accessToken.
        // Any other value, including the default 0 or null, uses plain verification.
        if(comingFrom != 3) {
          verifyOtp()
        }else{
          verifyChangeNumberOtp()
        }
    }

    private fun verifyChangeNumberOtp() {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = ApiRepositoryUtil.userChangeOtpVerify(
                accessToken.toString(),
                getEnteredOtp(),countryCode.getString(),
                mobileNumber.getString())
            // LiveData.value must be set on the main thread, so the result is posted only after
            // switching from IO to Main.
            launch(Dispatchers.Main) {
                when (result.status) {
                    Status.SUCCESS -> {
                        // Both verification paths post to this same mResponse, so a single
                        // observer handles either outcome.
                        mResponse.value = result.data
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

    /**
     * Joins the four fields in order with no separator. For example, fields holding 4, 0, 7 and 2
     * give "4072".
     */
    internal fun getEnteredOtp(): String {
        return "${otp1.getString()}${otp2.getString()}${otp3.getString()}${otp4.getString()}"
    }

    private fun verifyOtp() {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = ApiRepositoryUtil.userOtpVerify(getEnteredOtp(),
                countryCode.getString(),
                mobileNumber.getString()
            )
            launch(Dispatchers.Main) {
                when (result.status) {
                    Status.SUCCESS -> {
                        mResponse.value = result.data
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

    /** Function for Otp Resend **/
    fun otpReSend() {
        reSendOtp()
    }

    /**
     * No progress flag is set before this request. The flag changes only if a LOADING status comes
     * back.
     */
    private fun reSendOtp() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = ApiRepositoryUtil.otpResend(
                    countryCode.getString(),
                    mobileNumber.getString()
            )
            launch(Dispatchers.Main) {
                when (result.status) {
                    Status.SUCCESS -> {
                        // A successful resend goes to its own LiveData, so the screen can tell it
                        // apart from a verification response.
                        mResponseResentOtp.value = result.data
                    }
                    Status.ERROR -> {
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

/*
 * Backs the login form. Number, password and country code are bound fields, and location comes in
 * through setLat and setLong. doLogin sends all of them with the device type and push token. The
 * request runs on IO, and the full ResponseLogin or the error text is posted back on the main
 * thread.
 */
package com.welvenix.ui.login

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvenix.base.BaseViewModel
import com.welvenix.constant.Constants
import com.welvenix.model.response.ResponseLogin
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.getString

class LoginViewModel : BaseViewModel() {

    /**
     * Bound two-way to the form. The country picker writes countryCode only when the selection
     * changes, so it starts at the picker's own default, +91.
     */
    var userPhoneNumber = ObservableField("")
    var password = ObservableField("")
    var countryCode = ObservableField("+91")

    // Stored location from preferences; the screen sets them with setLat / setLong.
    private var lat: String? = ""
    /**
     * Unset location stays an empty string. A null passed to a setter reaches the request as
     * "null" through toString.
     */
    private var long: String? = ""

    var mProgressDialog = MutableLiveData<Boolean>()
    var mResponse = MutableLiveData<ResponseLogin>()
    var mError = MutableLiveData<String>()

    fun setLat(latitude: String?) {
        lat = latitude
    }

    fun setLong(longitude: String?) {
        long = longitude
    }

    /** Logs in with the bound number and password; token is the device's push token. */
    fun doLogin(token: String) {
        // Must be called on the main thread, because setting LiveData value requires it.
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // Arguments follow the repository's order: password first, then country code and
            // number.
            val result = ApiRepositoryUtil.login(
                password.getString(),
                countryCode.getString(),
                userPhoneNumber.getString(),
                Constants.DEVICE_TYPE,
                token,
                lat.toString(),
                long.toString()
            )
            // LiveData.value may only be set on the main thread.
            launch(Dispatchers.Main) {
                when (result.status) {
                    Status.SUCCESS -> {
                        // The whole reply is published, not just its response field.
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
}

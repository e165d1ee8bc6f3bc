/*
 * Collects sign-up input and registers it. The form writes the bound fields, and the screen sets
 * lat and long. doSignUp builds a UserEntity from the trimmed fields, the device type, the push
 * token and the location, and sends it on the IO dispatcher. Progress, the registered user or the
 * server message come back through the LiveData on the main thread.
 */
package com.welvenix.ui.sign_up

import android.text.InputFilter
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvenix.base.BaseViewModel
import com.welvenix.constant.Constants
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status
import com.welvenix.room.entity.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.getString

class SignUpVIewModel : BaseViewModel() {

    /**
     * Bound two-way to the form. The country picker writes countryCode only when the selection
     * changes, so it starts at the picker's own default, +91.
     */
    var password = ObservableField("")
    var confirmPassword = ObservableField("")
    var userPhoneNumber = ObservableField("")
    var countryCode = ObservableField("+91")

    /** Input filters for both password fields: typed or pasted spaces are dropped. */
    val disableSpace = arrayOf(InputFilter { source, start, end, _, _, _ ->
        val text = source.subSequence(start, end)
        // Returning null keeps the typed text; otherwise the copy without spaces replaces it, so
        // pasting "ab c" enters "abc".
        if (text.contains(' ')) text.toString().replace(" ", "") else null
    })

    // Stored location from preferences, set by the screen before each sign-up.
    var lat: String? = ""
    var long: String? = ""

    var mProgressDialog = MutableLiveData<Boolean>()
    var mResponse = MutableLiveData<UserEntity>()
    var mError = MutableLiveData<String>()

    /** Registers the bound number and password; token is the device's push token. */
    fun doSignUp(token: String) {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // The bound fields are read and trimmed inside the coroutine, when the request is
            // built. lat and long go as nullable values, whereas social sign-in sends them as
            // text.
            val result = ApiRepositoryUtil.userSignUp(
                UserEntity(
                    country_code = countryCode.getString(),
                    mobile_number = userPhoneNumber.getString(),
                    password = password.getString(),
                    device_type = Constants.DEVICE_TYPE,
                    device_token = token,
                    latitude = lat,
                    longitude = long
                )
            )
            // LiveData.value may only be set on the main thread.
            launch(Dispatchers.Main) {
                when (result.status) {
                    Status.SUCCESS -> {
                        // A reply without a response body posts null to the observer.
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

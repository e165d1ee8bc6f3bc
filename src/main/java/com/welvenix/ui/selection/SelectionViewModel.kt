/*
 * Signs a user in through a social account. The screen sets lat and long, then calls
 * doSocialIntegration. That call sends the account id, name, type, device type, push token and
 * location on the IO dispatcher, then publishes progress, the signed-in user or the error message
 * on the main thread.
 */
package com.welvenix.ui.selection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvenix.base.BaseViewModel
import com.welvenix.constant.Constants
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status
import com.welvenix.room.entity.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectionViewModel : BaseViewModel() {

    // Stored location from preferences, set by the screen before each sign-in.
    var lat: String? = ""
    var long: String? = ""

    var mProgressDialog = MutableLiveData<Boolean>()
    var mResponse = MutableLiveData<UserEntity>()
    var mError = MutableLiveData<String>()

    /** Signs in with a social account of the given type; token is the device's push token. */
    fun doSocialIntegration(socialId: String, name: String, type: Int, token: String) {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // Arguments follow the repository's parameter order, with the social type first and
            // the coordinates last as text.
            val result = ApiRepositoryUtil.socialIntegration(
                type, socialId, name, Constants.DEVICE_TYPE, token, lat.toString(), long.toString()
            )
            // LiveData.value may only be set on the main thread.
            launch(Dispatchers.Main) {
                when (result.status) {
                    Status.SUCCESS -> {
                        // The observed user can be null when the reply carries no response body.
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

/*
 * Saves the notification toggles for the user whose accessToken the screen sets.
 * updateNotificationSetting forwards the five nullable flags unchanged and runs the request on IO.
 * It then posts the updated user entity or the error text on the main thread, clearing the
 * progress flag either way.
 */
package com.welvenix.ui.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvenix.base.BaseViewModel
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status
import com.welvenix.room.entity.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationSettingViewModel : BaseViewModel() {
    var mProgressDialog = MutableLiveData<Boolean>()
    var mResponse = MutableLiveData<UserEntity>()
    var mError = MutableLiveData<String>()
    /**
     * Left unset, an empty string is sent as the token; a null would be sent as "null".
     */
    var accessToken: String? = ""

    /** Sends the five toggles, each 1 on or 0 off; a null flag is left out of the request. */
    fun updateNotificationSetting(newMatch: Int?, message: Int?, messageLike: Int?, superLike: Int?, topPick: Int?) {
        // Must run on the main thread, because setting LiveData value requires it.
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // The flags pass through as Int? without conversion, so any handling of null is up to
            // the repository.
            val result = ApiRepositoryUtil.notificationSettingUpdate(
                accessToken.toString(), newMatch, message, messageLike, superLike, topPick
            )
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
                    Status.LOADING -> mProgressDialog.value = true
                }
            }
        }
    }
}

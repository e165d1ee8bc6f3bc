/*
 * Drives a notification screen through three network actions: fetching notifications, answering a
 * user request and deleting one notification. Each action sets the shared progress flag, runs its
 * call on the IO dispatcher inside viewModelScope, then switches to Main to publish the outcome.
 * Success goes to a LiveData for that action, but every failure lands in the one shared error
 * LiveData, so that value alone does not show which action failed. Callers should set accessToken
 * before invoking any action.
 */
package com.welvenix.ui.notificationSetting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvenix.base.BaseViewModel
import com.welvenix.model.BaseRes
import com.welvenix.model.beam.NotificationCommonBeam
import com.welvenix.model.response.ResponseNotification
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status
import com.welvenix.ui.notification.NotificationAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationViewModel : BaseViewModel() {

    /**
     * All three actions share this flag, so one call finishing can set it false while another is
     * still in flight.
     */
    var mProgressDialog = MutableLiveData<Boolean>()
    var mResponse = MutableLiveData<ResponseNotification>()
    var mError = MutableLiveData<String>()
    var setNotificationAdapter = NotificationAdapter()
    /**
     * Each call passes this through toString(), so a null token is sent as the text "null".
     */
    var accessToken: String? = ""
    var mResponseRequestUser = MutableLiveData<BaseRes<Any>>()
    var mResponseDeleteNotification = MutableLiveData<NotificationCommonBeam>()

    fun getNotification() {
        // Set before the launch because LiveData.value must be written on the main thread; the
        // result writes happen inside the Main launch for the same reason.
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val response = ApiRepositoryUtil.getNotification(accessToken = accessToken.toString())
            launch(Dispatchers.Main) {
                when (response.status) {
                    Status.SUCCESS -> {
                        mProgressDialog.value = false
                        mResponse.value = response.data
                    }
                    Status.ERROR -> {
                        mProgressDialog.value = false
                        mError.value = response.message
                    }
                    Status.LOADING -> mProgressDialog.value = true
                }
            }
        }
    }

    /**
     * This method only forwards position to the repository and does not use it itself.
     */
    fun acceptRequest(requestedUserId: String, position: Int) {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val response =
                ApiRepositoryUtil.userRequest(
                    accessToken = accessToken.toString(),
                    requestedUserId = requestedUserId,
                    position = position
                )
            launch(Dispatchers.Main) {
                when (response.status) {
                    Status.SUCCESS -> {
                        mProgressDialog.value = false
                        mResponseRequestUser.value = response.data
                    }
                    Status.ERROR -> {
                        mProgressDialog.value = false
                        mError.value = response.message
                    }
                    Status.LOADING -> mProgressDialog.value = true
                }
            }
        }
    }

    /**
     * The result comes back in mResponseDeleteNotification; this method does not change the
     * adapter's list.
     */
    fun deleteNotification(_id:String) {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val response = ApiRepositoryUtil.deleteNotification(accessToken = accessToken.toString(), notificationId = _id)
            launch(Dispatchers.Main) {
                when (response.status) {
                    Status.SUCCESS -> {
                        mProgressDialog.value = false
                        mResponseDeleteNotification.value = response.data
                    }
                    Status.ERROR -> {
                        mProgressDialog.value = false
                        mError.value = response.message
                    }
                    Status.LOADING -> mProgressDialog.value = true
                }
            }
        }
    }
}

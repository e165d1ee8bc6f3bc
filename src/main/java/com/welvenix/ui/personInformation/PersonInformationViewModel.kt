/*
 * Backs a user profile screen: each of the three methods turns on the progress flag, runs one
 * ApiRepositoryUtil call on the IO dispatcher, then hops to the main dispatcher to publish the
 * result or message into LiveData. The token, ids and coordinates are read when a call starts, so
 * set them first. All three calls share mProgressDialog and mError, so an observer cannot tell
 * which call produced a given error.
 */
package com.welvenix.ui.personInformation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvenix.base.BaseViewModel
import com.welvenix.model.BaseRes
import com.welvenix.model.response.ResponseLikeDislike
import com.welvenix.model.response.ResponseUserProfileData
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PersonInformationViewModel : BaseViewModel() {

    var mProgressDialog: MutableLiveData<Boolean> = MutableLiveData()
    var mResponse: MutableLiveData<ResponseUserProfileData> = MutableLiveData()
    var mError: MutableLiveData<String> = MutableLiveData()
    var accessToken: String? = ""
    var userId: String? = ""
    var report_user_id: String? = ""
    /**
     * The default is the text "null", and toString() on a null value also yields "null", so unset
     * and null coordinates send the same string.
     */
    var longitude: String? = "null"
    var latitude: String? = "null"

    var mResponseReport: MutableLiveData<BaseRes<Any>> = MutableLiveData()
    var mResponseLikeDislike: MutableLiveData<ResponseLikeDislike> = MutableLiveData()

    fun getUserProfile() {
        // LiveData.setValue must run on the main thread, so these methods must be called from it.
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val response = ApiRepositoryUtil.getSingleUserData(
                accessToken.toString(),
                userId.toString(),
                longitude.toString(),
                latitude.toString(),
                2
            )
            // Results are posted from a child coroutine on Main because setValue fails on the IO
            // thread.
            launch(Dispatchers.Main) {
                when (response.status) {
                    Status.SUCCESS -> {
                        mResponse.value = response.data
                        mProgressDialog.value = false
                    }
                    Status.ERROR -> {
                        mProgressDialog.value = false
                        mError.value = (response.message)
                    }
                    // A LOADING result leaves the spinner on and publishes nothing.
                    Status.LOADING -> {
                        mProgressDialog.value = true
                    }
                }
            }
        }
    }

    fun reportUser(reason: String?) {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike getUserProfile, accessToken is passed as is, so a null token reaches the
            // repository as null rather than as "null".
            val response = ApiRepositoryUtil.reportUser(accessToken, reason, report_user_id.toString())
            launch(Dispatchers.Main) {
                when (response.status) {
                    Status.SUCCESS -> {
                        mResponseReport.value = response.data
                        mProgressDialog.value = false
                    }
                    Status.ERROR -> {
                        mProgressDialog.value = false
                        mError.value = response.message
                    }
                    Status.LOADING -> {
                        mProgressDialog.value = true
                    }
                }
            }
        }

    }

    /**
     * _id may be null and is forwarded unchanged; likeType is passed through without any check.
     */
    fun callApiLikeDisLike(_id: String?, likeType: Int) {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val response = ApiRepositoryUtil.getLikeDislike(accessToken, likeType, _id)
            launch(Dispatchers.Main) {
                when (response.status) {
                    Status.SUCCESS -> {
                        mResponseLikeDislike.value = response.data
                        mProgressDialog.value = false
                    }
                    Status.ERROR -> {
                        mProgressDialog.value = false
                        mError.value = response.message
                    }
                    Status.LOADING -> {
                        mProgressDialog.value = true
                    }
                }
            }
        }
    }


}

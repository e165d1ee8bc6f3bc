/*
 * Runs the profile screen's server calls: profile picture upload, plan list, active plan check,
 * profile boost and location update. Each call sets the shared progress flag, fetches its result
 * on the IO dispatcher, then switches to Main to publish it. On success the payload goes to that
 * call's own LiveData; on error the message goes to the shared mError. The caller must set
 * accessToken, and for location also latitude and longitude, before calling. Calls that overlap
 * share one progress flag, so the first one to finish clears it while the others are still
 * running.
 */
package com.welvenix.ui.profileView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvenix.base.BaseViewModel
import com.welvenix.model.BaseRes
import com.welvenix.model.response.InAppResponse
import com.welvenix.model.response.ResponsePlanCheck
import com.welvenix.model.response.ResponseSubscriptionPlan
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status
import com.welvenix.room.entity.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class ProfileViewModel : BaseViewModel() {
    /**
     * Shared by all five calls: it is set true on start and on LOADING, and false on SUCCESS or
     * ERROR.
     */
    var mProgressDialog = MutableLiveData<Boolean>()
    var mResponse = MutableLiveData<BaseRes<UserEntity>>()
    var mError = MutableLiveData<String>()
    /**
     * Read by every call. callPlansApi and updateLocation apply !! to it, so it must be non-null
     * before they run.
     */
    var accessToken: String? = ""
    /**
     * Only updateLocation reads longitude and latitude, and it passes them on unchanged.
     */
    var longitude: String? = ""
    var latitude: String? = ""
    var mResponseSP = MutableLiveData<ResponseSubscriptionPlan>()
    var mResponseActivePLan = MutableLiveData<ResponsePlanCheck>()
    var mResponseBoost = MutableLiveData<InAppResponse>()
    var mResponseLocationUpdate = MutableLiveData<BaseRes<UserEntity>>()


    /**
     * Setting LiveData.value must happen on the main thread, so this method and its siblings must
     * be called from Main.
     */
    fun uploadUserProfilePic(clickImage: MultipartBody.Part?) {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val res = ApiRepositoryUtil.uploadProfilePic(accessToken.toString(), clickImage)
            // The result is published on Main because setValue requires it. This is a child of the
            // IO coroutine, so clearing viewModelScope cancels both.
            launch(Dispatchers.Main) {
                when (res.status) {
                    Status.SUCCESS -> {
                        mProgressDialog.value = false
                        // Both success and error clear the progress flag, so the dialog closes
                        // whichever way the upload ends.
                        mResponse.value = res.data
                    }
                    Status.ERROR -> {
                        mProgressDialog.value = false
                        mError.value = res.message
                    }
                    Status.LOADING -> {
                        mProgressDialog.value = true
                    }
                }
            }
        }

    }

    fun callPlansApi(planType: Int) {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // Throws before the request is made if accessToken is null.
            val res = ApiRepositoryUtil.getPlanList(accessToken!!, planType)
            launch(Dispatchers.Main) {
                when (res.status) {
                    Status.SUCCESS -> {
                        mResponseSP.value = res.data
                        mProgressDialog.value = false
                    }
                    Status.ERROR -> {
                        mProgressDialog.value = false
                        mError.value = res.message
                    }
                    Status.LOADING -> {
                        mProgressDialog.value = true
                    }
                }
            }
        }
    }

    fun checkActivePlan() {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike the other calls, this passes the nullable token straight through without
            // toString or !!.
            val res = ApiRepositoryUtil.checkActivePlan(accessToken)
            launch(Dispatchers.Main) {
                when (res.status) {
                    Status.SUCCESS -> {
                        mResponseActivePLan.value = res.data
                        mProgressDialog.value = false
                    }
                    Status.ERROR -> {
                        mProgressDialog.value = false
                        mError.value = res.message
                    }
                    Status.LOADING -> {
                        mProgressDialog.value = true
                    }
                }
            }
        }
    }

    fun boostProfile() {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // toString turns a null token into the text "null" instead of throwing.
            val res = ApiRepositoryUtil.boostProfile(accessToken.toString())
            launch(Dispatchers.Main) {
                when (res.status) {
                    Status.SUCCESS -> {
                        mResponseBoost.value = res.data
                        mProgressDialog.value = false
                    }
                    Status.ERROR -> {
                        mProgressDialog.value = false
                        mError.value = res.message
                    }
                    Status.LOADING -> {
                        mProgressDialog.value = true
                    }
                }
            }
        }
    }

    fun updateLocation() {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // Throws before the request is made if accessToken is null.
            val res = ApiRepositoryUtil.updateLocation(accessToken!!, 1, latitude, longitude)
            launch(Dispatchers.Main) {
                when (res.status) {
                    Status.SUCCESS -> {
                        // Kept separate from mResponse, so observers of the picture upload are not
                        // triggered by location updates.
                        mResponseLocationUpdate.value = res.data
                        mProgressDialog.value = false
                    }
                    Status.ERROR -> {
                        mProgressDialog.value = false
                        mError.value = res.message
                    }
                    Status.LOADING -> {
                        mProgressDialog.value = true
                    }
                }
            }
        }
    }
}

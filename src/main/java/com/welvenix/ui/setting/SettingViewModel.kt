/*
 * Holds the settings screen's state and runs its server calls: profile choices sit in observable
 * fields bound to the view, and results leave through LiveData. Each request method turns progress
 * on, calls ApiRepositoryUtil on the IO dispatcher, then switches to the main dispatcher to
 * publish the data or error message and turn progress off. All of them share accessToken, and the
 * location-based calls also read latitude and longitude, so these must be set before calling.
 * updateSetting also needs the option lists filled first, since the selected positions index into
 * them.
 */
package com.welvenix.ui.setting

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvenix.base.BaseViewModel
import com.welvenix.model.BaseRes
import com.welvenix.model.response.ResponseSubscriptionPlan
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status
import com.welvenix.room.entity.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.getString

class SettingViewModel : BaseViewModel() {

    /**
     * Shared by every request method: set true when a call starts and false once it ends in
     * success or error, so with overlapping calls the first to finish hides it while another still
     * runs.
     */
    var mProgressDialog = MutableLiveData<Boolean>()
    /**
     * Receives the repository's message on an ERROR result from any of the five request methods.
     */
    var mError = MutableLiveData<String>()
    var mResponse = MutableLiveData<UserEntity>()

    /**
     * Holds a position into showMeList; drinking, smoking and starSign likewise index
     * drinkingList, smokingList and starSignList. updateSetting reads all four with !!, so a null
     * value makes it throw.
     */
    var showMe = ObservableField<Int>(0)
    var drinking = ObservableField<Int>(0)
    var smoking = ObservableField<Int>(0)
    var starSign = ObservableField<Int>(0)
    var favouriteSong = ObservableField<String>("")
    var favouriteMovie = ObservableField<String>("")
    var religionMovie = ObservableField<String>("")
    /**
     * callApiForGold and updateLocation require a non-null token, and throw before any request if
     * it is null. getSettingDetails and deleteAccount pass it on as text.
     */
    var accessToken: String? = ""

    //Current Location Latitude and longitude
    var longitude: String? = ""
    var latitude: String? = ""

    /**
     * Never filled in this class; they must hold entries before updateSetting runs, or even
     * position 0 throws IndexOutOfBoundsException.
     */
    var showMeList = ArrayList<String>()
    var drinkingList = ArrayList<String>()
    var smokingList = ArrayList<String>()
    var starSignList = ArrayList<String>()

    var mResponseSettingDetails = MutableLiveData<UserEntity>()
    var mResponseDeleteAccount = MutableLiveData<BaseRes<UserEntity>>()
    var mResponseSP = MutableLiveData<ResponseSubscriptionPlan>()

    var mResponseLocationUpdate = MutableLiveData<BaseRes<UserEntity>>()

    fun getSettingDetails() {
        // Set before launching because LiveData.value may only be written on the main thread, so
        // this method must be called from it.
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val response = ApiRepositoryUtil.getSettingDetails(accessToken.toString())
            // Runs as a child of the IO coroutine on the main dispatcher, so nothing is published
            // once viewModelScope is cancelled when the ViewModel is cleared.
            launch(Dispatchers.Main) {
                when (response.status) {
                    Status.SUCCESS -> {
                        // Publishes the inner response, which is null if the result carried no
                        // data.
                        mResponseSettingDetails.value = response.data?.response
                        mProgressDialog.value = false
                    }
                    Status.ERROR -> {
                        mProgressDialog.value = false
                        mError.value = response.message
                    }
                    // Reached only if the repository returns LOADING; nothing later turns the
                    // progress flag off for this call.
                    Status.LOADING -> {
                        mProgressDialog.value = true
                    }
                }
            }
        }
    }

    fun deleteAccount() {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val response = ApiRepositoryUtil.deleteAccount(accessToken.toString())
            launch(Dispatchers.Main) {
                when (response.status) {
                    Status.SUCCESS -> {
                        mResponseDeleteAccount.value = response.data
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


    fun updateSetting(
        minAgeRange: Int,
        maxAgeRange: Int,
        maxDistanceRange: Int,
        distanceType: String
    ) {

        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // Options go out as list text, not positions: with showMe at 1 and showMeList holding
            // two entries, the second entry is sent. A null latitude or longitude is sent as the
            // text "null".
            val response = ApiRepositoryUtil.settingUpdate(
                accessToken.getString(),
                latitude.toString(),
                longitude.toString(),
                showMeList[showMe.get()!!],
                minAgeRange.toString(),
                maxAgeRange.toString(),
                maxDistanceRange.toString(),
                distanceType,
                favouriteSong.getString(),
                favouriteMovie.getString(),
                religionMovie.getString(),
                drinkingList[drinking.get()!!],
                smokingList[smoking.get()!!],
                starSignList[starSign.get()!!]
            )
            launch(Dispatchers.Main) {
                when (response.status) {
                    Status.SUCCESS -> {
                        mResponse.value = response.data?.response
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

    fun callApiForGold(planType: Int) {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // The plan type is passed through unchanged, and the subscription plan result goes to
            // mResponseSP rather than a BaseRes wrapper.
            val response = ApiRepositoryUtil.getPlanList(accessToken!!, planType)
            launch(Dispatchers.Main) {
                when (response.status) {
                    Status.SUCCESS -> {
                        mResponseSP.value = response.data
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

    fun updateLocation() {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike updateSetting, this passes latitude and longitude as nullable values rather
            // than converting them to text.
            val response = ApiRepositoryUtil.updateLocation(
                accessToken!!,
                1,
                latitude,
                longitude
            )
            launch(Dispatchers.Main) {
                when (response.status) {
                    Status.SUCCESS -> {
                        // Publishes the whole BaseRes wrapper, as deleteAccount does, rather than
                        // its inner response.
                        mResponseLocationUpdate.value = response.data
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

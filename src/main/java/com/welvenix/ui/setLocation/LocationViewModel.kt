/*
 * Saves a map-picked location for the signed-in user. The screen sets accessToken first.
 * updateLocation then sends it with the coordinates on the IO dispatcher and publishes progress,
 * the whole reply or the error message on the main thread.
 */
package com.welvenix.ui.setLocation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvenix.base.BaseViewModel
import com.welvenix.model.BaseRes
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status
import com.welvenix.room.entity.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocationViewModel : BaseViewModel() {
    var mProgressDialog = MutableLiveData<Boolean>()
    var mError = MutableLiveData<String>()
    var accessToken: String? = ""
    /**
     * Holds the full BaseRes reply rather than only its user, unlike the mResponse fields of the
     * other screens.
     */
    var mResponseLocationUpdate = MutableLiveData<BaseRes<UserEntity>>()

    /** Saves the place picked on the map as the user's location. */
    fun updateLocation(latitude: Double, longitude: Double) {
        mProgressDialog.value = true
        // Coordinates go as Double.toString text, so 12.5 is sent as "12.5".
        viewModelScope.launch(Dispatchers.IO) {
            // Type 1, as the other location changes (profile and settings) send.
            val result = ApiRepositoryUtil.updateLocation(
                accessToken.toString(), 1, latitude.toString(), longitude.toString()
            )
            // LiveData.value may only be set on the main thread.
            launch(Dispatchers.Main) {
                when (result.status) {
                    Status.SUCCESS -> {
                        mResponseLocationUpdate.value = result.data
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

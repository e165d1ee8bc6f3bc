/*
 * Turns ghost mode on or off for the user whose accessToken the screen sets beforehand.
 * selectGhostMode converts both ints to strings, runs the repository call on IO, and posts the
 * updated user entity or the error text on the main thread. It clears the progress flag in both
 * cases.
 */
package com.welvenix.ui.ghost

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvenix.base.BaseViewModel
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status
import com.welvenix.room.entity.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GhostViewModel : BaseViewModel() {
    var mProgressDialog = MutableLiveData<Boolean>()
    var mResponse = MutableLiveData<UserEntity>()
    var mError = MutableLiveData<String>()
    /**
     * Sent as is. A null becomes the text "null" through toString.
     */
    var accessToken: String? = ""

    /** Turns ghost mode on (active 1) for the given number of days, or off (0, 0). */
    fun selectGhostMode(active: Int, days: Int) {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // For example, active 1 with days 7 is sent as "1" and "7".
            val result = ApiRepositoryUtil.updateGhostMode(accessToken.toString(), active.toString(), days.toString())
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

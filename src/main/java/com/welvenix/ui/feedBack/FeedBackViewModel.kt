/*
 * Sends a feedback message for the signed-in user. setAccessToken must be called before
 * feedBackApi. feedBackApi raises the progress flag, calls the repository on IO, and reports the
 * returned user entity or the error text through LiveData.
 */
package com.welvenix.ui.feedBack

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvenix.base.BaseViewModel
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status
import com.welvenix.room.entity.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedBackViewModel : BaseViewModel() {
    var mProgressDialog = MutableLiveData<Boolean>()
    var mResponse = MutableLiveData<UserEntity>()
    var mError = MutableLiveData<String>()
    /**
     * Private, so only setAccessToken changes it. Left unset, an empty string is sent as the
     * token.
     */
    private var accessToken: String? = ""

    fun setAccessToken(accessToken: String?) {
        this.accessToken = accessToken
    }

    fun feedBackApi(name: String, email: String, message: String) {
        // Must run on the main thread, because setting LiveData value requires it.
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // The repository takes the token second.
            val result = ApiRepositoryUtil.feedBack(name, accessToken.toString(), email, message)
            // LiveData.value may only be set on the main thread.
            launch(Dispatchers.Main) {
                when (result.status) {
                    Status.SUCCESS -> {
                        // The reply's response field, possibly null, becomes the observed user
                        // entity.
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

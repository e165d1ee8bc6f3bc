/*
 * Runs two Instagram requests through ApiRepositoryUtil and publishes their outcomes as LiveData
 * for a screen to observe. Each call turns the progress flag on, runs the request on the IO
 * dispatcher, then switches to Main to store the data or error message and turn the flag off. Both
 * calls share mProgressDialog and mError, so an observer cannot tell which request they refer to.
 */
package com.welvenix.socialIntegration.instagramKoltin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvenix.base.BaseViewModel
import com.welvenix.model.BaseResInsta
import com.welvenix.model.BaseResInstaBasic
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.getString

class InstagramViewModel : BaseViewModel() {

    var mProgressDialog: MutableLiveData<Boolean> = MutableLiveData()
    var mResponse: MutableLiveData<BaseResInsta> = MutableLiveData()
    var mError: MutableLiveData<String> = MutableLiveData()
    var mResponseBasicDetails: MutableLiveData<BaseResInstaBasic> = MutableLiveData()
    /**
     * Passes the client parameters, plus code run through getString, to
     * ApiRepositoryUtil.instaGram, and stores a successful result in mResponse.
     */
    fun callUserInfoApi(code: String, clientId: String, clientSecretId: String, grantTypeParam: String, redirectUrl: String) {
        // LiveData.value must be set on the main thread, so this method must be called from the
        // main thread.
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val resource = ApiRepositoryUtil.instaGram(
                clientId,
                clientSecretId,
                grantTypeParam,
                redirectUrl,
                getString(code)
            )
            // Switches back to Main so the LiveData setters below run on the main thread; as a
            // child coroutine it is cancelled along with viewModelScope.
            launch(Dispatchers.Main) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        mResponse.value = resource.data
                        mProgressDialog.value = false

                    }
                    Status.ERROR -> {
                        mProgressDialog.value = false
                        mError.value = resource.message
                    }
                    // A LOADING result leaves the progress flag on, and nothing later in this call
                    // clears it.
                    Status.LOADING -> {
                        mProgressDialog.value = true
                    }
                }
            }
        }
    }

    /**
     * Fetches the requested fields with the given token and stores a successful result in
     * mResponseBasicDetails.
     */
    fun instaGramBasicDetails(fields: String, access_token: String) {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val resource = ApiRepositoryUtil.instaGramBasicDetails(
                fields,
                access_token
            )
            launch(Dispatchers.Main) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        mResponseBasicDetails.value = resource.data
                        mProgressDialog.value = false

                    }
                    Status.ERROR -> {
                        mProgressDialog.value = false
                        mError.value = resource.message
                    }
                    Status.LOADING -> {
                        mProgressDialog.value = true
                    }
                }
            }
        }
    }
}

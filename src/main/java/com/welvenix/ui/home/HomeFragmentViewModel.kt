/*
 * Fetches the home-screen user data, sends like/dislike actions and checks the active plan through
 * ApiRepositoryUtil, exposing each result as LiveData for a fragment to observe. Each call first
 * raises the shared mProgressDialog flag and runs the request on the IO dispatcher. It then
 * switches to Main to publish the outcome, because LiveData.value may only be set on the main
 * thread. All three methods read accessToken, and getUsersList also reads longitude and latitude,
 * so callers set these fields before calling. Failures from any request go to the single mError
 * stream.
 */
package com.welvenix.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvenix.base.BaseViewModel
import com.welvenix.model.response.ResponseGetUserData
import com.welvenix.model.response.ResponseLikeDislike
import com.welvenix.model.response.ResponsePlanCheck
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragmentViewModel : BaseViewModel() {

    /**
     * All three methods set this to true on entry and to false on SUCCESS or ERROR, so observers
     * see one combined busy state.
     */
    var mProgressDialog = MutableLiveData<Boolean>() // Loading
    var mResponse = MutableLiveData<ResponseGetUserData>()
    var mError = MutableLiveData<String>() // Error
    var accessToken: String? = ""
    /**
     * Defaults are the text "null" and are sent as-is by getUsersList until a caller sets real
     * coordinates; toString() likewise turns a null accessToken into "null".
     */
    var longitude: String? = "null"
    var latitude: String? = "null"

    var mResponseLikeDislike = MutableLiveData<ResponseLikeDislike>()
    var mResponseActivePLan = MutableLiveData<ResponsePlanCheck>()

    // load the users shown on the home screen
    fun getUsersList() {
        // Set directly rather than posted, so this method must be called from the main thread.
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val response = ApiRepositoryUtil.getHomeData(accessToken.toString(), longitude.toString(), latitude.toString())
            // A child coroutine on Main, so results are assigned to LiveData on the main thread.
            launch(Dispatchers.Main) {
                response.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            mResponse.value = it.data
                            mProgressDialog.value = false
                        }
                        Status.ERROR -> {
                            mProgressDialog.value = false
                            mError.value = it.message
                        }
                        Status.LOADING -> {
                            mProgressDialog.value = true
                        }
                    }
                }
            }
        }
    }

    // send like / dislike for a user
    fun callApiLikeDisLike(_id: String?, likeType: Int) {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike getUsersList, the nullable token and id are passed on without toString().
            val response = ApiRepositoryUtil.getLikeDislike(accessToken, likeType, _id)
            launch(Dispatchers.Main) {
                response.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            mResponseLikeDislike.value = it.data
                            mProgressDialog.value = false
                        }
                        Status.ERROR -> {
                            mProgressDialog.value = false
                            mError.value = it.message
                        }
                        Status.LOADING -> {
                            mProgressDialog.value = true
                        }
                    }
                }
            }
        }
    }

    // check active plan
    fun checkActivePlan() {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val response = ApiRepositoryUtil.checkActivePlan(accessToken)
            launch(Dispatchers.Main) {
                response.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            mResponseActivePLan.value = it.data
                            mProgressDialog.value = false
                        }
                        Status.ERROR -> {
                            mProgressDialog.value = false
                            mError.value = it.message
                        }
                        Status.LOADING -> {
                            mProgressDialog.value = true
                        }
                    }
                }
            }
        }
    }

}

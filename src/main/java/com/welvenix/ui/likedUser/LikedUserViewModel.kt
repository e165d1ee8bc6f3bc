/*
 * Loads the users who liked the signed-in user and fills LikedUserAdapter directly. getLikedUser
 * needs accessToken set first. On success it publishes the whole reply, hands the list, listener,
 * user and activity to the adapter, and updates the empty-state text.
 */
package com.welvenix.ui.likedUser

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvenix.base.BaseViewModel
import com.welvenix.listener.HomeListener
import com.welvenix.model.response.ResponseFeed
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status
import com.welvenix.room.entity.UserEntity
import com.welvenix.ui.home.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LikedUserViewModel : BaseViewModel() {
    var mProgressDialog = MutableLiveData<Boolean>()
    var mResponse = MutableLiveData<ResponseFeed>()
    var mError = MutableLiveData<String>()
    /**
     * One adapter instance lives as long as the view model, and each successful load replaces its
     * data through setData.
     */
    var setLikedUserAdapter = LikedUserAdapter()
    var noLikedFeed = ObservableField("")
    var accessToken: String? = ""

    /** Loads the users who liked this user into the adapter; an empty list shows noLikedFeed. */
    fun getLikedUser(homeListener: HomeListener, activity: HomeActivity, userData: UserEntity?) {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = ApiRepositoryUtil.getLikedUSer(accessToken.toString())
            // LiveData.value may only be set on the main thread.
            launch(Dispatchers.Main) {
                when (result.status) {
                    Status.SUCCESS -> {
                        mResponse.value = result.data
                        mProgressDialog.value = false
                        // A reply without a list is treated as an empty list, so the adapter gets
                        // an empty list and the empty text appears.
                        val likedUsers = result.data?.response ?: ArrayList()
                        // userData must be non-null by the time a reply succeeds; the !! throws
                        // otherwise.
                        setLikedUserAdapter.setData(likedUsers, homeListener, userData!!, activity)
                        // Cleared whenever there are likes, so the message from an earlier empty
                        // load disappears.
                        noLikedFeed.set(if (likedUsers.isEmpty()) "No one has liked you yet" else "")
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

/*
 * Runs three network requests for the feed screen: loading the feed list, reporting a user and
 * unmatching a user. Each request starts on the IO dispatcher, then switches to the main thread to
 * publish its result through LiveData fields that the screen observes. All three share
 * mProgressDialog, turning it on before the request and off on success or error, and all send
 * failures to mError. The feed request also fills the FeedsAdapter it holds and sets the noNewFeed
 * empty-state text.
 */
package com.welvenix.ui.feeds

import android.annotation.SuppressLint
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvenix.base.BaseViewModel
import com.welvenix.listener.HomeListener
import com.welvenix.model.BaseRes
import com.welvenix.model.response.ResponseFeed
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status
import com.welvenix.room.entity.UserEntity
import com.welvenix.ui.home.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedNLikeViewModel : BaseViewModel() {
    /**
     * Shared by all three requests: set to true when one starts and to false when its success or
     * error arrives.
     */
    var mProgressDialog = MutableLiveData<Boolean>()
    var mResponse = MutableLiveData<ResponseFeed?>()
    var mError = MutableLiveData<String>()
    var setFeedAdapter = FeedsAdapter()
    /**
     * Stays empty while feeds exist and holds the empty-state message when the list is empty or
     * missing.
     */
    var noNewFeed = ObservableField("")
    /**
     * Read when each request starts; toString() turns a null token into the text "null" for the
     * feed and unmatch calls, while reportUser passes it unchanged.
     */
    var accessToken: String? = ""
    var mResponseReport = MutableLiveData<BaseRes<Any>?>()
    var mResponseUnMatchUser = MutableLiveData<BaseRes<Any>?>()

    /**
     * Lint flags full notifyDataSetChanged redraws, so the warning is suppressed here.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun getFeedList(homeListener: HomeListener, activity: HomeActivity, userData: UserEntity?) {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = ApiRepositoryUtil.getFeedList(accessToken.toString())
            // LiveData.value and the adapter are updated here, after the switch back to the main
            // thread.
            launch(Dispatchers.Main) {
                when (result.status) {
                    Status.SUCCESS -> {
                        mResponse.value = result.data
                        mProgressDialog.value = false
                        // A list of 3 items gives 3 > 0 and fills the adapter, while a null list
                        // counts as 0 and takes the empty branch.
                        if ((mResponse.value?.response?.size ?: 0) > 0) {
                            noNewFeed.set("")
                            mResponse.value?.response?.let {
                                setFeedAdapter.setData(
                                    it,
                                    homeListener,
                                    activity,
                                    userData!!
                                )
                            }
                        } else {
                            // For an empty or missing list the adapter is emptied, and the
                            // empty-state text is shown instead.
                            setFeedAdapter.setData(arrayListOf(), homeListener, activity, userData!!)
                            noNewFeed.set("No feeds for you, now")
                        }
                    }
                    Status.ERROR -> {
                        mProgressDialog.value = false
                        mError.value = result.message
                    }
                    // LOADING keeps the spinner on, and any other status is ignored.
                    Status.LOADING -> mProgressDialog.value = true
                    else -> {}
                }
            }
        }
    }

    /**
     * Puts the server reply in mResponseReport for the screen to observe, and sends errors to the
     * shared mError.
     */
    fun reportUser(reason: String?, report_user_id: String) {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = ApiRepositoryUtil.reportUser(accessToken, reason, report_user_id)
            launch(Dispatchers.Main) {
                when (result.status) {
                    Status.SUCCESS -> {
                        mResponseReport.value = result.data
                        mProgressDialog.value = false

                    }
                    Status.ERROR -> {
                        mProgressDialog.value = false
                        mError.value = result.message
                    }
                    Status.LOADING -> mProgressDialog.value = true
                    else -> {}
                }
            }
        }
    }

    /**
     * Works like reportUser, but userId.toString() sends the text "null" when no id is given.
     */
    fun unMatchUserApi(userId: String?) {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = ApiRepositoryUtil.unMatchUser(accessToken.toString(), userId.toString())
            launch(Dispatchers.Main) {
                when (result.status) {
                    Status.SUCCESS -> {
                        mResponseUnMatchUser.value = result.data
                        mProgressDialog.value = false

                    }
                    Status.ERROR -> {
                        mProgressDialog.value = false
                        mError.value = result.message
                    }
                    Status.LOADING -> mProgressDialog.value = true
                    else -> {}
                }
            }
        }
    }


}

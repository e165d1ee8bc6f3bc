/*
 * Loads friends and new matches for the signed-in user in one request and splits the result across
 * two adapters and four bound texts. accessToken must be set before getUsersList. On success, each
 * section's list goes to its adapter, an absent list counting as empty. Its size is shown as text,
 * and an empty section shows its placeholder.
 */
package com.welvenix.ui.messages

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvenix.base.BaseViewModel
import com.welvenix.model.response.ResponseFriendList
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessageViewModel : BaseViewModel() {
    var mProgressDialog = MutableLiveData<Boolean>()
    var mResponse = MutableLiveData<ResponseFriendList>()
    var mError = MutableLiveData<String>()
    var accessToken: String? = ""
    /**
     * Both adapters live as long as the view model, and each load replaces their data.
     */
    var friendAdapter = FriendAdapter()
    var setNewMatchesAdapter = NewMatchesAdapter()

    // Empty-list texts and counts of the friends and new matches sections.
    var noInvitation = ObservableField("")
    var invitationAcceptTextCount = ObservableField("")
    var newMatch = ObservableField("")
    var newMatchesTextCount = ObservableField("")

    /** Loads friends and new matches into their adapters, with their counts. */
    fun getUsersList() {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = ApiRepositoryUtil.getFriendList(accessToken.toString())
            // LiveData.value may only be set on the main thread.
            launch(Dispatchers.Main) {
                when (result.status) {
                    Status.SUCCESS -> {
                        mResponse.value = result.data
                        mProgressDialog.value = false
                        // Missing lists count as empty. A reply without new_matches therefore
                        // shows "0" and the new-match placeholder.
                        val friends = result.data?.friend_list ?: ArrayList()
                        val newMatches = result.data?.new_matches ?: ArrayList()
                        friendAdapter.setData(friends)
                        setNewMatchesAdapter.setData(newMatches)
                        // The counts are list sizes as text, so 3 friends shows "3".
                        invitationAcceptTextCount.set(friends.size.toString())
                        newMatchesTextCount.set(newMatches.size.toString())
                        // Set on every load, so a placeholder clears once its section has entries.
                        noInvitation.set(if (friends.isEmpty()) "No friends yet" else "")
                        newMatch.set(if (newMatches.isEmpty()) "No new matches yet" else "")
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

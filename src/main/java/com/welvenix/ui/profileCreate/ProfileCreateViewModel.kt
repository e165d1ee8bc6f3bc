/*
 * Backs the profile-creation screen. createProfile raises the progress flag, sends the answers and
 * photo parts to the repository on the IO dispatcher, then moves to the main thread to publish the
 * result. The screen observes mProgressDialog for the spinner, mResponse for the created user and
 * mError for the server message.
 */
package com.welvenix.ui.profileCreate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvenix.base.BaseViewModel
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status
import com.welvenix.room.entity.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class ProfileCreateViewModel : BaseViewModel() {

    /**
     * Set true before each request and false on success or error, so observers see one true and
     * false pair per finished request.
     */
    var mProgressDialog = MutableLiveData<Boolean>()
    var mResponse = MutableLiveData<UserEntity>()
    var mError = MutableLiveData<String>()

    /** Sends the wizard's answers and photos; the reply is the completed user. */
    fun createProfile(
        accessToken: String?,
        name: String?,
        gender: String?,
        dob: String?,
        interest: String?,
        university: String?,
        imageList: ArrayList<MultipartBody.Part>?
    ) {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // The repository takes interest before name.
            val result = ApiRepositoryUtil.createProfile(
                accessToken.toString(),
                interest.toString(),
                name.toString(),
                gender.toString(),
                dob.toString(),
                university.toString(),
                imageList
            )
            // LiveData.value may only be set on the main thread.
            launch(Dispatchers.Main) {
                when (result.status) {
                    Status.SUCCESS -> {
                        // A success whose body has no response still posts, so the observer can
                        // receive null.
                        mResponse.value = result.data?.response
                        mProgressDialog.value = false
                    }
                    Status.ERROR -> {
                        mProgressDialog.value = false
                        mError.value = result.message
                    }
                    // LOADING only keeps the flag raised and leaves mResponse and mError
                    // untouched.
                    Status.LOADING -> {
                        mProgressDialog.value = true
                    }
                }
            }
        }
    }
}

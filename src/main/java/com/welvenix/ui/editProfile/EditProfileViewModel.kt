/*
 * Loads a user's profile and submits profile edits through ApiRepositoryUtil, publishing results
 * to an observing screen through LiveData. Each request sets mProgressDialog to true on the
 * caller's thread, runs the network call on Dispatchers.IO, then switches to Dispatchers.Main to
 * post either the returned UserEntity or the error message and clear the flag. The form fields are
 * bindable ObservableFields that saveEditProfile reads inside its coroutine, so genderList and
 * interestList must be filled before it is called.
 */
package com.welvenix.ui.editProfile

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvenix.base.BaseViewModel
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status
import com.welvenix.room.entity.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import unnamed.getString

class EditProfileViewModel : BaseViewModel() {
    /**
     * Indices into genderList and interestList, both starting at 0, which saveEditProfile turns
     * into the text values it submits.
     */
    var selectedGender = ObservableField(0)
    var selectedInterest = ObservableField(0)
    var mProgressDialog = MutableLiveData<Boolean>()
    /**
     * Loading and saving post to separate LiveData so the screen can tell which request finished;
     * either may be set to null when the response has no body.
     */
    var mResponse = MutableLiveData<UserEntity>()
    var mResponseSaveProfile = MutableLiveData<UserEntity>()
    var mError = MutableLiveData<String>()
    var genderList = ArrayList<String>()
    var interestList = ArrayList<String>()
    var aboutYou = ObservableField("")
    var jobTitle = ObservableField("")
    var company = ObservableField("")
    var school = ObservableField("")
    var name = ObservableField("")
    var birthday = ObservableField("")
    fun getProfileDetails(accessToken: String?) {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO)
        {
            val response = ApiRepositoryUtil.getProfileDetails(accessToken.toString())
            // LiveData.value may only be set on the main thread, so results are posted from a
            // child coroutine on Dispatchers.Main.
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
    fun saveEditProfile(accessToken: String?,
                        imageListFromLocal: ArrayList<MultipartBody.Part>,
                        imageListPrevious : ArrayList<RequestBody>,
                        makeDistanceVisible: Int,
                        connect_instagram: Int,
                        doNotShowAge: Int

    ) {
        mProgressDialog.value = true

        viewModelScope.launch(Dispatchers.IO)
        {   val getAbout = aboutYou.getString()
            // The selected index must exist in the list: with two interests loaded, index 2 throws
            // instead of sending a request.
            val intrest = interestList[selectedInterest.get()!!]
            val getJobTitle = jobTitle.getString()
            val companyName = company.getString()
            val schoolName = school.getString()
            val fullName = name.getString()
            val gender =genderList[selectedGender.get()!!]
            val getBirthday = birthday.getString()
            // The three Int flags are sent as text, so 1 becomes "1", and the local image parts
            // are passed as a new ArrayList built from the caller's list.
            val response =
                ApiRepositoryUtil.profileUpdate(accessToken.toString(),getAbout,intrest,getJobTitle,companyName,schoolName, connect_instagram.toString(),doNotShowAge.toString(),
                    makeDistanceVisible.toString(),fullName,gender,getBirthday,ArrayList(imageListFromLocal),imageListPrevious)
            launch(Dispatchers.Main) {
                when (response.status) {
                    Status.SUCCESS -> {
                        mResponseSaveProfile.value = response.data?.response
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

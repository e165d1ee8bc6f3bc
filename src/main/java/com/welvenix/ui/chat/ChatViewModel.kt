/*
 * Holds the chat bar's click events and the media upload call. Views bind their clicks to
 * onClick(View), which republishes the view so the observing screen decides what each control
 * does. callImageVideoUploadApi reads the token from Room on the IO thread, uploads, and posts the
 * reply to mResponse.
 */
package com.welvenix.ui.chat

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvenix.base.BaseViewModel
import com.welvenix.model.response.ResponseImageVideo
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status
import com.welvenix.room.viewmodel.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The screen hands over no token, so the signed-in user's token is read from the stored user.
 */
class ChatViewModel : BaseViewModel(), KoinComponent {

    /**
     * Resolved lazily through Koin on first use, which happens inside the IO coroutine, so a Koin
     * definition for UserViewModel must exist.
     */
    private val userViewModel: UserViewModel by inject()

    /** The last clicked control of the chat bar (send, camera, gallery, voice). */
    var onClick = MutableLiveData<View>()
    var mProgressDialog = MutableLiveData<Boolean>()
    var mResponse = MutableLiveData<ResponseImageVideo>()

    fun onClick(view: View) {
        // Setting value needs the main thread, where view click handlers already run.
        onClick.value = view
    }

    /**
     * Uploads a message's media; type is "2" images, "3" video, "4" voice. The reply holds the
     * stored files' paths.
     */
    fun callImageVideoUploadApi(
        images: ArrayList<MultipartBody.Part>?,
        video: MultipartBody.Part?,
        type: String,
        duration: String,
        voice: MultipartBody.Part?
    ) {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // With no stored user, the safe call gives null and toString turns it into the text
            // "null". The nullable images, video and voice let one call serve every message type.
            val result = ApiRepositoryUtil.uploadImageVideo(
                userViewModel.getUserData()?.access_token.toString(),
                images, video, type, duration, voice
            )
            // LiveData.value may only be set on the main thread.
            launch(Dispatchers.Main) {
                when (result.status) {
                    Status.SUCCESS -> {
                        // The whole reply object is published here, not a response field inside
                        // it.
                        mResponse.value = result.data
                        mProgressDialog.value = false
                    }
                    Status.ERROR -> mProgressDialog.value = false
                    Status.LOADING -> mProgressDialog.value = true
                }
            }
        }
    }
}

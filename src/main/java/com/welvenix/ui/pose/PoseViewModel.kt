/*
 * Fetches verification images and uploads a captured image for a given image id, publishing
 * results through LiveData observers. Each method raises mProgressDialog on the caller's thread,
 * runs the repository request on the IO dispatcher, then returns to Main to publish either the
 * data or the error message and lower the progress flag. Set accessToken before calling either
 * method.
 */
package com.welvenix.ui.pose

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvenix.base.BaseViewModel
import com.welvenix.model.BaseRes
import com.welvenix.model.response.ResponseImagesVerification
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MultipartBody

import unnamed.getString

class PoseViewModel : BaseViewModel() {

    var mResponse: MutableLiveData<ResponseImagesVerification> = MutableLiveData()
    var mResponseImages: MutableLiveData<BaseRes<Any>> = MutableLiveData()
    var mError: MutableLiveData<String> = MutableLiveData()
    var mProgressDialog: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Sent with every request; if it is null, the safe call passes null to the repository.
     */
    var accessToken: String? = ""


    fun getImagesApi() {
        // LiveData.value may only be set on the main thread, so both methods must be called from
        // it.
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {


            val resData = ApiRepositoryUtil.getVerifyImages(accessToken?.getString())


            // The results are switched back to Main because setting LiveData.value from the IO
            // thread would throw.
            launch(Dispatchers.Main) {
                when (resData.status) {
                    Status.SUCCESS -> {
                        mResponse.value = resData.data
                        mProgressDialog.value = false
                    }
                    Status.ERROR -> {
                        mProgressDialog.value = false
                        mError.value = resData.message

                    }
                    // A LOADING result keeps the progress indicator showing.
                    Status.LOADING -> {
                        mProgressDialog.value = true
                    }
                }
            }
        }
    }


    /**
     * clickImage may be null and is passed to the repository unchanged.
     */
    fun sendImagesToVerify(image_id : String , clickImage : MultipartBody.Part?) {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {


            val resData = ApiRepositoryUtil.sendImagesToVerify(accessToken?.getString(),image_id,clickImage)


            launch(Dispatchers.Main) {
                when (resData.status) {
                    Status.SUCCESS -> {
                        mResponseImages.value = resData.data
                        mProgressDialog.value = false
                    }
                    Status.ERROR -> {
                        mProgressDialog.value = false
                        mError.value = resData.message
                    }
                    Status.LOADING -> {
                        mProgressDialog.value = true
                    }
                }
            }
        }
    }


}

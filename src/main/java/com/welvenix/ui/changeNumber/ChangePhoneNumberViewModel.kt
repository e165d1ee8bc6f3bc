package com.welvenix.ui.changeNumber

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvenix.base.BaseViewModel
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status
import com.welvenix.room.entity.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.getString

class ChangePhoneNumberViewModel : BaseViewModel() {

    /**
     * Bound two-way to the number field. The country picker writes countryCode only when the
     * selection changes, so it starts at the picker's own default, +91.
     */
    var phoneNumber = ObservableField("")
    var countryCode = ObservableField("+91")
    /**
     * Must be set before changePhoneNumberApi. An empty string is sent as is, and a null reaches
     * the request as the text "null" through toString.
     */
    var access_token: String? = ""

    var mProgressDialog = MutableLiveData<Boolean>()
    var mResponse = MutableLiveData<UserEntity>()
    var mError = MutableLiveData<String>()

    /** Asks for a code sent to the new number; the change is made once that code is verified. */
    fun changePhoneNumberApi() {
        // Set before the launch, so the dialog shows even if the request returns at once. The
        // caller must be on the main thread.
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // The repository takes the country code first, then the token.
            val result = ApiRepositoryUtil.updatePhoneNumber(
                countryCode.getString(), access_token.toString(), phoneNumber.getString()
            )
            // LiveData.value may only be set on the main thread.
            launch(Dispatchers.Main) {
                when (result.status) {
                    Status.SUCCESS -> {
                        // The screen receives the reply's updated user entity, which is null if
                        // the reply has none.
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

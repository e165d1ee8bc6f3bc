/*
 * Fetches one plan's details and submits a plan purchase, handing results to the UI through
 * LiveData. Each call sets the progress flag, runs an ApiRepositoryUtil request on the IO
 * dispatcher, then moves to the main dispatcher to publish the data, the error message or the
 * loading state. Both calls read planId at call time, and the purchase call also reads
 * accessToken, so callers set these first and observe the LiveData fields.
 */
package com.welvenix.ui.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvenix.base.BaseViewModel
import com.welvenix.model.response.InAppResponse
import com.welvenix.model.response.ResponseSinglePlanDetails
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InAppPaymentViewModel: BaseViewModel() {

    /**
     * Set to true before each request and cleared on success or error, but it stays true when the
     * status is LOADING.
     */
    var mProgressDialog = MutableLiveData<Boolean>()
    var mResponse = MutableLiveData<ResponseSinglePlanDetails>()
    var mPurchaseResponse = MutableLiveData<InAppResponse>()
    var mError = MutableLiveData<String>()

    /**
     * Both default to empty and are read only when a request starts.
     */
    var planId : String = ""
    var accessToken = ""

    fun purchasePlan() {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val resources = ApiRepositoryUtil.getSinglePlan(planId)
            // LiveData.value may only be set on the main thread, so results are posted back from
            // IO here.
            launch(Dispatchers.Main) {
                when (resources.status) {
                    Status.SUCCESS -> {
                        mResponse.value = resources.data
                        mProgressDialog.value = false
                    }

                    Status.ERROR -> {
                        mProgressDialog.value = false
                        mError.value = resources.message
                    }

                    Status.LOADING -> {
                        mProgressDialog.value = true
                    }

                    else -> {}
                }
            }
        }
    }

    fun buySubscriptionPlan() {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // Calling toString on these String properties returns the same text.
            val resources = ApiRepositoryUtil.purchasedPlan(accessToken.toString(), planId.toString())
            launch(Dispatchers.Main) {
                when (resources.status) {
                    Status.SUCCESS -> {
                        mPurchaseResponse.value = resources.data
                        mProgressDialog.value = false
                    }

                    Status.ERROR -> {
                        mProgressDialog.value = false
                        mError.value = resources.message
                    }

                    Status.LOADING -> {
                        mProgressDialog.value = true
                    }

                    else -> {}
                }
            }
        }
    }
}

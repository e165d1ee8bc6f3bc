/*
 * Loads the plan list for one plan type. getPlanDetails raises the progress flag, fetches on the
 * IO dispatcher, then publishes the whole ResponseSubscriptionPlan or the error message on the
 * main thread.
 */
package com.welvenix.ui.subscriptionPlan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvenix.base.BaseViewModel
import com.welvenix.model.response.ResponseSubscriptionPlan
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.retrofit.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubscriptionPlanViewModel : BaseViewModel() {
    var mProgressDialog = MutableLiveData<Boolean>()
    /**
     * Receives the repository's data as is, not a single extracted plan.
     */
    var mResponse = MutableLiveData<ResponseSubscriptionPlan>()
    var mError = MutableLiveData<String>()

    /** Loads the plans of one type (the upsell asks for 1). */
    fun getPlanDetails(planType: Int) {
        mProgressDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // The plan list is public: getPlanList sends no token, so none is given.
            val result = ApiRepositoryUtil.getPlanList("", planType)
            // LiveData.value may only be set on the main thread.
            launch(Dispatchers.Main) {
                when (result.status) {
                    Status.SUCCESS -> {
                        mResponse.value = result.data
                        mProgressDialog.value = false
                    }
                    Status.ERROR -> {
                        mProgressDialog.value = false
                        mError.value = result.message
                    }
                    // LOADING keeps the flag raised and publishes nothing else.
                    Status.LOADING -> mProgressDialog.value = true
                }
            }
        }
    }
}

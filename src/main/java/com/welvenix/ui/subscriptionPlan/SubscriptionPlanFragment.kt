/*
 * Shows a subscription screen whose button asks the view model for plan details of type 1, then
 * presents the returned plans in a SubscriptionDialogFragment. Once per fragment, observers are
 * registered: a response opens the dialog, the progress flag shows or hides the shared progress
 * dialog, and an error message appears as a snackbar. The dialog reports back through
 * HomeListener. onCancel dismisses it, and passSubscriptionPlan dismisses it and opens
 * InAppPaymentActivity. The dialog field is set only when a response arrives, so both callbacks
 * depend on showPlansDialog having run first.
 */
package com.welvenix.ui.subscriptionPlan

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.lifecycle.Observer

import com.welvenix.R
import com.welvenix.base.BaseFragment
import com.welvenix.databinding.FragmentSubscriptionPlanBinding
import com.welvenix.listener.HomeListener
import com.welvenix.model.response.ResponseSubscriptionPlan
import com.welvenix.ui.home.HomeActivity
import com.welvenix.ui.payment.InAppPaymentActivity
import com.welvenix.util.ProgressDialogUtils

import java.util.ArrayList

import org.koin.android.ext.android.inject

import unnamed.setDebounceClickListener
import unnamed.showSnackBar

class SubscriptionPlanFragment : BaseFragment<FragmentSubscriptionPlanBinding>(), HomeListener,
    View.OnClickListener {

    private lateinit var dialog: SubscriptionDialogFragment
    private val subscriptionPlanViewModel: SubscriptionPlanViewModel by inject()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binding comes first so the layout holds the view model before the button and observers
        // are set up.
        bindViewModel()
        init()
        initControl()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_subscription_plan
    }

    override fun bindViewModel() {
        binding.subscriptionPlanViewModel = subscriptionPlanViewModel
        // Setting a lifecycle owner lets LiveData expressions in the layout update the views as
        // values change.
        binding.lifecycleOwner = this
    }

    override fun init() {
        // The view is already created when onActivityCreated runs, which is the only caller here,
        // so the non-null assertion holds.
        view!!.findViewById<Button>(R.id.gtFirstGold).setDebounceClickListener(this)
    }

    override fun initControl() {
        // The observers outlive the view, so a view made again keeps them and takes no stored
        // response or error a second time.
        if (!subscriptionPlanViewModel.mResponse.hasObservers()) inItLiveDataObservers()
    }

    private fun inItLiveDataObservers() {
        subscriptionPlanViewModel.mResponse.observe(
            this, Observer<ResponseSubscriptionPlan>(function = { response ->
                showPlansDialog(response.response)
            })
        )
        subscriptionPlanViewModel.mProgressDialog.observe(
            this, Observer<Boolean>(function = { response ->
                if (response) {
                    activity?.currentFocus?.clearFocus()
                    // The cast requires the fragment to be hosted by HomeActivity; any other host
                    // throws ClassCastException.
                    ProgressDialogUtils.getInstance().showProgress(activity as HomeActivity)
                } else {
                    activity?.currentFocus?.clearFocus()
                    ProgressDialogUtils.getInstance().hideProgress()
                }
            })
        )
        subscriptionPlanViewModel.mError.observe(
            this, Observer<String>(function = { response ->
                binding.subscriptionPlanParent.showSnackBar(response)
            })
        )
    }

    fun callApi() {
        subscriptionPlanViewModel.getPlanDetails(1)
    }

    private fun showPlansDialog(response: ArrayList<ResponseSubscriptionPlan.Response>?) {
        // Each response builds a new dialog and overwrites the field, so onCancel and
        // passSubscriptionPlan dismiss only the latest one.
        dialog = SubscriptionDialogFragment(
            this,
            response,
            activity as HomeActivity, 1
        )
        // fragmentManager is null once the fragment is detached, and the assertion then throws.
        dialog.show(
            fragmentManager!!,
            "dialog"
        )
    }

    override fun onCancel() {
        dialog.dismiss()
    }

    /**
     * planType and position are not passed on; the payment screen opens the same way for every plan.
     */
    override fun passSubscriptionPlan(planType: Int?, position: Int?) {
        dialog.dismiss()
        startActivity(Intent(activity as HomeActivity,InAppPaymentActivity::class.java))
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.gtFirstGold -> {
                callApi()
            }
        }
    }

}

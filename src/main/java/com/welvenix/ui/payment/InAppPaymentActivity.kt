/*
 * Buys one plan from the store. init loads the chosen plan id and the user's token into the view
 * model, builds the billing client with this activity as listener, and starts the plan request,
 * whose reply fills the labels. Buy now resolves a store product from the stored plan type and
 * price row, then launches the billing flow. The store answers in onPurchasesUpdated, which hands
 * a completed purchase to the view model to record. The view model's progress, error and purchase
 * LiveData drive the dialog, a snackbar and a closing toast.
 */
package com.welvenix.ui.payment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.welvenix.R
import com.welvenix.base.BaseActivity
import com.welvenix.constant.Constants
import com.welvenix.databinding.ActivityInAppPaymentBinding
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.doBack
import unnamed.setDebounceClickListener
import unnamed.showSnackBar
import unnamed.showToast

/**
 * Shows the plan chosen in the plan dialog (prefs Selected_plan, Selected_plan_key,
 * Selected_plan_id) and buys its store product; only a purchase that completes is recorded on
 * the server.
 */
class InAppPaymentActivity : BaseActivity<ActivityInAppPaymentBinding, InAppPaymentViewModel>(),
    PurchasesUpdatedListener {

    private val userViewModel: UserViewModel by viewModel()
    private lateinit var billingClient: BillingClient

    override fun getLayoutRes(): Int = R.layout.activity_in_app_payment

    override fun getViewModelClass(): Class<InAppPaymentViewModel> = InAppPaymentViewModel::class.java

    /**
     * Order matters: the binding is wired before init starts the request. The observers attached
     * afterwards still get a reply that is already posted, because LiveData delivers its current
     * value to a newly active observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViewModel()
        init()
        initControl()
    }

    override fun bindViewModel() {
        binding.inAppViewModel = viewModel
        binding.lifecycleOwner = this
    }

    override fun init() {
        val prefs = SharedPrefrencesWriter.getInstance(this)
        viewModel.planId = prefs.getString("Selected_plan_id").toString()
        viewModel.accessToken = userViewModel.getUserData()?.access_token.toString()
        // With this activity as listener, every billing result arrives in onPurchasesUpdated, user
        // cancels included.
        billingClient = BillingClient.newBuilder(this).setListener(this).build()
        viewModel.purchasePlan()
    }

    override fun initControl() {
        findViewById<View>(R.id.backBtnToolbar).doBack()
        binding.buyNow.setDebounceClickListener {
            // The product is resolved at tap time from preferences, so it follows whatever
            // selection is stored at that moment.
            val params = BillingFlowParams.newBuilder().setSku(productId()).build()
            billingClient.launchBillingFlow(this, params)
        }
        viewModel.mProgressDialog.observe(this, Observer { if (it) showProgress() else hideProgress() })
        viewModel.mError.observe(this, Observer { binding.paymentParent.showSnackBar(it) })
        // A reply without a plan body returns early and leaves the labels as they were.
        viewModel.mResponse.observe(this, Observer { res ->
            val plan = res.response ?: return@Observer
            binding.planNameText.text = plan.plan_name
            binding.planDescText.text = plan.plan_description
            binding.unDoFeature.text = plan.undo
            binding.superLikeFeature.text = plan.superLike
            binding.superBoostFeature.text = plan.superBoost
            binding.goGlobalFeature.text = plan.global
            // A missing day count is shown as 0.
            binding.totalDays.text = getString(R.string.total_days, plan.days ?: 0)
            binding.totalPrice.text = "$ " + plan.price.toString()
        })
        viewModel.mPurchaseResponse.observe(this, Observer {
            // Every posted result is toasted and then closes the screen, whatever its message
            // says.
            showToast(this, it.message.toString())
            finish()
        })
    }

    /** The store product of the chosen plan type (1..6) and price row (1 longest .. 3 base). */
    private fun productId(): String {
        val prefs = SharedPrefrencesWriter.getInstance(this)
        // Each row lists one plan type's products from longest term to base term; type 1 and any
        // other value use the last row.
        val products = when (prefs.getInt("Selected_plan")) {
            2 -> arrayOf(Constants.PLUS_SIX_MONTHS, Constants.PLUS_THREE_MONTHS, Constants.PLUS)
            3 -> arrayOf(Constants.SUPER_BOOST_THIRD, Constants.SUPER_BOOST_SECOND, Constants.SUPER_BOOST)
            4 -> arrayOf(Constants.LOVE_STRUCK_THIRD, Constants.LOVE_STRUCK_SECOND, Constants.LOVE_STRUCK)
            5 -> arrayOf(Constants.EXCLUSIVE_THIRD, Constants.EXCLUSIVE_SECOND, Constants.EXCLUSIVE)
            6 -> arrayOf(Constants.GO_GLOBAL_THIRD, Constants.GO_GLOBAL_SECOND, Constants.GO_GLOBAL)
            else -> arrayOf(Constants.GOLD_SIX_MONTHS, Constants.GOLD_THREE_MONTHS, Constants.GOLD)
        }
        // The 1-based key becomes an index clamped to 0..2: key 2 gives index 1, key 0 gives 0,
        // and key 9 gives 2.
        return products[(prefs.getInt("Selected_plan_key") - 1).coerceIn(0, 2)]
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Only OK with at least one purchase counts. A cancel, an error, or an OK with no
        // purchases shows the not-completed snackbar.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            viewModel.buySubscriptionPlan()
        } else {
            binding.paymentParent.showSnackBar(getString(R.string.payment_not_completed))
        }
    }
}

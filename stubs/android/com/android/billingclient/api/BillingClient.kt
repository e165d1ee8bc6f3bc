// Stand-in for Google Play Billing, which can't be had here: only the members the app's payment
// screen calls. No store is reached: a purchase flow answers "not completed" (USER_CANCELED)
// unless a test's own call has set purchases to complete.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting

class BillingResult(val responseCode: Int)

class Purchase(val sku: String, val orderId: String)

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

class BillingFlowParams private constructor(val sku: String) {
    class Builder {
        private var sku = ""
        fun setSku(sku: String) = apply { this.sku = sku }
        fun build() = BillingFlowParams(sku)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * Without a listener this throws NullPointerException; the real builder also refuses to
         * build without one, but with IllegalArgumentException.
         */
        fun build() = BillingClient(listener!!)
    }

    /** Reports the outcome to the listener on the caller's thread, as the store's sheet closing would. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // No startConnection is needed here, and the listener is told before this returns; the
        // real client must be connected first and reports later, once the store answers.
        if (completePurchases) {
            listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK),
                listOf(Purchase(params.sku, "GPA.stand-in-" + System.nanoTime())))
        } else {
            listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
        }
        return BillingResult(BillingResponseCode.OK)
    }

    companion object {
        private var completePurchases = false

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)

        /** Only a test may make purchases complete; nothing in the app or a run sets this. */
        @VisibleForTesting
        @JvmStatic
        fun setPurchasesCompleteForTest(complete: Boolean) {
            completePurchases = complete
        }
    }
}

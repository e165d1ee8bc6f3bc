package com.welvenix.ui.payment

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.retrofit.ApiRepositoryUtil
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import com.welvenix.ui.home.click
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The catalogue id of a plan row, as the plan dialog reads it from getPlan. */
fun planId(planType: Int, row: Int): String =
    runBlocking { ApiRepositoryUtil.getPlanList("", planType).data!!.response!![row]._id!! }

/** Opens the payment screen on a plan row as the plan dialog leaves it (its prefs). */
fun AppTest.openPaymentScreen(planType: Int, row: Int): InAppPaymentActivity {
    val prefs = SharedPrefrencesWriter.getInstance(RuntimeEnvironment.getApplication())
    prefs.writeIntValue("Selected_plan", planType)
    prefs.writeIntValue("Selected_plan_key", row + 1)
    prefs.writeStringValue("Selected_plan_id", planId(planType, row))
    val pay = Robolectric.buildActivity(InAppPaymentActivity::class.java).setup().get()
    waitUntil { pay.findViewById<TextView>(R.id.planNameText).text.isNotEmpty() }
    return pay
}

/** The signed-in user buys a plan row on the payment screen, the store completing this one purchase. */
fun AppTest.buyOnPaymentScreen(planType: Int, row: Int) {
    val pay = openPaymentScreen(planType, row)
    BillingClient.setPurchasesCompleteForTest(true)
    try {
        click(pay.findViewById(R.id.buyNow))
        waitUntil { pay.isFinishing }
    } finally {
        BillingClient.setPurchasesCompleteForTest(false)
    }
}

class InAppPaymentActivityTest : AppTest() {

    /** B2: the chosen plan's details; an unpaid buy records nothing, a paid one records the plan. */
    @Test
    fun showsPlanAndOnlyAPaidPurchaseIsRecorded() {
        val me = newUser("Ravi")
        signIn(me)
        val pay = openPaymentScreen(planType = 1, row = 1)
        assertTrue(pay.shownTexts().containsAll(listOf("Welvenix Gold", "90 days", "$ 34.99")))

        pay.findViewById<View>(R.id.buyNow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("The payment was not completed",
            pay.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(server.activePlanId(me._id))
        assertFalse(pay.isFinishing)

        BillingClient.setPurchasesCompleteForTest(true)
        try {
            click(pay.findViewById(R.id.buyNow))
            waitUntil { pay.isFinishing }
        } finally {
            BillingClient.setPurchasesCompleteForTest(false)
        }
        assertEquals(planId(1, 1), server.activePlanId(me._id))
        assertEquals("Plan purchased successfully", ShadowToast.getTextOfLatestToast())
    }
}

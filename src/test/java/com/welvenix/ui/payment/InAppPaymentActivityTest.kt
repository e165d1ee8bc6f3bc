/*
 * Opens the payment screen for plan type 1, row 1, and checks that the plan's name, length and
 * price are shown. It also checks that only a paid purchase is recorded: a plain buy tap shows a
 * snackbar, records no plan and keeps the screen open, while buyWithCompletedPurchase leads the
 * server to record planId(1, 1) and show a success toast.
 */
package com.welvenix.ui.payment

import android.widget.TextView
import com.welvenix.AppTest
import com.welvenix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class InAppPaymentActivityTest : AppTest() {

    /** The chosen plan's details; an unpaid buy records nothing, a paid one records the plan. */
    @Test
    fun showsPlanAndOnlyAPaidPurchaseIsRecorded() {
        val me = newUser("Ravi")
        signIn(me)
        val pay = openPaymentScreen(planType = 1, row = 1)
        assertTrue(pay.shownTexts().containsAll(listOf("Welvenix Gold", "90 days", "$ 34.99")))

        tap(pay.findViewById(R.id.buyNow))
        assertEquals("The payment was not completed",
            pay.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertNull(server.activePlanId(me._id))
        // The screen stays open after the unpaid attempt, so the paid buy below runs on the same
        // activity.
        assertFalse(pay.isFinishing)

        buyWithCompletedPurchase(pay)
        assertEquals(planId(1, 1), server.activePlanId(me._id))
        assertEquals("Plan purchased successfully", ShadowToast.getTextOfLatestToast())
    }
}

/*
 * Tests the upsell that takes the place of the Messages tab for a user without a plan. It covers
 * the Gold plan dialog the upsell opens, choosing a row and continuing to InAppPaymentActivity,
 * and that a dismissed dialog is not shown again when the tab is revisited. openPlanDialog signs
 * in a new user, opens the tab and taps its button, then returns the home screen together with the
 * dialog.
 */
package com.welvenix.ui.subscriptionPlan

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.ui.home.HomeActivity
import com.welvenix.ui.payment.InAppPaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class SubscriptionPlanFragmentTest : AppTest() {

    /** An unpaid user's locked Messages tab shows the upsell; its button opens the Gold plan dialog. */
    private fun openPlanDialog(): Pair<HomeActivity, SubscriptionDialogFragment> {
        signIn(newUser("Ravi"))
        val home = openHome()
        tap(home.findViewById(R.id.toolbar_chat))
        // Before any plan, the chat toolbar button shows SubscriptionPlanFragment instead of
        // messages.
        assertTrue(home.shownFragment() is SubscriptionPlanFragment)
        tap(home.findViewById(R.id.gtFirstGold))
        return home to awaitPlanDialog(home)
    }

    /**
     * Reads the text of each given view in the dialog, in the order the ids are passed.
     */
    private fun SubscriptionDialogFragment.texts(vararg ids: Int) =
        ids.map { requireView().findViewById<TextView>(it).text.toString() }

    /** The upsell lists the Gold plans (days and price per row) with the feature pager. */
    @Test
    fun upsellShowsGoldPlans() {
        val (_, dialog) = openPlanDialog()
        // The list holds the heading, then the days and price for the 180, 90 and 30 day rows; the
        // days label is read only for the first row.
        assertEquals(listOf("Welvenix Gold", "180", "days", "$ 59.99", "90", "$ 34.99", "30", "$ 14.99"),
            dialog.texts(R.id.planHd, R.id.month, R.id.monthTxt, R.id.monthPrice, R.id.month1, R.id.monthPrice1,
                R.id.month2, R.id.monthPrice2))
        // The feature pager and its dot row both have five entries, one dot per page.
        assertEquals(5, dialog.requireView().findViewById<ViewPager>(R.id.subscriptionPlanVp).adapter!!.count)
        assertEquals(5, dialog.requireView().findViewById<LinearLayout>(R.id.sliderDotsDialog).childCount)
    }

    /** Continue needs a chosen row; with one it opens the payment screen on that plan. */
    @Test
    fun continueNeedsARowThenOpensPaymentOnIt() {
        val (home, dialog) = openPlanDialog()
        val continueButton = dialog.requireView().findViewById<View>(R.id.firstGoldContinue)
        // With no row chosen, continue only shows a toast and starts nothing.
        tap(continueButton)
        assertEquals("Please select one plan", ShadowToast.getTextOfLatestToast())
        assertNull(home.nextStarted())

        // threeGroup is the 90-day row, as the payment screen's texts confirm below.
        tap(dialog.requireView().findViewById(R.id.threeGroup))
        tap(continueButton)
        // Continuing removes the dialog registered under the tag dialog.
        assertNull(home.supportFragmentManager.findFragmentByTag("dialog"))
        val intent = home.nextStarted()!!
        assertEquals(InAppPaymentActivity::class.java.name, intent.component!!.className)
        val pay = Robolectric.buildActivity(InAppPaymentActivity::class.java, intent).setup().get()
        // The plan details fill in after the payment screen starts, so the test waits for the plan
        // name.
        waitUntil { pay.findViewById<TextView>(R.id.planNameText).text.isNotEmpty() }
        assertTrue(pay.shownTexts().containsAll(listOf("Welvenix Gold", "90 days", "$ 34.99")))
    }

    /** A closed plan dialog stays closed when the upsell is shown again after my profile. */
    @Test
    fun closedPlanDialogStaysClosedWhenTheUpsellReturns() {
        val (home, dialog) = openPlanDialog()
        dialog.dismiss()
        // Leaves the Messages tab for my profile and then returns to it.
        tap(home.findViewById(R.id.toolbarUserProfileImage))
        tap(home.findViewById(R.id.toolbar_chat))
        // Pending fragment transactions are run so the tab, and any dialog it would reopen, are in
        // place before the checks.
        home.supportFragmentManager.executePendingTransactions()
        assertTrue(home.shownFragment() is SubscriptionPlanFragment)
        assertNull(home.supportFragmentManager.findFragmentByTag("dialog"))
    }
}

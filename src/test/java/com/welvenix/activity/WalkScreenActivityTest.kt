/*
 * Checks the walkthrough screen that the package's launch intent opens. It starts on page zero
 * with four dots and a Next button. Repeated Next taps reach the last page, and one more tap
 * starts the selection screen. Both tests build a fresh activity through launch(), so they share
 * the same entry path.
 */
package com.welvenix.activity

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.welvenix.AppTest
import com.welvenix.R
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.ui.selection.SelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric

class WalkScreenActivityTest : AppTest() {

    private fun launch(): WalkScreenActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() runs the activity through create, start and resume, so its views exist and are
        // attached before the assertions read them.
        return Robolectric.buildActivity(WalkScreenActivity::class.java, intent).setup().get()
    }

    /** The launcher shows the first walkthrough page, with Koin and Room up. */
    @Test
    fun launchShowsFirstWalkthroughPage() {
        val activity = launch()
        assertEquals(0, activity.findViewById<ViewPager>(R.id.viewPager).currentItem)
        assertEquals(4, activity.findViewById<LinearLayout>(R.id.sliderDots).childCount)
        assertEquals("Next", activity.findViewById<Button>(R.id.btnNext).text.toString())
        // On first launch no user has been stored, so the Room-backed view model returns null;
        // resolving it through GlobalContext also shows Koin is running.
        assertNull(GlobalContext.get().koin.get<UserViewModel>().getUserData())
    }

    /** Next walks the pages, the last one says Get started and leads to Selection. */
    @Test
    fun nextWalksPagesThenOpensSelection() {
        val activity = launch()
        val next = activity.findViewById<Button>(R.id.btnNext)
        // Three taps move from page 0 to page 3, the last of four, where the button text changes;
        // only the fourth tap leaves the walkthrough.
        repeat(3) { tap(next) }
        assertEquals(3, activity.findViewById<ViewPager>(R.id.viewPager).currentItem)
        assertEquals("Get started", next.text.toString())
        // Skip is hidden on the last page, so Get started is the only way forward.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.skipWalk).visibility)
        tap(next)
        assertEquals(SelectionActivity::class.java.name, activity.nextStarted()!!.component!!.className)
    }
}

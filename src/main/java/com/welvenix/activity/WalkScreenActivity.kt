/*
 * Runs a four-page intro pager. A fixed list of drawables feeds WalkScreenAdapter, and a row of
 * dot ImageViews, one per adapter page, mirrors the current page. Each page selection repaints the
 * dots and updates the button label and the skip link; the last page shows the get-started label
 * and hides skip. Next advances one page, or on the last page hands off to SelectionActivity via
 * gotoFinish, which skip also does directly. addImagesToList must run before init, because init
 * builds the adapter from images.
 */
package com.welvenix.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.welvenix.R
import com.welvenix.adapter.WalkScreenAdapter
import com.welvenix.extensionFunction.gotoFinish
import com.welvenix.ui.selection.SelectionActivity
import kotlinx.android.synthetic.main.activity_walk_screen.*
import unnamed.doGone
import unnamed.doVisible
import unnamed.setDebounceClickListener

class WalkScreenActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var images: Array<Int>
    /**
     * One dot per adapter page, created in init; it stays null until then, so changeDot must not
     * run before init.
     */
    private var dots: Array<ImageView?>?=null
    private lateinit var adp: WalkScreenAdapter
    private var dotsCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_walk_screen)
        addImagesToList()
        init()
        initControl()
    }

    private fun addImagesToList() {
        images = arrayOf(R.drawable.images_1, R.drawable.images_2,R.drawable.images_3,R.drawable.images_4)
    }

    private fun init() {
        btnNext.setDebounceClickListener(this)
        skipWalk.setDebounceClickListener(this)
        adp = WalkScreenAdapter(images,this@WalkScreenActivity)
        viewPager.adapter = adp
        // The dot count comes from the adapter rather than from images, so the dots match whatever
        // page count the adapter reports.
        dotsCount = adp.count
        dots = arrayOfNulls(dotsCount)

        for(i in 0 until dotsCount){
            dots!![i] = ImageView(this@WalkScreenActivity)
            dots!![i]?.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.unselect_pagination))
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // These margins are in pixels, so the gap between dots varies with screen density.
            params.setMargins(8, 0, 8, 0)
            sliderDots.addView(dots!![i],params)
        }

        // The listener below fires only when the selection changes, so the first page's dot is
        // marked here; indexing 0 requires at least one page.
        dots!![0]?.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.select_pagination));

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // This fires for swipes and for currentItem changes made by moveForward, so both paths
            // update the dots and labels.
            override fun onPageSelected(position: Int) {
                changeDot(position)
                changeSliderImage(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * Clears every dot, then marks one; moving to page 2, for example, leaves only dots[2]
     * selected.
     */
    private fun changeDot(position: Int){
        for(i in 0 until dotsCount){
            dots!![i]?.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.unselect_pagination));
        }
        dots!![position]?.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.select_pagination));
    }

    private fun changeSliderImage(position: Int) {
        // Pages 0 to 2 share the same state, and any position above 3 changes nothing.
        when (position) {
            0 -> {
                skipWalk.doVisible()
                btnNext.text = getString(R.string.next_fwd)
            }
            1 -> {
                skipWalk.doVisible()
                btnNext.text = getString(R.string.next_fwd)
            }
            2 -> {
                skipWalk.doVisible()
                btnNext.text = getString(R.string.next_fwd)
            }
            3 -> {
                skipWalk.doGone()
                btnNext.text = getString(R.string.get_started)
            }
        }
    }

    private fun moveForward(){
        // Index 3 is the last of the four images, so Next on that page finishes instead of
        // advancing.
        if(viewPager.currentItem==3){
            gotoFinish(SelectionActivity::class.java)
        }else{
            viewPager.currentItem = viewPager.currentItem + 1
        }
    }

    /**
     * Both views were registered with this activity in init, so their clicks arrive here and are
     * routed by view id.
     */
    override fun onClick(view: View) {
        when(view.id){
            R.id.btnNext -> moveForward()
            R.id.skipWalk -> gotoFinish(SelectionActivity::class.java)
        }
    }

    private fun  initControl() {
    }

}

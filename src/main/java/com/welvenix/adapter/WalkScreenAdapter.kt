/*
 * Supplies a ViewPager with one centre-cropped, full-size ImageView per drawable resource id,
 * creating each page view on demand and removing it when the pager drops that page.
 */
package com.welvenix.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

/**
 * One full-page image per walkthrough page.
 */
class WalkScreenAdapter(private val images: Array<Int>, private val context: Context) : PagerAdapter() {

    override fun getCount() = images.size

    /**
     * instantiateItem returns the ImageView itself as the page key, so an identity check is enough
     * to match a view to its page.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(images[position])
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because every key this adapter returns is the ImageView it added.
        container.removeView(`object` as View)
    }
}

/*
 * Supplies ViewPager pages, each showing the caption and image at the same position in the two
 * parallel arrays. Each page is inflated on demand and added to the pager. The inflated view is
 * also the page's key object, so isViewFromObject compares views directly and destroyItem removes
 * that same view.
 */
package com.welvenix.ui.subscriptionPlan

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welvenix.R

class SubscriptionAdapter(
    private val boostingProfileText: Array<String>,
    private val imageList: Array<Int>,
    var activity: Activity
) : PagerAdapter() {

    /**
     * The page count comes from the caption array alone, so imageList must have at least as many
     * entries or get(position) throws.
     */
    override fun getCount(): Int {
        return boostingProfileText.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view =
            LayoutInflater.from(activity)
                .inflate(R.layout.layout_subscription_plan_text, null)

        val title = view.findViewById<TextView>(R.id.subscription_plan_text)
        title.text = boostingProfileText.get(position)
        // Glide loads the image asynchronously, showing the placeholder until it arrives, then
        // fits it and rounds its corners with a radius of 20.
        val builder = Glide.with(view.context).load(imageList.get(position))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        val placeholder = RequestOptions().placeholder(R.drawable.image_placeholder_user_profile)
        builder
            .apply(placeholder)
            .transform(FitCenter(), RoundedCorners(20))
            .into(view.findViewById<ImageView>(R.id.img))
        (container as ViewPager).addView(view, 0)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

}

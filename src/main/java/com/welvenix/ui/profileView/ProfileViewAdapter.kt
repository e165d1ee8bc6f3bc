/*
 * Builds ViewPager pages from three parallel arrays. Each page inflates a layout, loads the icon
 * at its index through Glide, and fills two text views from the heading and text arrays. The page
 * count comes only from the heading array, so the text and icon arrays must be at least as long.
 * The inflated view is both the page and the key object.
 */
package com.welvenix.ui.profileView

import android.content.Context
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

class ProfileViewAdapter(
    private val responseHeading: Array<String>, private val responseText: Array<String>,
    private val responseIcon: Array<Int>, private val context: Context
) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison matches because instantiateItem returns the same view it adds.
        return view == `object`
    }

    override fun getCount(): Int {
        return responseHeading.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(
            R.layout.layout_boosting_profile,
            null
        )!!
        val builder = Glide.with(context)
            .load(responseIcon[position])
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        // The placeholder is shown until the icon resource finishes loading.
        val placeholder = RequestOptions().placeholder(R.drawable.image_placeholder_social)
        // FitCenter scales first, then RoundedCorners(10) rounds the scaled bitmap's corners.
        builder
            .apply(placeholder)
            .transform(
                FitCenter(),
                RoundedCorners(10)
            )
            .into(view.findViewById<ImageView>(R.id.boostProfileImageView))

        view.findViewById<TextView>(R.id.boostProfileText).text = responseHeading[position]
        view.findViewById<TextView>(R.id.boostProfileDesc).text = responseText[position]

        (container as ViewPager).addView(view, 0)

        // The pager later passes this view back to isViewFromObject and destroyItem.
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

}

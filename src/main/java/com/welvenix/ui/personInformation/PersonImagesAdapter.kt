/*
 * Feeds a ViewPager with remote profile photos. The page count is the list size, instantiateItem
 * builds each page on demand, and destroyItem removes it. isViewFromObject can compare with ==
 * because the key instantiateItem returns is the page view itself.
 */
package com.welvenix.ui.personInformation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.welvenix.R
import com.welvenix.constant.Constants

import java.util.ArrayList

/**
 * One page per profile image; each page is an ImageView filling the pager.
 */
class PersonImagesAdapter(private val imagesList: ArrayList<String>, private val context: Context) :
    PagerAdapter() {

    override fun isViewFromObject(view: View, any: Any): Boolean = view == any

    override fun getCount(): Int = imagesList.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Each list entry is appended to the host string from Constants.mediaHost; the placeholder
        // shows until Glide finishes the load.
        Glide.with(context)
            .load(Constants.mediaHost("https://app.example") + imagesList[position])
            .placeholder(R.drawable.image_placeholder_user_profile)
            .into(imageView)
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}

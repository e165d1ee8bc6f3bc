/*
 * Pager adapter that shows one zoomable image per entry of imagesList. It builds each page on
 * demand by inflating item_images_pager and loading the image with Glide into its
 * GestureImageView. The page key returned from instantiateItem is the inflated view itself.
 */
package com.welvenix.ui.chatImageVideo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.viewpager.widget.PagerAdapter

import com.alexvasilkov.gestures.views.GestureImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welvenix.R
import com.welvenix.constant.Constants

import java.util.ArrayList

class ImagesPagerAdapter(val context: Context, private val imagesList: ArrayList<String>) :
    PagerAdapter() {

    /**
     * Works because instantiateItem returns the page view as its key object.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean = view == any

    override fun getCount(): Int = imagesList.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view =
            LayoutInflater.from(container.context).inflate(R.layout.item_images_pager, container, false)
        // The entry is appended as-is to the mediaHost result, so entries must be paths that fit
        // directly after that prefix.
        val url: String = Constants.mediaHost("https://app-backend.example") + imagesList[position]
        val requestOptions = RequestOptions()
        // dontTransform removes Glide's transformations, so the bitmap is not cropped before the
        // gesture view scales it.
        requestOptions.dontTransform()
        Glide.with(context).load(url).apply(requestOptions).into(view.findViewById<GestureImageView>(R.id.ivMedia))
        // The page has to be attached to the container before it is returned, or the pager shows
        // nothing.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast assumes the root of item_images_pager is a RelativeLayout; any other root type
        // throws ClassCastException.
        container.removeView(`object` as RelativeLayout)
    }

}

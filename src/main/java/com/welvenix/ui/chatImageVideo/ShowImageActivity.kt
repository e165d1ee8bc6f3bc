/*
 * Full-screen gallery for a list of image paths. Callers build the launch Intent with getIntent,
 * and onCreate reads the list back from the extra and gives it to an ImagesPagerAdapter on the
 * ViewPager.
 */
package com.welvenix.ui.chatImageVideo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.welvenix.R

import java.util.ArrayList

import unnamed.doBack
import unnamed.enableFullScreen

class ShowImageActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_IMAGES_URL = "EXTRA_IMAGES_URL"

        /**
         * A null list is stored as a null extra, and getImagesUrls then turns it into an empty
         * list.
         */
        fun getIntent(context: Context, imagesUrl: ArrayList<String>?): Intent {
            val intent = Intent(context, ShowImageActivity::class.java)
            intent.putStringArrayListExtra(EXTRA_IMAGES_URL, imagesUrl)
            return intent
        }
    }

    /**
     * The empty fallback gives the adapter a count of 0, so the pager shows no pages.
     */
    private fun getImagesUrls(): ArrayList<String> =
        intent.getStringArrayListExtra(EXTRA_IMAGES_URL) ?: arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableFullScreen()
        setContentView(R.layout.activity_show_image)

        findViewById<ImageView>(R.id.backBtnToolbar).doBack()

        // The adapter is built once per creation from the launch Intent's list.
        findViewById<ViewPager>(R.id.viewPager).adapter = ImagesPagerAdapter(this, getImagesUrls())

    }
}

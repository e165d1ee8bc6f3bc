package com.welvenix.ui.themes_wallpapers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.welvenix.R
import com.welvenix.listener.HomeListener
import unnamed.doBack
import unnamed.setDebounceClickListener
import unnamed.statusBarWhite

/**
 * Lets the user pick one of five bundled background drawables and returns the chosen tile number
 * (1 to 5) to the calling activity.
 */
class FirstLoveLibraryActivity : AppCompatActivity(), HomeListener {
    private lateinit var firstLoveLibraryItems: Array<Int>
    private var position =0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welvenix_library)
        statusBarWhite(this)
        inIt()
        mSetAdapter()
    }

    private fun inIt() {
        findViewById<ImageView>(R.id.backBtnToolbar).doBack()
        findViewById<TextView>(R.id.headingToolbar).text=getString(R.string.welvenix_lib)

    }

    /**
     * The "EXTRA_DATA" extra holds the tile number (1 to 5), not the drawable resource id. A null
     * value is ignored, and the activity stays open with no result set.
     */
    override fun passInt(integer: Int?) {
        integer?.let {
            position=integer
            val returnIntent = Intent().apply {
                putExtra("EXTRA_DATA", position)
            }
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    private fun mSetAdapter() {
        // The adapter keeps this same array, so its order fixes which index maps to which image.
        firstLoveLibraryItems = arrayOf(
            R.drawable.image_background_1,
            R.drawable.image_background_2,
            R.drawable.image_background_3,
            R.drawable.image_background_4,
            R.drawable.image_background_5
        )
        val firstLoveLibraryAdapter=FirstLoveLibraryAdapter()
        findViewById<RecyclerView>(R.id.firstLoveLibRV).adapter=firstLoveLibraryAdapter
        // Attaching the adapter before it has data is fine: getItemCount reports 0 until this
        // call, and notifyDataSetChanged then triggers the first bind.
        firstLoveLibraryAdapter.setImages(firstLoveLibraryItems,this)
    }

    class FirstLoveLibraryAdapter :RecyclerView.Adapter<FirstLoveLibraryAdapter.FirstLoveLibraryViewHolder>(){
        lateinit var imageList : Array<Int>
        lateinit var homeListener: HomeListener
        inner class FirstLoveLibraryViewHolder(view :View) : RecyclerView.ViewHolder(view){
            fun bind(position: Int){
                itemView.apply {
                    Glide.with(itemView.context).load(imageList[position])
                        .diskCacheStrategy(DiskCacheStrategy.ALL).apply {
                            placeholder(R.drawable.chat_placeholder)
                            // RoundedCorners takes its radius in pixels, so 20 does not scale with
                            // screen density. It runs after FitCenter, so the corners follow the
                            // scaled image.
                            transform(FitCenter(), RoundedCorners(20))
                        }.into(findViewById(R.id.solidColorTv))
                    findViewById<ImageView>(R.id.solidColorTv).setDebounceClickListener {
                        // adapterPosition is read when the click happens, not when the row was
                        // bound; the caller numbers the tiles from 1.
                        homeListener.passInt(adapterPosition + 1)
                    }
                }

            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FirstLoveLibraryViewHolder {
            return FirstLoveLibraryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_solid_colors,parent,false))
        }

        override fun getItemCount(): Int {
            // The guard lets RecyclerView ask for the count before setImages has run, without
            // touching the uninitialized lateinit property.
            return if (::imageList.isInitialized) imageList.size else 0
        }

        override fun onBindViewHolder(holder: FirstLoveLibraryViewHolder, position: Int) {
            holder.bind(position)
        }
        fun setImages(imageList:Array<Int>, homeListener: HomeListener){
            this.imageList = imageList
            this.homeListener=homeListener
            notifyDataSetChanged()
        }
    }
}

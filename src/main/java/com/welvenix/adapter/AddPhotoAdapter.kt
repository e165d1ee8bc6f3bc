/*
 * Shows a row of photos with an add tile at position 0 and one tile per string in imageList after
 * it, each loaded with Glide into a rounded image. setData must run before the adapter is laid
 * out, because both fields are lateinit and getItemCount reads imageList. Tapping the add tile
 * asks homeListener to add a photo until 9 are present. Each photo's remove button deletes its
 * entry from the shared list and rebinds every row.
 */
package com.welvenix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welvenix.R
import com.welvenix.binidngadapters.showToast
import com.welvenix.constant.Constants
import com.welvenix.listener.HomeListener
import com.welvenix.util.OvalShapeImageView
import java.util.ArrayList
import unnamed.checkString
import unnamed.setDebounceClickListener

class AddPhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only by setData; the add tile's click handler calls it.
     */
    private lateinit var homeListener: HomeListener
    /**
     * Held by reference, so removals here also change the list the caller passed in.
     */
    private lateinit var imageList: ArrayList<String>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // viewType comes from getItemViewType; any value other than these two falls back to
            // the add tile.
            Constants.AddPhotoImage -> ImagesViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_images, parent, false)
            )

            Constants.AddImages -> AddImagesViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_add_image, parent, false)
            )

            else -> AddImagesViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_add_image, parent, false)
            )
        }
    }

    fun setData(homeListener: HomeListener, imageList: ArrayList<String>) {
        this.homeListener = homeListener
        this.imageList = imageList
        // Rebinds every row, since both the count and all photo positions may change.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (imageList.size == 0) {
            1

        } else {
            // One slot more than the photos, for the add tile: 3 photos give 4 rows, and an empty
            // list gives only the tile.
            imageList.size + 1

        }
    }

    inner class AddImagesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    inner class ImagesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        if (holder is AddPhotoAdapter.AddImagesViewHolder) {
            itemView.setDebounceClickListener {
                // Counts photos only: with 8 photos a tap still adds, and with 9 it shows the
                // toast.
                if (imageList.size < 9) {
                    homeListener.onAddPhoto()
                } else {
                    showToast(itemView, "User can't add more than 9 photos")
                }
            }
        } else if (holder is ImagesViewHolder) {
            // Photos start at position 1, so position 3 shows imageList[2].
            val pos = position - 1

            // When checkString holds, the entry is appended to the Constants.mediaHost value;
            // otherwise the raw string goes to Glide.
            if (imageList[pos].checkString()) {
                Glide.with(itemView.context)
                    .load(Constants.mediaHost("https://photos.example") + imageList[pos])
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions().placeholder(R.drawable.profile_placeholder))
                    .transform(FitCenter(), RoundedCorners(20))
                    .into(itemView.findViewById<OvalShapeImageView>(R.id.ovalProfileImages))
            } else {
                Glide.with(itemView.context)
                    .load(imageList[pos])
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions().placeholder(R.drawable.profile_placeholder))
                    .transform(FitCenter(), RoundedCorners(20))
                    .into(itemView.findViewById<OvalShapeImageView>(R.id.ovalProfileImages))
            }
            val delete: ImageView = itemView.findViewById(R.id.removeProfileImages)

            delete.setDebounceClickListener {

                // Removes the first string equal to this entry, so with duplicates the earlier
                // copy goes.
                imageList.remove(imageList[position - 1])
                notifyDataSetChanged()
            }
        }

    }

    /**
     * AddImages is the add tile and AddPhotoImage a photo, matching onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            Constants.AddImages
        } else {
            Constants.AddPhotoImage
        }
    }
}

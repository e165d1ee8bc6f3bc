/*
 * Shows new-match profiles as RecyclerView rows. setData stores the list and redraws, and
 * getItemCount reports zero until that first call. onBindViewHolder fills each inflated row with a
 * profile image, the full name and an online indicator. Images load through Glide with a
 * fit-center then rounded-corners (radius 20) transform.
 */
package com.welvenix.ui.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.welvenix.R
import com.welvenix.constant.Constants
import com.welvenix.model.response.ResponseFriendList.NewMatches
import com.welvenix.util.OvalShapeImageView

import unnamed.doGone
import unnamed.doVisible

class NewMatchesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned only in setData; until then it stays uninitialized, which getItemCount checks
     * before reading it.
     */
    private lateinit var newMatchList: ArrayList<NewMatches>

    inner class NewMatchViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_match_profile, parent, false)
        return NewMatchViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Returning 0 before setData keeps RecyclerView from calling onBindViewHolder, which
        // indexes the list without any guard.
        return if (this::newMatchList.isInitialized) newMatchList.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.apply {
            // A null or empty image path falls back to the bundled placeholder; otherwise the path
            // is appended to the media host prefix to form the URL.
            if (newMatchList[position].user_profile_image.isNullOrEmpty())
                Glide.with(context).load(R.drawable.chat_placeholder) // default image
                    .transform(FitCenter(), RoundedCorners(20))
                    .into(findViewById<OvalShapeImageView>(R.id.matchPrfUserImg))
            else
                Glide.with(context).load(Constants.mediaHost("https://app-host.example") + "${newMatchList[position].user_profile_image}")
                    .transform(FitCenter(), RoundedCorners(20))
                    .into(findViewById<OvalShapeImageView>(R.id.matchPrfUserImg))

            findViewById<TextView>(R.id.newMatchesText).text = newMatchList[position].full_name

            // online must be non-null here, since !! throws on null; both branches set the
            // indicator on every bind, so a recycled row never keeps the previous row's state.
            if (newMatchList[position].online!!)
                findViewById<ImageView>(R.id.onlineImg).doVisible()
            else
                findViewById<ImageView>(R.id.onlineImg).doGone()
        }
    }

    fun setData(newMatches: ArrayList<NewMatches>) {
        // The caller's list is kept by reference, so later changes to it reach the rows only after
        // another notify call.
        newMatchList = newMatches
        // Redraws every row at once, with no per-item change tracking.
        notifyDataSetChanged()


    }
}

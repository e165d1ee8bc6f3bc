/*
 * Shows a list of friends in a RecyclerView, each row holding a rounded avatar, the full name and
 * an online indicator. The list stays unset until setData supplies it, and that call also redraws
 * every row. Each bind looks its views up by id on the row itself rather than keeping them in the
 * holder.
 */
package com.welvenix.ui.messages

import android.annotation.SuppressLint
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
import com.welvenix.model.response.ResponseFriendList
import com.welvenix.util.OvalShapeImageView

import unnamed.doGone
import unnamed.doVisible

class FriendAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the caller's list by reference, so later changes made to it outside setData appear
     * only after a notify call.
     */
    private lateinit var friendList: ArrayList<ResponseFriendList.Friend>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_match_profile, parent, false)
        return MyFriendViewHolder(view)

    }

    // No items until setData has been called
    override fun getItemCount() = if (::friendList.isInitialized) friendList.size else 0

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder.itemView) {

            // A null or empty image path loads the bundled placeholder; any other path is appended
            // to the media host string with no separator added here.
            if (friendList[position].user_profile_image.isNullOrEmpty()) {
                Glide.with(context)
                    .load(R.drawable.chat_placeholder)
                    .transform(FitCenter(), RoundedCorners(20))
                    .into(findViewById<OvalShapeImageView>(R.id.matchPrfUserImg))

            } else {
                Glide.with(context)
                    .load(Constants.mediaHost("https://media-host.example") + friendList[position].user_profile_image)
                    .transform(FitCenter(), RoundedCorners(20))
                    .into(findViewById<OvalShapeImageView>(R.id.matchPrfUserImg))
            }
            findViewById<TextView>(R.id.newMatchesText).text = friendList[position].full_name

            val onlineImg = findViewById<ImageView>(R.id.onlineImg)
            // online must be non-null, since a null value throws here. Both branches set
            // visibility because recycled rows keep the state of their previous item.
            if (friendList[position].online!!){
                onlineImg.doVisible()
            }else{
                onlineImg.doGone()
            }

        }
    }

    /**
     * Carries no fields; onBindViewHolder works only through itemView.
     */
    inner class MyFriendViewHolder(view: View) : RecyclerView.ViewHolder(view)

    @SuppressLint("NotifyDataSetChanged")
    fun setData(friendList: ArrayList<ResponseFriendList.Friend>) {
        this.friendList = friendList
        /**
         * With no diff computed, every visible row is rebound.
         */
        notifyDataSetChanged()
    }


}

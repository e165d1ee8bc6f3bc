/*
 * Shows a list of feed responses in rows inflated from the feed layout, each with a profile image,
 * a post image, a name with age and a job title. setData must be called first: it stores the list,
 * the listener, the user record and the host activity, then asks the RecyclerView to rebind
 * everything. Until then getItemCount reports zero, so onBindViewHolder never reads the
 * uninitialized lateinit fields. Tapping a row's chat button starts ItsMatchActivity for a result
 * from the host activity, passing that row's user.
 */
package com.welvenix.ui.likedUser

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welvenix.R
import com.welvenix.constant.Constants
import com.welvenix.listener.HomeListener
import com.welvenix.model.response.ResponseFeed
import com.welvenix.room.entity.UserEntity
import com.welvenix.ui.home.HomeActivity
import com.welvenix.ui.itsMatch.ItsMatchActivity

import kotlinx.android.synthetic.main.layout_feeds.view.*

import unnamed.doGone
import unnamed.doVisible
import unnamed.getAgeFromDob
import unnamed.setDebounceClickListener

/**
 * The suppressed deprecation warning covers calls such as startActivityForResult on the host
 * activity.
 */
@Suppress("DEPRECATION")
class LikedUserAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var homeListener: HomeListener
    private lateinit var mResponse: ArrayList<ResponseFeed.Response>
    private lateinit var userData: UserEntity
    private lateinit var homeActivity: HomeActivity
    /**
     * Holds the age computed for the most recently bound row that had both a name and a date of
     * birth.
     */
    private  var age:String=""


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return MyCustomFeedViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_feeds,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // Binding before setData would read an uninitialized lateinit property and throw, so an
        // unset list counts as empty.
        return if (::mResponse.isInitialized) mResponse.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.apply {
            // These parts of the layout are hidden on every bind and never shown by this adapter.
            feedTxt.doGone()
            moreFeed.doGone()
            dislikeImg.doGone()

            // A non-empty image path is appended to the media host. Otherwise the placeholder
            // itself is loaded, so a recycled row does not keep the previous user's picture.
            if (!mResponse[position].user_id?.user_profile_image.isNullOrEmpty()) {
                Glide.with(context)
                    .load(Constants.mediaHost("https://media-host.example") + mResponse[position].user_id?.user_profile_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions().placeholder(R.drawable.match_placeholder))
                    .transform(FitCenter(), RoundedCorners(20))
                    .into(feedImg)
            } else {
                Glide.with(context)
                    .load(R.drawable.match_placeholder)
                    .transform(FitCenter(), RoundedCorners(20))
                    .into(feedImg)
            }

            // The post image follows the same pattern, falling back to the gallery icon.
            if (!mResponse[position].image.isNullOrEmpty()) {
                Glide.with(context)
                    .load(Constants.mediaHost("https://media-host.example") + mResponse[position].image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions().placeholder(R.drawable.gallery_icon))
                    .transform(FitCenter(), RoundedCorners(20))
                    .into(feedsViewPager)
            } else {
                Glide.with(context)
                    .load(R.drawable.gallery_icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(FitCenter(), RoundedCorners(20))
                    .into(feedsViewPager)
            }

            // Both name views get the bare name. feedName is then overwritten with "name, age"
            // only when a date of birth exists.
            if (!mResponse[position].user_id?.full_name.isNullOrEmpty()) {
                feedNameTxt.text = mResponse[position].user_id?.full_name
                feedName.text = mResponse[position].user_id?.full_name

                if (!mResponse[position].user_id?.dob.isNullOrEmpty()) {
                    var birthdate = mResponse[position].user_id?.dob
                    // age is shared by all rows, so a dob with neither separator shows no age.
                    age = ""
                    // Date of birth is stored as day/month/year, separated by "/" or "-"
                    if (birthdate!!.contains("/")) {
                        val dateParts = birthdate.split("/")
                        // For "05/11/1990" the parts are ["05","11","1990"], so getAgeFromDob
                        // receives 1990, 11, 5. A non-numeric part makes toInt throw, and fewer
                        // than three parts makes the index fail.
                        age = getAgeFromDob(dateParts[2].toInt(), dateParts[1].toInt(), dateParts[0].toInt())
                    } else if (birthdate.contains("-")) {
                        val dateParts = birthdate.split("-")
                        age = getAgeFromDob(dateParts[2].toInt(), dateParts[1].toInt(), dateParts[0].toInt())
                    }

                    feedName.text = "${mResponse[position].user_id?.full_name}, $age"
                }
            } else {
                feedNameTxt.text = ""
                feedName.text = ""
            }
            // The view is set both ways because rows are recycled, and a view hidden for one user
            // would otherwise stay hidden for the next.
            if (mResponse[position].user_id?.job_title.isNullOrEmpty()){
                feedProfession.doGone()
            }else{
                feedProfession.doVisible()
                feedProfession.text= mResponse[position].user_id?.job_title
            }

            // The lambda captures position at bind time, and the result comes back to homeActivity
            // under the request code ITS_MATCH.
            chatFeed.setDebounceClickListener {
                homeActivity.startActivityForResult(
                    Intent(context, ItsMatchActivity::class.java).putExtra("mResponse",mResponse[position].user_id),Constants.ITS_MATCH)
            }

           }

    }

    fun setData(
        likedUsers: ArrayList<ResponseFeed.Response>,
        homeListener: HomeListener,
        userData: UserEntity,
        homeActivity: HomeActivity
    ) {
        // The caller's list is kept by reference, not copied.
        mResponse = likedUsers
        this.homeListener = homeListener
        this.userData = userData
        this.homeActivity = homeActivity
        // Every row is rebound because no finer change information is given.
        notifyDataSetChanged()

    }

    inner class MyCustomFeedViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

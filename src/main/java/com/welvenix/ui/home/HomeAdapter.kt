/*
 * Binds a list of user profiles to swipe-style cards in a RecyclerView and forwards card actions
 * to a HomeListener. setData must run before any binding. It stores the listener and the list, and
 * getItemCount reports 0 until then, so onBindViewHolder never reads the lateinit fields early.
 * Each bind loads the profile image, fills or hides the text rows, and attaches click handlers
 * that send the profile id with an action code to the listener.
 */
package com.welvenix.ui.home

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welvenix.R
import com.welvenix.constant.Constants
import com.welvenix.listener.HomeListener
import com.welvenix.model.beam.CommonBeamUserData
import com.welvenix.util.OvalShapeImageView

import unnamed.doGone
import unnamed.doVisible
import unnamed.getAgeFromDob
import unnamed.setDebounceClickListener

class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var age = ""
    /**
     * Stays 0 within this class, so only the card at position 0 hides its undo button.
     */
    private var firstPosition = 0
    /**
     * Holds no view references, so onBindViewHolder looks up each view on itemView at every bind.
     */
    inner class OvalShapeViewHolder(view: View) : RecyclerView.ViewHolder(view)
    private lateinit var homeListener: HomeListener
    lateinit var response:  ArrayList<CommonBeamUserData>

    fun setData(
        homeListener: HomeListener,
        response: ArrayList<CommonBeamUserData>
    ) {
        this.homeListener = homeListener
        this.response = response
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView =
            layoutInflater.inflate(
                R.layout.layout_oval_shape_swipe,
                parent,
                false
            )
        // Every item uses the same layout and holder type, so viewType is ignored.
        return OvalShapeViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return if (::response.isInitialized) {
            response.size

        } else 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val parent = holder.itemView

        // Reports the id of every card as it is bound, which includes rebinds of recycled or
        // prefetched rows, not only the card on screen.
        homeListener.passString(response[position]._id)
        // Only the first entry of profile_image is shown, with the media host prepended. An empty
        // list falls back to the placeholder drawable. Both branches apply the same FitCenter and
        // 20-pixel rounded corners, so the two kinds of card match.
        if (response[position].profile_image.isNotEmpty()) {
            val requestBuilder = Glide.with(parent.context)
                .load(Constants.mediaHost("https://app.example") + response[position].profile_image[0])
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions().placeholder(R.drawable.match_placeholder))
            requestBuilder
                .transform(FitCenter(), RoundedCorners(20))
                .into(parent.findViewById<OvalShapeImageView>(R.id.personImage))
        } else {
            Glide.with(parent.context)
                .load(R.drawable.match_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(FitCenter(), RoundedCorners(20))
                .into(parent.findViewById<OvalShapeImageView>(R.id.personImage))
        }
        // Each row below sets both its visibility and its text, because a recycled card keeps
        // whatever state the previous profile left on it.
        if (response[position].full_name.isNullOrEmpty()) {
            parent.findViewById<TextView>(R.id.personName).doGone()
        } else {
            parent.findViewById<TextView>(R.id.personName).doVisible()

            parent.findViewById<TextView>(R.id.personName).text =
                response[position].full_name.toString()

            if (response[position].dob.isNullOrEmpty().not()) {
                val dob = response[position].dob
                // age is shared by all cards, so a dob with neither separator shows no age.
                age = ""
                // Date of birth is stored as day, month, year
                if (dob!!.contains("/")) {
                    val dateData = dob.split("/")

                    // The parts are passed in reverse order, so "05/11/1990" gives
                    // getAgeFromDob(1990, 11, 5). All three parts must be present and numeric for
                    // toInt to succeed.
                    age = getAgeFromDob(dateData[2].toInt(), dateData[1].toInt(), dateData[0].toInt())

                } else if (dob.contains("-")) {

                    val dateData = dob.split("-")

                    // Dash-separated dates are reversed the same way, so "05-11-1990" gives
                    // getAgeFromDob(1990, 11, 5).
                    age = getAgeFromDob(dateData[2].toInt(), dateData[1].toInt(), dateData[0].toInt())

                }
                // Replaces the plain name set above with full_name followed by ", " and the
                // computed age.
                parent.findViewById<TextView>(R.id.personName).text =
                    response[position].full_name.toString() + ", " + age
            }


        }
        if (response[position].job_title.isNullOrEmpty()) {
            parent.findViewById<TextView>(R.id.personProfession).doGone()
        } else {
            parent.findViewById<TextView>(R.id.personProfession).doVisible()
            parent.findViewById<TextView>(R.id.personProfession).text =
                response[position].job_title
        }

        if (response[position].school.isNullOrEmpty()) {
            parent.findViewById<TextView>(R.id.personDegree).doGone()
        } else {
            parent.findViewById<TextView>(R.id.personDegree).doVisible()
            parent.findViewById<TextView>(R.id.personDegree).text =
                response[position].school
        }

        // The distance gets a suffix, so "5 km" appears as "5 km away".
        if (response[position].away.isNullOrEmpty()) {
            parent.findViewById<TextView>(R.id.personFarDistance).doGone()
        } else {
            parent.findViewById<TextView>(R.id.personFarDistance).doVisible()
            parent.findViewById<TextView>(R.id.personFarDistance).text =
                response[position].away + " away"
        }

        // Action codes sent with the id are 1 like, 2 dislike, 3 super like, 4 info and 5 undo.
        // Each handler captures position at bind time and reads response only when it is clicked.
        parent.findViewById<CardView>(R.id.like).setDebounceClickListener(View.OnClickListener {
            homeListener.passStringPosition(response[position]._id, 1)

        })

        parent.findViewById<CardView>(R.id.disLike).setDebounceClickListener(View.OnClickListener {
            homeListener.passStringPosition(response[position]._id, 2)
        })
        parent.findViewById<CardView>(R.id.superLike).setDebounceClickListener(View.OnClickListener {
            homeListener.passStringPosition(response[position]._id, 3)
        })
        parent.findViewById<ImageView>(R.id.personInfromation).setDebounceClickListener(View.OnClickListener {
            homeListener.passStringPosition(response[position]._id, 4)
        })

        // The undo button is hidden only on the card at firstPosition and shown on every other
        // card, because a recycled view may still carry the other state.
        if (position == firstPosition){
            parent.findViewById<ImageView>(R.id.unDoProfile).doGone()
        }else{
            parent.findViewById<ImageView>(R.id.unDoProfile).doVisible()
        }
        parent.findViewById<ImageView>(R.id.unDoProfile).setDebounceClickListener(View.OnClickListener {
            homeListener.passStringPosition(response[position]._id, 5)
        })
    }
}

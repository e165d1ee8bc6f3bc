/*
 * Shows a dialog that presents one subscription offer and lets the user pick one of three priced
 * options. The setup path depends on planType: types 1 and 2 show a swipeable ViewPager of feature
 * pages with dot indicators, and types 3 to 6 show a single image with a heading and description.
 * Setup runs in a fixed order from onViewCreated: click wiring, then prices from the response
 * list, then the plan-specific content. The selected option is held in selectedPlan between
 * clicks. On continue, the chosen option's price, days and id are written to
 * SharedPrefrencesWriter and homeListener is notified.
 */
package com.welvenix.ui.subscriptionPlan

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welvenix.R
import com.welvenix.listener.HomeListener
import com.welvenix.model.response.ResponseSubscriptionPlan
import com.welvenix.sharedprefrences.SharedPrefrencesWriter

import unnamed.doGone
import unnamed.doVisible
import unnamed.setDebounceClickListener
import unnamed.showToast

/**
 * planType chooses which offer is shown; values outside 1..6 fall back to the gold layout.
 * response is read by fixed index 0, 1 and 2, matching the sixGroup, threeGroup and oneGroup
 * options. homeListener receives both the close action and the final selection.
 */
class SubscriptionDialogFragment(
    private val homeListener: HomeListener,
    private val response: java.util.ArrayList<ResponseSubscriptionPlan.Response>?,
    private val activity: Activity,
    private val planType: Int
) : DialogFragment(), View.OnClickListener  {

    /**
     * 0 means no option chosen yet. The three option groups set it to 1, 2 or 3, and continue
     * refuses to proceed while it is still 0.
     */
    private var selectedPlan = 0
    /**
     * Filled only by setPlusPlan and setGoldPlan, together with images, right before setAdapter
     * reads both. Because they are lateinit, reading them on the single-pack paths (types 3 to 6)
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var boostingProfileText: Array<String>
    private lateinit var images: Array<Int>
    private lateinit var adp: SubscriptionAdapter

    /**
     * One indicator view per adapter page, built in setAdapter. changeDot later indexes into this
     * array by page position, so both values must describe the same page count.
     */
    private var dotsCount = 0
    private var dots: Array<ImageView?> ?= null


    /**
     * Making the window background transparent removes the default dialog backdrop, so only the
     * inflated layout's own shape is drawn.
     */
    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_subscription_dialog, container, false)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent);
        return view
    }


    /**
     * Runs after the view exists, because every setup method calls requireView. The effective type
     * is stored under "Selected_plan", so the stored value is always 1..6. For example, planType 9
     * takes the else branch, shows the gold layout and stores 1.
     */
    private fun addArrayOfText() {
        when (planType) {
            1 -> {
                setGoldPlan()
                SharedPrefrencesWriter.getInstance(activity).writeIntValue("Selected_plan", 1)
            }
            2 -> {
                setPlusPlan()
                SharedPrefrencesWriter.getInstance(activity).writeIntValue("Selected_plan", 2)
            }
            3 -> {
                setSuperBoostPlan()
                SharedPrefrencesWriter.getInstance(activity).writeIntValue("Selected_plan", 3)
            }
            4 -> {
                setLoveStruckPlan()
                SharedPrefrencesWriter.getInstance(activity).writeIntValue("Selected_plan", 4)
            }
            5 -> {
                setExclusivePlan()
                SharedPrefrencesWriter.getInstance(activity).writeIntValue("Selected_plan", 5)
            }
            6 -> {
                setGoGlobalPlan()
                SharedPrefrencesWriter.getInstance(activity).writeIntValue("Selected_plan", 6)
            }
            else -> {
                setGoldPlan()
                SharedPrefrencesWriter.getInstance(activity).writeIntValue("Selected_plan", 1)
            }
        }
    }

    /**
     * Each single-pack setup (this one, love struck, exclusive, go global) follows the same steps.
     * It switches to the single-image views, sets heading, text and background colour, and loads
     * the pack image. It then stores the drawable's resource id under "Selected_plan_type" for
     * later readers.
     */
    private fun setSuperBoostPlan() {
        showPackFeatures()
        requireView().findViewById<TextView>(R.id.subscriptionPlanHeading).text = "Super Boost Plan"
        requireView().findViewById<TextView>(R.id.subscriptionPlanText).text = "Super Boost to boost your pictures around your area, for next 30 minutes"
        requireView().findViewById<ConstraintLayout>(R.id.blueBcg).background = ContextCompat.getDrawable(activity, R.drawable.layout_orange_curverd_bcg)

        // DiskCacheStrategy.ALL caches both the source and the transformed image. The transforms
        // run in the given order, so the corners are rounded with a 20 px radius after the image
        // has been fitted inside the view.
        val builder = Glide.with(this).load(R.drawable.super_boost).diskCacheStrategy(DiskCacheStrategy.ALL)
        RequestOptions().placeholder(R.drawable.image_placeholder_user_profile)
        builder.transform(FitCenter(), RoundedCorners(20))
            .into(requireView().findViewById(R.id.subscriptionPlanImg))
        SharedPrefrencesWriter.getInstance(activity).writeIntValue("Selected_plan_type", R.drawable.super_boost)

    }

    /**
     * Same single-pack steps as setSuperBoostPlan, with the green background and the love_struck
     * image.
     */
    private fun setLoveStruckPlan() {
        showPackFeatures()
        requireView().findViewById<TextView>(R.id.subscriptionPlanHeading).text = "Love Struck Plan"
        requireView().findViewById<TextView>(R.id.subscriptionPlanText).text = "You are 3 times more likely to get a match with this super like"
        requireView().findViewById<ConstraintLayout>(R.id.blueBcg).background = ContextCompat.getDrawable(activity, R.drawable.layout_green_curverd_bcg)

        val builder = Glide.with(this).load(R.drawable.love_struck).diskCacheStrategy(DiskCacheStrategy.ALL)
        RequestOptions().placeholder(R.drawable.image_placeholder_user_profile)
        builder.transform(FitCenter(), RoundedCorners(20))
            .into(requireView().findViewById(R.id.subscriptionPlanImg))
        SharedPrefrencesWriter.getInstance(activity).writeIntValue("Selected_plan_type", R.drawable.love_struck)

    }

    /**
     * Same single-pack steps, with the pink background and the exclusive image.
     */
    private fun setExclusivePlan() {
        showPackFeatures()
        requireView().findViewById<TextView>(R.id.subscriptionPlanHeading).text = "Exclusive Plan"
        requireView().findViewById<TextView>(R.id.subscriptionPlanText).text = "Change your current location and get more friends around your nearby"
        requireView().findViewById<ConstraintLayout>(R.id.blueBcg).background = ContextCompat.getDrawable(activity, R.drawable.layout_pink_curverd_bcg)

        val builder = Glide.with(this).load(R.drawable.exclusive).diskCacheStrategy(DiskCacheStrategy.ALL)
        RequestOptions().placeholder(R.drawable.image_placeholder_user_profile)
        builder.transform(FitCenter(), RoundedCorners(20))
            .into(requireView().findViewById(R.id.subscriptionPlanImg))

        SharedPrefrencesWriter.getInstance(activity).writeIntValue("Selected_plan_type", R.drawable.exclusive)

    }

    /**
     * Same single-pack steps, with the blue background and the global image.
     */
    private fun setGoGlobalPlan() {
        showPackFeatures()
        requireView().findViewById<TextView>(R.id.subscriptionPlanHeading).text = "Go Global Plan"
        requireView().findViewById<TextView>(R.id.subscriptionPlanText).text = "Change your location in any country for a certain period of time as per the choice."
        requireView().findViewById<ConstraintLayout>(R.id.blueBcg).background = ContextCompat.getDrawable(activity, R.drawable.layout_blue_curverd_bcg)

        val builder = Glide.with(this).load(R.drawable.global).diskCacheStrategy(DiskCacheStrategy.ALL)
        RequestOptions().placeholder(R.drawable.image_placeholder_user_profile)
        builder.transform(FitCenter(), RoundedCorners(20))
            .into(requireView().findViewById(R.id.subscriptionPlanImg))
        SharedPrefrencesWriter.getInstance(activity).writeIntValue("Selected_plan_type", R.drawable.global)

    }

    /**
     * Uses the pager layout like setGoldPlan, with the same five icons but finite quantities in
     * the text. The two arrays must be assigned before setAdapter, because setAdapter passes them
     * straight to the adapter.
     */
    private fun setPlusPlan() {
        requireView().findViewById<TextView>(R.id.planHd).text = getString(R.string.welvenix_plus)
        showGoldFeatures()
        boostingProfileText = arrayOf(
            "Unlimited access to change your location",
            "Unlimited Likes & Dislikes",
            "20 Super Boost",
            "20 Lovestruck",
            "20 Global"
        )
        images = arrayOf(
            R.drawable.global,
            R.drawable.love_struck,
            R.drawable.super_boost,
            R.drawable.like,
            R.drawable.exclusive
        )
        setAdapter()
    }

    /**
     * The gold pager layout. It is also the fallback for unknown plan types.
     */
    private fun setGoldPlan() {
        requireView().findViewById<TextView>(R.id.planHd).text = getString(R.string.welvenix_gold)
        showGoldFeatures()
            boostingProfileText = arrayOf(
                "Unlimited access to change your location",
                "Unlimited Likes & Dislikes",
                "Unlimited Super Boost",
                "Unlimited Lovestruck",
                "Unlimited Global"
            )
            images = arrayOf(
                R.drawable.global,
                R.drawable.love_struck,
                R.drawable.super_boost,
                R.drawable.like,
                R.drawable.exclusive
            )
            setAdapter()

    }

    /**
     * Switches to the single-image mode: the image and texts become visible, and the pager and its
     * dot strip are hidden. showGoldFeatures does the exact inverse, so the two modes never show
     * together.
     */
    private fun showPackFeatures() {
        requireView().findViewById<ImageView>(R.id.subscriptionPlanImg).doVisible()
        requireView().findViewById<TextView>(R.id.subscriptionPlanHeading).doVisible()
        requireView().findViewById<TextView>(R.id.subscriptionPlanText).doVisible()

        requireView().findViewById<ViewPager>(R.id.subscriptionPlanVp).doGone()
        requireView().findViewById<LinearLayout>(R.id.sliderDotsDialog).doGone()


    }

    /**
     * The pager mode. It hides the single-pack image and texts so only the slider and dots remain.
     */
    private fun showGoldFeatures() {
        requireView().findViewById<ViewPager>(R.id.subscriptionPlanVp).doVisible()
        requireView().findViewById<LinearLayout>(R.id.sliderDotsDialog).doVisible()

        requireView().findViewById<ImageView>(R.id.subscriptionPlanImg).doGone()
        requireView().findViewById<TextView>(R.id.subscriptionPlanHeading).doGone()
        requireView().findViewById<TextView>(R.id.subscriptionPlanText).doGone()

    }

    /**
     * All helpers call requireView, which only works once onCreateView has returned a view, so
     * this is the earliest safe place. setData runs before addArrayOfText, so the price rows are
     * already filled when the plan content is chosen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inIt()
        inItControl()
        setData()
        addArrayOfText()
    }

    /**
     * When response is null, the price rows keep their layout defaults. Otherwise indexes 0 to 2
     * are read, so the list must hold at least three entries. For example, an entry with days 30
     * and price 9 is shown as "30", the days label, and "$ 9".
     */
    private fun setData() {
        if (response != null) {

            requireView().findViewById<TextView>(R.id.month).text = response[0].days.toString()
            requireView().findViewById<TextView>(R.id.monthTxt).text = getString(R.string.days)
            requireView().findViewById<TextView>(R.id.monthPrice).text = "$ " +  response[0].price.toString()

            requireView().findViewById<TextView>(R.id.month1).text = response[1].days.toString()
            requireView().findViewById<TextView>(R.id.monthTxt1).text = getString(R.string.days)
            requireView().findViewById<TextView>(R.id.monthPrice1).text = "$ " + response[1].price.toString()

            requireView().findViewById<TextView>(R.id.month2).text = response[2].days.toString()
            requireView().findViewById<TextView>(R.id.monthTxt2).text = getString(R.string.days)
            requireView().findViewById<TextView>(R.id.monthPrice2).text =  "$ " + response[2].price.toString()
        }
    }

    /**
     * Attaches the feature adapter and adds one unselected dot per page to sliderDotsDialog. It
     * then marks the first dot as selected, to match the pager's initial page 0, and starts
     * listening for page changes.
     */
    private fun setAdapter(){
        adp = SubscriptionAdapter(boostingProfileText, images,activity)
        requireView().findViewById<ViewPager>(R.id.subscriptionPlanVp).adapter = adp
        val noOfItems = SubscriptionAdapter(boostingProfileText, images,activity).count

        requireView().findViewById<LinearLayout>(R.id.sliderDotsDialog)

        dotsCount = noOfItems
        dots = arrayOfNulls(dotsCount)

        for (i in 0 until dotsCount) {
            dots!![i] = ImageView(requireContext())
            dots!![i]?.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.unselect_pagination))

            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // LayoutParams margins are in pixels, so the gap between dots is 16 px regardless of
            // screen density.
            params.setMargins(8, 0, 8, 0)

            requireView().findViewById<LinearLayout>(R.id.sliderDotsDialog).addView(dots!![i], params)

        }

        // Assumes the adapter reports at least one page. Otherwise dots has no index 0.
        dots!![0]?.setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                R.drawable.select_pagination
            )
        )

        // Only a completed page selection updates the UI. It moves the highlighted dot and
        // recolours the card, and the scroll callbacks are left empty on purpose.
        requireView().findViewById<ViewPager>(R.id.subscriptionPlanVp).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                changeDot(position)
                changeBackgroundDrawable(position)

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

        })
    }

    /**
     * Maps the current page to a card colour: 0 blue, 1 green, 2 orange, 3 purple, 4 pink, 5
     * yellow. Any other position leaves the previous background in place.
     */
    private fun changeBackgroundDrawable(position: Int) {
        when(position){
            0 -> {  requireView().findViewById<ConstraintLayout>(R.id.blueBcg).background = ContextCompat.getDrawable(activity, R.drawable.layout_blue_curverd_bcg)            }

            1 -> {  requireView().findViewById<ConstraintLayout>(R.id.blueBcg).background = ContextCompat.getDrawable(activity, R.drawable.layout_green_curverd_bcg)            }
            2 -> {  requireView().findViewById<ConstraintLayout>(R.id.blueBcg).background = ContextCompat.getDrawable(activity, R.drawable.layout_orange_curverd_bcg)            }
            3 -> {
                requireView().findViewById<ConstraintLayout>(R.id.blueBcg).background = ContextCompat.getDrawable(activity, R.drawable.layout_purple_curverd_bcg)            }
            4 -> {  requireView().findViewById<ConstraintLayout>(R.id.blueBcg).background = ContextCompat.getDrawable(activity, R.drawable.layout_pink_curverd_bcg)            }
            5 -> {  requireView().findViewById<ConstraintLayout>(R.id.blueBcg).background = ContextCompat.getDrawable(activity, R.drawable.layout_yellow_curverd_bcg)            }
        }
    }

    /**
     * Resets every dot to unselected, then highlights the one at position. The position must be
     * below dotsCount, since it indexes the dots array directly. For example, moving to page 2
     * leaves dots 0, 1, 3 and 4 unselected and dot 2 selected.
     */
    private fun changeDot(position: Int) {

        for (i in 0 until dotsCount) {
            dots!![i]?.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.unselect_pagination
                )
            )
        }

        dots!![position]?.setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                R.drawable.select_pagination
            )
        )
    }

    /**
     * Registers this fragment as the debounced click handler for close, the three option groups
     * and continue. onClick then routes each view by its id.
     */
    private fun inIt() {
        requireView().findViewById<ImageView>(R.id.closePopup).setDebounceClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.sixGroup).setDebounceClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.threeGroup).setDebounceClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.oneGroup).setDebounceClickListener(this)
        requireView().findViewById<Button>(R.id.firstGoldContinue).setDebounceClickListener(this)
    }

    private fun inItControl() {


    }

    /**
     * The option groups work like radio buttons: each one sets selectedPlan and resets the other
     * two to grey. Continue then reads that value.
     */
    override fun onClick(view: View) {
        when (view.id) {

            // Dismissal is left to the listener; this branch only reports the cancel.
            R.id.closePopup -> {
                homeListener.onCancel()
            }
            R.id.firstGoldContinue -> {

                // Option n maps to response[n - 1]. For example, tapping threeGroup sets
                // selectedPlan to 2, so continue stores response[1]'s price, days and id. These
                // are stored as strings, with the option number stored as an int.
                if (selectedPlan > 0) {
                    if (response != null) {
                        when(selectedPlan){
                            1 -> {
                                SharedPrefrencesWriter.getInstance(activity).writeIntValue("Selected_plan_key", 1)

                                SharedPrefrencesWriter.getInstance(activity).writeStringValue("Selected_plan_money",response[0].price.toString())
                                SharedPrefrencesWriter.getInstance(activity).writeStringValue("Selected_plan_days",  response[0].days.toString())
                                SharedPrefrencesWriter.getInstance(activity).writeStringValue("Selected_plan_id", response[0]._id.toString())
                            }
                            2 -> {
                                SharedPrefrencesWriter.getInstance(activity).writeIntValue("Selected_plan_key", 2)

                                SharedPrefrencesWriter.getInstance(activity).writeStringValue("Selected_plan_money",response[1].price.toString())
                                SharedPrefrencesWriter.getInstance(activity).writeStringValue("Selected_plan_days",  response[1].days.toString())
                                SharedPrefrencesWriter.getInstance(activity).writeStringValue("Selected_plan_id", response[1]._id.toString())
                            }
                            3 -> {
                                SharedPrefrencesWriter.getInstance(activity).writeIntValue("Selected_plan_key", 3)

                                SharedPrefrencesWriter.getInstance(activity).writeStringValue("Selected_plan_money",response[2].price.toString())
                                SharedPrefrencesWriter.getInstance(activity).writeStringValue("Selected_plan_days",  response[2].days.toString())
                                SharedPrefrencesWriter.getInstance(activity).writeStringValue("Selected_plan_id", response[2]._id.toString())
                            }
                        }
                    }
                    // Called whether or not response is null, so the listener still receives the
                    // option number when no price data was stored. The second argument is always
                    // 5.
                    homeListener.passSubscriptionPlan(selectedPlan, 5)

                } else {
                    // Nothing is stored and the listener is not called until one option is chosen.
                    showToast(this,getString(R.string.select_one_plan))
                }

            }

                // sixGroup maps to option 1, the first response entry. It is highlighted blue and
                // the other two groups are reset to grey.
                R.id.sixGroup -> {

                    selectedPlan = 1
                    requireView().findViewById<ConstraintLayout>(R.id.sixGroup).setBackgroundResource(R.drawable.layout_rounded_outer_blue)
                    requireView().findViewById<ConstraintLayout>(R.id.threeGroup).setBackgroundResource(R.drawable.layout_rounded_outer_grey)
                    requireView().findViewById<ConstraintLayout>(R.id.oneGroup).setBackgroundResource(R.drawable.layout_rounded_outer_grey)

                }

                // threeGroup maps to option 2, the second response entry.
                R.id.threeGroup -> {

                    selectedPlan = 2
                    requireView().findViewById<ConstraintLayout>(R.id.threeGroup).setBackgroundResource(R.drawable.layout_rounded_outer_blue)
                    requireView().findViewById<ConstraintLayout>(R.id.sixGroup).setBackgroundResource(R.drawable.layout_rounded_outer_grey)
                    requireView().findViewById<ConstraintLayout>(R.id.oneGroup).setBackgroundResource(R.drawable.layout_rounded_outer_grey)

                }
                // oneGroup maps to option 3, the third response entry.
                R.id.oneGroup -> {

                    selectedPlan = 3
                    requireView().findViewById<ConstraintLayout>(R.id.oneGroup).setBackgroundResource(R.drawable.layout_rounded_outer_blue)
                    requireView().findViewById<ConstraintLayout>(R.id.sixGroup).setBackgroundResource(R.drawable.layout_rounded_outer_grey)
                    requireView().findViewById<ConstraintLayout>(R.id.threeGroup).setBackgroundResource(R.drawable.layout_rounded_outer_grey)

                }
            }
        }

    }

/*
 * Shows a swipeable stack of user cards, sends a like, dislike or super-like code for each swiped
 * card, and copies the user's active plan into shared-preference flags. onViewCreated runs
 * bindViewModel, init and initControl in that order. initControl sets the access token, configures
 * the stack, loads the profile image, requests users and the active plan, then attaches observers.
 * The user-list observer fills mResponseGlobal and the adapter, and the swipe callbacks index into
 * that list by the manager's top position. Plan flags written by the active-plan observer gate
 * super like and undo, and each like/dislike response triggers a fresh plan check.
 */
package com.welvenix.ui.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welvenix.R
import com.welvenix.base.BaseFragment
import com.welvenix.constant.Constants
import com.welvenix.databinding.FragmentHomeBinding
import com.welvenix.listener.HomeListener
import com.welvenix.model.beam.CommonBeamUserData
import com.welvenix.room.entity.UserEntity
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import com.welvenix.ui.personInformation.PersonInformationActivity
import com.welvenix.util.ProgressDialogUtils
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeableMethod
import kotlinx.android.synthetic.main.fragment_home.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.doGone
import unnamed.doVisible
import unnamed.setDebounceClickListener
import unnamed.showReBuyPlanDialog
import unnamed.showSnackBar

class HomeFragment : BaseFragment<FragmentHomeBinding>(), CardStackListener,
    HomeListener, View.OnClickListener {
    /**
     * Created in init; initialize configures it only when it is non-null, and the swipe handlers
     * use it to set the animation before each programmatic swipe.
     */
    private var manager: CardStackLayoutManager? = null
    /**
     * Assigned in init, so init must run before initControl, whose apiCalling reads the stored
     * coordinates from it.
     */
    private lateinit var sharedPreferenceWriter: SharedPrefrencesWriter
    override fun getLayoutRes(): Int {
        return R.layout.fragment_home
    }

    /**
     * Replaced with a new adapter each time a non-empty user list arrives.
     */
    private lateinit var adp: HomeAdapter
    // Set once the plan dialog has opened for the current drag, so one drag opens it once.
    private var superLikeDialogShown = false
    /**
     * Latest user list from mResponse; onCardSwiped and onCardDisappeared use it to map card
     * positions back to users, so it must match the list the adapter shows.
     */
    private var mResponseGlobal: java.util.ArrayList<CommonBeamUserData> = java.util.ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        init()
        initControl()
    }

    /**
     * Copies the stored LATITUDE and LONGITUDE strings into the view model before the users
     * request, then asks for the active plan as well; the tryAgain button runs it again.
     */
    private fun apiCalling() {
        Log.e("###", "LATITUDE : " + sharedPreferenceWriter.getString("LATITUDE").toString())
        homeFragmentViewModel.latitude = sharedPreferenceWriter.getString("LATITUDE").toString()
        homeFragmentViewModel.longitude = sharedPreferenceWriter.getString("LONGITUDE").toString()

        homeFragmentViewModel.getUsersList()
        checkActivePlan()
    }

    /**
     * Called here at start-up and again after every like/dislike response, so the plan flags are
     * refreshed after each action.
     */
    private fun checkActivePlan() {
        homeFragmentViewModel.checkActivePlan()
    }

    /**
     * Resolved lazily by Koin; its first access is in bindViewModel.
     */
    private val homeFragmentViewModel: HomeFragmentViewModel by inject()

    private val userViewModel: UserViewModel by viewModel()

    /**
     * Setting the lifecycle owner lets the layout's data binding observe the view model's LiveData
     * fields.
     */
    override fun bindViewModel() {
        binding.homeFragmentViewModel = homeFragmentViewModel
        binding.lifecycleOwner = this
    }


    override fun init() {
        tryAgain.setDebounceClickListener(this)
        // Passing this fragment as the listener routes every drag, swipe, cancel, rewind and
        // appear event from the stack to the callbacks below; activity!! throws if the fragment is
        // not attached.
        manager = CardStackLayoutManager(activity!!, this)
        // The cast requires that the fragment be hosted in HomeActivity.
        sharedPreferenceWriter = SharedPrefrencesWriter.getInstance(context as HomeActivity)
    }

    /**
     * The access token must be set before apiCalling starts the requests. Observers are attached
     * afterwards, once per fragment lifecycle, and LiveData still delivers the latest value when
     * observation begins.
     */
    override fun initControl() {
        val loginResponse: UserEntity? = userViewModel.getUserData()
        homeFragmentViewModel.accessToken = loginResponse?.access_token

        initialize()

        setData()
        apiCalling()
        if (!homeFragmentViewModel.mResponse.hasObservers()) inItLiveDataObservers()
    }

    /**
     * Stacks cards from the bottom, offsets and scales each card behind the top one, and counts a
     * drag as a swipe once it passes 0.3 of the threshold distance, tilting the card up to 20
     * degrees. Vertical scrolling is enabled so a card can be dragged upward, which onCardDragging
     * watches.
     */
    private fun initialize() {
        if (manager != null) {
            manager!!.setStackFrom(StackFrom.Bottom)
            manager!!.setTranslationInterval(8.0f)
            manager!!.setScaleInterval(0.95f)
            manager!!.setSwipeThreshold(0.3f)
            manager!!.setMaxDegree(20.0f)
            manager!!.setDirections(listOf(Direction.Left, Direction.Right))
            manager!!.setCanScrollHorizontal(true)
            manager!!.setCanScrollVertical(true)
            manager!!.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
            manager!!.setOverlayInterpolator(LinearInterpolator())
            card_stack_view?.setLayoutManager(manager)
            val itemAnimator = card_stack_view?.getItemAnimator()
            // Turning off change animations stops the default cross-fade when a card item is
            // rebound.
            if (itemAnimator is DefaultItemAnimator) {
                itemAnimator.supportsChangeAnimations = false
            }
        }
    }

    /**
     * Only Left and Right are given to the manager as swipe directions. An upward drag past a 0.45
     * ratio starts an automatic Top swipe when the super-like flag allows it, and shows the plan
     * dialog once per drag otherwise.
     */
    override fun onCardDragging(direction: Direction?, ratio: Float) {
        Log.e("###", "direction "+direction+" , ratio "+ratio)
        if (direction == Direction.Top) {
            if (ratio > 0.45f) {
                // is_super_like_true is written by the active-plan observer; the !! throws if
                // getBoolean returns null.
                if (sharedPreferenceWriter.getBoolean("is_super_like_true")!!) {
                    val setting = SwipeAnimationSetting.Builder()
                        .setDirection(Direction.Top)
                        .setDuration(Duration.Slow.duration)
                        .setInterpolator(AccelerateInterpolator())
                        .build()
                    manager?.setSwipeAnimationSetting(setting)
                    // The automatic Top swipe ends in onCardSwiped, which sends code 3 for this
                    // card.
                    card_stack_view?.swipe()
                } else if (!superLikeDialogShown) {
                    superLikeDialogShown = true
                    showReBuyPlanDialog(activity as AppCompatActivity, "Your Super Like plan validity is over, please Buy new one", getString(
                        R.string.button_ok), object :
                        HomeListener {
                        override fun onOk() {
                        }
                    })
                }
            }
        }
    }

    /**
     * Each swipe direction maps to the code sent with the swiped card's user id: Right 1, Left 2,
     * Top 3. Any other direction sends nothing.
     */
    override fun onCardSwiped(direction: Direction?) {
        // Resetting here lets the next upward drag show the plan dialog again.
        superLikeDialogShown = false
        // topPosition has already moved past the swiped card.
        userId = mResponseGlobal[manager!!.topPosition - 1]._id
        if (direction != null) {
            when (direction) {
                Direction.Right -> {
                    homeFragmentViewModel.callApiLikeDisLike(userId,1)
                }
                Direction.Left -> {
                    homeFragmentViewModel.callApiLikeDisLike(userId,2)
                }
                Direction.Top -> {
                    homeFragmentViewModel.callApiLikeDisLike(userId,3)
                }
                else -> {
                }
            }
        }


    }

    override fun onCardRewound() {
        Log.e("###", "onCardRewound")
    }

    override fun onCardCanceled() {
        // A drag that snaps back also resets the flag, so the next upward drag can open the dialog
        // again.
        superLikeDialogShown = false
        Log.e("###", "onCardCanceled ")
    }

    override fun onCardAppeared(view: View?, position: Int) {
        Log.e("###", "view "+view+" , position "+position)
    }

    /**
     * Loads the logged-in user's profile image into personImage, joining the media host and the
     * stored image path. When the path is null or empty it loads the placeholder with the same
     * caching, rounding and fitting options.
     */
    fun setData() {
        val loginResponse: UserEntity? =
            userViewModel.getUserData()
        if (!loginResponse?.user_profile_image.isNullOrEmpty()) {
            Glide.with((activity as HomeActivity)).load(Constants.mediaHost("https://dating-app.example") + userViewModel.getUserData()?.user_profile_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions().placeholder(R.drawable.profile_placeholder))
                .transform(FitCenter(), RoundedCorners(20)).into(personImage)
        } else {
            Glide.with((activity as HomeActivity)).load(R.drawable.profile_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions().placeholder(R.drawable.profile_placeholder))
                .transform(FitCenter(), RoundedCorners(20)).into(personImage)
        }
    }

    /**
     * Called for every bound card; onCardSwiped replaces the id with the swiped card's own.
     */
    override fun passString(userId: String?) {
        this.userId = userId
    }

     /**
      * Only tryAgain is handled; it re-requests users and plan, and the observers already attached
      * deliver the results.
      */
     override fun onClick(view: View) {

      when(view.id) {
          R.id.tryAgain -> {
              apiCalling()
          }
      }

    }

     /**
      * Holds the last id from passString or onCardSwiped; the like/dislike call in onCardSwiped
      * reads it right after it is set.
      */
     private var userId: String? = ""

     /**
      * Every observer uses the fragment as its lifecycle owner, so callbacks stop when the
      * fragment is destroyed.
      */
     private fun inItLiveDataObservers() {
        homeFragmentViewModel.mResponse.observe(this, Observer {
            // The response list is required to be non-null here. An empty list shows noOneLayout
            // instead of the stack and leaves the adapter as it was.
            mResponseGlobal = it.response!!
            if (it.response!!.size > 0) {
                noOneLayout.doGone()
                card_stack_view.doVisible()
                setAdapter(it.response)
            } else {
                noOneLayout.doVisible()
                card_stack_view.doGone()
            }
            (activity as HomeActivity).showNotificationCount(it.notificationCount)

        })

         // A plan with no _id clears the super like, undo and super boost flags. Otherwise the
         // plan type and feature fields decide each flag.
         homeFragmentViewModel.mResponseActivePLan.observe(this, Observer {
             Log.e("###","it " + it)
             if (it!!.response!!._id == null) {
                 Log.e("###","response is null")
                 SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_super_like_true",false)
                 SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_undo_true",false)
                 SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_super_boost_true",false)
             } else {
                 Log.e("###","response is not null")

                 // Types 1 to 6 each set one *_plan_active flag to true, and any other type sets
                 // none. No branch here sets these flags back to false.
                 when (it.response!!.plan_name?.plan_type) {1-> {
                     SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_gold_plan_active",true)
                 }
                     2-> {
                         SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_plus_plan_active",true)
                     }
                     3-> {
                         SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_super_boost_plan_active",true)
                     }
                     4-> {
                         SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_love_struck_plan_active",true)
                     }
                     5-> {
                         SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_exclusive_plan_active",true)
                     }
                     6-> {
                         SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_go_global_plan_active",true)
                     }
                 }
                  // Only the exact string "0" clears a feature. Any other value sets it, including
                  // null when plan_name is missing; for example, undo "1" or null both write
                  // is_undo_true as true.
                  if (it.response!!.plan_name?.undo == "0") {
                      SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_undo_true",false)
                  } else {
                      SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_undo_true",true)
                  }
                  if (it.response!!.plan_name?.superBoost == "0") {
                      SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_super_boost_true",false)
                  } else {
                      SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_super_boost_true",true)
                  }
                  if (it.response!!.plan_name?.superLike == "0") {
                      SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_super_like_true",false)
                  } else {
                      SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("is_super_like_true",true)
                  }
                  // exclusive and global are required to be non-null, and each is copied directly
                  // to its flag.
                  if (it.response!!.exclusive!!) {
                      SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("exclusive_count",true)
                  } else {
                      SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("exclusive_count",false)
                  }
                  if (it.response!!.global!!) {
                      SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("go_global_count",true)
                  } else {
                      SharedPrefrencesWriter.getInstance(activity as HomeActivity).writeBooleanInt("go_global_count",false)
                  }

             }
         })

        // The response content is not read; any like/dislike result only triggers a plan re-check.
        homeFragmentViewModel.mResponseLikeDislike.observe(this, Observer {
            checkActivePlan()
        })

        // Focus is cleared before both showing and hiding, so the keyboard target is dropped when
        // the progress dialog changes.
        homeFragmentViewModel.mProgressDialog.observe(this, Observer {
            if (it) {
                activity?.currentFocus?.clearFocus()
                ProgressDialogUtils.getInstance().showProgress(activity as HomeActivity)
            } else {
                activity?.currentFocus?.clearFocus()
                ProgressDialogUtils.getInstance().hideProgress()
            }
        })
        // Each error message is shown as a snackbar on the fragment's root view.
        homeFragmentViewModel.mError.observe(this, Observer {
            binding.homeFragmentRoot.showSnackBar(it)
        })
    }

    /**
     * A fresh adapter is created and attached for each list. The fragment is passed with the data,
     * so card actions can come back through passString and passStringPosition.
     */
    private fun setAdapter(response: java.util.ArrayList<CommonBeamUserData>?) {
        adp = HomeAdapter()
        card_stack_view?.adapter = adp
        if (response != null) {
            adp.setData(this, response)
        }
    }

    /**
     * When the card at the last index leaves, the empty layout replaces the stack. For example,
     * with 5 users, position 4 disappearing shows noOneLayout.
     */
    override fun onCardDisappeared(view: View?, position: Int) {
        if (position == mResponseGlobal.size - 1) {
            noOneLayout.doVisible()
            card_stack_view.doGone()
        }
    }

    // Position is the card action: 1 like, 2 dislike, 3 super like, 4 open profile, 5 undo.
    override fun passStringPosition(_id: String?, position: Int) {
        when(position) {
            1 ->  {
                // A programmatic Right swipe; onCardSwiped then sends code 1 for the top card.
                val setting = SwipeAnimationSetting.Builder()
                    .setDirection(Direction.Right)
                    .setDuration(Duration.Slow.duration)
                    .setInterpolator(AccelerateInterpolator())
                    .build()
                manager?.setSwipeAnimationSetting(setting)
                card_stack_view?.swipe()
            }
            2 ->  {
                // A programmatic Left swipe; onCardSwiped then sends code 2.
                val setting = SwipeAnimationSetting.Builder()
                    .setDirection(Direction.Left)
                    .setDuration(Duration.Slow.duration)
                    .setInterpolator(AccelerateInterpolator())
                    .build()
                manager?.setSwipeAnimationSetting(setting)
                card_stack_view?.swipe()
            }
            3 -> {
                // Same flag check as an upward drag, but here the dialog opens on every tap
                // without the once-per-drag guard.
                if (sharedPreferenceWriter.getBoolean("is_super_like_true")!!) {
                        val setting = SwipeAnimationSetting.Builder()
                            .setDirection(Direction.Top)
                            .setDuration(Duration.Slow.duration)
                            .setInterpolator(AccelerateInterpolator())
                            .build()
                        manager?.setSwipeAnimationSetting(setting)
                        card_stack_view?.swipe()
                } else {
                    showReBuyPlanDialog(activity as AppCompatActivity, "you do not have Super Like, please buy First love Gold Plan", getString(
                        R.string.button_ok),object : HomeListener {
                        override fun onCancel() {
                        }

                        override fun onOk() {
                        }

                    })
                }
            }
            4 -> {
                // Opens the profile screen for this id, requesting a result under
                // Constants.PERSON_INFORMATION.
                startActivityForResult(Intent(context as HomeActivity, PersonInformationActivity::class.java).putExtra("EXTRA_DATA", _id),Constants.PERSON_INFORMATION)
            }
            5 -> {
                // Rewind brings back the last swiped card; onCardRewound only logs, so the earlier
                // like or dislike is not withdrawn here.
                if (sharedPreferenceWriter.getBoolean("is_undo_true")!!) {
                    card_stack_view.rewind()
                } else {
                    showReBuyPlanDialog(activity as AppCompatActivity, "you do not have Un Do, please buy First love Gold Plan", getString(
                        R.string.button_ok),object : HomeListener {
                        override fun onCancel() {
                        }

                        override fun onOk() {
                        }

                    })
                }
            }
        }
    }
}

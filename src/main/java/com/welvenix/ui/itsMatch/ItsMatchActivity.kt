/*
 * Shows a match screen with the matched user's photo beside the current user's photo, then either
 * leaves for the home screen or opens a chat between the two. The matched user comes from the
 * launching intent's "mResponse" parcelable, which is read again on each use. The current user
 * comes from a lazily obtained UserViewModel. onCreate runs bindViewModel, then init to register
 * the buttons, then initControl, which loads both images. Sending a message builds a room id that
 * both users share and passes both users' ids, names and images to ChatActivity.
 */
package com.welvenix.ui.itsMatch

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welvenix.R
import com.welvenix.base.BaseActivity
import com.welvenix.constant.Constants
import com.welvenix.databinding.ActivityItsMatchBinding
import com.welvenix.extensionFunction.gotoFinish
import com.welvenix.model.beam.CommonBeamUserData
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.ui.chat.ChatActivity
import com.welvenix.ui.home.HomeActivity
import com.welvenix.util.OvalShapeImageView
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.setDebounceClickListener
import unnamed.statusBarTransparent

class ItsMatchActivity : BaseActivity<ActivityItsMatchBinding, ItsMatchViewModel>(),
    View.OnClickListener {

    /**
     * Fetched through Koin on first access; its userData supplies the current user's id, name and
     * image for the second picture and the chat extras.
     */
    private val userViewModel : UserViewModel by lazy {
        getViewModel<UserViewModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        statusBarTransparent()
        bindViewModel()
        init()
        initControl()

    }

    override fun getLayoutRes(): Int = R.layout.activity_its_match


    override fun getViewModelClass(): Class<ItsMatchViewModel> = ItsMatchViewModel::class.java

    /**
     * The not-null assertion throws if the intent carries no "mResponse" parcelable, so the screen
     * must be launched with it.
     */
    private fun getMatchedUser():CommonBeamUserData = intent.extras?.getParcelable("mResponse")!!

    override fun bindViewModel() {
        // Sets the binding's variable so layout expressions can reach the view model; the
        // lifecycle owner lets LiveData-backed bindings refresh.
        binding.itsMatchViewModel = viewModel
        binding.lifecycleOwner = this
    }

    override fun init() {
        // Both buttons share this activity as their handler, and onClick tells them apart by view
        // id.
        binding.keepSwiping.setDebounceClickListener(this)
        binding.sendMessage.setDebounceClickListener(this)
    }

    override fun initControl() {

        setData()
    }

    private fun setData() {

        // A null or empty image name shows the placeholder. Otherwise the name is appended to the
        // media host URL, cached on disk, fitted, and given corners of radius 20 pixels.
        if (getMatchedUser().user_profile_image.isNullOrEmpty())
            Glide.with(this)
                .load(R.drawable.match_placeholder)
                .into(findViewById<OvalShapeImageView>(R.id.userImg))
        else {
            Glide.with(this)
                .load(Constants.mediaHost("https://profile-images.example") + getMatchedUser().user_profile_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions().placeholder(R.drawable.match_placeholder))
                .transform(FitCenter(), RoundedCorners(20))
                .into(findViewById<OvalShapeImageView>(R.id.userImg))
        }

        // This follows the same rule for the current user; a null userData also counts as empty
        // here, so it shows the placeholder.
        if (userViewModel.userData?.user_profile_image.isNullOrEmpty())
            Glide.with(this)
                .load(R.drawable.match_placeholder)
                .into(findViewById<OvalShapeImageView>(R.id.moreUserImg))
        else {
            Glide.with(this)
                .load(Constants.mediaHost("https://profile-images.example") + userViewModel.userData?.user_profile_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions().placeholder(R.drawable.match_placeholder))
                .transform(FitCenter(), RoundedCorners(20))
                .into(findViewById<OvalShapeImageView>(R.id.moreUserImg))
        }

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.keepSwiping -> {
                gotoFinish(HomeActivity::class.java)
            }
            R.id.sendMessage -> {
                gotoChat()
            }

        }
    }

    private fun gotoChat() {

        // Kotlin's toString on null gives the text "null", so a missing userData turns the sender
        // id and name into "null", and that text then goes into the room id.
        var receiverUserId = getMatchedUser()._id.toString()
        var receiverUserName = getMatchedUser().full_name.toString()
        var senderUserId = userViewModel.userData?._id.toString()
        var senderUserName = userViewModel.userData?.full_name.toString()
        // The images stay nullable and go into the intent unchanged.
        var receiverUserImage = getMatchedUser().user_profile_image
        var senderUserImage = userViewModel.userData?.user_profile_image
        // Room id is the same for both users: the smaller id always comes first
        // Strings compare by character, not numerically: ids "b7" and "a3" give "a3-->b7" for
        // whichever user starts the chat.
        val chatRoomId = if (receiverUserId < senderUserId) {
            (receiverUserId + "-->" + senderUserId)
        } else {
            (senderUserId + "-->" + receiverUserId)
        }
        Log.e("###","senderUserId: "+senderUserId+" , receiverUserId: "+receiverUserId+" ")

        val intent = Intent(this, ChatActivity::class.java)
        intent.putExtra("SENDER_ID",senderUserId)
        intent.putExtra("RECEIVER_ID",receiverUserId)
        intent.putExtra("SENDER_USER_NAME",senderUserName)
        intent.putExtra("RECEIVER_USER_NAME",receiverUserName)
        intent.putExtra("SENDER_USER_IMAGE",senderUserImage)
        intent.putExtra("RECEIVER_USER_IMAGE",receiverUserImage)
        intent.putExtra("CHAT_ROOM_ID",chatRoomId)
        startActivityForResult(intent,Constants.DIRECT_NOTIFICATION_CHAT)

    }

}

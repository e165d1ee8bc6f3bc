/*
 * Shows five notification toggles for the stored user and sends their values to the server when
 * the user leaves the screen. onCreate copies each stored flag into an Int field, 1 for on and 0
 * for off, and sets the matching TextView's toggle drawable. Each tap flips one field and its
 * drawable together. The toolbar back button and system back both send the update instead of
 * finishing, and the screen closes with result Constants.CHANGE_SETTING only after the view
 * model's mResponse emits.
 */
package com.welvenix.ui.notificationSetting

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.welvenix.R
import com.welvenix.base.BaseActivity
import com.welvenix.constant.Constants
import com.welvenix.databinding.ActivityNotificationSettingBinding
import com.welvenix.listener.HomeListener
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.ui.notification.NotificationSettingViewModel

import kotlinx.android.synthetic.main.activity_notification_setting.*

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.drawableChange
import unnamed.setDebounceClickListener
import unnamed.showSnackBar
import unnamed.statusBarWhite

/**
 * Acts as the click listener for its own toggle views and back button, and onClick routes each
 * click by view id.
 */
class NotificationSettingActivity :
    BaseActivity<ActivityNotificationSettingBinding, NotificationSettingViewModel>(),
    HomeListener, View.OnClickListener {

    /**
     * Starts at 0 but is replaced from the stored user in onCreate before any tap can change it.
     */
    private var newMatchValue: Int? = 0
    /**
     * These fields use the same 1/0 convention as newMatchValue; they are nullable, but this class
     * only ever assigns 0 or 1.
     */
    private var messageValue: Int? = 0
    private var messageLikeValue: Int? = 0
    private var superLikeValue: Int? = 0
    private var topPickValue: Int? = 0

    /**
     * Supplies the stored user: setData reads all five notification flags from it and initControl
     * reads the access token.
     */
    private val userViewModel: UserViewModel by viewModel()

    override fun getLayoutRes(): Int {
        return R.layout.activity_notification_setting
    }

    /**
     * bindViewModel runs before the observers are attached, and initControl sets the access token
     * before any update request can be sent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarWhite(this)
        bindViewModel()
        init()
        initControl()
        inItLiveDataObservers()
        setData()
    }

    override fun getViewModelClass(): Class<NotificationSettingViewModel> {
        return NotificationSettingViewModel::class.java
    }

    override fun bindViewModel() {
        binding.notificationViewModel = viewModel
        binding.lifecycleOwner = this
    }

    private fun setData() {
        // Requires stored user data with every notification flag set; a null user or flag makes !!
        // throw. It runs once from onCreate, so a return to the screen keeps the unsaved toggles.
        newMatchValue = if (userViewModel.getUserData()?.new_matches_notification!!) {
            changeToggleDrawableOnOff(true, newMatch)
            1
        } else {
            changeToggleDrawableOnOff(false, newMatch)
            0
        }
        messageValue = if (userViewModel.getUserData()?.message_notification!!) {
            changeToggleDrawableOnOff(true, messages)
            1
        } else {
            changeToggleDrawableOnOff(false, messages)
            0
        }
        messageLikeValue = if (userViewModel.getUserData()?.message_like_notification!!) {
            changeToggleDrawableOnOff(true, messagesLikes)
            1
        } else {
            changeToggleDrawableOnOff(false, messagesLikes)
            0
        }
        topPickValue = if (userViewModel.getUserData()?.top_pick_notification!!) {
            changeToggleDrawableOnOff(true, topPicks)
            1
        } else {
            changeToggleDrawableOnOff(false, topPicks)
            0
        }
        superLikeValue = if (userViewModel.getUserData()?.super_like_notification!!) {
            changeToggleDrawableOnOff(true, superLikes)
            1
        } else {
            changeToggleDrawableOnOff(false, superLikes)
            0
        }
    }

    override fun init() {
        headingToolbar.text = getString(R.string.notification_settings)
        backBtnToolbar.setDebounceClickListener(this)
        newMatch.setOnClickListener(this)
        messages.setOnClickListener(this)
        messagesLikes.setOnClickListener(this)
        superLikes.setOnClickListener(this)
        topPicks.setOnClickListener(this)
    }

    override fun initControl() {
        // If no stored user or token exists, null is passed on unchanged and later used by the
        // update request.
        viewModel.accessToken = userViewModel.getUserData()?.access_token
    }

    /**
     * Both branches pass the same drawables and flags and differ only in the first argument, which
     * carries toggleOn.
     */
    private fun changeToggleDrawableOnOff(toggleOn: Boolean, textView: TextView) {
        when {
            toggleOn -> {
                textView.drawableChange(
                    true,
                    R.drawable.toggle_on,
                    R.drawable.toggle_off,
                    false, true, false, false
                )
            }
            else -> {
                textView.drawableChange(
                    false,
                    R.drawable.toggle_on,
                    R.drawable.toggle_off,
                    false, true, false, false
                )
            }
        }
    }

    private fun inItLiveDataObservers() {
        // Any response emission ends the screen. Closing through the toolbar or system back waits
        // for this reply.
        viewModel.mResponse.observe(this, {
            moveToNext()
        })
        // Shows or hides the progress indicator while the update request runs, as the Boolean
        // emitted by mProgressDialog says.
        viewModel.mProgressDialog.observe(this, {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        })
        // An error leaves the screen open, so pressing back again sends the same toggle values
        // once more.
        viewModel.mError.observe(this, {
            binding.notificationParent.showSnackBar(it)
        })
    }

    private fun moveToNext() {
        // Sets the Constants.CHANGE_SETTING result code before finishing, so the calling screen
        // receives it.
        setResult(Constants.CHANGE_SETTING)
        finish()
    }

    private fun apiCalling() {
        // The argument order is newMatch, message, messageLike, superLike, topPick, with superLike
        // before topPick, which is not the order setData uses.
        viewModel.updateNotificationSetting(
            newMatchValue, messageValue, messageLikeValue,
            superLikeValue, topPickValue
        )
    }

    override fun onBackPressed() {
        // Sends the current toggle values with the update request; the screen closes when
        // mResponse emits.
        apiCalling()
    }

    override fun onClick(view: View) {
        when (view.id) {
            //back button
            R.id.backBtnToolbar -> {
                // Like onBackPressed, this does not finish the screen itself; it waits for the
                // response observer.
                apiCalling()
            }
            //newMatch textView
            R.id.newMatch -> {
                // Only exactly 1 counts as on, so a value of 0 or null becomes 1 with toggle_on,
                // and 1 becomes 0 with toggle_off.
                newMatchValue = if (newMatchValue == 1) {
                    changeToggleDrawableOnOff(false, newMatch)
                    0
                } else {
                    changeToggleDrawableOnOff(true, newMatch)
                    1
                }
            }
            //messages TextView
            R.id.messages -> {
                messageValue = if (messageValue == 1) {
                    changeToggleDrawableOnOff(false, messages)
                    0
                } else {
                    changeToggleDrawableOnOff(true, messages)
                    1
                }
            }
            //messagesLikes TextView
            R.id.messagesLikes -> {
                messageLikeValue = if (messageLikeValue == 1) {
                    changeToggleDrawableOnOff(false, messagesLikes)
                    0
                } else {
                    changeToggleDrawableOnOff(true, messagesLikes)
                    1
                }
            }
            //superLikes TextView
            R.id.superLikes -> {
                superLikeValue = if (superLikeValue == 1) {
                    changeToggleDrawableOnOff(false, superLikes)
                    0
                } else {
                    changeToggleDrawableOnOff(true, superLikes)
                    1
                }
            }
            //topPicks TextView
            R.id.topPicks -> {
                topPickValue = if (topPickValue == 1) {
                    changeToggleDrawableOnOff(false, topPicks)
                    0
                } else {
                    changeToggleDrawableOnOff(true, topPicks)
                    1
                }
            }
        }
    }
}

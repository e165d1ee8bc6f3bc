/*
 * Lets a user send feedback from a screen whose name field is pre-filled from the stored user
 * record, and whose access token is handed to FeedBackViewModel before anything is sent. A
 * rightward swipe on the send button runs validation, and only a fully valid form is passed to
 * feedBackApi. The view model answers through three LiveData streams: a response opens a
 * confirmation dialog, a progress flag toggles the loader, and an error message becomes a
 * snackbar.
 */
package com.welvenix.ui.feedBack

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.welvenix.R
import com.welvenix.base.BaseActivity
import com.welvenix.constant.Constants
import com.welvenix.databinding.ActivityFeedBackBinding
import com.welvenix.listener.HomeListener
import com.welvenix.room.entity.UserEntity
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.util.OnSwipeTouchListener

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.statusBarWhite
import unnamed.doBack
import unnamed.getString
import unnamed.showSnackBar
import unnamed.showCancellableMessageDialog
import unnamed.isValidEmail

class FeedBackActivity : BaseActivity<ActivityFeedBackBinding, FeedBackViewModel>() {
    /**
     * Koin-injected and separate from the screen's own viewModel; used only in setData to read the
     * stored user.
     */
    private val userViewModel: UserViewModel by viewModel()

    override fun getLayoutRes(): Int = R.layout.activity_feed_back


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarWhite(this)
        bindViewModel()
        init()
        initControl()
        inItLiveDataObservers()
    }

    override fun getViewModelClass(): Class<FeedBackViewModel> = FeedBackViewModel::class.java


    override fun bindViewModel() {
        binding.feedBackViewModel = viewModel
        binding.lifecycleOwner = this
    }


    override fun init() {
        findViewById<TextView>(R.id.headingToolbar).text = getString(R.string.feedback)
        findViewById<ImageView>(R.id.backBtnToolbar).doBack()
    }

    override fun initControl() {
        setData()

        // The feedback is sent by swiping the button to the right
        findViewById<Button>(R.id.feedBackButton).setOnTouchListener(object : OnSwipeTouchListener(this) {
            override fun onSwipeRight() {
                sendFeedback()
            }
        })
    }

    private fun sendFeedback() {
        if (isValidate()) {

            viewModel.feedBackApi(
                binding.nameFeedback.getString(),
                binding.emailFeedback.getString(),
                binding.feedback.getString()
            )
        }
    }

    private fun setData() {
        // If userData is null, null is passed for both the token and the name, so the name field
        // stays empty and the user must type it.
        viewModel.setAccessToken(userViewModel.userData?.access_token)
        binding.nameFeedback.setText(userViewModel.userData?.full_name)
    }


    private fun inItLiveDataObservers() {
        // The emitted UserEntity is not read; any response counts as success and opens the
        // confirmation dialog.
        viewModel.mResponse.observe(this, Observer {
            moveToNext(it)
        })

        viewModel.mProgressDialog.observe(this, Observer {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        })

        viewModel.mError.observe(this, Observer {
            binding.feedBackParent.showSnackBar(it)
        })


    }

    private fun moveToNext(it: UserEntity) {
        showCancellableMessageDialog(
            this,
            getString(R.string.feedback_form_submit),
            getString(R.string.done),
            object : HomeListener {
                override fun onOk() {
                    // FEED_BACK is returned as the result code so the calling screen can tell that
                    // feedback was submitted.
                    setResult(Constants.FEED_BACK)
                    finish()
                }

                // Cancelling leaves the screen open with the form intact, so the user can swipe to
                // send again.
                override fun onCancel() {

                }

            })
    }

    private fun isValidate(): Boolean {
        // Checks stop at the first failure, so only one field is flagged unless all three are
        // empty. For example, with the name empty and the other two fields filled, only the name
        // gets an error.
        if (binding.nameFeedback.getString().isEmpty() && binding.emailFeedback.getString()
                .isEmpty() && binding.feedback.getString().isEmpty()
        ) {
            binding.nameFeedback.error = getString(R.string.your_name)
            binding.emailFeedback.error = getString(R.string.your_email)
            binding.feedback.error = getString(R.string.your_feedback)
            return false
        } else if (binding.nameFeedback.getString().isEmpty()) {
            binding.nameFeedback.error = getString(R.string.your_name)
            return false
        } else if (binding.emailFeedback.getString().isEmpty()) {
            binding.emailFeedback.error = getString(R.string.your_email)
            return false
        } else if (!binding.emailFeedback.getString().isValidEmail()) {
            binding.emailFeedback.error = getString(R.string.error_invalid_email)
            return false
        } else if (binding.feedback.getString().isEmpty()) {
            binding.feedback.error = getString(R.string.your_feedback)
            return false
        }
        // Reached only when the name is non-empty, the email is non-empty and passes isValidEmail,
        // and the feedback is non-empty.
        return true
    }
}

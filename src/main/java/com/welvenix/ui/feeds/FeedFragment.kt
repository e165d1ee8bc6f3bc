/*
 * Shows the feed list in a fragment hosted by HomeActivity and reacts to pull-to-refresh, share,
 * unmatch and report actions. Loading and actions go through the injected feed view model, and
 * results come back through LiveData observers that stop the refresh spinner, toggle the progress
 * dialog and show snackbars. The access token is copied from the stored user into the view model
 * before the first feed request. Row actions arrive through passStringPosition and open dialogs
 * whose callbacks call the view model.
 */
package com.welvenix.ui.feeds

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvenix.R
import com.welvenix.base.BaseFragment
import com.welvenix.databinding.FragmentFeedBinding
import com.welvenix.listener.HomeListener
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.ui.home.HomeActivity
import com.welvenix.util.ProgressDialogUtils
import kotlinx.android.synthetic.main.fragment_feed.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.showReportUserDialog
import unnamed.showSnackBar
import unnamed.showUnMatchDialog

class FeedFragment : BaseFragment<FragmentFeedBinding>(), HomeListener,
    SwipeRefreshLayout.OnRefreshListener {
    private var userId: String? = ""
    /**
     * Both fields are set only by passStringPosition, which stores the chosen user and action code
     * before a dialog opens.
     */
    private var position: Int? = 0

    private val feedViewModel: FeedNLikeViewModel  by inject()
    private val userViewModel: UserViewModel by viewModel()
    override fun getLayoutRes(): Int {
        return R.layout.fragment_feed
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The order matters: binding must exist before init touches views, and init sets the token
        // that the first request in initControl uses.
        super.onActivityCreated(savedInstanceState)
        bindViewModel()
        init()
        initControl()
    }

    //Binding Data With Views
    override fun bindViewModel() {
        binding.feedViewModel = feedViewModel
        binding.lifecycleOwner = this

    }

    //Initializing Data here to Fields
    override fun init() {
        // Becomes null when no user is stored, so later requests go out without a token.
        feedViewModel.accessToken = userViewModel.getUserData()?.access_token
        swipeFeed.setOnRefreshListener(this)
    }

    //Pull to refresh
    override fun onRefresh() {
        apiCalling()
    }

    //Call Api
    private fun apiCalling() {
        // Needs the host activity to be HomeActivity, or the cast throws ClassCastException.
        feedViewModel.getFeedList(this, activity as HomeActivity, userViewModel.getUserData())
    }

    //Init Control Like Api Calling and Livedata Observer
    override fun initControl() {
        apiCalling()
        // Observers are bound to the fragment's lifecycle once; a view made again keeps them, so an
        // earlier result is not handed to a new observer again.
        if (!feedViewModel.mResponseUnMatchUser.hasObservers()) inItLiveDataObservers()
    }

    //get override ok after user select ok
    override fun onOk() {
        shareProfile()
    }

    //Init LiveData Observer
    private fun inItLiveDataObservers() {
        // A successful unmatch stops the spinner, shows the server message and loads the feed
        // again so the removed user disappears.
        feedViewModel.mResponseUnMatchUser.observe(this, Observer { res ->
            swipeFeed.isRefreshing = false
            binding.feedParent.showSnackBar(res?.message)
            apiCalling()

        })
        feedViewModel.mResponse.observe(this, Observer {
            swipeFeed.isRefreshing = false
        })

        feedViewModel.mProgressDialog.observe(this, Observer {
            // Focus is cleared before the dialog shows or hides, which drops any focused input's
            // focus.
            if (it) {
                this.activity?.currentFocus?.clearFocus()
                ProgressDialogUtils.getInstance().showProgress(activity as HomeActivity)
            } else {
                this.activity?.currentFocus?.clearFocus()
                ProgressDialogUtils.getInstance().hideProgress()
            }
        })
        feedViewModel.mError.observe(this, Observer {
            swipeFeed.isRefreshing = false
            binding.feedParent.showSnackBar(it)

        })


    }
    /**
     * Sends a fixed plain-text message through the system send intent without a chooser.
     */
    private fun shareProfile() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, "This message is From First Love Team")
        sendIntent.type = "text/plain"
        startActivity(sendIntent)
    }

    override fun passStringPosition(_id: String?, position: Int) {
        userId = _id
        this.position = position

        // Code 1 opens the unmatch dialog and 2 the report dialog; any other value is only stored.
        when (position) {
            1 -> {
                showDialog(userId)
            }
            2 -> {
                showReportUserDialog(userId)
            }

        }

    }

    private fun showReportUserDialog(userId: String?) {
        (activity as HomeActivity).showReportUserDialog(object : HomeListener {
            override fun passString(report : String?) {
                // The report text from the dialog is passed on together with the user id captured
                // when the dialog opened.
                callReportUserApi(report, userId)
            }

            override fun onCancel() {
            }

        })

    }

    private fun callReportUserApi(report: String?, userId: String?) {

        // A null userId throws here because of the !! operator.
        feedViewModel.reportUser(report, userId!!)
    }

    private fun showDialog(userId: String?) {
        (activity as HomeActivity).showUnMatchDialog(object : HomeListener {
            override fun onOk() {
                //call unmatch user api
                feedViewModel.unMatchUserApi(userId)
            }

        })
    }
}

/*
 * Shows the current user's liked-user feed and keeps a pull-to-refresh spinner and a progress
 * dialog in step with the request. The order in onActivityCreated matters: the binding gets the
 * view model first, then init copies the stored access token and registers the swipe listener, and
 * only then does initControl start the request. Results and errors both end the refresh, errors
 * also show a snackbar, and a loading flag shows or hides the dialog.
 */
package com.welvenix.ui.likedUser

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvenix.R
import com.welvenix.base.BaseFragment
import com.welvenix.databinding.FragmentLikedUserBinding
import com.welvenix.listener.HomeListener
import com.welvenix.model.response.ResponseFeed
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.ui.home.HomeActivity
import com.welvenix.util.ProgressDialogUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.showSnackBar

class LikedUserFragment : BaseFragment<FragmentLikedUserBinding>(), HomeListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Resolved through Koin inject rather than viewModel, so its lifetime follows its Koin
     * definition, not this fragment's ViewModelStore.
     */
    private val likedUserViewModel: LikedUserViewModel by inject()
    private val userViewModel: UserViewModel by viewModel()

    override fun getLayoutRes(): Int = R.layout.fragment_liked_user

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        bindViewModel()
        init()
        initControl()
    }

    override fun init() {
        // Must run before apiCalling so the request sees the token; it becomes null when no user
        // data is stored.
        likedUserViewModel.accessToken = userViewModel.userData?.access_token
        // Relies on onActivityCreated running after the view exists; view!! throws otherwise.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLiked).setOnRefreshListener(this)
    }

    override fun initControl() {
        apiCalling()
        // Observers are attached after the request starts, once per fragment lifecycle, so a view
        // made again keeps them. LiveData still delivers its latest value to a new observer, so a
        // result posted in between is not lost.
        if (!likedUserViewModel.mResponse.hasObservers()) inItLiveDataObservers()
    }

    private fun inItLiveDataObservers() {
        likedUserViewModel.mResponse.observe(this, object : Observer<ResponseFeed> {
            override fun onChanged(feed: ResponseFeed) {
                view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLiked).isRefreshing = false
            }
        })
        likedUserViewModel.mProgressDialog.observe(this, object : Observer<Boolean> {
            override fun onChanged(loading: Boolean) {
                // Both branches clear focus before toggling the shared progress dialog.
                if (loading) {
                    if (activity?.currentFocus != null) {
                        activity?.currentFocus?.clearFocus()
                    }
                    ProgressDialogUtils.getInstance()
                        .showProgress(activity as HomeActivity)
                } else {
                    if (activity?.currentFocus != null) {
                        activity?.currentFocus?.clearFocus()
                    }
                    ProgressDialogUtils.getInstance().hideProgress()
                }
            }
        })
        likedUserViewModel.mError.observe(this, object : Observer<String> {
            override fun onChanged(message: String?) {
                // Errors also clear the spinner, so a failed swipe does not leave it spinning.
                view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLiked).isRefreshing = false
                binding.likedUserParent.showSnackBar(message)
            }
        })
    }

    private fun apiCalling() {
        // The cast throws if the host activity is not a HomeActivity.
        likedUserViewModel.getLikedUser(this, activity as HomeActivity, userViewModel.userData)
    }

    override fun bindViewModel() {
        binding.apply {
            // The lifecycleOwner lets LiveData bound in the layout update the views.
            likedUserViewModel = this@LikedUserFragment.likedUserViewModel
            lifecycleOwner = this@LikedUserFragment
        }
    }

    /**
     * A swipe repeats the same request, and the observers above clear the spinner.
     */
    override fun onRefresh() {
        apiCalling()
    }
}

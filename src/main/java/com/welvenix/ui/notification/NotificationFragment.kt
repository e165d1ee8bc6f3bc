package com.welvenix.ui.notification

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvenix.R
import com.welvenix.base.BaseFragment
import com.welvenix.databinding.FragmentNotificationBinding
import com.welvenix.listener.HomeListener
import com.welvenix.model.beam.NotificationCommonBeam
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.ui.home.HomeActivity
import com.welvenix.ui.notificationSetting.NotificationViewModel
import com.welvenix.util.ProgressDialogUtils
import kotlinx.android.synthetic.main.fragment_notification.*
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.doGone
import unnamed.doVisible
import unnamed.showSnackBar

class NotificationFragment : BaseFragment<FragmentNotificationBinding>(), SwipeRefreshLayout.OnRefreshListener, HomeListener {
    private var mResponse: ArrayList<NotificationCommonBeam>? = ArrayList()
    private var adp = NotificationAdapter()
    private var requestedUserId: String = ""

    private val notificationFragmentViewModel: NotificationViewModel by lazy {
        // Resolved from the Koin root scope rather than through viewModel(), so this instance is
        // not tied to this fragment's ViewModelStore.
        getKoin().rootScope.get<NotificationViewModel>(NotificationViewModel::class, null, null)
    }

    private val userViewModel: UserViewModel by viewModel()

    override fun bindViewModel() {
        binding.notificationViewModel = notificationFragmentViewModel
        binding.lifecycleOwner = this
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_notification
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Order matters: the refresh listener and access token are set in init() before
        // initControl() makes the first request.
        bindViewModel()
        init()
        initControl()
    }

    private fun apiCalling() {
        notificationFragmentViewModel.getNotification()
    }


    override fun passStringPosition(_id: String?, position: Int) {
        requestedUserId = _id.toString()
        notificationFragmentViewModel.acceptRequest(requestedUserId, position)
    }


    override fun init() {
        notificationSwipeRefresh.setOnRefreshListener(this)
        // The token is null when no user data is stored; it is still passed on before any request.
        notificationFragmentViewModel.accessToken = userViewModel.getUserData()?.access_token
    }

    override fun initControl() {
        apiCalling()
        // Observers are registered after the request starts; LiveData still delivers a value
        // posted before observing once the owner is active.
        inItLiveDataObservers()
    }

    private fun inItLiveDataObservers() {

        notificationFragmentViewModel.mResponse.observe(viewLifecycleOwner, Observer { it ->
            mResponse = it.response
            notificationSwipeRefresh.isRefreshing = false
            if (it.response.isNullOrEmpty()) {
                tvMsgCenter.doVisible()
                tvMsgCenter.text = getString(R.string.not_notification)
                // A reload after the last row is deleted must drop the rows still shown.
                setAdapter(it.response)
            } else {
                tvMsgCenter.doGone()
                setAdapter(it.response)
            }
            (context as HomeActivity).showNotificationCount(it.notificationCount)
        })
        // Accepting a request reloads the whole list so the item's new state comes from the
        // server.
        notificationFragmentViewModel.mResponseRequestUser.observe(viewLifecycleOwner, Observer {
            notificationSwipeRefresh.isRefreshing = false
            apiCalling()
        })
        notificationFragmentViewModel.mResponseDeleteNotification.observe(viewLifecycleOwner, Observer {
            apiCalling()
        })
        notificationFragmentViewModel.mProgressDialog.observe(viewLifecycleOwner, Observer {
            if (it) {
                activity?.currentFocus?.clearFocus()
                ProgressDialogUtils.getInstance().showProgress(activity as HomeActivity)
            } else {
                activity?.currentFocus?.clearFocus()
                ProgressDialogUtils.getInstance().hideProgress()
            }
        })
        notificationFragmentViewModel.mError.observe(viewLifecycleOwner, Observer {
            // Every failure path clears the swipe spinner, or it would keep spinning after a
            // failed refresh.
            notificationSwipeRefresh.isRefreshing = false
            Log.e("###", "delete api response : $it")
            binding.notificationRecyclerView.showSnackBar(it)
        })
    }


    private fun setAdapter(notificationList: ArrayList<NotificationCommonBeam>?) {
        // A fresh adapter is built on each load instead of updating the existing one.
        adp = NotificationAdapter()
        notificationRecyclerView.adapter = adp
        adp.setData(notificationList ?: ArrayList(), this, activity as HomeActivity, userViewModel)
    }


    override fun onRefresh() {
        apiCalling()
    }


    override fun passString(s: String?) {
        deleteNotificationDialog(s.toString())
    }

    private fun deleteNotificationDialog(_id: String){
        val builder = AlertDialog.Builder(activity)
        // Not cancelable, so only Yes or No closes the dialog; only Yes deletes.
        builder.setMessage("Are you sure you want to delete?")
                .setCancelable(false)
                .setPositiveButton("Yes") { dialog, id ->
                    notificationFragmentViewModel.deleteNotification(_id)
                }
                .setNegativeButton("No") { dialog, id ->
                    //  Action for 'NO' Button
                    dialog.cancel()
                }
        val alert = builder.create()
        alert.show()

    }
}

/*
 * Shows the signed-in user's recent chats, kept live by a Firebase Realtime Database child
 * listener under FirstLoveChat/RecentChats/<user id>, and starts ChatActivity when a row reports a
 * pick through passChatData. onActivityCreated runs bindViewModel, init and initControl in that
 * order: init reads the user id and token, and initControl registers the listener, attaches the
 * adapter and subscribes the LiveData observers. The listener and the adapter share
 * recentChatDataList; the listener changes it and notifies the adapter by position. onStart and
 * swipe-to-refresh both run the view model's user-list fetch, whose response or error stops the
 * refresh spinner. onDestroyView detaches the listener and empties the list.
 */
package com.welvenix.ui.messages

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvenix.R
import com.welvenix.base.BaseFragment
import com.welvenix.constant.Constants
import com.welvenix.databinding.FragmentMessagesBinding
import com.welvenix.listener.HomeListener
import com.welvenix.model.beam.RecentChatBeam
import com.welvenix.model.response.ResponseFriendList
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.ui.chat.ChatActivity
import com.welvenix.ui.home.HomeActivity
import com.welvenix.util.ProgressDialogUtils
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import kotlinx.android.synthetic.main.fragment_messages.*
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.doGone
import unnamed.doVisible
import unnamed.showSnackBar

class MessagesFragment : BaseFragment<FragmentMessagesBinding>(), HomeListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Resolved lazily from Koin's root scope, so its first access happens in bindViewModel, not in
     * this fragment's view-model store.
     */
    private val messageViewModel: MessageViewModel by lazy { getKoin().rootScope.get() }
    private val userViewModel: UserViewModel by viewModel()
    private var senderId: String? = ""
    /**
     * Only onChildAdded appends to this list and onChildChanged replaces entries in place, so its
     * indices are the positions sent to the adapter's notify calls.
     */
    private val recentChatDataList = ArrayList<RecentChatBeam>()
    private lateinit var firebaseDatabaseReference: DatabaseReference
    private lateinit var recentChatReference: DatabaseReference

    override fun getLayoutRes(): Int {
        return R.layout.fragment_messages
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViewModel()
        init()
        initControl()
    }

    override fun bindViewModel() {
        binding.messageViewModel = messageViewModel
        binding.lifecycleOwner = this
    }

    override fun init() {
        // Both initControl and onDestroyView require this to be non-null.
        senderId = userViewModel.userData?._id
        // Set here because onActivityCreated runs before onStart, so the token is in place before
        // the first getUsersList call.
        messageViewModel.accessToken = userViewModel.userData?.access_token
        swipeMessage.setOnRefreshListener(this)
    }

    override fun onStart() {
        super.onStart()
        apiCalling()
    }

    private fun apiCalling() {
        messageViewModel.getUsersList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This must be the same path and the same listener instance that initControl registered for
        // this view. It relies on initControl having run, because recentChatReference is lateinit.
        // The list is emptied with it, so the next view's listener lists every chat afresh.
        recentChatReference.child(senderId!!).removeEventListener(childEventListener)
        recentChatDataList.clear()
    }

    override fun initControl() {
        firebaseDatabaseReference = FirebaseDatabase.getInstance().reference
        recentChatReference =
            firebaseDatabaseReference.child("FirstLoveChat").child("RecentChats")

        Log.e("###", "senderId: $senderId")
        // Firebase sends onChildAdded once for each chat already stored under this id, then again
        // for each chat added later.
        recentChatReference.child(senderId!!).addChildEventListener(childEventListener)

        inItAdapter()
        inItLiveDataObservers()
    }

    /**
     * Held as a property so one instance can be both added in initControl and removed in
     * onDestroyView. It is set up at construction, before onActivityCreated registers it.
     */
    private val childEventListener = object : ChildEventListener {
        override fun onChildChanged(dataSnapshot: DataSnapshot, prevChildKey: String?) {
            Log.e("###", "onChildChanged")
            val recent = dataSnapshot.getValue(RecentChatBeam::class.java)
            // The size is checked before this change is applied, so the empty-state text shows
            // whenever nothing has been added yet.
            if (recentChatDataList.size > 0) {
                requireView().findViewById<TextView>(R.id.noChatMessage).doGone()
            } else {
                requireView().findViewById<TextView>(R.id.noChatMessage).doVisible()
            }
            if (recent != null) {
                Log.e("###", "onChildChanged  $recent")
                // Entries are matched by chat_room_id, not by snapshot key. With rooms A and B
                // listed, a change to B replaces index 1 and refreshes row 1; a change to a room
                // not in the list is dropped.
                val pos = recentChatDataList.indexOfFirst { it.chat_room_id == recent.chat_room_id }
                if (pos != -1) {
                    recentChatDataList[pos] = recent
                    binding.recentChatsRV.adapter?.notifyItemChanged(pos)
                }
            }
        }

        override fun onChildAdded(dataSnapshot: DataSnapshot, prevChildKey: String?) {
            Log.e("###", "onChildAdded")
            val recent = dataSnapshot.getValue(RecentChatBeam::class.java)
            if (recent != null) {
                Log.e("###", "onChildAdded   $recent")
                val contain =
                    recentChatDataList.any { it.chat_room_id == recent.chat_room_id }
                // A room id already listed is skipped. Otherwise the chat is appended: with two
                // rows, it lands at index 2, row 2 is inserted and the list scrolls to it.
                if (!contain) {
                    recentChatDataList.add(recent)
                    binding.recentChatsRV.adapter?.notifyItemInserted(recentChatDataList.size - 1)
                    binding.recentChatsRV.scrollToPosition(recentChatDataList.size - 1)
                    binding.noChatMessage.doGone()
                }
            }
        }

        override fun onChildRemoved(dataSnapshot: DataSnapshot) {
        }

        override fun onChildMoved(dataSnapshot: DataSnapshot, prevChildKey: String?) {

        }

        override fun onCancelled(databaseError: DatabaseError) {
        }
    }

    private fun inItLiveDataObservers() {

        // The response only ends the swipe spinner; the rows come from the Firebase listener.
        messageViewModel.mResponse.observe(viewLifecycleOwner, Observer<ResponseFriendList> {
            swipeMessage.isRefreshing = false
        })

        messageViewModel.mProgressDialog.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it) {
                activity?.currentFocus?.clearFocus()
                // The cast throws unless the fragment is hosted by HomeActivity.
                ProgressDialogUtils.getInstance().showProgress(activity as HomeActivity)
            } else {
                activity?.currentFocus?.clearFocus()
                ProgressDialogUtils.getInstance().hideProgress()
            }
        })

        // Errors both stop the spinner and show their text in a snackbar on the fragment's root
        // view.
        messageViewModel.mError.observe(viewLifecycleOwner, Observer<String> {
            swipeMessage.isRefreshing = false
            binding.messageFragParent.showSnackBar(it)
        })
    }

    override fun passChatData(
        senderId: String,
        receiverId: String,
        fromName: String?,
        toName: String?,
        receiverProfileImage: String?,
        senderProfileImage: String?,
        chatRoomId: String
    ) {
        // The extras carry the ids, both names and the receiver's image that ChatActivity reads by
        // these keys.
        val intent = Intent(activity as HomeActivity, ChatActivity::class.java)
        intent.putExtra("SENDER_ID", senderId)
        intent.putExtra("RECEIVER_ID", receiverId)
        intent.putExtra("SENDER_USER_NAME", fromName)
        intent.putExtra("RECEIVER_USER_NAME", toName)
        intent.putExtra("RECEIVER_USER_IMAGE", receiverProfileImage)
        intent.putExtra("CHAT_ROOM_ID", chatRoomId)
        startActivityForResult(intent, Constants.RECENT_CHAT)
    }

    private fun inItAdapter() {
        val adapter = RecentChatAdapter()
        binding.recentChatsRV.adapter = adapter
        // The fragment is passed as the adapter's HomeListener, so a tapped row calls back into
        // passChatData.
        adapter.setData(recentChatDataList, this@MessagesFragment, userViewModel)
    }

    /**
     * A pull-to-refresh repeats the same fetch as onStart; the observers reset isRefreshing when
     * it ends.
     */
    override fun onRefresh() {
        apiCalling()
    }
}

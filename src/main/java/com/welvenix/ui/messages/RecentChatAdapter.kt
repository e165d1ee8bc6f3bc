/*
 * Shows the recent-chat list through a data-bound row layout. setData must supply the list, a
 * HomeListener and a UserViewModel before any row binds. Each bind marks whether the current user
 * sent the chat, gives the position and item to the layout's binding variables and attaches a
 * click handler. That handler forwards the chat's ids, names, images and room id to
 * HomeListener.passChatData.
 */
package com.welvenix.ui.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenix.databinding.LayoutRecentChatsBinding
import com.welvenix.databinding.LayoutRecentChatsBindingImpl
import com.welvenix.listener.HomeListener
import com.welvenix.model.beam.RecentChatBeam
import com.welvenix.room.viewmodel.UserViewModel

import unnamed.setDebounceClickListener

class RecentChatAdapter :
    RecyclerView.Adapter<RecentChatAdapter.RecentChatViewHolder>() {

    /**
     * All three fields are assigned together in setData, so once the list is initialized the
     * listener and view model are too.
     */
    private lateinit var recentChatList: ArrayList<RecentChatBeam>
    private lateinit var homeListener: HomeListener
    private lateinit var userViewModel: UserViewModel

    fun setData(
        recentChatList: ArrayList<RecentChatBeam>,
        homeListener: HomeListener,
        userViewModel: UserViewModel
    ) {
        this.recentChatList = recentChatList
        this.homeListener = homeListener
        this.userViewModel = userViewModel
        notifyDataSetChanged()
    }

    inner class RecentChatViewHolder(private val dataBinding: LayoutRecentChatsBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {

        fun bind(pos: Int) {
            val beam = recentChatList[pos]
            // This mutates the shared list item; with no userData the comparison is against null,
            // so it is true only when sender_id is also null.
            beam.isSentBySender = beam.sender_id == userViewModel.userData?._id
            dataBinding.position = pos
            dataBinding.recentChatBeam = beam
            // The listener is reattached on each bind so it captures this row's beam rather than
            // one from an earlier use of the recycled view.
            dataBinding.recentChatView.setDebounceClickListener(View.OnClickListener {
                // Arguments are positional: ids and names go sender first, but the images go
                // receiver first.
                homeListener.passChatData(
                    beam.sender_id,
                    beam.receiver_id,
                    beam.from_name,
                    beam.to_name,
                    beam.receiverProfileImage,
                    beam.senderProfileImage,
                    beam.chat_room_id
                )
            })
            // Applies the bindings immediately so the row shows the new item before it is laid
            // out, not on a later frame.
            dataBinding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentChatViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        return RecentChatViewHolder(
            LayoutRecentChatsBindingImpl.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return if (this::recentChatList.isInitialized) recentChatList.size else 0
    }

    override fun onBindViewHolder(holder: RecentChatViewHolder, position: Int) {
        holder.bind(position)
    }
}

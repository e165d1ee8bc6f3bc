package com.welvenix.firebase

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.welvenix.constant.REF_RECENT_CHATS
import com.welvenix.constant.WELVENIX_MESSAGES

/**
 * Unread counts of the recent-chat entries under FirstLoveChat/RecentChats/<owner>/<friend>.
 */
object FirebaseUtil {

    private fun recentChats() =
        FirebaseDatabase.getInstance().reference.child(WELVENIX_MESSAGES).child(REF_RECENT_CHATS)

    /** The user has read the chat with the other: their entry's count goes back to 0. */
    fun resetUnreadCount(senderId: String, receiverId: String) {
        recentChats().child(senderId).child(receiverId).child("unread_count").setValue(0)
    }

    /** A message went to the friend: the friend's entry for this chat counts one more unread. */
    fun incrementUnreadMessageCountOfFriend(senderId: String, receiverId: String) {
        recentChats().child(receiverId).child(senderId).child("unread_count").setValue(ServerValue.increment(1))
    }
}

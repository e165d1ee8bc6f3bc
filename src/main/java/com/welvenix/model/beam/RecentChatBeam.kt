/*
 * Holds one row of a recent-chats list as a Firebase-mapped record that can also be passed between
 * Android components as a Parcelable. Properties marked @Exclude are skipped by Firebase mapping
 * but isSentBySender is still parceled. The Parcel constructor must read values in exactly the
 * order writeToParcel writes them, including the presence flag before the timestamp.
 */
package com.welvenix.model.beam

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import com.google.firebase.database.Exclude

data class RecentChatBeam(
    var chat_room_id: String = "",
    var receiver_id: String = "",
    var sender_id: String = "",
    var message: String = "",
    var to_name: String? = "",
    var receiverProfileImage: String? = "",
    var senderProfileImage: String? = "",
    var message_type: Int = 0,
    var timestamp: Long? = 0,
    var from_name: String? = "",
    var chat_room_type: Int = 0,
    var unread_count: Int = 0,
    var isSentByMe: Boolean = false,
    @get:Exclude @set:Exclude var isSentBySender: Boolean = false
) : Parcelable {

    /**
     * Treats timestamp as epoch milliseconds and formats it relative to the current time; a null
     * timestamp throws.
     */
    @get:Exclude
    val relativeTime: String
        get() = DateUtils.getRelativeTimeSpanString(timestamp!!).toString()

    /**
     * Caps badge text at two characters: 5 gives "5", 12 gives "9+".
     */
    @get:Exclude
    val unreadCount: String
        get() = if (unread_count > 9) "9+" else unread_count.toString()

    /**
     * The first four strings must be non-null or the !! throws, and a zero flag yields a null
     * timestamp.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chat_room_id)
        parcel.writeString(receiver_id)
        parcel.writeString(sender_id)
        parcel.writeString(message)
        parcel.writeString(to_name)
        parcel.writeString(receiverProfileImage)
        parcel.writeString(senderProfileImage)
        parcel.writeInt(message_type)
        // A presence flag precedes the timestamp so that null survives parceling
        if (timestamp != null) {
            parcel.writeInt(1)
            parcel.writeLong(timestamp!!)
        } else parcel.writeInt(0)
        parcel.writeString(from_name)
        parcel.writeInt(chat_room_type)
        parcel.writeInt(unread_count)
        // Booleans are stored as ints, 1 for true and 0 for false.
        parcel.writeInt(if (isSentByMe) 1 else 0)
        parcel.writeInt(if (isSentBySender) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<RecentChatBeam> {
        override fun createFromParcel(parcel: Parcel): RecentChatBeam {
            return RecentChatBeam(parcel)
        }

        override fun newArray(size: Int): Array<RecentChatBeam?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Defines a chat message that is stored in Firebase Realtime Database and passed between Android
 * components as a Parcelable. The secondary constructor reads fields in exactly the order
 * writeToParcel writes them. The nullable timestamp and image list are each preceded by an int
 * presence flag. The three observable playback fields are excluded from the database mapping but
 * are still parcelled in Serializable form.
 */
package com.welvenix.model.beam

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField
import com.google.firebase.database.Exclude
import unnamed.getMessageDateTime

/**
 * Every parameter has a default, so the class also gets a no-argument constructor, which the
 * Firebase deserializer can use.
 */
data class ChatMessageBeam(
        var message_id: String? = "",
        var chat_room_id: String? = "",
        var sender_id: String? = "",
        var receiver_id: String? = "",
        var message: String? = "",
        var timestamp: Long? = 0L,
        var from_name: String? = "",
        var to_name: String? = "",
        var message_type: Int = 0,
        var message_status: Int = 0,
        var video: String? = "",
        var duration: String = "",
        var voice: String = "",
        var video_thumb: String = "",
        var senderProfileImage: String? = "",
        var receiverProfileImage: String? = "",
        var image: ArrayList<String>? = ArrayList(),
        var latitude: Double = 0.0,
        var longitude: Double = 0.0,
        @get:Exclude @set:Exclude
        var progress: ObservableField<Int> = ObservableField(0),
        @get:Exclude @set:Exclude
        var maxProgress: ObservableField<Int> = ObservableField(0),
        @get:Exclude @set:Exclude
        var playerStatus: ObservableField<Int> = ObservableField(0),
) : Parcelable {
    /**
     * Derived from timestamp through toString, so a null timestamp is passed on as the text
     * "null". It is excluded so it is never written to the database.
     */
    @get:Exclude
    val messageTime: String
        get() = getMessageDateTime(timestamp.toString())

    /**
     * Any change in read order or count shifts every later field, so it must mirror writeToParcel
     * step for step. A timestamp flag of 0 yields null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it != 0) parcel.readLong() else null },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            // presence flag, then element count, then the elements
            parcel.readInt().let {
                if (it != 0) {
                    val size = parcel.readInt()
                    // The cast is unchecked, so a null element written by writeToParcel stays null
                    // inside the list.
                    ArrayList<String?>(size).apply { for (i in 0 until size) add(parcel.readString()) } as ArrayList<String>
                } else null
            },
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readSerializable() as ObservableField<Int>,
            parcel.readSerializable() as ObservableField<Int>,
            parcel.readSerializable() as ObservableField<Int>,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message_id)
        parcel.writeString(chat_room_id)
        parcel.writeString(sender_id)
        parcel.writeString(receiver_id)
        parcel.writeString(message)
        // A set timestamp is written as 1 followed by the long, while null is written as just 0.
        parcel.writeInt(timestamp?.let { 1 } ?: 0)
        timestamp?.let { parcel.writeLong(it) }
        parcel.writeString(from_name)
        parcel.writeString(to_name)
        parcel.writeInt(message_type)
        parcel.writeInt(message_status)
        parcel.writeString(video)
        parcel.writeString(duration)
        parcel.writeString(voice)
        parcel.writeString(video_thumb)
        parcel.writeString(senderProfileImage)
        parcel.writeString(receiverProfileImage)
        parcel.writeInt(image?.let { 1 } ?: 0)
        // A list ["a","b"] is written as 1, 2, "a", "b".
        image?.let { parcel.writeInt(it.size); it.forEach { parcel.writeString(it) } }
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeSerializable(progress)
        parcel.writeSerializable(maxProgress)
        parcel.writeSerializable(playerStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Exclude
    fun isSender(senderUserId: String): Boolean {
        // A null sender_id never equals the given non-null id, so the result is false.
        return (sender_id == senderUserId)
    }

    /**
     * Named CREATOR so the Android Parcelable machinery can find the creator as a static field.
     */
    companion object CREATOR : Parcelable.Creator<ChatMessageBeam> {
        override fun createFromParcel(parcel: Parcel): ChatMessageBeam {
            return ChatMessageBeam(parcel)
        }

        override fun newArray(size: Int): Array<ChatMessageBeam?> {
            return arrayOfNulls(size)
        }
    }
}

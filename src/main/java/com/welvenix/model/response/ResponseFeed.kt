/*
 * Packs a feed of entries into an Android Parcel and rebuilds it from one. ResponseFeed writes its
 * message, then a presence flag, a count and each nested Response. Each Response writes three
 * strings, flagged optional values, an inline user record and a flagged string list. Each Creator
 * reads fields in exactly the order writeToParcel wrote them, so the reader and writer must change
 * together.
 */
package com.welvenix.model.response

import android.os.Parcel
import android.os.Parcelable
import com.welvenix.model.beam.CommonBeamUserData

data class ResponseFeed(
    var message: String?,
    var response: ArrayList<Response>?
) : Parcelable {

    /**
     * For a message with two entries the layout is the string, 1, 2, then each entry's fields back
     * to back; a null list gives the string then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // A leading 1/0 flag marks whether the list is present
        val response = this.response
        if (response != null) {
            parcel.writeInt(1)
            parcel.writeInt(response.size)
            for (item in response) {
                // Entries are written inline with no type tag, so the Creator decodes them
                // directly through Response.CREATOR.
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Response(
        var image: String?,
        var _id: String?,
        var comment: String?,
        var is_liked: Boolean?,
        var like_count: Int?,
        var user_id: CommonBeamUserData?,
        var user_liked: ArrayList<String>?
    ) : Parcelable {

        /**
         * The write order image, _id, comment, is_liked, like_count, user_id, user_liked is the
         * layout; reading in any other order shifts every later value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(image)
            parcel.writeString(_id)
            parcel.writeString(comment)
            // Each nullable field is preceded by a 1/0 presence flag
            val isLiked = this.is_liked
            if (isLiked != null) {
                parcel.writeInt(1)
                // A non-null false becomes 1 then 0, which is distinct from null, written as a
                // single 0.
                parcel.writeInt(if (isLiked) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
            val likeCount = this.like_count
            if (likeCount != null) {
                parcel.writeInt(1)
                parcel.writeInt(likeCount)
            } else {
                parcel.writeInt(0)
            }
            val userId = this.user_id
            if (userId != null) {
                parcel.writeInt(1)
                // The user record's own layout is decoded by CommonBeamUserData.CREATOR, so the
                // two must stay in step.
                userId.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            val userLiked = this.user_liked
            if (userLiked != null) {
                parcel.writeInt(1)
                parcel.writeInt(userLiked.size)
                for (item in userLiked) {
                    parcel.writeString(item)
                }
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response {
                val image = parcel.readString()
                val id = parcel.readString()
                val comment = parcel.readString()
                // Only a non-zero flag causes the second int to be consumed, which mirrors the
                // writer's two-int and one-int cases.
                val isLiked = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val likeCount = if (parcel.readInt() != 0) parcel.readInt() else null
                val userId = if (parcel.readInt() != 0)
                    CommonBeamUserData.CREATOR.createFromParcel(parcel)
                else null
                // This stays null when the flag is 0, while a flagged size of 0 gives an empty
                // list, so null and empty stay distinct.
                var userLiked: ArrayList<String>? = null
                if (parcel.readInt() != 0) {
                    var size = parcel.readInt()
                    userLiked = ArrayList(size)
                    while (size != 0) {
                        userLiked.add(parcel.readString())
                        size--
                    }
                }
                return Response(image, id, comment, isLiked, likeCount, userId, userLiked)
            }

            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Response> = Creator()
        }

    }

    class Creator : Parcelable.Creator<ResponseFeed> {
        override fun createFromParcel(parcel: Parcel): ResponseFeed {
            val message = parcel.readString()
            val response: ArrayList<Response>?
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                response = ArrayList(size)
                while (size != 0) {
                    response.add(Response.CREATOR.createFromParcel(parcel))
                    size--
                }
            } else {
                response = null
            }
            return ResponseFeed(message, response)
        }

        override fun newArray(size: Int): Array<ResponseFeed?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseFeed> = Creator()
    }

}

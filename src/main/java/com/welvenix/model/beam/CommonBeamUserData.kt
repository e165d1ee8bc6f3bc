/*
 * Carries one user's account, settings, profile and like record as a single Parcelable object that
 * Android can put into a Bundle or Intent. writeToParcel flattens every field into the parcel in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads the fields back in
 * exactly that order. Those two sequences are the only contract between writer and reader.
 * Nullable Int fields and the nested LikedData are preceded by a 1/0 presence flag, and Booleans
 * travel as 1 or 0. LikedData and Location use the same scheme for their own fields, and LikedData
 * is written inline inside its parent's parcel.
 */
package com.welvenix.model.beam

import android.os.Parcel
import android.os.Parcelable

/**
 * Most fields default to empty strings or false, so a caller can build an instance from only the
 * fields it has. liked_data has no default and must always be passed. Being a data class, equals,
 * hashCode and copy cover every constructor parameter, profile_image included.
 */
data class CommonBeamUserData(
    var _id: String? = "",
    var country_code: String? = "",
    var device_token: String? = "",
    var device_type: String? = "",
    var password: String? = "",
    var mobile_number: String? = "",
    var access_token: String? = "",
    var isBlock: String? = "",
    var profile_image: ArrayList<String> = ArrayList(),
    var isProfileCreated: String? = "",
    var is_verified: String? = "",
    var connect_instagram: String? = "",
    var distance_type: String? = "",
    var profilePic: String? = "",
    var min_age_range: String? = "",
    var max_age_range: String? = "",
    var user_profile_image: String? = "",
    var max_distance: String? = "",
    var dont_show_age: Int? = 0,
    var make_distance_visible: Int? = 0,
    var is_login: Boolean = false,
    var is_firstTime: Boolean = false,
    var new_matches_notification: Boolean = false,
    var message_notification: Boolean = false,
    var message_like_notification: Boolean = false,
    var super_like_notification: Boolean = false,
    var top_pick_notification: Boolean = false,
    var ghost_mode_active: Boolean = false,
    var profile_step: String? = "",
    var social_type: String? = "",
    var verificationCode: String? = "",
    var longitude: String? = "",
    var full_name: String? = "",
    var about_you: String? = "",
    var company: String? = "",
    var gender: String? = "",
    var interested_in: String? = "",
    var university_name: String? = "",
    var school: String? = "",
    var job_title: String? = "",
    var dob: String? = "",
    var latitude: String? = "",
    var drinking: String? = "",
    var favourite_movie: String? = "",
    var favourite_song: String? = "",
    var notification: String? = "",
    var religion: String? = "",
    var smoking: String? = "",
    var star_sign: String? = "",
    var away: String? = "",
    var ghost_mode_time: String? = "",
    var liked_data: LikedData?
) : Parcelable {
    // Rebuilds an instance by consuming values in the same sequence writeToParcel produced them.
    // Reordering, adding or removing a field on one side only shifts every later read, which
    // yields wrong values or a failed read. A string written as null comes back as null, not as
    // the empty default.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList() as ArrayList<String>,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // nullable ints are stored as a presence flag followed by the value
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) LikedData.CREATOR.createFromParcel(parcel) else null
    )

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // Writes fields in the order the Parcel constructor reads them. The flags argument is not
    // consulted, and the nested LikedData is always written with 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(country_code)
        parcel.writeString(device_token)
        parcel.writeString(device_type)
        parcel.writeString(password)
        parcel.writeString(mobile_number)
        parcel.writeString(access_token)
        parcel.writeString(isBlock)
        // The list is written with its size and elements, which matches createStringArrayList on
        // the reading side.
        parcel.writeStringList(profile_image)
        parcel.writeString(isProfileCreated)
        parcel.writeString(is_verified)
        parcel.writeString(connect_instagram)
        parcel.writeString(distance_type)
        parcel.writeString(profilePic)
        parcel.writeString(min_age_range)
        parcel.writeString(max_age_range)
        parcel.writeString(user_profile_image)
        parcel.writeString(max_distance)
        // Copies the var into a local so the null check and the write see the same value and the
        // compiler can smart-cast it. Example: 5 writes 1 then 5, while null writes only 0, so the
        // reader sees the 0 and skips the value read.
        val dontShowAge = dont_show_age
        if (dontShowAge != null) {
            parcel.writeInt(1)
            parcel.writeInt(dontShowAge)
        } else {
            parcel.writeInt(0)
        }
        val makeDistanceVisible = make_distance_visible
        if (makeDistanceVisible != null) {
            parcel.writeInt(1)
            parcel.writeInt(makeDistanceVisible)
        } else {
            parcel.writeInt(0)
        }
        // Each Boolean becomes a single int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (is_login) 1 else 0)
        parcel.writeInt(if (is_firstTime) 1 else 0)
        parcel.writeInt(if (new_matches_notification) 1 else 0)
        parcel.writeInt(if (message_notification) 1 else 0)
        parcel.writeInt(if (message_like_notification) 1 else 0)
        parcel.writeInt(if (super_like_notification) 1 else 0)
        parcel.writeInt(if (top_pick_notification) 1 else 0)
        parcel.writeInt(if (ghost_mode_active) 1 else 0)
        parcel.writeString(profile_step)
        parcel.writeString(social_type)
        parcel.writeString(verificationCode)
        parcel.writeString(longitude)
        parcel.writeString(full_name)
        parcel.writeString(about_you)
        parcel.writeString(company)
        parcel.writeString(gender)
        parcel.writeString(interested_in)
        parcel.writeString(university_name)
        parcel.writeString(school)
        parcel.writeString(job_title)
        parcel.writeString(dob)
        parcel.writeString(latitude)
        parcel.writeString(drinking)
        parcel.writeString(favourite_movie)
        parcel.writeString(favourite_song)
        parcel.writeString(notification)
        parcel.writeString(religion)
        parcel.writeString(smoking)
        parcel.writeString(star_sign)
        parcel.writeString(away)
        parcel.writeString(ghost_mode_time)
        // The presence flag lets the reader decide whether LikedData fields follow. With null,
        // only the 0 is written and nothing more.
        val likedData = liked_data
        if (likedData != null) {
            parcel.writeInt(1)
            // LikedData writes its fields directly into the same parcel rather than as a
            // separately wrapped parcelable, so the reader must call LikedData.CREATOR at exactly
            // this point in its sequence.
            likedData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    // Android looks up the static CREATOR field when unparceling, and naming the companion CREATOR
    // provides that field.
    companion object CREATOR : Parcelable.Creator<CommonBeamUserData> {
        override fun createFromParcel(parcel: Parcel): CommonBeamUserData {
            return CommonBeamUserData(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, used when a typed array of these
         * objects is unparceled.
         */
        override fun newArray(size: Int): Array<CommonBeamUserData?> {
            return arrayOfNulls(size)
        }
    }

    // Holds one like record attached to a user. like_type is its only nullable number and the only
    // field in its encoding that carries a presence flag.
    data class LikedData(
        var _id: String?,
        var created_on: String?,
        var like_type: Int?,
        var liked_user_id: String?,
        var user_id: String?
    ) : Parcelable {

        /**
         * Reads two strings, then the flagged like_type, then two more strings, mirroring
         * writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(_id)
            parcel.writeString(created_on)
            // Example: a like_type of 2 writes 1 then 2. With null, only 0 is written, and the
            // constructor's next read is liked_user_id.
            val likeType = like_type
            if (likeType != null) {
                parcel.writeInt(1)
                parcel.writeInt(likeType)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(liked_user_id)
            parcel.writeString(user_id)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LikedData> {
            override fun createFromParcel(parcel: Parcel): LikedData {
                return LikedData(parcel)
            }

            override fun newArray(size: Int): Array<LikedData?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Holds a coordinate list and a type string. Both the list and each of its entries may be
    // null, and the encoding records both cases.
    data class Location(
        var coordinates: List<Double?>?,
        var type: String?
    ) : Parcelable {
        /**
         * Example: coordinates [12.5, null] are read as flag 1 and size 2, then 1 and 12.5, then 0
         * with no double. A null list is just a 0 followed by the type string.
         */
        constructor(parcel: Parcel) : this(
            // list presence flag, size, then a presence flag before each element
            if (parcel.readInt() != 0) {
                // The size is read before the elements, so the ArrayList can be presized and
                // repeat knows how many flag-value pairs to consume.
                val size = parcel.readInt()
                val list = ArrayList<Double?>(size)
                repeat(size) {
                    list.add(if (parcel.readInt() != 0) parcel.readDouble() else null)
                }
                list
            } else null,
            parcel.readString()
        ) {
        }

        /**
         * Mirrors the Location constructor: list flag, size, a flag and double for each entry,
         * then type.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val coordinates = this.coordinates
            if (coordinates != null) {
                parcel.writeInt(1)
                // The size must be written before the entries, because the reader has no other way
                // to know where the list ends and type begins.
                parcel.writeInt(coordinates.size)
                for (coordinate in coordinates) {
                    if (coordinate != null) {
                        parcel.writeInt(1)
                        parcel.writeDouble(coordinate)
                    } else {
                        parcel.writeInt(0)
                    }
                }
            } else {
                parcel.writeInt(0)
            }
            // type comes last, after all coordinate entries.
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Exposes the Location parcel constructor to Android under the required CREATOR name.
         */
        companion object CREATOR : Parcelable.Creator<Location> {
            override fun createFromParcel(parcel: Parcel): Location {
                return Location(parcel)
            }

            override fun newArray(size: Int): Array<Location?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds a message plus two nullable lists of users. Entries in new_matches carry an _id that
 * Friend entries lack, and neither type is parcelable.
 */
package com.welvenix.model.response

data class ResponseFriendList(
    var friend_list: ArrayList<Friend>?,
    var message: String?,
    var new_matches: ArrayList<NewMatches>?
) {
    data class Friend(
        var full_name: String?,
        var online: Boolean?,
        var user_profile_image: String?
    )

    data class NewMatches(
        var _id: String?,
        var full_name: String?,
        var online: Boolean?,
        var user_profile_image: String?
    )
}

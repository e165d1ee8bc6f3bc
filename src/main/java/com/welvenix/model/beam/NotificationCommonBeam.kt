/*
 * Holds one notification together with profile snapshots of the user who sent it and the user who
 * receives it. NotificationCommonBeam's sender_user_id and receiver_user_id fields point at the
 * nested SenderUserId and ReceiverUserId classes, and each of these carries its own nested
 * Location. The classes hold data only and need no call order. As data classes, they get equals,
 * hashCode, toString and copy generated from their constructor properties.
 */
package com.welvenix.model.beam

import java.util.ArrayList

/**
 * Every property except notification_time is nullable, so no NotificationCommonBeam can be built
 * without a timestamp, while any other field may be null and needs a check before use. These vars
 * feed the generated hashCode, so changing one after the object is used as a set element or map
 * key leaves it unfindable.
 */
data class NotificationCommonBeam(
    var _id: String?,
    var body: String?,
    var is_hide: Boolean?,
    var is_read: Int?,
    var noti_type: Int?,
    var notification_time: Long,
    var receiver_user_id: ReceiverUserId?,
    var sender_user_id: SenderUserId?,
    var title: String?
    ) {
    /**
     * ReceiverUserId has the same property names as SenderUserId but is a separate type, so
     * neither can be passed where the other is expected.
     */
    data class ReceiverUserId(
        var _id: String?,
        var access_token: String?,
        var connect_instagram: Int?,
        var country_code: String?,
        var created_on: String?,
        var device_token: String?,
        var device_type: String?,
        var distance_type: String?,
        var dob: String?,
        var dont_show_age: Int?,
        var drinking: String?,
        var favourite_movie: String?,
        var favourite_song: String?,
        var full_name: String?,
        var gender: String?,
        var ghost_mode_active: Boolean?,
        var interested_in: String?,
        var isBlock: Int?,
        var isProfileCreated: String?,
        var is_deleted: Int?,
        var is_verified: String?,
        var latitude: Double?,
        var location: Location?,
        var longitude: Double?,
        var make_distance_visible: Int?,
        var max_age_range: Int?,
        var max_distance: Int?,
        var message_like_notification: Boolean?,
        var message_notification: Boolean?,
        var min_age_range: Int?,
        var mobile_number: String?,
        var new_matches_notification: Boolean?,
        var password: String?,
        var profile_image: ArrayList<String>?,
        var user_profile_image: String?,
        var profile_step: String?,
        var religion: String?,
        var smoking: String?,
        var social_type: String?,
        var star_sign: String?,
        var super_like_notification: Boolean?,
        var top_pick_notification: Boolean?,
        var university_name: String?,
        var verificationCode: String?
        ) {

        // ReceiverUserId.Location is a distinct type from SenderUserId.Location despite identical
        // fields, so moving a location between the two users means building a new instance.
        data class Location(
            var coordinates: ArrayList<Double>?,
            var type: String?
        )
    }

    /**
     * Here profile_image is a read-only List, unlike the ArrayList in ReceiverUserId, so images
     * cannot be added through this reference.
     */
    data class SenderUserId(
        var _id: String?,
        var access_token: String?,
        var connect_instagram: Int?,
        var country_code: String?,
        var created_on: String?,
        var device_token: String?,
        var device_type: String?,
        var distance_type: String?,
        var dob: String?,
        var dont_show_age: Int?,
        var drinking: String?,
        var favourite_movie: String?,
        var favourite_song: String?,
        var full_name: String?,
        var gender: String?,
        var ghost_mode_active: Boolean?,
        var interested_in: String?,
        var isBlock: Int?,
        var isProfileCreated: String?,
        var is_deleted: Int?,
        var is_verified: String?,
        var latitude: Double?,
        var location: Location?,
        var longitude: Double?,
        var make_distance_visible: Int?,
        var max_age_range: Int?,
        var max_distance: Int?,
        var message_like_notification: Boolean?,
        var message_notification: Boolean?,
        var min_age_range: Int?,
        var mobile_number: String?,
        var new_matches_notification: Boolean?,
        var password: String?,
        var profile_image: List<String>?,
        var user_profile_image: String?,
        var profile_step: String?,
        var religion: String?,
        var smoking: String?,
        var social_type: String?,
        var star_sign: String?,
        var super_like_notification: Boolean?,
        var top_pick_notification: Boolean?,
        var university_name: String?,
        var verificationCode: String?
        ) {

        // Both fields are nullable, so a present Location may still lack coordinates.
        data class Location(
            var coordinates: ArrayList<Double>?,
            var type: String?
        )
    }
}

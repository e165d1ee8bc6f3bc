/*
 * Gathers app-wide constants in one object: a device type and date format, regular expressions for
 * checking input text, integer codes grouped in numeric blocks, and subscription identifier
 * strings. It also has a media host lookup that prefers a system property over the caller's value.
 * That property is read on every call, so setting it later changes later results.
 */
package com.welvenix.constant

object Constants {


    const val DEVICE_TYPE = "0"

    const val DATE_FORMAT = "dd/MM/yyyy"

    /**
     * Anchored, so the whole text must be letters, spaces, underscores or hyphens, at least one:
     * "ab_c d-e" matches, while "O'Neil" and "" do not.
     */
    const val NAME_PATTERN = "^[ A-Za-z_-]+$"
    /**
     * Unanchored: String.matches and Regex.matches still demand digits only, but
     * Regex.containsMatchIn also accepts "a1".
     */
    const val NUMBER_PATTERN = "[0-9]+"
    const val EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
    /**
     * The lookaheads require at least one digit and one uppercase letter anywhere in 8 to 255
     * characters: "Passw0rd" matches, while "passw0rd" does not.
     */
    const val PASSWORD_PATTERN = "^(?=.*\\d)(?=.*[A-Z]).{8,255}$"
    const val MOBILE_PATTERN = "0-9"

    /**
     * Every integer code in this object has a different value, so any two can share one switch
     * without clashing.
     */
    const val MatisseLib = 1040
    const val CAMERA_CONSTANT = 1041
    const val GALLERY_CONSTANT = 1042
    const val MatisseLibImages = 1043
    const val MatisseLibVideo = 1044
    const val VIDEO_CONSTANT = 1045


    const val EDIT_PROFILE = 201

    const val SETTING_PROFILE = 202

    const val UPDATE_NUMBER = 203
    const val VERIFYIMAGE = 204

    const val FEED_BACK = 205

    const val WEB_VIEWS = 206

    const val CHANGE_SETTING = 207

    const val PERSON_INFORMATION = 208

    const val CHANGE_LOCATION = 209

    const val BACK_PRESS_TIME_INTERVAL: Long = 2000
    const val AddPhotoImage = 30
    const val AddImages = 31
    /**
     * The _2, _3, three-month and six-month variants of each tier are separate literal strings and
     * are not built from the base identifier.
     */
    const val GO_GLOBAL = "com.welvenix.subscription.goglobal"

    const val SUPER_BOOST = "com.welvenix.subscription.superboost"
    const val SOLID_COLOR = 4001
    const val LOVE_STRUCK = "com.welvenix.subscription.lovestruck"
    const val GOLD = "com.welvenix.subscription.gold"

    const val PLUS = "com.welvenix.subscription.plus"
    const val WELVENIX_LIBRARY = 4002


    const val GO_GLOBAL_SECOND = "com.welvenix.subscription.goglobal_2"
    const val GO_GLOBAL_THIRD = "com.welvenix.subscription.goglobal_3"

    const val LOVE_STRUCK_SECOND = "com.welvenix.subscription.lovestruck_2"
    const val LOVE_STRUCK_THIRD = "com.welvenix.subscription.lovestruck_3"

    const val SUPER_BOOST_SECOND = "com.welvenix.subscription.superboost_2"
    const val SUPER_BOOST_THIRD = "com.welvenix.subscription.superboost_3"

    const val PLUS_THREE_MONTHS = "com.welvenix.subscription.plus_three_month"
    const val PLUS_SIX_MONTHS = "com.welvenix.subscription.plus_six_month"

    const val GOLD_THREE_MONTHS = "com.welvenix.subscription.gold_three_month"
    const val GOLD_SIX_MONTHS = "com.welvenix.subscription.gold_six_month"


    const val EXCLUSIVE = "com.welvenix.subscription.exclusive"
   const  val EXCLUSIVE_SECOND = "com.welvenix.subscription.exclusive_2"
    const val EXCLUSIVE_THIRD = "com.welvenix.subscription.exclusive_3"

    const val NOTIFICATION_FRIEND_REQUEST = 3000
    const val NOTIFICATION_CHAT = 3001
    const val NOTIFICATION_TEXT = 3002


    const val SENDER_CHAT = 5001
    const val RECEIVER_CHAT = 5002

    const val RECENT_CHAT = 5004
    const val TIME_CHAT = 5003

    const val NEW_MATCH = 5006

    const val FRIEND_LIST = 5007

    const val DIRECT_NOTIFICATION_CHAT = 5005

    const val ITS_MATCH = 5008



    const val INSTAGRAM = 7000

    const val ACCESS_FINE_LOCATION_INTENT_ID = 10001

    const val LOCATION_UPDATE = 10002

    /**
     * Host of the photos, videos and voice notes that the server stores: the setting
     * welvenix.media.url (the server's root, no trailing slash) when set, else the [written] host.
     */
    fun mediaHost(written: String): String = System.getProperty("welvenix.media.url", written)

}

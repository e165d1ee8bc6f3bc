/*
 * Collects the string keys under which app flags, plan state, counters, profile fields and UI
 * choices are saved, so every reader and writer of a setting uses the same name. The stored
 * strings are case-sensitive and are what persists on the device. Renaming a value leaves data
 * saved under the old string unreachable.
 */
package com.welvenix.sharedprefrences

object  SharedPrefrencesKeys {

    /**
     * Keys for feature flags. Through SharedPrefrencesWriter.getBoolean, a flag that was never
     * written reads as false.
     */
    const val IS_LOGIN_TRUE = "is_login_true"
    const val IS_UNDO_TRUE = "is_undo_true"
    const val IS_SUPER_LIKE_TRUE = "is_super_like_true"
    const val IS_SUPER_BOOST_TRUE = "is_super_boost_true"

    /**
     * One key per paid plan, so plans are stored independently rather than as a single selected
     * plan.
     */
    const val IS_PLUS_PLAN_ACTIVE = "is_plus_plan_active"
    const val IS_GOLD_PLAN_ACTIVE = "is_gold_plan_active"
    const val IS_LOVE_STRUCK_PLAN_ACTIVE = "is_love_struck_plan_active"
    const val IS_SUPER_BOOST_PLAN_ACTIVE = "is_super_boost_plan_active"
    const val IS_GO_GLOBAL_PLAN_ACTIVE = "is_go_global_plan_active"
    const val IS_EXCLUSIVE_PLAN_ACTIVE = "is_exclusive_plan_active"

    /**
     * Counter keys. Through getInt, a key that was never written reads as 0.
     */
    const val UNDO_COUNT = "undo_count"
    const val SUPER_LIKE_COUNT = "super_like_count"
    const val SUPER_BOOST_COUNT = "super_boost_count"
    const val GO_GLOBAL_COUNT = "go_global_count"
    const val EXCLUSIVE_COUNT = "exclusive_count"

    /**
     * The stored string differs from the constant's name, and readers must keep using this exact
     * string.
     */
    const val WELVENIX_LIB = "Frist_love_lib"
    const val FIRST_TIME_INAPP = "First_Time"
    const val GENDER = "gender"
    const val NAME = "name"
    const val DOB = "dob"
    const val INTEREST = "interest"
    const val MOBILE = "mobile"
    const val COUNTRYCODE = "country_code"
    const val PROFILEIMAGE = "profile_image"
    const val ACCESSTOKEN = "access_token"

    const val IS_OTP_VERIFIED = "isOtpVerified"

    const val IS_PROFILE = "isProfile"
    const val UNIVERSITY = "university"


    /**
     * Mixed casing like this is part of the key itself, so it must match exactly.
     */
    const val IS_DARK_MODE = "Is_Dark_Mode"


    const val LATITUDE = "LATITUDE"
    const val LONGITUDE = "LONGITUDE"

    const val SOCIAL_BTN_CLICKED = "social_btn_click"

    const val WALLPAPER = "WALLPAPER"
    const val IS_WALLPAPER_APPLIED = "IS_WALLPAPER_APPLIED"
    const val WALLPAPER_APPLIED_TYPE = "WALLPAPER_APPLIED_TYPE"
    const val POSITION_APPLIED = "position_applied"
    const val SOLID_COLOR = "Solid_color"

    /**
     * Keys that record which screen to resume or skip to.
     */
    const val SKIP_STATE = "skip_state"
    const val SKIP_STATE_FRAGMENT = "skip_fragment"
    const val CURRENT_STATE_FRAGMENT = "fragment"

    const val SET_TOGGLE_BTN = "toggle_btn"


    /**
     * Details of the plan chosen for purchase, each kept under its own key.
     */
    const val SELECTED_PLAN_ID = "Selected_plan_id"
    const val SELECTED_PLAN = "Selected_plan"
    const val SELECTED_PLAN_KEY = "Selected_plan_key"
    const val SELECTED_PLAN_MONEY = "Selected_plan_money"
    const val SELECTED_PLAN_DAYS = "Selected_plan_days"
    const val SELECTED_PLAN_TYPE = "Selected_plan_type"


    const val SELECTED_GHOST_VALUE = "SELECTED_GHOST_VALUE"
    const val SELECTED_VALUE = "selected_value"


}

/*
 * Carries a message, user records and a notification count defaulting to zero.
 */
package com.welvenix.model.response

import com.welvenix.model.beam.CommonBeamUserData

data class ResponseGetUserData(
    var message: String?,
    var response: ArrayList<CommonBeamUserData>?,
    var notificationCount: Int? = 0
)

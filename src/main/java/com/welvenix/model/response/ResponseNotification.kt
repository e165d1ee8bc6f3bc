/*
 * Carries a notification reply: a message, a list of notifications, and a count that defaults to
 * zero when omitted.
 */
package com.welvenix.model.response

import com.welvenix.model.beam.NotificationCommonBeam

import java.util.ArrayList

data class ResponseNotification(
    var message: String?,
    var response: ArrayList<NotificationCommonBeam>?,
    var notificationCount: Int?=0
)

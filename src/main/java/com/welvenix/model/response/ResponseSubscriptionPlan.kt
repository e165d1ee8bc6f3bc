/*
 * Reply shape for a plan listing: a message plus one entry per plan. Each entry carries the plan's
 * fields as the server names them, and every field is nullable.
 */
package com.welvenix.model.response

/**
 * The plans of one plan type, as getPlan lists them.
 */
data class ResponseSubscriptionPlan(
    var message: String?,
    var response: ArrayList<Response>
) {
    data class Response(
        var _id: String?,
        var created_on: String?,
        var days: Int?,
        var global: String?,
        var plan_description: String?,
        var plan_name: String?,
        var plan_type: Int?,
        var price: Double?,
        var superBoost: String?,
        var superLike: String?,
        var undo: String?
    )
}

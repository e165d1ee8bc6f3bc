/*
 * Holds one plan's details in a nullable response beside a message.
 */
package com.welvenix.model.response

data class ResponseSinglePlanDetails(
    var message: String?,
    var response: Response?
) {
    /**
     * Has the same eleven fields and types as ResponsePlanCheck.Response.PlanName, yet is a
     * separate class.
     */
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

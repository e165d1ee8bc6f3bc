/*
 * Has the same nested shape as InAppResponse: a message, an optional Response and an optional
 * PlanName, all nullable and mutable, so each level needs a null check.
 */
package com.welvenix.model.response

data class ResponseBoostProfile(
    var message: String?,
    var response: Response?
) {
    data class Response(
        var _id: String?,
        var created_on: Long?,
        var expire_on: Long?,
        var orderId: String?,
        var plan_name: PlanName?,
        var user_id: String?
    ) {
        /**
         * Unlike InAppResponse.Response.PlanName, superBoost here is an Int, so the two PlanName
         * types cannot be swapped for each other.
         */
        data class PlanName(
            var _id: String?,
            var created_on: String?,
            var days: Int?,
            var global: String?,
            var plan_description: String?,
            var plan_name: String?,
            var plan_type: Int?,
            var price: Double?,
            var superBoost: Int?,
            var superLike: String?,
            var undo: String?
        )
    }
}

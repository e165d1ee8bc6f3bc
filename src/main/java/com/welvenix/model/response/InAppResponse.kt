/*
 * Holds a message and an optional Response, which in turn wraps an optional PlanName; every
 * property is nullable and mutable, so callers must null-check each level.
 */
package com.welvenix.model.response

data class InAppResponse(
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
         * PlanName's created_on is a String, while the outer Response uses Long timestamps;
         * superBoost here is a String.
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
            var superBoost: String?,
            var superLike: String?,
            var undo: String?
        )
    }
}

/*
 * Models a plan-check reply as three nested levels (message with Response, then PlanName inside
 * Response), all nullable, so each level needs a null check.
 */
package com.welvenix.model.response

data class ResponsePlanCheck(
    var message: String?,
    var response: Response?
) {
    data class Response(
        var _id: String?,
        var created_on: String?,
        var expire_on: Long?,
        var orderId: String?,
        var plan_name: PlanName?,
        var exclusive: Boolean?,
        var global: Boolean?,
        var user_id: String?
    ) {
        /**
         * Here global is a String, while Response.global is a Boolean.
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

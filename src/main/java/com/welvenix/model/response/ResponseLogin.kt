/*
 * Carries a login reply: a message, a notification count, the user as a UserEntity, and plan
 * details that nest a PlanName holding the plan's terms.
 */
package com.welvenix.model.response

import com.welvenix.room.entity.UserEntity

data class ResponseLogin(
    var message: String?,
    var notificationCount: Int?,
    var plan_detail: PlanDetail?,
    var response: UserEntity?
) {
    data class PlanDetail(
        var _id: String?,
        var created_on: String?,
        var expire_on: Long?,
        var orderId: String?,
        var plan_name: PlanName?,
        var user_id: String?
    ) {
        /**
         * The PlanDetail field plan_name holds this object, and the plan's name text is its own
         * inner plan_name string.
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

/*
 * Pairs a message with a nullable UserEntity used as the response.
 */
package com.welvenix.model.response

import com.welvenix.room.entity.UserEntity

data class ResponseRegristrationProcess(
    var message: String?,
    var response: UserEntity?
)

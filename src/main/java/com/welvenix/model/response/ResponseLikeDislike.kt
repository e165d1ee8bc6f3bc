/*
 * Pairs a message with an optional record holding _id, like_type, user_id and liked_user_id.
 */
package com.welvenix.model.response

data class ResponseLikeDislike(
    var message: String?,
    var response: Response?
){

    data class Response(
        var _id: String?,
        var like_type: Int?,
        var liked_user_id: String?,
        var user_id: String?
    )
}

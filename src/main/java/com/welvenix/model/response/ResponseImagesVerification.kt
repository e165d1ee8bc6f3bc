/*
 * Pairs a message with an optional list of entries, each pairing an image string with an _id.
 */
package com.welvenix.model.response

import java.util.ArrayList

data class ResponseImagesVerification(
    var message: String?,
    var response: ArrayList<Response>?
){
    data class Response(
        var image: String?,
        var _id: String?
    )

}

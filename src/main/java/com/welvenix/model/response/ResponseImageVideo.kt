/*
 * Pairs a message with a required payload: an image list plus optional video, voice, duration and
 * type values.
 */
package com.welvenix.model.response

import java.util.ArrayList

data class ResponseImageVideo(
    var message: String?,
    var response: Response
){

    data class Response(
        var image: ArrayList<String>,
        var video: String?,
        var voice: String?,
        var duration: String?,
        var type: Int?
    )

}

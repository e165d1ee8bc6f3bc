/*
 * Wraps repository outcomes. handleSuccess passes the body through, and handleException maps the
 * exception to a user-facing message with null data.
 */
package com.welvenix.retrofit

import org.json.JSONObject
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Turns a service call's outcome into a Resource: the body on success, else a message to show.
 */
class ResponseHandler {

    fun <T> handleSuccess(data: T): Resource<T> = Resource.success(data)

    fun <T> handleException(e: Exception): Resource<T> = Resource.error(getErrorMessage(e), null)

    // A server error carries {"message": ...} in its body; other failures get a text of their own.
    private fun getErrorMessage(e: Exception): String = when (e) {
        is HttpException -> try {
            // A missing body becomes an empty string, so JSONObject throws. That failure, and a
            // body without a message key, fall back to a text with the HTTP code, for example
            // "Something went wrong (500)".
            JSONObject(e.response()?.errorBody()?.string().orEmpty()).getString("message")
        } catch (ex: Exception) {
            "Something went wrong (${e.code()})"
        }
        is SocketTimeoutException -> "The server took too long to answer, please try again"
        is UnknownHostException -> "No internet connection"
        else -> "Something went wrong"
    }
}

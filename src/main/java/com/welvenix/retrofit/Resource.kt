/*
 * Wraps a result with its Status. Success and loading set an empty message, error carries its
 * text, and any of them may hold null data.
 */
package com.welvenix.retrofit

data class Resource<out T>(val status: Status, val data: T?, val message: String) {
    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, "")
        }

        fun <T> error(msg: String, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, msg)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, "")
        }
    }
}

/*
 * Generic wrapper pairing a text message with a typed response payload.
 */
package com.welvenix.model

data class BaseRes<T>(var message: String = "", var response: T)

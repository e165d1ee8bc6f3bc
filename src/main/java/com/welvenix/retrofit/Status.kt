/*
 * Lists the three states a Resource can report through its status.
 */
package com.welvenix.retrofit

enum class Status {

    SUCCESS, ERROR, LOADING

}

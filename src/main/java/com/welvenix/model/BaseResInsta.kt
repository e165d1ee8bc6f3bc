/*
 * Groups error details with an access token and user id, defaulting empty.
 */
package com.welvenix.model

data class BaseResInsta(
    var error_message: String = "",
    var code: Int = 0,
    var error_type: String = "",
    var access_token: String = "",
    var user_id: String = ""
)

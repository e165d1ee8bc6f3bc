/*
 * Holds an id and username, both defaulting to empty strings.
 */
package com.welvenix.model

data class BaseResInstaBasic(
    var id: String = "",
    var username: String = ""
)

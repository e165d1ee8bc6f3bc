/*
 * Reply holding a message and one user's profile data; either may be null.
 */
package com.welvenix.model.response

import com.welvenix.model.beam.CommonBeamUserData

data class ResponseUserProfileData(
    var message: String?,
    var response: CommonBeamUserData?
)

/*
 * Receives a signed-in Facebook user's fields, or an error message, from FacebookManagerTemp.
 */
package com.welvenix.socialIntegration.facebook

interface OnFacebookLoginListener {
    fun onFacebookLogin(name: String, email: String, id: String, imageUrl: String, gender: String)

    fun onFacebookError(message: String)
}

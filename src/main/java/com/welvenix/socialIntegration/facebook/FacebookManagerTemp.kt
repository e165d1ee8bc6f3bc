/*
 * Bridges an activity to FacebookSignIn. The constructor registers one callback that forwards
 * success and error to whichever listener is current, and doLogin starts the flow. The host
 * activity must pass its onActivityResult into this class, which hands it to facebookSignIn.
 */
package com.welvenix.socialIntegration.facebook

import android.app.Activity
import android.content.Intent
import com.facebook.FacebookSignIn

/**
 * Signs in with Facebook for [activity] and hands the user's profile, or the error, to the
 * listener set with setOnLoginListener.
 */
class FacebookManagerTemp(private val activity: Activity) {

    private val facebookSignIn = FacebookSignIn()
    /**
     * Read when the callback fires, so a listener set after doLogin still gets the result. If no
     * listener is set, the result is dropped.
     */
    private var onLoginListener: OnFacebookLoginListener? = null

    init {
        facebookSignIn.registerCallback(object : FacebookSignIn.Callback {
            override fun onSuccess(id: String, name: String, email: String, pictureUrl: String, gender: String) {
                // The order differs from the callback's: name and email come before id.
                onLoginListener?.onFacebookLogin(name, email, id, pictureUrl, gender)
            }

            override fun onError(message: String) {
                onLoginListener?.onFacebookError(message)
            }
        })
    }

    fun setOnLoginListener(listener: OnFacebookLoginListener) {
        onLoginListener = listener
    }

    fun doLogin() {
        facebookSignIn.logIn(activity)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        facebookSignIn.onActivityResult(requestCode, resultCode, data)
    }
}

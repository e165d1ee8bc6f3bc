// Stands in for Facebook's sign-in SDK (the login screen and the Graph "me" request for the
// user's id, name, email, picture and gender), which can't be reached here. It never touches a
// network: sign-in answers with the identity set for this machine in the system properties
// facebook.id, facebook.name and facebook.email (facebook.picture and facebook.gender may be set
// too). There is no default identity: without facebook.id, sign-in fails with an error message.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public final class FacebookSignIn {

    public interface Callback {
        void onSuccess(String id, String name, String email, String pictureUrl, String gender);

        void onError(String message);
    }

    private Callback callback;

    public void registerCallback(Callback callback) {
        this.callback = callback;
    }

    public void logIn(Activity activity) {
        String id = System.getProperty("facebook.id", "");
        if (id.isEmpty()) {
            callback.onError("No Facebook account is set up on this device");
            return;
        }
        callback.onSuccess(id, System.getProperty("facebook.name", ""), System.getProperty("facebook.email", ""),
                System.getProperty("facebook.picture", ""), System.getProperty("facebook.gender", ""));
    }

    /** No sign-in screen is ever started, so no result is ever this stand-in's. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}

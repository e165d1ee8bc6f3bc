// Stand-in for the permissions helper (com.nabinbhandari.android.permissions), which Maven Central
// does not serve: a small working replacement written from the app's calls.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

/** Told by Permissions.check whether all the asked permissions are held. */
public abstract class PermissionHandler {
    /** Every permission asked for is granted. */
    public abstract void onGranted();

    /** These permissions are not granted (yet: the system has been asked for them). */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}

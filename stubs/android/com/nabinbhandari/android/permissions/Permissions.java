// Stand-in for the permissions helper (com.nabinbhandari.android.permissions), which Maven Central
// does not serve: a small working replacement written from the app's calls.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Checks runtime permissions: all granted calls onGranted; otherwise the missing ones are asked
 * for from the system (when the context is an Activity) and reported through onDenied.
 */
public final class Permissions {
    private static final int REQUEST_CODE = 6739;

    private Permissions() {
    }

    /** Settings of the rationale and settings dialogs; the stand-in shows neither. */
    public static class Options {
    }

    public static void check(Context context, String[] permissions, String rationale, Options options,
                             PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), REQUEST_CODE);
        }
        handler.onDenied(context, missing);
    }
}

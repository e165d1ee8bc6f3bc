// Stand-in for Firebase instance id (com.google.firebase.iid), which needs Google's servers: a
// small working replacement written from the app's calls. The token is made on the device.
package com.google.firebase.iid;

/** The app instance's push token. */
public interface InstanceIdResult {
    String getToken();
}

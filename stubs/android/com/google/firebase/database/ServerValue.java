// Stand-in for Firebase Realtime Database (com.google.firebase.database), which Maven Central does
// not serve: a small working replacement written from the app's calls. The data lives in one
// in-memory tree shared by the process; listeners hear of it on the main thread.
package com.google.firebase.database;

/** Values worked out by the database when they are written. */
public final class ServerValue {
    private ServerValue() {
    }

    /** Written with setValue: the number at the location plus delta (delta where there is none). */
    public static Object increment(long delta) {
        return new Store.Increment(delta);
    }
}

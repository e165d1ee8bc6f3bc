// Stand-in for Firebase Realtime Database (com.google.firebase.database), which Maven Central does
// not serve: a small working replacement written from the app's calls. The data lives in one
// in-memory tree shared by the process; listeners hear of it on the main thread.
package com.google.firebase.database;

/** Why a listener was cancelled. The in-memory tree never cancels one. */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

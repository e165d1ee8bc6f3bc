// Stand-in for Firebase Realtime Database (com.google.firebase.database), which Maven Central does
// not serve: a small working replacement written from the app's calls. The data lives in one
// in-memory tree shared by the process; listeners hear of it on the main thread.
package com.google.firebase.database;

/** Hears of the children of one location: added, changed, removed, moved. */
public interface ChildEventListener {
    /** A child is there: each existing one when the listener is added, then each new one. */
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}

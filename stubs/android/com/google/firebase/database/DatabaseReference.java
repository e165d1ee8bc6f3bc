// Stand-in for Firebase Realtime Database (com.google.firebase.database), which Maven Central does
// not serve: a small working replacement written from the app's calls. The data lives in one
// in-memory tree shared by the process; listeners hear of it on the main thread.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A location in the tree. Writes take effect at once; their Tasks are complete when returned. */
public class DatabaseReference {
    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    /** The location at pathString ("a" or "a/b/c") under this one. */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        // Empty parts are dropped and no key is checked, where the real child() throws
        // DatabaseException for a path holding ., #, $, [ or ].
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) {
                childPath.add(part);
            }
        }
        return new DatabaseReference(Collections.unmodifiableList(childPath));
    }

    /** A new child location with a unique key that sorts after every key pushed before it. */
    public DatabaseReference push() {
        return child(PushKeys.next());
    }

    /** The last part of the path; null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Replaces the data here with value (a bean, map, list, string, number, boolean; null deletes). */
    public Task<Void> setValue(Object value) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        writes.put(path, value);
        return write(writes);
    }

    /** Sets each child path given (keys may hold "/") and leaves the other children as they are. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            // Overlapping keys such as a and a/b are all written, in the map's order, where the
            // real updateChildren throws DatabaseException for such an update.
            writes.put(child(entry.getKey()).path, entry.getValue());
        }
        return write(writes);
    }

    private Task<Void> write(Map<List<String>, Object> writes) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        Store.INSTANCE.write(writes);
        source.setResult(null);
        return source.getTask();
    }

    /** Reports each child here now (onChildAdded, in key order), then every change to them. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        Store.INSTANCE.addChildListener(path, listener);
        return listener;
    }

    /** Stops listener hearing of this location. */
    public void removeEventListener(ChildEventListener listener) {
        Store.INSTANCE.removeChildListener(path, listener);
    }

    @Override
    public String toString() {
        // Gives only the path, where the real toString gives the absolute URL of the location.
        return "/" + String.join("/", path);
    }
}

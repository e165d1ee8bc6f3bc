// Stand-in for Firebase Realtime Database (com.google.firebase.database), which Maven Central does
// not serve: a small working replacement written from the app's calls. The data lives in one
// in-memory tree shared by the process; listeners hear of it on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The tree. A node is null (no data), a leaf (String, Long, Double, Boolean) or a SortedMap of
 * child key to node, in the database's key order. A write copies the maps on its path, so a
 * tree once made never changes: listeners compare the tree before and after each write.
 */
final class Store {
    static final Store INSTANCE = new Store();

    /** Keys that are 32-bit integers first, by value; then the others, as strings. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = asInt(a);
            Integer y = asInt(b);
            if (x != null && y != null) {
                return x.compareTo(y);
            }
            if (x != null) {
                return -1;
            }
            if (y != null) {
                return 1;
            }
            return a.compareTo(b);
        }
    };

    /** A number to add to the one stored (ServerValue.increment). */
    static final class Increment {
        final long delta;

        Increment(long delta) {
            this.delta = delta;
        }
    }

    private static final class Registration {
        final List<String> path;
        final ChildEventListener listener;

        Registration(List<String> path, ChildEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private Store() {
    }

    private static Integer asInt(String key) {
        if (!key.matches("-?[0-9]{1,10}")) {
            return null;
        }
        long value = Long.parseLong(key);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? (int) value : null;
    }

    static SortedMap<String, Object> newNode() {
        return new TreeMap<>(KEY_ORDER);
    }

    private static Object at(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof SortedMap)) {
                return null;
            }
            node = ((SortedMap<?, ?>) node).get(key);
        }
        return node;
    }

    /** node with the data at path[from..] replaced by value (already a tree node). */
    @SuppressWarnings("unchecked")
    private static Object with(Object node, List<String> path, int from, Object value) {
        if (from == path.size()) {
            return value;
        }
        SortedMap<String, Object> children = node instanceof SortedMap
                ? new TreeMap<>((SortedMap<String, Object>) node) : newNode();
        String key = path.get(from);
        Object child = with(children.get(key), path, from + 1, value);
        if (child == null) {
            children.remove(key);
        } else {
            children.put(key, child);
        }
        return children.isEmpty() ? null : Collections.unmodifiableSortedMap(children);
    }

    synchronized void write(Map<List<String>, Object> writes) {
        Object before = root;
        Object after = root;
        for (Map.Entry<List<String>, Object> entry : writes.entrySet()) {
            Object value = entry.getValue();
            // Only an increment given as the whole value of an entry is worked out here; one
            // nested in a map or bean goes to BeanMapper.toTree, while the real database works it
            // out anywhere in the written value.
            if (value instanceof Increment) {
                Object old = at(after, entry.getKey());
                long delta = ((Increment) value).delta;
                value = old instanceof Double ? (Object) ((Double) old + delta)
                        : old instanceof Long ? (Object) ((Long) old + delta) : (Object) delta;
            } else {
                value = BeanMapper.toTree(value);
            }
            after = with(after, entry.getKey(), 0, value);
        }
        root = after;
        for (Registration registration : registrations) {
            report(registration, at(before, registration.path), at(after, registration.path));
        }
    }

    synchronized void addChildListener(List<String> path, ChildEventListener listener) {
        Registration registration = new Registration(path, listener);
        registrations.add(registration);
        report(registration, null, at(root, path));
    }

    synchronized void removeChildListener(List<String> path, ChildEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.listener == listener && registration.path.equals(path)) {
                registrations.remove(i);
            }
        }
    }

    private synchronized boolean isRegistered(Registration registration) {
        return registrations.contains(registration);
    }

    /** Posts the child events that turn the children of before into those of after. */
    private void report(final Registration registration, Object before, Object after) {
        final SortedMap<?, ?> old = before instanceof SortedMap ? (SortedMap<?, ?>) before : newNode();
        final SortedMap<?, ?> now = after instanceof SortedMap ? (SortedMap<?, ?>) after : newNode();
        if (old.equals(now)) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                ChildEventListener listener = registration.listener;
                for (Map.Entry<?, ?> entry : old.entrySet()) {
                    if (!now.containsKey(entry.getKey()) && isRegistered(registration)) {
                        listener.onChildRemoved(new DataSnapshot((String) entry.getKey(), entry.getValue()));
                    }
                }
                String previous = null;
                for (Map.Entry<?, ?> entry : now.entrySet()) {
                    String key = (String) entry.getKey();
                    DataSnapshot snapshot = new DataSnapshot(key, entry.getValue());
                    if (!old.containsKey(key)) {
                        if (isRegistered(registration)) {
                            listener.onChildAdded(snapshot, previous);
                        }
                    } else if (!old.get(key).equals(entry.getValue())) {
                        if (isRegistered(registration)) {
                            listener.onChildChanged(snapshot, previous);
                        }
                    }
                    previous = key;
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

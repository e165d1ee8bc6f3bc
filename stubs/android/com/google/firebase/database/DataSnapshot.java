// Stand-in for Firebase Realtime Database (com.google.firebase.database), which Maven Central does
// not serve: a small working replacement written from the app's calls. The data lives in one
// in-memory tree shared by the process; listeners hear of it on the main thread.
package com.google.firebase.database;

/** The data at one location at the time of an event. */
public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** The last part of the location's path. */
    public String getKey() {
        return key;
    }

    /**
     * The data as valueType: a bean is filled through its setters (see BeanMapper), numbers are
     * narrowed to the type asked for. Null when there is no data here.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) BeanMapper.fromTree(value, valueType);
    }
}

// Stand-in for the Firebase Realtime Database client's DataSnapshot (see FirebaseDatabase in this
// folder): a node's data at one moment. Only the members that the app calls.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The child nodes in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof TreeMap) {
            for (Object child : ((TreeMap<?, ?>) value).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    /** The value stored at this node, or null when there is none. */
    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }
}

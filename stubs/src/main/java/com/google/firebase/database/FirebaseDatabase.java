// Stand-in for the Firebase Realtime Database client, which no registry here serves: a small
// working in-memory database. It holds only what the app writes and keeps nothing after the app
// ends. Only the members that the app calls are here.
package com.google.firebase.database;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /** Each node is either a stored value or a TreeMap of its children; a write copies its path. */
    private Object root;
    private long pushCount;
    private final List<Map.Entry<String, ValueEventListener>> listeners = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Fixed width, so that a later key sorts after an earlier one. */
    String nextPushKey() {
        return String.format(Locale.US, "-%019d", ++pushCount);
    }

    void setValue(String path, Object value) {
        root = put(root, keys(path), 0, value);
        // A listener may add another while it is told, so the list is copied first.
        for (Map.Entry<String, ValueEventListener> listener : new ArrayList<>(listeners)) {
            String at = listener.getKey();
            if (at.equals(path) || isUnder(path, at) || isUnder(at, path)) {
                listener.getValue().onDataChange(snapshot(at));
            }
        }
    }

    void addValueEventListener(String path, ValueEventListener listener) {
        listeners.add(new AbstractMap.SimpleEntry<>(path, listener));
        listener.onDataChange(snapshot(path));
    }

    void removeEventListener(ValueEventListener listener) {
        listeners.removeIf(entry -> entry.getValue() == listener);
    }

    private DataSnapshot snapshot(String path) {
        Object node = root;
        for (String key : keys(path)) {
            node = node instanceof TreeMap ? ((TreeMap<?, ?>) node).get(key) : null;
        }
        return new DataSnapshot(node);
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] keys, int i, Object value) {
        if (i == keys.length) {
            return value;
        }
        TreeMap<String, Object> children = node instanceof TreeMap
                ? new TreeMap<>((TreeMap<String, Object>) node) : new TreeMap<>();
        Object child = put(children.get(keys[i]), keys, i + 1, value);
        if (child == null) {
            children.remove(keys[i]);
        } else {
            children.put(keys[i], child);
        }
        return children.isEmpty() ? null : children;
    }

    private static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    private static boolean isUnder(String path, String parent) {
        return parent.isEmpty() ? !path.isEmpty() : path.startsWith(parent + "/");
    }
}

// Stand-in for the Firebase Realtime Database client's DatabaseReference (see FirebaseDatabase in
// this folder): a path into the in-memory database. Only the members that the app calls.
package com.google.firebase.database;

public class DatabaseReference {

    private final FirebaseDatabase database;
    /** Keys joined by "/"; empty for the root. */
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                joined.append(joined.length() == 0 ? "" : "/").append(key);
            }
        }
        return new DatabaseReference(database, joined.toString());
    }

    /** A child with a new unique key; keys made later sort after earlier ones. */
    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    /** The last key of the path, or null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Stores the value at this node, replacing what was there; null removes the node. */
    public void setValue(Object value) {
        database.setValue(path, value);
    }

    /** Everything is held in memory already, so there is nothing to keep in sync. */
    public void keepSynced(boolean keepSynced) {
    }

    /** Calls the listener at once with this node's data, then again after every change under it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addValueEventListener(path, listener);
        return listener;
    }

    /** Stops calling the listener. */
    public void removeEventListener(ValueEventListener listener) {
        database.removeEventListener(listener);
    }
}

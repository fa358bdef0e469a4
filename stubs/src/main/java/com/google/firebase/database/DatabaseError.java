// Stand-in for the Firebase Realtime Database client's DatabaseError (see FirebaseDatabase in this
// folder). The in-memory database never cancels a listener, so none is ever made.
package com.google.firebase.database;

public class DatabaseError {
}

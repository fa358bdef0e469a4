// Plain stand-in for Firebase Authentication, a sign-in service that is not rebuilt here. The app
// signs users in with a mobile number of its own, so no Firebase user is ever signed in.
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }
}

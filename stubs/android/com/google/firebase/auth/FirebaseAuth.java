/*
 * Sign-in stand-in for Firebase Auth (not served to this build): the user is signed in as the uid
 * named by the system property "firebase.uid", and signed out when it is not set.
 */
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        String uid = System.getProperty("firebase.uid");
        return uid == null ? null : new FirebaseUser(uid);
    }
}

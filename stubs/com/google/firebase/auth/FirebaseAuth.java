// Stand-in for the sign-in service's client (not served here): no user is signed in until a
// test's own call sets user.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    /** The signed-in user, or null. */
    public FirebaseUser user;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser a() {
        return user;
    }
}

// Stand-in for a user of the sign-in service (not served here).
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final String name;

    public FirebaseUser(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    /** The display name. */
    public String p() {
        return name;
    }

    /** The user id. */
    public String u() {
        return uid;
    }
}

// Stand-in for the sign-in screens library (a sign-in service, not served here): its Intent names
// a sign-in screen that nothing here provides, and sign-out clears the stand-in's user.
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

public class AuthUI {
    private static final AuthUI instance = new AuthUI();

    public static AuthUI d() {
        return instance;
    }

    /** Signs out; the task is complete at once. */
    public Task<Void> a(Context context) {
        FirebaseAuth.getInstance().user = null;
        return new Task<>();
    }

    public c_2 a() {
        return new c_2();
    }

    /** Builds the Intent of the sign-in screen. */
    public static class c_2 {
        public c_2 a(List<IdpConfig> providers) {
            return this;
        }

        public Intent a() {
            return new Intent("com.firebase.ui.auth.SIGN_IN");
        }
    }

    /** A sign-in provider. */
    public static class IdpConfig {
        public static class d {
            public IdpConfig a() {
                return new IdpConfig();
            }
        }
    }
}

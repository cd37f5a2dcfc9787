// Stand-in for the sign-in screens' result (a sign-in service, not served here).
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    /** The response carried by a sign-in result, or null when there is none. */
    public static IdpResponse a(Intent data) {
        return data == null ? null : new IdpResponse();
    }
}

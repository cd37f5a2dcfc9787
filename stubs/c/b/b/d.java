// Stand-in for the cloud services app initialisation (not served here): the in-memory stand-ins
// need no set-up, so there is nothing to do.
package c.b.b;

import android.content.Context;

public class d {
    public static void a(Context context) {
    }
}

// Stand-in for the AndroidX AppCompat activity (not served here): a plain Activity whose action
// bar handle p() wraps the platform action bar.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    /** The support action bar: i() hides it. */
    public static class a {
        private final android.app.ActionBar bar;

        a(android.app.ActionBar bar) {
            this.bar = bar;
        }

        public void i() {
            if (bar != null) {
                bar.hide();
            }
        }
    }

    public a p() {
        return new a(getActionBar());
    }
}

/*
 * Covers the sign-in flow and cloud-kept progress in MainActivity. A result for the sign-in
 * request is faked, and the buttons, the toasts and the in-memory database tree reached through
 * g.c() are checked. The signed-in user comes from the user field of FirebaseAuth.getInstance(),
 * so a test sets it before the result arrives and the @After method resets it. Progress written
 * under users/<uid> is read back both by the activity and by the read helper.
 */
package com.talvaro.wordmixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import c.b.b.m.a_2;
import c.b.b.m.b_2;
import c.b.b.m.d;
import c.b.b.m.g;
import c.b.b.m.p;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.wordmixer.game.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @After
    public void signOutOfStandIn() {
        // Clearing the user keeps one test's signed-in user from leaking into the next.
        FirebaseAuth.getInstance().user = null;
    }

    private static d cloud(String uid) {
        // The path users/<uid> is built on the database root, which is one tree of nested maps for
        // the whole process.
        return g.c().b().a("users").a(uid);
    }

    private static Object read(d reference) {
        // A one-element array lets the anonymous listener pass the value out; this works because
        // d.a(p) calls the listener before it returns.
        Object[] value = new Object[1];
        reference.a(new p() {
            @Override
            public void a(a_2 snapshot) {
                // snapshot.d() is the stored value, or null when nothing sits at the path.
                value[0] = snapshot.d();
            }

            @Override
            public void a(b_2 error) {
            }
        });
        return value[0];
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String stage(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.stage)).getText().toString();
    }

    /** Clicks Sign in and answers the sign-in screen with resultCode. */
    private static void signIn(MainActivity activity, int resultCode) {
        click(activity, R.id.button_signin);
        // Sign in must have started an activity for a result; the test checks request code 1213
        // and answers it with resultCode and an empty intent.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1213, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, resultCode, new Intent());
    }

    private static void assertSignedIn(MainActivity activity, String uid) {
        assertEquals(View.VISIBLE, activity.signOutButton.getVisibility());
        assertEquals(View.GONE, activity.signInButton.getVisibility());
        assertEquals(activity.getString(R.string.sign_in_welcome, "Ann"), ShadowToast.getTextOfLatestToast());
        // Signing in stores a value under puzzle/signin in the user's node, so a non-null read
        // proves the write happened.
        assertNotNull(read(cloud(uid).a("puzzle").a("signin")));
    }

    @Test
    public void signInAndOut() {
        MainActivity activity = start();
        // A cancelled result shows the failure toast and leaves Sign in showing.
        signIn(activity, Activity.RESULT_CANCELED);
        assertEquals(activity.getString(R.string.sign_in_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.signInButton.getVisibility());
        assertEquals(View.GONE, activity.signOutButton.getVisibility());

        // The user is set before RESULT_OK, so the activity finds a current user named Ann when
        // the result arrives.
        FirebaseAuth.getInstance().user = new FirebaseUser("ann", "Ann");
        signIn(activity, Activity.RESULT_OK);
        assertSignedIn(activity, "ann");

        click(activity, R.id.button_signout);
        assertEquals(View.VISIBLE, activity.signInButton.getVisibility());
        assertEquals(View.GONE, activity.signOutButton.getVisibility());
        assertNull(Session.user);
    }

    @Test
    public void startSignedInKeepsProgressInCloud() {
        FirebaseAuth.getInstance().user = new FirebaseUser("cloud", "Ann");
        // Stage 1 is written to the cloud before the activity starts, so Play shows "Stage: 2"
        // from cloud progress.
        cloud("cloud").a("puzzle").a("stage").a((Object) 1);
        MainActivity activity = start();
        assertSignedIn(activity, "cloud");

        activity.coins = 3;
        click(activity, R.id.button_play);
        assertEquals("Stage: 2", stage(activity));
        // The 3 coins set before Play are replaced by 100 once Play loads progress.
        assertEquals(100, activity.coins);
        activity.game.stage = 2;
        activity.coins = 7;
        // Back writes level 0, stage 2 and coins 7 to the user's cloud node, where the next three
        // reads find them.
        activity.onBackPressed();
        assertEquals(0, read(cloud("cloud").a("puzzle").a("level")));
        assertEquals(2, read(cloud("cloud").a("puzzle").a("stage")));
        assertEquals(7, read(cloud("cloud").a("coins")));
        // Local preferences are cleared, so the second activity can only get 7 coins and "Stage:
        // 3" from the cloud.
        activity.getSharedPreferences("wordmixer", 0).edit().clear().commit();

        MainActivity second = start();
        click(second, R.id.button_play);
        assertEquals(7, second.coins);
        assertEquals("Stage: 3", stage(second));
    }
}

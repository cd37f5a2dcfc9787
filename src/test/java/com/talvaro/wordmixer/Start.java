/*
 * Plays MainActivity by hand inside Robolectric, one command per line of standard input. main runs
 * the single test through JUnitCore so the Robolectric runner builds the sandbox. The play loop
 * then dispatches each command, and after each one report() prints any toast or dialog that is new
 * since the last check. The toast and dialog fields hold the latest ones already seen, and click,
 * back and shot use the dialog field to decide where input goes. A pending sign-in request blocks
 * clicks until back cancels it.
 */
package com.talvaro.wordmixer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

/**
 * Starts MainActivity in Robolectric's sandbox, as Android would, and plays it by commands read
 * from standard input: click ID | click ok | click no | back | show | shot FILE.png | quit.
 * Run with "mvn -q test-compile exec:java"; surefire does not run it as a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Printed by show and by click when a sign-in request is still waiting for its result.
     */
    private static final String SIGN_IN_OPEN = "the sign-in screen is open: back closes it";
    private MainActivity activity;
    /**
     * toast and dialog keep the most recent ones already reported, so report() prints each only
     * once.
     */
    private Toast toast;
    private AlertDialog dialog;

    public static void main(String[] args) {
        // Failures are printed as stack traces, and the exit code is 0 only when the play test
        // succeeded.
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        report();
        // The loop ends on quit, at end of input, or once the activity is finishing, for example
        // after back on the main screen.
        for (String line; !activity.isFinishing() && (line = in.readLine()) != null; ) {
            // A blank line splits to [""], which the "" case skips, and a command with no argument
            // gets "" as its argument.
            String[] words = line.trim().split("\\s+");
            String argument = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "click":
                    click(argument);
                    break;
                case "back":
                    back();
                    break;
                case "show":
                    show(activity.getWindow().getDecorView());
                    if (dialog != null && dialog.isShowing()) {
                        System.out.println("dialog: " + shadowOf(dialog).getMessage() + " [click ok | click no]");
                    }
                    if (signInScreenOpen()) {
                        System.out.println(SIGN_IN_OPEN);
                    }
                    System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
                    break;
                case "shot":
                    shot(argument);
                    break;
                case "quit":
                    return;
                case "":
                    break;
                default:
                    System.out.println("commands: click ID | click ok | click no | back | show | shot FILE.png | quit");
            }
            report();
        }
    }

    private boolean signInScreenOpen() {
        // A started intent for a result that has not been consumed means the sign-in screen is
        // still open.
        return shadowOf(activity).peekNextStartedActivityForResult() != null;
    }

    private void click(String name) {
        if (signInScreenOpen()) {
            System.out.println(SIGN_IN_OPEN);
            return;
        }
        // While a dialog shows, only ok and no are accepted, and both press the dialog's own
        // buttons instead of a view id.
        if (dialog != null && dialog.isShowing()) {
            if (name.equals("ok") || name.equals("no")) {
                dialog.getButton(name.equals("ok") ? DialogInterface.BUTTON_POSITIVE
                        : DialogInterface.BUTTON_NEGATIVE).performClick();
            } else {
                System.out.println("a dialog is open: click ok or click no");
            }
            return;
        }
        // getIdentifier returns 0 for an unknown name, which is turned into a null view here.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        // Hidden or disabled views are refused, so a command can press only what a player could
        // tap.
        if (view == null || !view.isShown() || !view.isEnabled()) {
            System.out.println("no visible, enabled view " + name);
        } else {
            view.performClick();
        }
    }

    private void back() {
        if (signInScreenOpen()) {
            // getNext consumes the pending request, so after this back is answered with
            // RESULT_CANCELED, signInScreenOpen() turns false.
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                    Activity.RESULT_CANCELED, null);
        } else if (dialog == null || !dialog.isShowing()) {
            activity.onBackPressed();
        }
    }

    /** Prints each visible text of the screen with its id name. */
    private void show(View view) {
        // A hidden view ends the walk for its whole subtree, and an empty TextView is skipped.
        if (!view.isShown() || view instanceof TextView && ((TextView) view).length() == 0) {
            return;
        }
        // Views without an id are not printed, but their children are still visited.
        if (view instanceof TextView && view.getId() != View.NO_ID) {
            System.out.println(activity.getResources().getResourceEntryName(view.getId()) + ": "
                    + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void shot(String file) throws Exception {
        // Idling first lets pending layout and drawing finish before the screen is captured.
        ShadowLooper.idleMainLooper();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View box = dialog.getWindow().getDecorView();
            // The dialog has its own window, so it is drawn centred over the screen: a
            // 1080-pixel-wide screen and a 900-pixel box shift it right by 90.
            canvas.translate((screen.getWidth() - box.getWidth()) / 2f, (screen.getHeight() - box.getHeight()) / 2f);
            box.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    /** Prints the toast and the dialog that the last command brought up, if any. */
    private void report() {
        // Running the looper 100 ms ahead lets delayed posts from the last command show their
        // toast or dialog before the identity checks below.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        if (ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (ShadowAlertDialog.getLatestAlertDialog() != dialog) {
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            System.out.println("dialog: " + shadowOf(dialog).getMessage());
        }
        if (activity.isFinishing()) {
            System.out.println("the app is closed");
        }
    }
}

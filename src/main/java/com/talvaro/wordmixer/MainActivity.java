/*
 * Runs a word-building puzzle: a main menu with sign-in, sign-out and play buttons, and a game
 * layout where letter buttons build a word. That word is checked against the current puzzle's
 * words and extra words. All clicks go through onClick, which edits the typed word, submits it
 * through submitWord and matchWord, buys hints with coins, or shows the next puzzle through
 * displayPuzzle. The shared state is game (level, stage and puzzles), coins and screenState; the
 * word, submit, hint and save methods return early while game is null, which lasts until Play
 * calls loadGame. Sign-in state lives in Session.user, and progress goes to local preferences and,
 * while signed in, to Session.
 */
package com.talvaro.wordmixer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c.b.b.d;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.wordmixer.game.GameState;
import com.wordmixer.game.Events;
import com.wordmixer.game.Layouts;
import com.wordmixer.game.Puzzle;
import com.wordmixer.game.Session;
import com.wordmixer.game.SoundPoolFactory;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Arrays;
import java.util.List;

/**
 * The main activity for the game.
 * <p>
 * Handles initialization, auth integration, link, etc...
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * onClick and onBackPressed always show one of these two containers and hide the other, in
     * step with screenState.
     */
    public LinearLayout mainScreen;
    public FrameLayout gameLayout;

    public TextView wordText;
    public Button newGameButton;
    public Button signInButton;
    public Button signOutButton;

    /**
     * 0 means the main menu and 1 the game layout; onBackPressed uses it to choose between
     * returning to the menu and leaving the activity.
     */
    public int screenState = 0;
    /**
     * Stays null until Play runs loadGame; on the signed-in path it is set outside the code here.
     */
    public GameState game = null;
    /**
     * Starts at 100 and is replaced by the saved value in loadGame for signed-out players. Hints
     * cost 100 or 50, a solved puzzle pays 10, a new extra word pays 5, and a newly solved main
     * word pays 5 per bonusCount.
     */
    public int coins = 100;

    /**
     * Each id here gets this activity as its click listener in onCreate, so each must exist in
     * activity_main and needs a case in onClick to have any effect.
     */
    public final static int[] buttonIds = new int[]{
            R.id.button_play, R.id.button_signin, R.id.button_signout,
            R.id.undo, R.id.erase, R.id.hint_word, R.id.hint_letter, R.id.submit,
            R.id.new_game,
            R.id.base_1, R.id.base_2, R.id.base_3,
            R.id.base_4, R.id.base_5, R.id.base_6,
            R.id.base_7, R.id.base_8, R.id.base_9
    };

    /**
     * Slot i shows word i of the current puzzle, so a puzzle fills at most 20 slots; displayPuzzle
     * clears the slots past its last word.
     */
    public final static int[] wordViewIds = new int[]{
            R.id.word_1, R.id.word_2, R.id.word_3, R.id.word_4, R.id.word_5,
            R.id.word_6, R.id.word_7, R.id.word_8, R.id.word_9, R.id.word_10,
            R.id.word_11, R.id.word_12, R.id.word_13, R.id.word_14, R.id.word_15,
            R.id.word_16, R.id.word_17, R.id.word_18, R.id.word_19, R.id.word_20,
    };

    /**
     * Order matters: letter i of puzzle.letters goes to baseButtonIds[i], and onClick maps
     * base_1..base_9 to appendLetter indices 0..8.
     */
    public final static int[] baseButtonIds = new int[]{
            R.id.base_1, R.id.base_2, R.id.base_3,
            R.id.base_4, R.id.base_5, R.id.base_6,
            R.id.base_7, R.id.base_8, R.id.base_9
    };

    /**
     * Initializes the views, authentication and links.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Events.loadSounds runs before startTimer begins polling Events.playSound(6) and before
        // any click can reach a playSound call.
        Events.loadSounds(this);

        startTimer();
        // setContentView must come before every findViewById below, or those lookups find no
        // views.
        setContentView(R.layout.activity_main);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.p().i();

        // One listener serves every button; onClick tells them apart by view id.
        for (int id : buttonIds) {
            findViewById(id).setOnClickListener(this);
        }

        mainScreen = findViewById(R.id.screen_main);
        gameLayout = findViewById(R.id.gamelayout);

        wordText = findViewById(R.id.word_text);
        newGameButton = findViewById(R.id.new_game);
        signInButton = findViewById(R.id.button_signin);
        signOutButton = findViewById(R.id.button_signout);
        // Layouts.configure receives the default display's width and height in pixels.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Layouts.configure(this, metrics.widthPixels, metrics.heightPixels);
        // Runs last because it sets the visibility of signInButton and signOutButton, which are
        // only assigned above.
        setupAuthAndLinks();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving here keeps progress when the activity leaves the foreground; saveGame does
        // nothing while no game is loaded.
        saveGame();
    }

    /**
     * Routes events from buttons to actions
     *
     * @param view The view that generates the event (click)
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // loadGame either builds the game from local preferences or hands off to Session when
            // a user is signed in.
            case R.id.button_play:
                mainScreen.setVisibility(View.GONE);
                gameLayout.setVisibility(View.VISIBLE);
                screenState = 1;
                loadGame();
                break;
            case R.id.button_signin:
                signIn();
                break;
            case R.id.button_signout:
                signOut();
                break;
            // Drops the last typed character; with an empty word only the sound plays.
            case R.id.undo:
                Events.playSound(8);
                String word = wordText.getText().toString();
                if (word.length() > 0) {
                    word = word.substring(0, word.length() - 1);
                    wordText.setText(word);
                }
                break;
            case R.id.erase:
                Events.playSound(8);
                wordText.setText("");
                break;
            // submitWord clears the typed word whatever the result.
            case R.id.submit:
                submitWord(wordText.getText().toString());
                break;
            case R.id.hint_word:
                // Coins are spent only when the hint reports success, and each hint refuses when
                // coins are below its cost, so these paths never take coins below zero.
                if (revealWordHint()) {
                    Events.playSound(9);
                    spendCoins(100);
                } else {
                    Events.playSound(0);
                }
                break;
            case R.id.hint_letter:
                if (revealLetterHint()) {
                    Events.playSound(9);
                    spendCoins(50);
                } else {
                    Events.playSound(0);
                }
                break;
            // Shows the puzzle at the current stage, which submitWord has already advanced after a
            // solve, then disables the button until the next solve enables it again.
            case R.id.new_game:
                Events.playSound(1);
                displayPuzzle(game.puzzles[game.stage]);
                newGameButton.setEnabled(false);
                break;
            // Each base button passes its zero-based position, so base_1 appends the text of
            // baseButtonIds[0].
            case R.id.base_1:
                appendLetter(0);
                break;
            case R.id.base_2:
                appendLetter(1);
                break;
            case R.id.base_3:
                appendLetter(2);
                break;
            case R.id.base_4:
                appendLetter(3);
                break;
            case R.id.base_5:
                appendLetter(4);
                break;
            case R.id.base_6:
                appendLetter(5);
                break;
            case R.id.base_7:
                appendLetter(6);
                break;
            case R.id.base_8:
                appendLetter(7);
                break;
            case R.id.base_9:
                appendLetter(8);
                break;
        }
    }

    /**
     * Handles the back button, so it does not quit directly.
     */
    @Override
    public void onBackPressed() {
        // On the game layout, Back returns to the menu and saves instead of closing the activity;
        // on the menu it falls through to the default behaviour.
        if (screenState == 1) {
            mainScreen.setVisibility(View.VISIBLE);
            gameLayout.setVisibility(View.GONE);
            saveGame();
            screenState = 0;
        } else {
            super.onBackPressed();
        }
    }

    public final void signOut() {
        // The completion listener runs once the sign-out task finishes, whether it succeeded or
        // failed, and only then swaps the buttons and clears Session.user.
        AuthUI.d().a(this).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                getSignInButton(MainActivity.this).setVisibility(View.VISIBLE);
                getSignOutButton(MainActivity.this).setVisibility(View.GONE);
                Session.user = null;
            }
        });
    }

    /**
     * The index selects a letter button 0 to 8; the letter is the one that button shows, which
     * after a solve stays the solved puzzle's until New game.
     */
    public final void appendLetter(int index) {
        if (game == null) {
            return;
        }
        String word = wordText.getText().toString();
        // Letters may be reused and the typed word has no length limit; matchWord decides later
        // whether it counts.
        word += ((Button) findViewById(baseButtonIds[index])).getText();
        wordText.setText(word);
        Events.playSound(4);
    }

    public void submitWord(String word) {
        if (game == null) {
            return;
        }
        // Results are -1 for no game or no match, -2 for too short, 0 for a newly solved main
        // word, 1 for an already solved one, 2 for a new extra word and 3 for an already found
        // extra word.
        int result = matchWord(word);
        switch (result) {
            case -1:
                Events.playSound(0);
                break;
            case -2:
                Events.playSound(0);
                break;
            case 0:
                Events.playSound(5);
                int coinsGained = game.puzzles[game.stage].bonusCount(word);
                // A bonusCount of 0 adds nothing and plays no coin sound; a bonusCount of 3 adds
                // 15 coins.
                if (coinsGained * 5 > 0) {
                    addCoins(coinsGained * 5);
                }
                if (game.puzzles[game.stage].isSolved()) {
                    Events.playSound(2);
                    // Move to next stage
                    game.stage++;
                    addCoins(10);
                    // Levels run from 0 to 298: finishing level 297 builds level 298 and shows the
                    // level dialog, while finishing 298 shows game_completed and restarts at level
                    // 0 with no dialog.
                    if (game.stage >= game.puzzles.length) {
                        // Show new level message.
                        if (game.level + 1 < 299) {
                            game = new GameState(this, game.level + 1);
                            showNewPuzzleDialog(true);
                        } else {
                            showToast(getString(R.string.game_completed));
                            game = new GameState(this, 0);
                        }
                    } else {
                        showNewPuzzleDialog(false);
                    }
                    // Saved after the level switch, so the saved stage is within the saved level.
                    saveGame();
                    // The solved puzzle stays on screen until New game is pressed, either directly
                    // or through the dialog's OK.
                    newGameButton.setEnabled(true);
                }
                break;
            case 1:
                Events.playSound(3);
                showToast(getString(R.string.solve_already));
                break;
            case 2:
                Events.playSound(3);
                // A newly found extra word pays a flat 5 coins, unlike main words, which pay
                // through bonusCount.
                addCoins(5);
                showToast(getString(R.string.solve_extra));
                break;
            case 3:
                // No points earned here
                Events.playSound(3);
                showToast(getString(R.string.solve_extra_already));
                break;
        }
        wordText.setText("");
    }

    /**
     * No floor is applied here; the hint methods check the balance before onClick calls this.
     */
    public void spendCoins(int amount) {
        coins -= amount;
        updateLabels();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result for request code 1213, used by signIn, is handled; any result code other
        // than RESULT_OK, including a cancelled sign-in, shows sign_in_failed.
        if (requestCode == 1213) {
            IdpResponse.a(data);
            if (resultCode == RESULT_OK) {
                // The success path does the same steps as the startup path in setupAuthAndLinks:
                // swap buttons, record the sign-in and show the welcome toast.
                Session.user = FirebaseAuth.getInstance().a();
                signOutButton.setVisibility(View.VISIBLE);
                signInButton.setVisibility(View.GONE);
                Session.recordSignIn();
                showToast(getString(R.string.sign_in_welcome, Session.user.p()));
            } else {
                showToast(getString(R.string.sign_in_failed));
            }
        }
    }

    public final int matchWord(String word) {
        if (game == null) {
            return -1;
        }
        // The length check comes first, so a word shorter than minLength returns -2 even if it
        // appears in a list.
        if (word.length() < game.puzzles[game.stage].minLength) {
            return -2;
        }
        // Look at word
        for (int i = 0; i < game.puzzles[game.stage].words.length; i++) {
            if (word.equalsIgnoreCase(game.puzzles[game.stage].words[i])) {
                if (game.puzzles[game.stage].solved[i] == 0) {
                    game.puzzles[game.stage].solved[i] = 1;
                    // The solved word replaces its slot's placeholders in upper case, and its
                    // content description reads it in lower case, such as "Word 3: cat".
                    TextView view = MainActivity.this.findViewById(wordViewIds[i]);
                    view.setText(word.toUpperCase());
                    view.setContentDescription("Word " + (i + 1) + ": " + word.toLowerCase());
                    return 0;
                } else {
                    return 1;
                }
            }
        }
        // Look at extraword
        for (int i = 0; i < game.puzzles[game.stage].extraWords.length; i++) {
            if (word.equalsIgnoreCase(game.puzzles[game.stage].extraWords[i])) {
                // Finding an extra word marks it only in extraFound; no view changes, so the
                // player sees just the toast from submitWord.
                if (game.puzzles[game.stage].extraFound[i] == true) {
                    return 3;
                } else {
                    game.puzzles[game.stage].extraFound[i] = true;
                    return 2;
                }
            }
        }
        return -1;
    }

    public final void setupAuthAndLinks() {
        d.a(this);

        Session.auth = FirebaseAuth.getInstance();
        Session.user = Session.auth.a();
        // An already signed-in user has the sign-in recorded at startup and is shown the sign-out
        // button, as after a fresh sign-in.
        if (Session.user != null) {
            signOutButton.setVisibility(View.VISIBLE);
            signInButton.setVisibility(View.GONE);
            Session.recordSignIn();
            showToast(getString(R.string.sign_in_welcome, Session.user.p()));
        }

        TextView about_me = findViewById(R.id.about_text);
        TextView privacy_police = findViewById(R.id.privacy_police);

        Spanned about_content;
        Spanned privacy_content;

        // Html.fromHtml with a flags argument exists from API 24 (N); older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            about_content = Html.fromHtml(getString(R.string.game_collection), Html.FROM_HTML_MODE_LEGACY);
            privacy_content = Html.fromHtml(getString(R.string.privacy_police), Html.FROM_HTML_MODE_LEGACY);
        } else {
            about_content = Html.fromHtml(getString(R.string.game_collection));
            privacy_content = Html.fromHtml(getString(R.string.privacy_police));
        }

        about_me.setText(about_content);
        // LinkMovementMethod makes the links inside the spanned text respond to taps.
        about_me.setMovementMethod(LinkMovementMethod.getInstance());
        about_me.setClickable(true);

        privacy_police.setText(privacy_content);
        privacy_police.setMovementMethod(LinkMovementMethod.getInstance());
        privacy_police.setClickable(true);
    }

    public final void loadGame() {
        // Signed-out path: level and stage default to 0 and coins to 100 when nothing has been
        // saved in the "wordmixer" preferences.
        if (Session.user == null) {
            SharedPreferences preferences = getSharedPreferences(
                    "wordmixer", MODE_PRIVATE);
            int level = preferences.getInt("level", 0);
            int stage = preferences.getInt("stage", 0);
            game = new GameState(this, level);
            // The stage is set before displayPuzzle reads game.puzzles[game.stage], so the saved
            // stage must index a puzzle of the saved level.
            game.stage = stage;
            coins = preferences.getInt("coins",
                    100);
            displayPuzzle(game.puzzles[game.stage]);
            updateLabels();
            Events.playSound(1);
        } else {
            // On the signed-in path, loading and displaying are left to Session.fetch and
            // Session.restore; this method itself shows nothing.
            Session.fetch(this);
            Session.restore(this);
        }
    }

    public final void saveGame() {
        if (game == null) {
            return;
        }
        SharedPreferences preferences = getSharedPreferences(
                "wordmixer", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("level", game.level);
        editor.putInt("stage", game.stage);
        editor.putInt("coins", coins);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // it does not block onPause.
        editor.apply();
        // The local copy is written in both cases; signed-in players also send game and coins
        // through Session.
        if (Session.user != null) {
            Session.saveGame(game);
            Session.saveCoins(coins);
        }
    }

    /**
     * The runnable reposts itself every 100 ms until Events.playSound(6) returns non-zero, then
     * stops.
     */
    public final void startTimer() {
        // A Handler built without a Looper uses the current thread's looper, here the main thread
        // because onCreate calls this method.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Poll every 100 ms until the call returns non-zero
                if (Events.playSound(6) == 0) {
                    handler.postDelayed(this, 100);
                }
            }
        }, 100);
    }

    /**
     * Fills the first placeholder, '.' or a heart, in the first slot that still has one, using the
     * puzzle word's upper-case letter at the same position; for CAT, ".A." becomes "CA.". Filling
     * the last placeholder submits the completed word through submitWord, so it is solved and
     * rewarded as if typed. One letter is revealed per call, and the caller spends the 50 coins
     * after a true result.
     */
    public boolean revealLetterHint() {
        if (game == null) {
            return false;
        }
        // Check coins.
        if (coins < 50) {
            showToast(getString(R.string.error_not_enogh_coins));
            return false;
        }

        // Take first incompleted word.
        for (int i = 0; i < game.puzzles[game.stage].words.length; ++i) {
            TextView textView = findViewById(wordViewIds[i]);
            String value = textView.getText().toString();
            for (int j = 0; j < value.length(); ++j) {
                if (value.charAt(j) == '.' || value.charAt(j) == '\u2764') {
                    StringBuilder builder = new StringBuilder(value);
                    builder.setCharAt(j, game.puzzles[game.stage].words[i].toUpperCase().charAt(j));
                    textView.setText(builder);
                    value = builder.toString();
                    if (!value.contains(".") && !value.contains("\u2764")) {
                        submitWord(value);
                    } else {
                        // The description spells out each position, naming placeholders "dot" and
                        // "heart": "CA." reads "Word 1: c, a, dot, ".
                        String description = "Word " + (i + 1) + ": ";
                        for (int index = 0; index < value.length(); ++index) {
                            if (value.charAt(index) == '.') {
                                description += "dot, ";
                            } else if (value.charAt(index) == '\u2764') {
                                description += "heart, ";
                            } else {
                                description += value.toLowerCase().charAt(index) + ", ";
                            }
                        }
                        textView.setContentDescription(description);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Submits the puzzle's word for the first slot that still shows a placeholder, so submitWord
     * solves and rewards it as if typed. It returns false when every slot is complete, and then
     * onClick takes no coins.
     */
    public boolean revealWordHint() {
        if (game == null) {
            return false;
        }
        // Check coins.
        if (coins < 100) {
            showToast(getString(R.string.error_not_enogh_coins));
            return false;
        }

        // Take first incompleted word.
        for (int i = 0; i < game.puzzles[game.stage].words.length; ++i) {
            TextView textView = findViewById(wordViewIds[i]);
            String value = textView.getText().toString();

            if (value.contains(".") || value.contains("\u2764")) {
                submitWord(game.puzzles[game.stage].words[i]);
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the sign-in intent with a single provider configuration and starts it with request
     * code 1213, which onActivityResult matches.
     */
    public final void signIn() {
        List<AuthUI.IdpConfig> providers = Arrays.asList(
                new AuthUI.IdpConfig.d().a());

        AuthUI.c_2 signInBuilder = AuthUI.d().a();
        signInBuilder.a(providers);

        startActivityForResult(signInBuilder.a(), 1213);
    }

    /**
     * These static getters let the anonymous listeners reach the activity's buttons.
     */
    public static Button getSignInButton(MainActivity activity) {
        return activity.signInButton;
    }

    public static Button getSignOutButton(MainActivity activity) {
        return activity.signOutButton;
    }

    public static Button getNewGameButton(MainActivity activity) {
        return activity.newGameButton;
    }

    public void showNewPuzzleDialog(boolean nextLevel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("New Puzzle");
        if (!nextLevel) {
            builder.setMessage(getString(R.string.puzzle_completed));
        } else {
            // game already holds the new level here, so its zero-based index equals the completed
            // level's displayed number: finishing "Level: 5" (index 4) builds index 5, and the
            // message shows 5.
            builder.setMessage(getString(R.string.level_completed, game.level));
        }
        // Add the buttons
        builder.setCancelable(false);
        // OK clicks New game through the same path as a tap; No leaves New game enabled so the
        // next puzzle can be opened later.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                getNewGameButton(MainActivity.this).performClick();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        // Create the AlertDialog
        AlertDialog dialog = builder.create();

        // Display
        dialog.show();
    }

    public void showToast(String message) {
        Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    public void displayPuzzle(Puzzle puzzle) {
        int i = 0;
        for (; i < puzzle.words.length; ++i) {
            TextView textView = findViewById(wordViewIds[i]);
            String value = SoundPoolFactory.repeat(".", puzzle.words[i].length());
            // Each revealed entry pairs a word index (first) with a letter position (second) and
            // shows the word's upper-case letter there; an entry (0, 1) for CAT gives the A in
            // slot 0, with placeholders around it.
            for (int j = 0; puzzle.revealed != null && j < puzzle.revealed.length; ++j) {
                if (puzzle.revealed[j].first == i) {
                    value = value.substring(0, puzzle.revealed[j].second) +
                            puzzle.words[i].toUpperCase().
                                    charAt(puzzle.revealed[j].second) +
                            value.substring(puzzle.revealed[j].second + 1);
                }
            }
            // Hearts are applied after revealed letters, so a heart at the same position hides the
            // letter; both hint methods treat a heart as an unsolved position.
            for (int j = 0; puzzle.hearts != null && j < puzzle.hearts.length; ++j) {
                if (puzzle.hearts[j].first == i) {
                    value = value.substring(0, puzzle.hearts[j].second) +
                            "\u2764" +
                            value.substring(puzzle.hearts[j].second + 1);
                }
            }
            textView.setText(value);
            String description = "Word " + (i + 1) + ":";

            for (int index = 0; index < value.length(); ++index) {
                if (value.charAt(index) == '.') {
                    description += "dot, ";
                } else if (value.charAt(index) == '\u2764') {
                    description += "heart, ";
                } else {
                    description += value.toLowerCase().charAt(index) + ", ";
                }
            }
            textView.setContentDescription(description);
        }

        // After the loop, i equals the puzzle's word count, so only the slots past the last word
        // are cleared.
        for (int j = i; j < wordViewIds.length; ++j) {
            TextView textView = findViewById(wordViewIds[j]);
            textView.setText("");
            textView.setContentDescription("");
        }

        for (i = 0; i < puzzle.letters.length(); ++i) {
            Button button = findViewById(baseButtonIds[i]);
            button.setText(Character.toString(
                    puzzle.letters.charAt(i)));
            button.setVisibility(View.VISIBLE);
        }

        // Hide unused buttons.
        for (i = puzzle.letters.length(); i < baseButtonIds.length; ++i) {
            Button button = findViewById(baseButtonIds[i]);
            button.setVisibility(View.GONE);
        }

        updateLabels();
    }

    public void addCoins(int amount) {
        coins += amount;
        // Every coin gain plays the same sound and refreshes the labels.
        Events.playSound(7);
        updateLabels();
    }

    /**
     * Level and stage are stored zero-based and shown one-based, so level 0 at stage 2 reads
     * "Level: 1" and "Stage: 3"; the coin label updates even when no game is loaded.
     */
    public void updateLabels() {
        if (game != null) {
            String level = "Level: ";
            level += (game.level + 1);
            ((TextView) findViewById(R.id.level)).setText(level);

            String stage = "Stage: ";
            stage += (game.stage + 1);
            ((TextView) findViewById(R.id.stage)).setText(stage);
        }

        String coinsLabel = "Coins: ";
        coinsLabel += coins;
        ((TextView) findViewById(R.id.coins)).setText(coinsLabel);
    }
}

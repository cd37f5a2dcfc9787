/*
 * Drives MainActivity through Robolectric the way a player would. Each test clicks views, runs the
 * main looper after every click, and then reads view texts, toasts, dialogs and the "wordmixer"
 * preferences. The helpers share the activity field that start() sets, so start() or
 * savePreferences() must run before any helper that touches a view. Progress can be seeded in
 * preferences before Play, and it is checked again after back and pause.
 */
package com.talvaro.wordmixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.wordmixer.game.Events;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance per test method, so each test drives its own activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    private MainActivity activity;

    private MainActivity start() {
        // setup() takes the activity through create, start and resume, so views exist when this
        // returns.
        activity = controller.setup().get();
        return activity;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets work posted to the main looper finish before the test
        // asserts on the screen.
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types word with the letter buttons and submits it, as a player does. */
    private void submit(String word) {
        // Each typed letter is found by its position in the current puzzle's letters string, and
        // the button at the same index in baseButtonIds is clicked, so the word may use only those
        // letters.
        String letters = activity.game.puzzles[activity.game.stage].letters;
        for (char letter : word.toUpperCase().toCharArray()) {
            click(MainActivity.baseButtonIds[letters.indexOf(letter)]);
        }
        click(R.id.submit);
    }

    private void solvePuzzle() {
        // Submitting every listed word of the current stage is what completes the puzzle in the
        // tests below.
        for (String word : activity.game.puzzles[activity.game.stage].words) {
            submit(word);
        }
    }

    private void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private SharedPreferences preferences() {
        // Mode 0 is MODE_PRIVATE; the name must match the file the activity itself writes.
        return activity.getSharedPreferences("wordmixer", 0);
    }

    private void savePreferences(int level, int stage, int coins) {
        // The activity is already set up when these values are written, and
        // playShowsPuzzleFromSavedProgress shows they take effect when Play is clicked.
        start();
        preferences().edit()
                .putInt("level", level).putInt("stage", stage).putInt("coins", coins).commit();
    }

    @Test
    public void startShowsMainScreenAndPlaysWelcome() {
        start();
        assertEquals(View.VISIBLE, activity.mainScreen.getVisibility());
        assertEquals(View.GONE, activity.gameLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.signInButton.getVisibility());
        assertEquals(View.GONE, activity.signOutButton.getVisibility());
        assertFalse(activity.getActionBar().isShowing());
        Spanned about = (Spanned) ((TextView) activity.findViewById(R.id.about_text)).getText();
        assertEquals(1, about.getSpans(0, about.length(), URLSpan.class).length);
        // The played record is cleared and the looper run 100 ms ahead, so the check finds the
        // welcome sound the activity starts after a delay.
        shadowOf(Events.soundPool).clearPlayed();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(Events.soundPool).wasResourcePlayed(R.raw.snd_welcome));
    }

    @Test
    public void playShowsPuzzleFromSavedProgress() {
        // Level 0 and stage 1 are stored zero-based and shown one-based, as "Level: 1" and "Stage:
        // 2".
        savePreferences(0, 1, 42);
        click(R.id.button_play);
        assertEquals(View.GONE, activity.mainScreen.getVisibility());
        assertEquals(View.VISIBLE, activity.gameLayout.getVisibility());
        assertEquals("Level: 1", text(R.id.level));
        assertEquals("Stage: 2", text(R.id.stage));
        assertEquals("Coins: 42", text(R.id.coins));
        // garden puzzle: opened [1, 0], gold [0, 1] and [3, 2]
        assertEquals(".\u2764.", text(R.id.word_1));
        assertEquals("A..", text(R.id.word_2));
        assertEquals("..\u2764", text(R.id.word_4));
        assertEquals("......", text(R.id.word_6));
        // This puzzle leaves the seventh word line empty and, below, the seventh letter button
        // gone while the sixth shows.
        assertEquals("", text(R.id.word_7));
        assertEquals("N", text(R.id.base_1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.base_6).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.base_7).getVisibility());
    }

    @Test
    public void lettersUndoAndErase() {
        start();
        click(R.id.button_play);
        // On the first puzzle, buttons 1, 3 and 5 give N, O and T, then undo drops only the last
        // letter and erase clears the rest.
        click(R.id.base_1);
        click(R.id.base_3);
        click(R.id.base_5);
        assertEquals("NOT", text(R.id.word_text));
        click(R.id.undo);
        assertEquals("NO", text(R.id.word_text));
        click(R.id.erase);
        assertEquals("", text(R.id.word_text));
    }

    @Test
    public void submitEachKindOfWord() {
        start();
        click(R.id.button_play);
        submit("sent");
        assertEquals("SENT", text(R.id.word_2));
        // 100 starting coins plus 5 for the heart cell in SENT gives 105, and the typed word is
        // cleared after the submit.
        assertEquals("Coins: 105", text(R.id.coins));
        assertEquals("", text(R.id.word_text));
        submit("sent");
        assertEquals(activity.getString(R.string.solve_already), ShadowToast.getTextOfLatestToast());
        // "not" is an extra word: the first time it pays 5 (105 to 110), and a repeat only shows a
        // toast.
        submit("not");
        assertEquals(activity.getString(R.string.solve_extra), ShadowToast.getTextOfLatestToast());
        assertEquals("Coins: 110", text(R.id.coins));
        submit("not");
        assertEquals(activity.getString(R.string.solve_extra_already), ShadowToast.getTextOfLatestToast());
        assertEquals("Coins: 110", text(R.id.coins));
        // matchWord gives distinct negative codes for these two words, and submitting "nest" pays
        // nothing and only clears the typed word.
        assertEquals(-2, activity.matchWord("to"));
        assertEquals(-1, activity.matchWord("nest"));
        submit("nest");
        assertEquals("", text(R.id.word_text));
        assertEquals("Coins: 110", text(R.id.coins));
    }

    @Test
    public void finishingPuzzlesAndLevel() {
        start();
        click(R.id.button_play);
        solvePuzzle();
        // 100 + 5 for the heart + 10 for the puzzle
        assertEquals("Coins: 115", text(R.id.coins));
        // Stage 1 is saved as soon as the first puzzle is solved, before the dialog is answered.
        assertEquals(1, preferences().getInt("stage", 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.puzzle_completed), shadowOf(dialog).getMessage());
        assertTrue(activity.newGameButton.isEnabled());
        answer(DialogInterface.BUTTON_NEGATIVE);
        // the solved puzzle's letters stay until New game
        click(R.id.base_2);
        assertEquals("E", text(R.id.word_text));
        click(R.id.erase);
        // After the negative answer, only New game loads stage 2, and the button is disabled again
        // while that puzzle is open.
        click(R.id.new_game);
        assertEquals("Stage: 2", text(R.id.stage));
        assertEquals("N", text(R.id.base_1));
        assertFalse(activity.newGameButton.isEnabled());
        solvePuzzle();
        // The positive answer moves straight on to stage 3 with no New game click.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Stage: 3", text(R.id.stage));
        assertEquals(".A..", text(R.id.word_5));
        solvePuzzle();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Solving the third stage finishes level 1, and the positive answer opens level 2 at stage
        // 1, whose first puzzle has three words.
        assertEquals(activity.getString(R.string.level_completed, 1), shadowOf(dialog).getMessage());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Level: 2", text(R.id.level));
        assertEquals("Stage: 1", text(R.id.stage));
        assertEquals(3, activity.game.puzzles[0].words.length);
    }

    @Test
    public void finishingLastLevelRestartsGame() {
        // Saved level 298 is shown as 299, the last level, since GameDataTest finds no level 299
        // data.
        savePreferences(298, 0, 100);
        click(R.id.button_play);
        assertEquals("Level: 299", text(R.id.level));
        solvePuzzle();
        assertEquals(activity.getString(R.string.game_completed), ShadowToast.getTextOfLatestToast());
        click(R.id.new_game);
        assertEquals("Level: 1", text(R.id.level));
        // New game goes back to the first level's puzzle, showing the same ".O." as a fresh start.
        assertEquals(".O.", text(R.id.word_1));
    }

    @Test
    public void hintsCostCoinsAndNeedEnough() {
        start();
        click(R.id.button_play);
        // Each letter hint costs 50: 100 to 50 to 0, and the second one fills TOE and marks word 0
        // solved.
        click(R.id.hint_letter);
        assertEquals("TO.", text(R.id.word_1));
        assertEquals("Coins: 50", text(R.id.coins));
        click(R.id.hint_letter);
        assertEquals("TOE", text(R.id.word_1));
        assertEquals(1, activity.game.puzzles[0].solved[0]);
        assertEquals("Coins: 0", text(R.id.coins));
        click(R.id.hint_letter);
        // A word hint with 0 coins shows the error toast and changes neither coins nor the word
        // line.
        click(R.id.hint_word);
        assertEquals(activity.getString(R.string.error_not_enogh_coins), ShadowToast.getTextOfLatestToast());
        assertEquals("Coins: 0", text(R.id.coins));
        assertEquals("..\u2764.", text(R.id.word_2));
        activity.coins = 100;
        // With 100 coins the word hint reveals SENT, and the heart in it pays 5 back.
        click(R.id.hint_word);
        assertEquals("SENT", text(R.id.word_2));
        // 100 - 100 for the hint + 5 for the heart
        assertEquals("Coins: 5", text(R.id.coins));
    }

    @Test
    public void backAndPauseSaveProgress() {
        start();
        click(R.id.button_play);
        submit("not");
        // Back leaves the game and saves the 105 earned from "not"; pause saves again after "son"
        // raises coins to 110.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.mainScreen.getVisibility());
        assertEquals(View.GONE, activity.gameLayout.getVisibility());
        assertEquals(105, preferences().getInt("coins", 0));
        click(R.id.button_play);
        submit("son");
        controller.pause();
        assertEquals(110, preferences().getInt("coins", 0));
    }
}

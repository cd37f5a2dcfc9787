/*
 * Checks the game data layer in Robolectric: Puzzle parsing from JSON, GameState loading levels
 * from app assets, and Events mapping sound indexes to raw sound resources.
 */
package com.wordmixer.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.talvaro.wordmixer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class GameDataTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void puzzleKeysParseOnTheirOwn() {
        // The extra key is a single string here, which leaves extraWords null while the other keys
        // still parse, and a missing minimum length reads -1.
        Puzzle puzzle = new Puzzle("{\"words\":[\"tea\",\"eat\"],\"extra\":\"ate\",\"base\":\"TEA\","
                + "\"opened\":[[0,1]],\"gold\":[[1,2],[1,0],[0,1]]}");
        assertArrayEquals(new String[]{"tea", "eat"}, puzzle.words);
        assertNull(puzzle.extraWords);
        assertEquals("TEA", puzzle.letters);
        assertEquals(-1, puzzle.minLength);
        assertEquals(Integer.valueOf(1), puzzle.revealed[0].second);
        // Two gold cells, [1,2] and [1,0], lie in word 1, "eat", so "EAT" counts 2 in any letter
        // case, while "ate", not a listed word, counts 0.
        assertEquals(2, puzzle.bonusCount("EAT"));
        assertEquals(0, puzzle.bonusCount("ate"));
        assertFalse(puzzle.isSolved());

        // Text that is not JSON leaves words and letters null and minLength 0, unlike the -1
        // above.
        Puzzle invalid = new Puzzle("not json");
        assertNull(invalid.words);
        assertNull(invalid.letters);
        assertEquals(0, invalid.minLength);
    }

    @Test
    public void levelsLoadFromAssets() {
        // Level 0 loads three puzzles, and asking for level 299 gives level -1.
        GameState level = new GameState(context, 0);
        assertEquals(0, level.level);
        assertEquals(3, level.puzzles.length);
        assertEquals("NEOST", level.puzzles[0].letters);

        assertEquals(-1, new GameState(context, 299).level);
        // For this two-entry array parsePuzzle yields the second entry's base.
        assertEquals("ANT", level.parsePuzzle("[{\"base\":\"TEA\"},{\"base\":\"ANT\"}]").letters);
    }

    @Test
    public void soundIndexesPlayTheirSounds() {
        Events.loadSounds(context);
        ShadowSoundPool pool = shadowOf(Events.soundPool);
        pool.clearPlayed();
        // Index 2 plays snd_win and index 4 plays snd_ok, and an out-of-range index such as 10
        // returns 0 and plays nothing.
        assertTrue(Events.playSound(2) != 0);
        assertTrue(pool.wasResourcePlayed(R.raw.snd_win));
        assertFalse(pool.wasResourcePlayed(R.raw.snd_ok));
        Events.playSound(4);
        assertTrue(pool.wasResourcePlayed(R.raw.snd_ok));
        pool.clearPlayed();
        assertEquals(0, Events.playSound(10));
        assertFalse(pool.wasResourcePlayed(R.raw.snd_error));
    }
}

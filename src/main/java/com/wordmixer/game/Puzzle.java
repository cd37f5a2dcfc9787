/*
 * Parses one puzzle from JSON text into target words, extra words, the base letters, a minimum
 * length and two lists of integer pairs, plus per-word progress flags. Each key is read in its own
 * try block, so a missing or malformed key nulls only that field (or sets minLength to -1) while
 * the others still load. isSolved, bonusCount and countGoldAt then read this state.
 */
package com.wordmixer.game;

import android.util.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

public class Puzzle {
    /** example:
     * {
     "words": ["slob", "euro", "sloe", "eons"],
     "extra": ["loom","moos","role"],
     "base": "LOOMS",
     "minLength": 3,
     "opened": [[0, 4],[1, 5],[2, 6],[3, 7]]
     }
     */
    public String[] words;
    public int[] solved;   /** 0: unsolved(default), 1: solved */
    public String[] extraWords;
    public boolean[] extraFound; /** false: unsolved(default), true: solved */
    public String letters;
    public int minLength; /** -1 when missing */
    /**
     * Filled from the "opened" key; each inner array becomes a pair, so [1, 5] becomes (1, 5).
     */
    public Pair<Integer, Integer>[] revealed;
    /**
     * Filled from the "gold" key in the same pair format; countGoldAt matches each pair's first
     * value against a word index.
     */
    public Pair<Integer, Integer>[] hearts;

    public Puzzle(String jsonString) {
        JSONObject object;
        try {
            object = new JSONObject(jsonString);
        } catch (Exception e) {
            // Text that is not a JSON object returns here with every field at its Java default:
            // arrays and letters are null, and minLength is 0 rather than -1.
            return;
        }
        try {
            JSONArray array = object.getJSONArray("words");
            this.words = new String[array.length()];
            this.solved = new int[array.length()];
            for (int i = 0; i < array.length(); i++) {
                this.words[i] = array.getString(i);
                this.solved[i] = 0;
            }
        } catch (Exception e) {
            // If an entry fails partway through, words becomes null but solved keeps the array
            // already allocated for it.
            this.words = null;
        }
        try {
            JSONArray extraArray = object.getJSONArray("extra");
            this.extraWords = new String[extraArray.length()];
            this.extraFound = new boolean[extraArray.length()];
            for (int i = 0; i < extraArray.length(); i++) {
                this.extraWords[i] = extraArray.getString(i);
                this.extraFound[i] = false;
            }
        } catch (Exception e) {
            // As with words, extraFound stays allocated when extraWords is nulled here.
            this.extraWords = null;
        }
        try {
            this.letters = object.getString("base");
        } catch (Exception e) {
            this.letters = null;
        }
        try {
            this.minLength = object.getInt("minLength");
        } catch (Exception e) {
            this.minLength = -1;
        }
        try {
            JSONArray opArray = object.getJSONArray("opened");
            // A raw Pair array, because Java cannot create arrays of a generic type directly.
            this.revealed = new Pair[opArray.length()];
            for (int i = 0; i < opArray.length(); i++) {
                JSONArray entry = opArray.getJSONArray(i);
                // Only the first two numbers of each entry are read, and extra numbers are
                // ignored. An entry with fewer than two numbers throws, which nulls the whole
                // field.
                Pair<Integer, Integer> pair = new Pair<Integer, Integer>(entry.getInt(0), entry.getInt(1));
                this.revealed[i] = pair;
            }
        } catch (Exception e) {
            this.revealed = null;
        }
        try {
            JSONArray goldArray = object.getJSONArray("gold");
            this.hearts = new Pair[goldArray.length()];
            for (int i = 0; i < goldArray.length(); i++) {
                JSONArray entry = goldArray.getJSONArray(i);
                Pair<Integer, Integer> pair = new Pair<Integer, Integer>(entry.getInt(0), entry.getInt(1));
                this.hearts[i] = pair;
            }
        } catch (Exception e) {
            this.hearts = null;
        }

    }

    /**
     * Returns true only when every flag equals 1, and an empty words array counts as solved. It
     * throws a NullPointerException when solved was never allocated, as with invalid JSON or a
     * missing "words" key.
     */
    public boolean isSolved() {
        for (int i = 0; i < solved.length; i++) {
            if (solved[i] != 1) return false;
        }
        return true;
    }

    /**
     * Prints one line per field under the JSON key names opened and gold. Null arrays print as
     * empty brackets, and a null base prints as the text null.
     */
    public String toString() {
        String s = "";
        if (words != null && words.length > 0) {
            s += "words: [" + words[0];
        } else{
            s += "words: [";
        }
        for (int i = 1; words != null && i < words.length; i++) {
            s += ", " + words[i];
        }
        s += "]\n";
        s += "extra: [";
        if (extraWords != null && extraWords.length > 0) {
            s += extraWords[0];
            for (int i = 1; i < extraWords.length; i++) {
                s += ", " + extraWords[i];
            }
        }
        s += "]\n";
        s += "base: " + letters + "\n";
        s += "minLength: " + minLength + "\n";
        s += "opened: [";
        if (revealed != null && revealed.length > 0) {
            s += "[" + revealed[0].first + ", " + revealed[0].second + "]";
            for (int i = 1; i < revealed.length; i++) {
                s += ", [" + revealed[i].first + ", " + revealed[i].second + "]";
            }
        }
        s += "]\n";
        s += "gold: [";
        if (hearts != null && hearts.length > 0) {
            s += "[" + hearts[0].first + ", " + hearts[0].second + "]";
            for (int i = 1; i < hearts.length; i++) {
                s += ", [" + hearts[i].first + ", " + hearts[i].second + "]";
            }
        }
        s += "]\n";
        return s;
    }

    /**
     * Counts hearts pairs whose first value equals word index i. For example, gold
     * [[0,2],[0,3],[1,1]] gives 2 for i = 0 and 0 for i = 2. It returns 0 when there was no usable
     * "gold" key.
     */
    public int countGoldAt(int i) {
        if (hearts == null) return 0;
        int n = 0;
        for (int j = 0; j < hearts.length; j++) {
            if (hearts[j].first == i) n++;
        }
        return n;
    }

    /**
     * Finds the first target word equal to the given word, ignoring case, and returns its gold
     * count. A word that is not a target, such as an extra word, gives 0.
     */
    public int bonusCount(String word) {
        for (int i = 0; i < words.length; i++) {
            if (words[i].equalsIgnoreCase(word)) {
                return countGoldAt(i);
            }
        }
        return 0;
    }
}

/*
 * Loads one level's puzzles from the asset named after the level number (level 3 reads 3.json) and
 * keeps the current stage within them. The file holds a JSON array, and each element is read as a
 * string and parsed into a Puzzle. On any failure the constructor sets level to -1 as its error
 * flag. In that case puzzles may be null, or partly filled if the failure came mid-loop.
 */
package com.wordmixer.game;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;

public class GameState {

    public Puzzle[] puzzles;
    public int level;
    public int stage;

    public GameState(Context ctx, int lev) {
        try {
            /** Read puzzle file */
            String jsString = readAsset(ctx.getAssets(), lev + ".json");
            // If the asset could not be opened, readAsset returns "", this parse throws, and
            // control reaches the level = -1 path.
            JSONArray jsArray = new JSONArray(jsString);
            puzzles = new Puzzle[jsArray.length()];
            for (int i = 0; i < puzzles.length; i++) {
                puzzles[i] = parsePuzzle(jsArray.getString(i));
            }
            level = lev;
            stage = 0;

        } catch (Exception e) {
            e.printStackTrace();
            level = -1;
        }
    }

    /**
     * If the text is a JSON array, its last element is used as the puzzle JSON, so ["a", "{...}"]
     * uses "{...}". Any other text, including a plain JSON object, goes to Puzzle as is. An empty
     * array also falls back, because index -1 throws.
     */
    public Puzzle parsePuzzle(String jsString) {
        try {
            JSONArray jsArray = new JSONArray(jsString);
            return new Puzzle(jsArray.getString(jsArray.length() - 1));
        } catch (Exception e) {
            return new Puzzle(jsString);
        }
    }

    /**
     * Reads the whole asset and rejoins its lines with "\n", so the result has no trailing
     * newline. On an error it returns whatever was read so far, or "" if open failed. An empty
     * file returns null, because the first readLine gives null.
     */
    public static String readAsset(AssetManager assets, String fileName) {
        String jsString = "";
        BufferedReader reader = null;
        InputStream stream = null;
        try {
            stream = assets.open(fileName);
            reader = new BufferedReader(new InputStreamReader(stream));
            jsString = reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                jsString += "\n" + line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ex) {
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                }
            }
        }
        return jsString;
    }
}

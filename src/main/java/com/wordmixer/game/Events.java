/*
 * Keeps one shared SoundPool and the ids of ten sound clips. loadSounds must run with a Context
 * before playSound is useful, because until then every id field is still 0. playSound maps a small
 * index to one of these ids and plays that clip once at full volume.
 */
package com.wordmixer.game;

import android.content.Context;
import android.media.SoundPool;

import com.talvaro.wordmixer.R;

public class Events {

    static public int errorSound;
    static public int startSound;
    static public int winSound;
    static public int extraSound;
    static public int okSound;
    static public int solveSound;
    static public int welcomeSound;
    static public int coinsSound;
    static public int eraseSound;
    static public int hintSound;

    /**
     * Created when the class is first initialized; at most three sounds can play at the same time.
     */
    static public SoundPool soundPool = SoundPoolFactory.createSoundPool(3);

    /**
     * Each load returns the id that play needs later. SoundPool loads asynchronously, so a clip
     * played immediately after this call may not sound yet.
     */
    public static void loadSounds(Context context) {
        errorSound = soundPool.load(context, R.raw.snd_error, 1);
        startSound = soundPool.load(context, R.raw.snd_start, 1);
        okSound = soundPool.load(context, R.raw.snd_ok, 1);
        winSound = soundPool.load(context, R.raw.snd_win, 1);
        extraSound = soundPool.load(context, R.raw.snd_extra, 1);
        solveSound = soundPool.load(context, R.raw.snd_solve, 1);
        welcomeSound = soundPool.load(context, R.raw.snd_welcome, 1);
        coinsSound = soundPool.load(context, R.raw.snd_coins, 1);
        eraseSound = soundPool.load(context, R.raw.snd_erase, 1);
        hintSound = soundPool.load(context, R.raw.snd_hint, 1);
    }

    /** Plays the sound with the given index (0: error ... 9: hint). */
    public static int playSound(int sound) {
        // Index to clip: 0 error, 1 start, 2 win, 3 extra, 4 ok, 5 solve, 6 welcome, 7 coins, 8
        // erase, 9 hint. Indexes 2 and 4 do not follow load order. Both volumes are 1, loop is 0
        // (play once) and the rate is 1f.
        switch (sound) {
            case 0:
                return soundPool.play(errorSound, 1, 1, -1, 0, 1f);
            case 1:
                return soundPool.play(startSound, 1, 1, -1, 0, 1f);
            case 2:
                return soundPool.play(winSound, 1, 1, -1, 0, 1f);
            case 3:
                return soundPool.play(extraSound, 1, 1, -1, 0, 1f);
            case 4:
                return soundPool.play(okSound, 1, 1, -1, 0, 1f);
            case 5:
                return soundPool.play(solveSound, 1, 1, -1, 0, 1f);
            case 6:
                return soundPool.play(welcomeSound, 1, 1, -1, 0, 1f);
            case 7:
                return soundPool.play(coinsSound, 1, 1, -1, 0, 1f);
            case 8:
                return soundPool.play(eraseSound, 1, 1, -1, 0, 1f);
            case 9:
                return soundPool.play(hintSound, 1, 1, -1, 0, 1f);

        }
        // Any index outside 0 to 9 plays nothing and returns 0.
        return 0;
    }

}

/*
 * Creates the SoundPool used for game sounds. On API 21 and above it uses the builder with
 * game-usage sonification attributes, and below that the older constructor on the music stream.
 * Both paths cap simultaneous streams at streamCount. A string repeat helper is also here.
 */
package com.wordmixer.game;

import android.annotation.TargetApi;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

public class SoundPoolFactory {

    /**
     * TargetApi only tells lint this uses API 21; the SDK check in createSoundPool is what keeps
     * older devices from calling it.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static SoundPool newSoundPoolApi21(int streamCount) {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        return new SoundPool.Builder()
                .setMaxStreams(streamCount)
                .setAudioAttributes(audioAttributes)
                .build();
    }
    public static SoundPool newLegacySoundPool(int streamCount) {
        return new SoundPool(streamCount, AudioManager.STREAM_MUSIC, 0);
    }

    public static SoundPool createSoundPool(int streamCount) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return newSoundPoolApi21(streamCount);
        }
        else
        {
            return newLegacySoundPool(streamCount);
        }
    }

    /**
     * Concatenates s n times, so ("ab", 3) gives "ababab"; zero or a negative n gives "".
     */
    public static String repeat(String s, int n) {
        String ret = "";
        for (int i = 0; i < n; i++) {
            ret += s;
        }
        return ret;
    }
}

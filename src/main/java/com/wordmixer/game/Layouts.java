/*
 * Records the shorter and longer of the two given sides, plus a padding equal to 10 millimetres
 * converted to pixels for this device's display metrics and rounded.
 */
package com.wordmixer.game;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class Layouts {
    static public int minSize;
    static public int maxSize;
    static public int padding;

    public static void configure(Context context, int pw, int ph) {
        // Equal sides take the else branch, where both fields get the same value.
        if (ph > pw) {
            minSize = pw;
            maxSize = ph;
        } else {
            minSize = ph;
            maxSize = pw;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 10, displayMetrics);
        padding = Math.round(px);
    }

}

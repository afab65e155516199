/*
 * Two static helpers: one writes a boolean preference and one converts dp to pixels.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.helpers;

import android.content.SharedPreferences;
import android.content.res.Resources;

/**
 * Small helpers shared by the app's code.
 */
public final class Helpers {

    /** Stores one flag under the key. */
    public static void putSingle(SharedPreferences preferences, String key, Object value) {
        // value must be a Boolean. Any other type throws ClassCastException, and null throws
        // NullPointerException when it is unboxed.
        preferences.edit().putBoolean(key, (Boolean) value).apply();
    }

    /** Density-independent pixels to pixels, at the screen's density. */
    public static int dpToPx(int dp) {
        // Uses the system resources' density and rounds the result: at density 2.0, 5 dp gives 10
        // px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

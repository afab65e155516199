package h.a.a.a.u0.m.l1;

import android.content.SharedPreferences;
import android.content.res.Resources;

/**
 * Small helpers shared by the app's code.
 */
public final class a_2 {

    /** Stores one value under the key, with the editor call that fits its type. */
    public static void Z0(SharedPreferences preferences, String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            throw new IllegalArgumentException("Unsupported value for " + key);
        }
        editor.apply();
    }

    /** Density-independent pixels to pixels, at the screen's density. */
    public static int m0(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

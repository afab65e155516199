package h.a.a.a.u0.m.l1;

import android.content.SharedPreferences;
import android.content.res.Resources;

/**
 * Small helpers shared by the app's code.
 */
public final class a_2 {

    /** Stores one flag under the key. */
    public static void Z0(SharedPreferences preferences, String key, Object value) {
        preferences.edit().putBoolean(key, (Boolean) value).apply();
    }

    /** Density-independent pixels to pixels, at the screen's density. */
    public static int m0(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

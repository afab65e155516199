package a.a.b;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings; {@link #g} is the one instance.
 */
public final class t_2 {
    public static final t_2 g = new t_2();

    /** The settings preferences: the package's default shared preferences. */
    public SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}

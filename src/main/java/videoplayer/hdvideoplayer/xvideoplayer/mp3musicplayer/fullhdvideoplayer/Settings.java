/*
 * Holds one shared settings object whose only job is to give callers the package's default shared
 * preferences for a context, from which MainActivity.scan reads the stored scan choice.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings; {@link #INSTANCE} is the one instance.
 */
public final class Settings {
    public static final Settings INSTANCE = new Settings();

    /** The settings preferences: the package's default shared preferences. */
    public SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}

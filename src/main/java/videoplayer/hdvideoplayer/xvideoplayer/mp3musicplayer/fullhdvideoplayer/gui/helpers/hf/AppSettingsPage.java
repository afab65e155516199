/*
 * Opens the system details screen for this app, using an ACTION_APPLICATION_DETAILS_SETTINGS
 * intent whose package URI names the calling activity's package.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.helpers.hf;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

/**
 * The path taken when the user has declined storage access before: the app's page in the system
 * settings opens, where access can be granted.
 */
public final class AppSettingsPage {
    /**
     * One shared instance.
     */
    public static final AppSettingsPage INSTANCE = new AppSettingsPage();

    public static void open(AppSettingsPage page, FragmentActivity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}

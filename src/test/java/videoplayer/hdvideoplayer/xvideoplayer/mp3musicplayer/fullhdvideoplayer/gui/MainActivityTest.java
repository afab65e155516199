/*
 * Checks how the phone launcher handles storage access at start. With read permission granted, it
 * shows the bottom navigation and no dialog. Without it, a dialog's positive button requests the
 * permission, or opens the app's settings page once the decline flag is stored; the negative
 * button closes the activity.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.context.AppContext;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These are the default preferences the activity writes the decline flag to, so tests can set
     * the flag before start and read it afterwards.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void startShowsBottomNavigation() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        assertEquals(View.VISIBLE, navigation.getVisibility());
        assertEquals(5, navigation.getMenu().size());
        // Starting the activity also sets the app-wide context to this application.
        assertEquals(app, AppContext.INSTANCE.getContext());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void askRequestsAccessAndStoresFlag() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The flag is already true right after the request, before any answer arrives.
        assertTrue(prefs.getBoolean("user_declined_storage_access", false));
    }

    @Test
    public void askAfterDeclineOpensSettings() {
        // Set before the activity starts, so the dialog it shows takes the settings path instead
        // of asking.
        prefs.edit().putBoolean("user_declined_storage_access", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(prefs.getBoolean("user_declined_storage_access", false));
    }

    @Test
    public void closeFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

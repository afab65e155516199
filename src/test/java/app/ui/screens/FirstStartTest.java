/*
 * Drives the main screen's start-up paths under Robolectric: the first-start wizard, the report
 * screen for a crash from an earlier run, and the dialog shown when a storage device is mounted.
 * Each test starts from an empty media library with storage read permission granted. start builds
 * a fresh main activity each time it is called, so a second call acts as the app's next launch.
 */
package app.ui.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.videolan.medialibrary.Medialibrary;

import java.io.File;

import app.resources.ViewIds;
import app.ui.screens.crash.CrashReportActivity;
import app.ui.screens.wizard.WizardActivity;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Medialibrary.getInstance().clear();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void wizardWithScanOffLeavesLibraryEmpty() throws Exception {
        // A video is put on storage, so an empty library after the wizard shows that no scan ran.
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        new File(movies, "clip.mp4").createNewFile();
        // With no saved choice, the main screen's first start opens the wizard.
        Intent intent = shadowOf(start()).getNextStartedActivity();
        assertEquals(WizardActivity.class.getName(), intent.getComponent().getClassName());

        WizardActivity wizard = Robolectric.buildActivity(WizardActivity.class, intent).setup().get();
        ((Switch) wizard.findViewById(ViewIds.wizard_check_scan)).setChecked(false);
        // Validating with the scan switch off closes the wizard without adding the video.
        wizard.findViewById(ViewIds.wizard_validate).performClick();
        assertTrue(wizard.isFinishing());
        assertEquals(0, Medialibrary.getInstance().getVideos().length);
        // The choice is kept: the next start neither asks again nor scans.
        assertNull(shadowOf(start()).getNextStartedActivity());
        assertEquals(0, Medialibrary.getInstance().getVideos().length);
    }

    @Test
    public void savedCrashOpensReportThatSendsTheLog() throws Exception {
        // Stores the scan choice as off, so these starts do not open the wizard.
        skipWizard();
        // The first start comes before the crash; the report screen opens only on a start after
        // it.
        start();
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        // Joined so the crash is fully handled before the next start looks for it.
        crashing.join();

        Intent intent = shadowOf(start()).getNextStartedActivity();
        assertEquals(CrashReportActivity.class.getName(), intent.getComponent().getClassName());
        CrashReportActivity report = Robolectric.buildActivity(CrashReportActivity.class, intent).setup().get();
        // The report button reveals the second step, which holds the send button.
        report.findViewById(ViewIds.reportCrashButton).performClick();
        assertEquals(View.VISIBLE, report.findViewById(ViewIds.crashSecondStepContainer).getVisibility());
        report.findViewById(ViewIds.send_crash_button).performClick();
        Intent chooser = null;
        // Polls up to 3000 rounds of 10 ms, about 30 seconds, running the main looper each round,
        // because the chooser is not started at once.
        for (int i = 0; i < 3000 && chooser == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(report).getNextStartedActivity();
        }
        // The chooser carries the actual send intent in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("IllegalStateException: boom"));
        assertTrue(report.isFinishing());
        // The log is reported once.
        assertNull(shadowOf(start()).getNextStartedActivity());
    }

    @Test
    public void mountShowsDeviceDialogWhoseScanAddsItsMedia() throws Exception {
        skipWizard();
        Activity activity = start();
        // A folder in the app's cache serves as the mounted device; its name "usb" is what the
        // dialog and the browser show.
        File device = new File(app.getCacheDir(), "usb");
        device.mkdirs();
        new File(device, "song.mp3").createNewFile();
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(device)));
        // Running the main looper delivers the broadcast and shows the dialog.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("usb was connected.", ((TextView) dialog.findViewById(ViewIds.ext_device_summary)).getText().toString());
        // Scanning closes the dialog and adds the device's file to the library.
        dialog.findViewById(R.id.ext_device_scan).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("song.mp3", Medialibrary.getInstance().getAudio()[0].getFileName());

        // Mounting again shows a new dialog, which is used this time to browse.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(device)));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.ext_device_browse).performClick();
        assertEquals("usb", ((TextView) activity.findViewById(R.id.browser_location)).getText().toString());
    }

    private void skipWizard() {
        // commit rather than apply, so the value is written before the next start reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(WizardActivity.KEY_SCAN, false).commit();
    }

    private Activity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
}

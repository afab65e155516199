/*
 * Entry screen that prepares shared app state, hosts the top-level screens and starts the library
 * scan. onCreate first gives AppContext the application context and points the media library at
 * the app's files directory. It then installs the crash reporter, the beta welcome and the
 * external-device observer. The bottom navigation swaps fragments through showScreen, and the
 * toolbar menu opens search. The storage permission decides what comes next: if it is granted,
 * scan runs at once; otherwise a non-cancelable dialog passes the user's answer to
 * StorageDialogClickListener.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.Settings;

import app.context.AppContext;
import app.resources.Layout;
import app.ui.screens.beta.BetaWelcomeActivity;
import app.ui.screens.crash.CrashReportActivity;
import app.ui.screens.extdevice.ExtDeviceReceiver;
import app.ui.screens.wizard.WizardActivity;

import org.videolan.medialibrary.Medialibrary;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.helpers.hf.StorageDialogClickListener;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs.VideoPlayerDialog;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.video.VideoGridFragment;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.playlists.PlaylistsFragment;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.network.MRLPanelFragment;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.audio.AudioBrowserFragment;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.browser.FileBrowserFragment;

/**
 * The launcher: the top-level screens in a bottom navigation, after storage access is granted.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so the steps that follow in this method run with the shared context already
        // stored.
        AppContext.INSTANCE.setContext(getApplicationContext());
        Medialibrary.getInstance().setDir(getFilesDir());
        AppContext.INSTANCE.wrapContextWithName();
        setContentView(Layout.main);
        CrashReportActivity.install(this);
        BetaWelcomeActivity.showIfNeeded(this);
        getLifecycle().addObserver(new ExtDeviceReceiver(this));
        BottomNavigationView navigation = findViewById(R.id.navigation);
        // The boolean from showScreen is the selection result: an item without a screen returns
        // false, and the bar keeps its previous item selected.
        navigation.setOnNavigationItemSelectedListener(item -> showScreen(item.getItemId()));
        ((MaterialToolbar) findViewById(R.id.main_toolbar)).setOnMenuItemClickListener(item -> {
            // Every toolbar menu item opens search; the item id is not checked.
            startActivity(new Intent(this, SearchActivity.class));
            return true;
        });
        // Runs only on a fresh start. After recreation the fragment manager restores the shown
        // fragment itself, and replacing it here would reset the user's tab.
        if (savedInstanceState == null) {
            showScreen(R.id.nav_video);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // With the permission already granted, this is an ordinary start, so neither firstRun
            // nor upgrade is set.
            scan(this, false, false);
        } else {
            // The dialog can't be cancelled, so the user must pick a button. The listener gets 0
            // for close and 1 for allow.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.allow_storage_access_title)
                    .setMessage(R.string.allow_storage_access_description)
                    .setCancelable(false)
                    .setNegativeButton(R.string.close, new StorageDialogClickListener(0, this))
                    .setPositiveButton(R.string.allow_storage_access, new StorageDialogClickListener(1, this))
                    .show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume, not once in onCreate, so it runs again each time the
        // activity comes back to the foreground.
        VideoPlayerDialog.register(this);
    }

    /** Shows the navigation item's screen; false for an item without one. */
    private boolean showScreen(int itemId) {
        Fragment screen;
        switch (itemId) {
            case R.id.nav_video:
                screen = new VideoGridFragment();
                break;
            case R.id.nav_playlists:
                screen = new PlaylistsFragment();
                break;
            case R.id.nav_network:
                screen = new MRLPanelFragment();
                break;
            case R.id.nav_audio:
                screen = new AudioBrowserFragment();
                break;
            case R.id.nav_directories:
                screen = new FileBrowserFragment();
                break;
            default:
                return false;
        }
        // Each call builds a new fragment, so switching tabs drops the old screen's state. replace
        // keeps exactly one screen in the placeholder.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_placeholder, screen).commit();
        return true;
    }

    /**
     * Starts the media library's scan of the device: the one place it starts, once storage access
     * is there (firstRun/upgrade: a new install, an upgrade). Before the first scan the wizard asks
     * whether to scan at all.
     */
    public static void scan(Context context, boolean firstRun, boolean upgrade) {
        // Three cases on the stored scan key. If the key is absent, the wizard has never been
        // answered, so it opens instead of a scan. If present and true, the library scans; if
        // present and false, nothing happens. The default true is never reached for a missing key,
        // because presence is checked first.
        SharedPreferences prefs = Settings.INSTANCE.getPrefs(context);
        if (!prefs.contains(WizardActivity.KEY_SCAN)) {
            context.startActivity(new Intent(context, WizardActivity.class));
        } else if (prefs.getBoolean(WizardActivity.KEY_SCAN, true)) {
            Medialibrary.getInstance().scan();
        }
    }
}

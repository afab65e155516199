/*
 * Backs the buttons of the external device dialog: each click handler acts on the stored device
 * folder and then dismisses the dialog the receiver handed in. Browsing switches the bottom
 * navigation to the directories tab and opens the folder in the fragment that tab places there.
 * Scanning hands the folder to the media library.
 */
package app.ui.screens.extdevice;

import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.videolan.medialibrary.Medialibrary;
import org.videolan.medialibrary.media.Storage;

import java.io.File;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.browser.FileBrowserFragment;

/**
 * The choices of the external device dialog: browse the device, scan it into the media library, or
 * ignore it. Each choice closes the dialog.
 */
public class ExtDeviceViewModel {
    private final FragmentActivity activity;
    private final File device;
    private final DialogInterface dialog;

    public ExtDeviceViewModel(FragmentActivity activity, File device, DialogInterface dialog) {
        this.activity = activity;
        this.device = device;
        this.dialog = dialog;
    }

    /** Browse: the device's folder in the file browser tab. */
    public void onBrowseClick(View view) {
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        // When this activity's layout has no bottom navigation, browse only closes the dialog.
        if (navigation != null) {
            navigation.setSelectedItemId(R.id.nav_directories);
            // Selecting the tab queues a fragment transaction. Running pending transactions now
            // makes the file browser fragment present in the placeholder before it is looked up
            // and cast.
            activity.getSupportFragmentManager().executePendingTransactions();
            ((FileBrowserFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder))
                    .open(new Storage(Uri.fromFile(device)));
        }
        // Dismissed on both branches, so the dialog closes even when nothing could be opened.
        dialog.dismiss();
    }

    /** Scan the device into the media library. */
    public void onScanClick(View view) {
        Medialibrary.getInstance().scan(device);
        dialog.dismiss();
    }

    /** Ignore. */
    public void onIgnoreClick(View view) {
        dialog.dismiss();
    }
}

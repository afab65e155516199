/*
 * Runs a storage permission request through a fragment with no view. The companion packs the
 * write, first_run and upgrade flags into the arguments, keeps the callback in a field and adds
 * the fragment at once. onCreate asks for the read or the write permission.
 * onRequestPermissionsResult starts the library scan and runs the callback only when access is
 * granted, and removes the fragment in every case.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.helpers.hf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.MainActivity;

/**
 * Asks for storage access from inside an activity: a fragment without a view that requests the
 * permission and, once it is granted, starts the media library scan and runs the callback.
 */
public class StoragePermissionsDelegate extends Fragment {
    public static final Companion Companion = new Companion();

    /**
     * Set only by the companion. It is not part of the arguments, so it can be null here.
     */
    private Runnable callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment recreated from saved state does not ask again, so a recreation never raises a
        // second request.
        if (savedInstanceState == null) {
            // The write flag chooses WRITE_EXTERNAL_STORAGE; otherwise READ_EXTERNAL_STORAGE is
            // requested.
            requestPermissions(new String[]{requireArguments().getBoolean("write")
                    ? Manifest.permission.WRITE_EXTERNAL_STORAGE : Manifest.permission.READ_EXTERNAL_STORAGE}, 255);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array counts as a denial, as does any first result other than granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            MainActivity.scan(requireContext(), requireArguments().getBoolean("first_run"), requireArguments().getBoolean("upgrade"));
            // The scan runs even when no callback was given.
            if (this.callback != null) {
                this.callback.run();
            }
        }
        // Removal runs on grant and denial alike, so each request adds and removes one delegate.
        requireFragmentManager().beginTransaction().remove(this).commit();
    }

    public static final class Companion {

        /** Adds the delegate to the activity, which asks at once. */
        public void askStoragePermission(FragmentActivity activity, boolean write, Runnable callback, boolean firstRun, boolean upgrade) {
            Bundle arguments = new Bundle();
            arguments.putBoolean("write", write);
            arguments.putBoolean("first_run", firstRun);
            arguments.putBoolean("upgrade", upgrade);
            StoragePermissionsDelegate delegate = new StoragePermissionsDelegate();
            delegate.setArguments(arguments);
            delegate.callback = callback;
            // commitNow adds the fragment synchronously, so onCreate, and with it the permission
            // request, runs before this method returns.
            activity.getSupportFragmentManager().beginTransaction().add(delegate, "StoragePermissionsDelegate").commitNow();
        }
    }
}

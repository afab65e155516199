/*
 * Handles clicks on a dialog about storage access. Kind 0 closes the activity. Kind 1 checks a
 * preference: the first time, it starts the storage permission request in a coroutine on the
 * activity's lifecycle scope, and on later clicks it opens the app settings page instead. Kind 1
 * always sets the preference to true afterward, so a second click goes to settings.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.helpers.hf;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.Settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.helpers.Helpers;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StorageDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Must be a FragmentActivity; it is cast on each click, so a wrong type fails only when the
     * dialog is clicked.
     */
    public final Object target;

    public StorageDialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                ((FragmentActivity) this.target).finish();
                return;
            case 1:
                SharedPreferences preferences = Settings.INSTANCE.getPrefs((FragmentActivity) this.target);
                if (!preferences.getBoolean("user_declined_storage_access", false)) {
                    FragmentActivity activity = (FragmentActivity) this.target;
                    StoragePermissionsDelegate.Companion companion = StoragePermissionsDelegate.Companion;
                    // Reached only for a null target; the check throws, so the throw null below is
                    // not hit.
                    if (activity == null) {
                        Intrinsics.checkNotNullParameter(activity, "$this$askStoragePermission");
                        throw null;
                    }
                    Intent intent = activity.getIntent();
                    boolean upgrade = intent != null && intent.getBooleanExtra("extra_upgrade", false);
                    // firstRun needs both extras: extra_first_run true without extra_upgrade gives
                    // upgrade false and so firstRun false.
                    boolean firstRun = upgrade && intent.getBooleanExtra("extra_first_run", false);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StoragePermissionRequest(activity, false, null, firstRun, upgrade, null));
                } else {
                    AppSettingsPage.open(AppSettingsPage.INSTANCE, (FragmentActivity) this.target);
                }
                // Written after both branches, so the flag is set even on the click that just
                // started the permission request.
                Helpers.putSingle(preferences, "user_declined_storage_access", Boolean.TRUE);
                return;
            default:
                throw null;
        }
    }
}

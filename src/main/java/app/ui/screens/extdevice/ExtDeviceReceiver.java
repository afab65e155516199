/*
 * Registers for media-mount broadcasts only between the activity's start and stop, driven by
 * lifecycle events. It answers each mount by inflating the device dialog layout, filling its
 * summary with the mounted folder's name and binding a view model that owns the shown dialog. The
 * receiver must be added as an observer of the activity's lifecycle, or it is never registered.
 */
package app.ui.screens.extdevice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;

import app.resources.Layout;
import app.ui.binding.ExtDeviceSummaryBaseBinding;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;

/**
 * Listens, while the activity is started, for removable storage being mounted and then shows the
 * external device dialog for it.
 */
public class ExtDeviceReceiver extends BroadcastReceiver implements LifecycleEventObserver {
    private final FragmentActivity activity;

    public ExtDeviceReceiver(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Register and unregister are paired on start and stop. Each unregister therefore matches
        // an earlier register, which unregisterReceiver requires.
        if (event == Lifecycle.Event.ON_START) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
            // Mount broadcasts carry the mount point as a file URI. Without a data scheme the
            // filter would not match intents that have data.
            filter.addDataScheme("file");
            activity.registerReceiver(this, filter);
        } else if (event == Lifecycle.Event.ON_STOP) {
            activity.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The mount point path from the intent's URI; its last segment is the name shown in the
        // summary.
        File device = new File(intent.getData().getPath());
        ExtDeviceSummaryBaseBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), Layout.dialog_ext_device, null, false);
        binding.extDeviceSummary.setText(activity.getString(R.string.ext_device_summary, device.getName()));
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).show();
        // The view model is bound after show() because it needs the shown dialog in order to
        // dismiss it.
        binding.setViewModel(new ExtDeviceViewModel(activity, device, dialog));
    }
}

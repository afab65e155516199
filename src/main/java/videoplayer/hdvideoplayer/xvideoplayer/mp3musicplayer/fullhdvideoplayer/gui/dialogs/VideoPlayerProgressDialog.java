/*
 * Shows the engine's progress dialog. onCreateView draws it once, and the engine's progress
 * callback in VideoPlayerDialog calls updateProgress again for each later update.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import org.videolan.libvlc.Dialog;

import app.resources.Layout;
import app.ui.binding.ProgressDialogBinding;

/**
 * The engine shows a progress: its text and bar, moved by the engine's updates, and a cancel button
 * when the engine gives a cancel text.
 */
public class VideoPlayerProgressDialog extends VideoPlayerDialog<Dialog.ProgressDialog> {
    private ProgressDialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, Layout.video_player_progress_dialog, container, false);
        binding.setVariable(17, this);
        updateProgress();
        return binding.getRoot();
    }

    /**
     * Needs binding, so it can only run after onCreateView.
     */
    void updateProgress() {
        // The position is scaled by the bar's maximum and rounded: a position of 0.25 on a bar
        // with maximum 100 sets 25.
        binding.progressBar.setProgress(Math.round(dialog.getPosition() * binding.progressBar.getMax()));
        // Setting the dialog again lets the layout read its values again after the update.
        binding.setVariable(10, dialog);
    }
}

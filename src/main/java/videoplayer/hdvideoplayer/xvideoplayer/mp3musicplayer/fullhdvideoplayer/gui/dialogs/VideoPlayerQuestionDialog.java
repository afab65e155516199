/*
 * Shows the engine's question and sends back the number of the chosen action, 1 or 2, then closes.
 * Closing any other way leaves the outcome to VideoPlayerDialog's dismissal.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.videolan.libvlc.Dialog;

import app.resources.Layout;

/**
 * The engine asks a question: its text and up to two actions, each answered back by its number.
 */
public class VideoPlayerQuestionDialog extends VideoPlayerDialog<Dialog.QuestionDialog> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, Layout.video_player_question_dialog, container, false);
        binding.setVariable(17, this);
        binding.setVariable(10, dialog);
        return binding.getRoot();
    }

    public void onAction1(View view) {
        // Posting comes before dismiss, so the answer reaches the engine before onDismiss
        // dismisses the engine dialog.
        dialog.postAction(1);
        dismiss();
    }

    public void onAction2(View view) {
        dialog.postAction(2);
        dismiss();
    }
}

/*
 * Bridges the playback engine's dialog requests to dialog fragments. register installs callbacks
 * that pick a subclass for each kind of request. show links the engine dialog and the fragment
 * both ways and records the fragment in the static shown. The engine's cancel and progress events
 * find their fragment again through the dialog's context. Dismissing a fragment that is still its
 * dialog's context clears shown and dismisses the engine dialog, so each request the engine raises
 * gets an end. Subclasses supply the content view, while this class supplies the themed window and
 * its title.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.videolan.libvlc.Dialog;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;

/**
 * Shows one of the playback engine's dialogs. The engine hears back through the dialog's own
 * post methods; closing the window any other way dismisses it with no answer.
 */
public abstract class VideoPlayerDialog<T extends Dialog> extends AppCompatDialogFragment {
    /**
     * The engine dialog this fragment answers. show sets it before the fragment is shown, so
     * onCreateDialog and the subclasses' onCreateView can read it.
     */
    protected T dialog;
    /** The engine's dialog on screen, if any. */
    private static VideoPlayerDialog<?> shown;

    /**
     * Registers activity, the screen in front, as the engine's dialog callbacks: each dialog the engine
     * raises is shown on it, and one still open on an earlier screen moves to it.
     */
    public static void register(final FragmentActivity activity) {
        Dialog.setCallbacks(new Dialog.Callbacks() {
            @Override
            public void onDisplay(Dialog.LoginDialog dialog) {
                show(activity, new VideoPlayerLoginDialog(), dialog);
            }

            @Override
            public void onDisplay(Dialog.QuestionDialog dialog) {
                show(activity, new VideoPlayerQuestionDialog(), dialog);
            }

            @Override
            public void onDisplay(Dialog.ProgressDialog dialog) {
                show(activity, new VideoPlayerProgressDialog(), dialog);
            }

            @Override
            public void onCanceled(Dialog dialog) {
                ((VideoPlayerDialog<?>) dialog.getContext()).dismiss();
            }

            @Override
            public void onProgressUpdate(Dialog.ProgressDialog dialog) {
                ((VideoPlayerProgressDialog) dialog.getContext()).updateProgress();
            }
        });
        // When a dialog is open on another activity, a new instance of the same subclass is made
        // through the fragment factory and bound to the same engine dialog on this activity. show
        // rebinds the context before previous is dismissed, so previous's onDismiss sees it is no
        // longer the context and leaves shown and the engine dialog alone.
        if (shown != null && shown.getActivity() != activity) {
            VideoPlayerDialog previous = shown;
            show(activity, (VideoPlayerDialog) activity.getSupportFragmentManager().getFragmentFactory()
                    .instantiate(activity.getClassLoader(), previous.getClass().getName()), previous.dialog);
            previous.dismiss();
        }
    }

    private static <T extends Dialog> void show(FragmentActivity activity, VideoPlayerDialog<T> fragment, T dialog) {
        // The dialog and its context are set before showNow, which creates the window and view
        // synchronously, so onCreateDialog and onCreateView already see dialog.
        fragment.dialog = dialog;
        dialog.setContext(fragment);
        shown = fragment;
        fragment.showNow(activity.getSupportFragmentManager(), "engine_dialog");
    }

    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.Dialog window = new AppCompatDialog(requireContext(), R.style.Theme_MaterialComponents_Light_Dialog);
        window.setTitle(dialog.getTitle());
        return window;
    }

    public void onCancel(View view) {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Only the fragment that is still the engine dialog's context ends the request; a fragment
        // replaced in register skips this.
        if (dialog.getContext() == this) {
            shown = null;
            dialog.dismiss();
        }
    }
}

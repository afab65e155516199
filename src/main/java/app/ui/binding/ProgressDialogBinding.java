/*
 * Declares the binding for a progress dialog layout with a cancel button, a progress bar and a
 * text view. It is bound to a VideoPlayerProgressDialog and a libvlc Dialog.ProgressDialog. There
 * are no typed setters, so both variables are set through the subclass's setVariable with ids 17
 * and 10.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import org.videolan.libvlc.Dialog;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs.VideoPlayerProgressDialog;

public abstract class ProgressDialogBinding extends ViewDataBinding {
    public final Button cancel;
    public final ContentLoadingProgressBar progressBar;
    public final TextView progressText;
    /**
     * mDialog supplies the cancel click target, and mProgressDialog supplies the text, the cancel
     * label and the indeterminate state.
     */
    public VideoPlayerProgressDialog mDialog;
    public Dialog.ProgressDialog mProgressDialog;

    public ProgressDialogBinding(Object bindingComponent, View root, int localFieldCount,
                                 Button cancel,
                                 ContentLoadingProgressBar progressBar,
                                 TextView progressText) {
        super(bindingComponent, root, localFieldCount);
        this.cancel = cancel;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

}

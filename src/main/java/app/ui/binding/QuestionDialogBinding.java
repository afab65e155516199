/*
 * Declares the binding for a question dialog layout. It holds two action buttons, a cancel button
 * and a message view, all fixed at construction. It also holds two variables: the question whose
 * texts fill those views, and the dialog object that receives button clicks. The implementing
 * class applies both.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.videolan.libvlc.Dialog;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs.VideoPlayerQuestionDialog;

public abstract class QuestionDialogBinding extends ViewDataBinding {

  public Dialog.QuestionDialog questionDialog;
  public QuestionDialogBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
      , final Button action1Button, final Button action2Button, final Button cancelButton,
      final TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action1Button = action1Button;
    this.action2Button = action2Button;
    this.cancelButton = cancelButton;
    this.messageView = messageView;
  }

  public final Button action1Button;

  public final Button action2Button;

  public final Button cancelButton;

  public final TextView messageView;

  public VideoPlayerQuestionDialog dialog;
}

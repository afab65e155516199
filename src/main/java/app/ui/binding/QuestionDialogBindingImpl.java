/*
 * Concrete binding for the question dialog. setVariable stores either the dialog or the question
 * and sets dirty bit 1 or 2. executeBindings then copies the question's texts into the views and
 * points the three buttons at reusable listeners that forward clicks to the dialog. Bit 4, set by
 * invalidateAll, falls inside both masks 5 and 6, so a full rebind refreshes texts and listeners
 * alike. Flag reads and updates are synchronized on the instance so a change made during a bind is
 * not lost.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.videolan.libvlc.Dialog;

import app.ui.Strings;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs.VideoPlayerQuestionDialog;

public class QuestionDialogBindingImpl extends QuestionDialogBinding {

  // views
  public final ScrollView scrollView;
  public QuestionDialogBindingImpl.CancelClickListener cancelListener;
  public QuestionDialogBindingImpl.Action1ClickListener action1Listener;
  public QuestionDialogBindingImpl.Action2ClickListener action2Listener;
  // dirty flag: 0x1 dialog, 0x2 questionDialog, 0x4 rebind everything
  public long dirtyFlags = -1;

  public QuestionDialogBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    // mapBindings collects 5 views from the layout: scroll view at index 0, message at 1, cancel
    // at 2, action2 at 3 and action1 at 4. The private constructor relies on that order.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private QuestionDialogBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[4], (Button) bindings[3], (Button) bindings[2]
        , (TextView) bindings[1]);
    // Clearing the tags drops the layout's binding markers. Tagging the root with this binding
    // lets it be looked up from the view later.
    this.action1Button.setTag(null);
    this.action2Button.setTag(null);
    this.cancelButton.setTag(null);
    this.messageView.setTag(null);
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Starts with a full rebind, so the first pass sets every text and every listener.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared in one locked step. A setter that runs after this point
    // marks new bits and gets another pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    VideoPlayerQuestionDialog playerDialog = dialog;
    Dialog.QuestionDialog question = questionDialog;
    QuestionDialogBindingImpl.Action2ClickListener action2ClickListener;
    QuestionDialogBindingImpl.CancelClickListener cancelClickListener;
    QuestionDialogBindingImpl.Action1ClickListener action1ClickListener;
    // Mask 5 means the dialog changed or a full rebind is pending. Each listener object is created
    // once and reused, and only its target dialog is replaced. If the dialog is null, the buttons
    // receive null listeners further down.
    if ((dirtyFlags & 5) != 0 && playerDialog != null) {
      action2ClickListener = this.action2Listener;
      if (action2ClickListener == null) {
        action2ClickListener = new QuestionDialogBindingImpl.Action2ClickListener();
        this.action2Listener = action2ClickListener;
      }
      action2ClickListener.value = playerDialog;

      cancelClickListener = this.cancelListener;
      if (cancelClickListener == null) {
        cancelClickListener = new QuestionDialogBindingImpl.CancelClickListener();
        this.cancelListener = cancelClickListener;
      }
      cancelClickListener.value = playerDialog;

      action1ClickListener = this.action1Listener;
      if (action1ClickListener == null) {
        action1ClickListener = new QuestionDialogBindingImpl.Action1ClickListener();
        this.action1Listener = action1ClickListener;
      }
      action1ClickListener.value = playerDialog;
    } else {
      action2ClickListener = null;
      cancelClickListener = null;
      action1ClickListener = null;
    }
    String action1Text = null;
    String action2Text = null;
    String cancelText = null;
    String text = null;
    int action1Visibility;
    int action2Visibility;
    boolean cancelTextEmpty = false;
    // Mask 6 means the question changed or a full rebind is pending. A null question leaves every
    // text null, and TextUtils.isEmpty treats null as empty, so both action buttons end up hidden.
    if ((dirtyFlags & 6) != 0) {
      if (question != null) {
        action1Text = question.getAction1Text();
        text = question.getText();
        action2Text = question.getAction2Text();
        cancelText = question.getCancelText();
      }
      boolean action1TextEmpty = TextUtils.isEmpty(action1Text);
      boolean action2TextEmpty = TextUtils.isEmpty(action2Text);
      cancelTextEmpty = TextUtils.isEmpty(cancelText);
      if ((dirtyFlags & 6) != 0) {
        // Bits 8 to 256 record which branch each text took. Nothing later in this method reads
        // them.
        dirtyFlags = dirtyFlags | (action1TextEmpty ? 64L : 32L);
      }
      if ((dirtyFlags & 6) != 0) {
        dirtyFlags = dirtyFlags | (action2TextEmpty ? 16L : 8L);
      }
      if ((dirtyFlags & 6) != 0) {
        dirtyFlags = dirtyFlags | (cancelTextEmpty ? 256L : 128L);
      }
      // 8 is View.GONE and 0 is View.VISIBLE. For example, an action1 text of "" gives 8 and hides
      // the button, while "OK" gives 0 and shows it.
      action1Visibility = action1TextEmpty ? 8 : 0;
      action2Visibility = action2TextEmpty ? 8 : 0;
    } else {
      // These defaults are never applied, because the block that updates the views requires the
      // same mask 6.
      action1Visibility = 0;
      action2Visibility = 0;
    }
    // an empty cancel text falls back to the app's own cancel label
    String cancelButtonText = null;
    if ((dirtyFlags & 6) != 0) {
      cancelButtonText = cancelTextEmpty
          ? this.cancelButton.getResources().getString(Strings.cancel)
          : cancelText;
    }
    if ((dirtyFlags & 6) != 0) {
      // Only the two action buttons get a visibility here. The cancel button keeps whatever
      // visibility it already has.
      TextViewBindingAdapter.setText(this.action1Button, action1Text);
      this.action1Button.setVisibility(action1Visibility);
      TextViewBindingAdapter.setText(this.action2Button, action2Text);
      this.action2Button.setVisibility(action2Visibility);
      TextViewBindingAdapter.setText(this.cancelButton, cancelButtonText);
      TextViewBindingAdapter.setText(this.messageView, text);
    }
    if ((dirtyFlags & 5) != 0) {
      this.action1Button.setOnClickListener(action1ClickListener);
      this.action2Button.setOnClickListener(action2ClickListener);
      this.cancelButton.setOnClickListener(cancelClickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Returns true while any bit is set, including the initial -1 before invalidateAll narrows
      // the flags to 4.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // Id 17 maps to dialog and id 10 to questionDialog. Any other id returns false, telling the
    // caller this binding has no such variable.
    if (17 == variableId) {
      this.dialog = (VideoPlayerQuestionDialog) variable;
      synchronized (this) {
        dirtyFlags |= 1;
      }
      notifyPropertyChanged(17);
      super.requestRebind();
    } else if (10 == variableId) {
      this.questionDialog = (Dialog.QuestionDialog) variable;
      synchronized (this) {
        dirtyFlags |= 2;
      }
      notifyPropertyChanged(10);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each listener passes the clicked view to the dialog held in value. executeBindings sets value
   * before it attaches the listener to a button.
   */
  public static class Action2ClickListener implements View.OnClickListener {

    public VideoPlayerQuestionDialog value;

    @Override
    public void onClick(final android.view.View arg0) {
      this.value.onAction2(arg0);
    }
  }

  public static class CancelClickListener implements View.OnClickListener {

    public VideoPlayerQuestionDialog value;

    @Override
    public void onClick(final android.view.View arg0) {
      this.value.onCancel(arg0);
    }
  }

  public static class Action1ClickListener implements View.OnClickListener {

    public VideoPlayerQuestionDialog value;

    @Override
    public void onClick(final android.view.View arg0) {
      this.value.onAction1(arg0);
    }
  }
}

/*
 * Connects a progress dialog layout to two variables: the dialog that handles cancel clicks, and
 * the libvlc progress dialog that supplies the text, cancel label and indeterminate state.
 * setVariable stores either one, sets bit 0x1 or 0x2 under the instance lock and requests a
 * rebind. executeBindings rewires the cancel listener when 0x1 or the full-rebind bit 0x4 is set.
 * It refreshes the text, the progress bar and the cancel visibility when 0x2 or 0x4 is set.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import org.videolan.libvlc.Dialog;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs.VideoPlayerProgressDialog;

public class ProgressDialogBindingImpl extends ProgressDialogBinding {
    /**
     * The listener is created on first use and then reused, so later dialogs only replace its
     * value instead of attaching a new listener object.
     */
    public CancelListener mDialogCancel;
    public long mDirtyFlags = -1L;
    public final ScrollView scrollView;

    public ProgressDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots and no ID map: slot 0 is the ScrollView, 1 is the text, 2 is the progress bar
        // and 3 is the cancel button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ProgressDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[3],
                (ContentLoadingProgressBar) bindings[2],
                (TextView) bindings[1]
        );
        this.cancel.setTag(null);
        this.progressBar.setTag(null);
        this.progressText.setTag(null);
        // The ScrollView is kept only in this class, because the base constructor takes no
        // parameter for it.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CancelListener dialogCancel = null;
        boolean progressProgressDialogIndeterminate = false;
        VideoPlayerProgressDialog dialog = this.mDialog;
        Dialog.ProgressDialog progressDialog = this.mProgressDialog;
        boolean cancelHidden = false;
        String dialogCancelText = null;
        String progressProgressDialogText = null;
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null dialog, dialogCancel stays null and the cancel button's click listener
            // is cleared below.
            if (dialog != null) {
                dialogCancel = this.mDialogCancel;
                if (dialogCancel == null) {
                    dialogCancel = new CancelListener();
                    this.mDialogCancel = dialogCancel;
                }
                dialogCancel.value = dialog;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (progressDialog != null) {
                progressProgressDialogIndeterminate = progressDialog.isIndeterminate();
                dialogCancelText = progressDialog.getCancelText();
                progressProgressDialogText = progressDialog.getText();
            }
            // Null and empty cancel text both hide the button. A null progressDialog leaves the
            // text null, so the button is GONE, the bar is not indeterminate and the text is
            // cleared.
            boolean dialogCancelTextIsEmpty = TextUtils.isEmpty(dialogCancelText);
            if ((dirtyFlags & 0x6L) != 0) {
                if (dialogCancelTextIsEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            cancelHidden = dialogCancelTextIsEmpty;
        }
        // cancelHidden is true only when it was computed above, and cancelVisibility is applied
        // only under the same 0x6 mask.
        int cancelVisibility = cancelHidden ? 8 : 0;
        if ((dirtyFlags & 0x5L) != 0) {
            this.cancel.setOnClickListener(dialogCancel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.cancel.setVisibility(cancelVisibility);
            this.progressBar.setIndeterminate(progressProgressDialogIndeterminate);
            TextViewBindingAdapter.setText(this.progressText, progressProgressDialogText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 17 sets the cancel target and id 10 sets the progress dialog. Each notifies callbacks
        // with its own id, and other ids return false.
        if (17 == variableId) {
            this.mDialog = (VideoPlayerProgressDialog) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        } else if (10 == variableId) {
            this.mProgressDialog = (Dialog.ProgressDialog) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class CancelListener implements View.OnClickListener {
        public VideoPlayerProgressDialog value;

        @Override
        public void onClick(View arg0) {
            // Delegates to the current value's onCancel, passing the clicked view.
            this.value.onCancel(arg0);
        }

    }

}

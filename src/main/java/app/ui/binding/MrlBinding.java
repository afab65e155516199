/*
 * Binds the edit field to the mrlText observable of an MrlViewModel in both directions. Pending
 * work is tracked in dirtyFlags: bit 1 means mrlText changed, bit 2 means the view model was
 * replaced, and bit 4 means a full invalidation. setViewModel, onFieldChange and invalidateAll set
 * these bits under the instance lock. executeBindings then reads and clears them in one step,
 * re-registers the observable, and pushes its text into mrlEdit. The text watcher installed on a
 * full invalidation runs mrlCallback, which writes edits back into mrlText.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.ViewIds;
import app.ui.viewmodel.MrlViewModel;

public class MrlBinding extends MrlPanelBinding {
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills. Slots 0 and 1 are left
     * for the root scroll view and the edit field, which are found by their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextInputEditText mrlEdit;
    public final NestedScrollView rootScroll;
    // Writes the edited text back into the view model's observable field
    public InverseBindingListener mrlCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If there is no view model or no mrlText yet, the edit is dropped rather than stored.
            String text = TextViewBindingAdapter.getTextString(MrlBinding.this.mrlEdit);
            MrlViewModel mrlViewModel = MrlBinding.this.viewModel;
            if (mrlViewModel != null) {
                ObservableField<String> observableField = mrlViewModel.mrlText;
                if (observableField != null) {
                    observableField.set(text);
                }
            }
        }
    };
    public long dirtyFlags;

    static {
        sViewsWithIds.put(ViewIds.mrl_root, 2);
        sViewsWithIds.put(ViewIds.mrlbar, 3);
        sViewsWithIds.put(ViewIds.mrl_edit, 4);
        sViewsWithIds.put(ViewIds.play, 5);
        sViewsWithIds.put(ViewIds.mrl_list, 6);
    }

    public MrlBinding(DataBindingComponent bindingComponent, View view) {
        // The 7 is the array size: slots 0 to 6, matching the largest index in sViewsWithIds plus
        // one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private MrlBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (TextInputLayout) bindings[4], (RecyclerView) bindings[6], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3], (ImageView) bindings[5]);
        // This starting value is replaced by invalidateAll at the end of the constructor, which
        // leaves only bit 4 set.
        this.dirtyFlags = -1;
        this.rootScroll = (NestedScrollView) bindings[0];
        // Clearing the binding tags stops these views from being mapped again.
        this.rootScroll.setTag(null);
        this.mrlEdit = (TextInputEditText) bindings[1];
        this.mrlEdit.setTag(null);
        // The binding stores itself on the root view so the library can find it from the view
        // later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(MrlViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // This is the same variable id that setVariable accepts, so observers of that property are
        // told the model changed.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is watched, which is the mrlText observable registered in
        // executeBindings. Returning true lets the base class schedule a rebind.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        String text;
        long dirtyFlags;
        // Copying and zeroing under the lock means a change that arrives during the rebind sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MrlViewModel mrlViewModel = this.viewModel;
        if ((dirtyFlags & 7) != 0) {
            ObservableField<String> observableField = mrlViewModel != null ? mrlViewModel.mrlText : null;
            // Passing null when there is no model drops the old registration, so a replaced
            // model's field no longer triggers rebinds.
            updateRegistration(0, observableField);
            if (observableField != null) {
                text = observableField.get();
            } else {
                text = null;
            }
        } else {
            text = null;
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.mrlEdit, text);
        }
        // Worked example: after setViewModel the flags are 2. Since 2 & 7 is not 0 the text is
        // set, but 2 & 4 is 0, so the watcher is not installed again. It is attached only on a
        // full invalidation.
        if ((dirtyFlags & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mrlEdit, null, null, null, this.mrlCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (54 != variableId) {
            return false;
        }
        setViewModel((MrlViewModel) variable);
        return true;
    }
}

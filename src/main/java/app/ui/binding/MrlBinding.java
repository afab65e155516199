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

/**
 * Dirty bits: 1 the view model's text field changed, 2 a new view model, 4 full rebind.
 */
public class MrlBinding extends MrlPanelBinding {
    /**
     * Maps view ids to objArr slots 2 to 6. Slots 0 and 1 are found by tag, which is why
     * mapBindings gets size 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextInputEditText mboundView1;
    public final NestedScrollView mboundView2;
    // Writes the edited text back into the view model's observable field
    public InverseBindingListener mrlCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(MrlBinding.this.mboundView1);
            MrlViewModel mrlViewModel = MrlBinding.this.viewModel;
            // With no view model or no text field, the edited text is dropped.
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
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private MrlBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 1 is the count of observed fields; it must cover field id 0 used by
        // updateRegistration.
        super(bindingComponent, view, 1, (TextInputLayout) objArr[4], (RecyclerView) objArr[6], (ConstraintLayout) objArr[2], (ConstraintLayout) objArr[3], (ImageView) objArr[5]);
        this.dirtyFlags = -1;
        NestedScrollView nestedScrollView = (NestedScrollView) objArr[0];
        this.mboundView2 = nestedScrollView;
        nestedScrollView.setTag((Object) null);
        TextInputEditText textInputEditText = (TextInputEditText) objArr[1];
        this.mboundView1 = textInputEditText;
        textInputEditText.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(MrlViewModel mrlViewModel) {
        this.viewModel = mrlViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only field id 0 (the text field) is observed, and only a whole-object change (property
        // id 0) marks bit 1. Returning true asks for a rebind.
        if (i != 0) {
            return false;
        }
        ObservableField<?> observableField = (ObservableField<?>) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        String str;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MrlViewModel mrlViewModel = this.viewModel;
        // 7 covers every bit, so any change re-reads the text.
        if ((j & 7) != 0) {
            ObservableField<String> observableField = mrlViewModel != null ? mrlViewModel.mrlText : null;
            // Ties field id 0 to the current view model's text, so a new view model moves the
            // observation to its own field.
            updateRegistration(0, observableField);
            if (observableField != null) {
                str = observableField.get();
            } else {
                str = null;
            }
        } else {
            str = null;
        }
        if ((j & 7) != 0) {
            // TextViewBindingAdapter.setText skips unchanged text, so echoing the user's own edit
            // back does not reset the cursor.
            TextViewBindingAdapter.setText(this.mboundView1, str);
        }
        // The text watcher feeding mrlCallback is attached once, on a full rebind only.
        if ((j & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, this.mrlCallback);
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
    public boolean setVariable(int i, Object obj) {
        // 54 is the only variable this layout accepts; any other id returns false.
        if (54 != i) {
            return false;
        }
        setViewModel((MrlViewModel) obj);
        return true;
    }
}

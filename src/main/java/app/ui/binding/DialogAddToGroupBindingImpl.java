/*
 * Binds the dialog's progress flag to the progress bar: true makes the bar VISIBLE, while false or
 * null makes it GONE. Like the other bindings, it keeps pending work as bits in dirtyFlags under
 * the object lock. The setter sets bit 1 and invalidateAll sets bit 2, and executeBindings takes
 * and clears them before writing the visibility. The remaining views are looked up by id only so
 * that the base class can expose them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.library.R;
import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;

public class DialogAddToGroupBindingImpl extends DialogAddToGroupBinding {
    /**
     * Maps view ids to slots in the bindings array. This fills slots 2 to 5 for views that have
     * ids but no binding tag.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags;
    public final NestedScrollView scrollView;

    static {
        viewsWithIds.put(ViewIds.textView8, 2);
        viewsWithIds.put(ViewIds.dialog_list_container, 3);
        viewsWithIds.put(android.R.id.list, 4);
        viewsWithIds.put(android.R.id.empty, 5);
    }

    public DialogAddToGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots are filled here: 0 and 1 come from binding tags on the root and the progress
        // bar, and 2 to 5 come from the viewsWithIds table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private DialogAddToGroupBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (TextView) bindings[5],
                (RecyclerView) bindings[4], (ProgressBar) bindings[1],
                (TextView) bindings[2]);
        // The flags start with every bit set, but the invalidateAll call at the end narrows them
        // to the full-rebind bit 2.
        this.dirtyFlags = -1;
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.progressBar.setTag(null);
        // Registering the binding on the root view lets DataBindingUtil.getBinding find it from
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setShowProgress(@Nullable Boolean showProgress) {
        this.showProgress = showProgress;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        // Observers of variable id 24 are told of the change, and setVariable dispatches that same
        // id here.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The fields are copied and cleared under the lock, so a setShowProgress call that runs
        // during this pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean showProgress = this.showProgress;
        long progressFlags = dirtyFlags & 3L;
        int progressVisibility = 0;
        if (progressFlags != 0) {
            // safeUnbox turns a null Boolean into false. For example, null gives GONE and
            // Boolean.TRUE gives VISIBLE.
            boolean isShowProgress = ViewDataBinding.safeUnbox(showProgress);
            if (progressFlags != 0) {
                dirtyFlags |= isShowProgress ? 8L : 4L;
            }
            progressVisibility = isShowProgress ? View.VISIBLE : View.GONE;
        }
        // The mask 3 matches a flag change (1) or a full rebind (2). Without either, the progress
        // bar keeps its current visibility.
        if ((dirtyFlags & 3) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for id 24. Any other id is refused, so the caller can try a different
        // binding.
        if (24 == variableId) {
            setShowProgress((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

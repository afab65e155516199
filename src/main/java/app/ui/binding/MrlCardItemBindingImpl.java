/*
 * Builds the stream card binding by mapping six views out of the inflated root and handing them to
 * the base class in its constructor order. Its one binding turns on the title's selected state
 * through BindingAdapters.setTextSelected. invalidateAll marks bit 1 and asks for a rebind, and
 * executeBindings copies and clears the flags under the object lock before acting on them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import app.BindingAdapters;
import app.resources.ViewIds;

/**
 * Binding for a recent stream card. Its only bound value is the text flag on titleView.
 */
public class MrlCardItemBindingImpl extends MrlCardItemBinding {
    /**
     * Static id-to-slot table read by mapBindings; it is filled once and shared by every instance.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Bit field of pending work, read and written only under this object's lock.
     */
    public long dirtyFlags;
    public final MaterialCardView cardView;

    static {
        // These ids fill slots 2 to 5. Slots 0 (card) and 1 (title) come from tagged views.
        viewsWithIds.put(ViewIds.container, 2);
        viewsWithIds.put(ViewIds.imageView10, 3);
        viewsWithIds.put(ViewIds.mrl_item_uri, 4);
        viewsWithIds.put(ViewIds.mrl_ctx, 5);
    }

    public MrlCardItemBindingImpl(DataBindingComponent bindings, View root) {
        // Six slots in all, indices 0 to 5.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, null, viewsWithIds));
    }

    private MrlCardItemBindingImpl(DataBindingComponent bindings, View root,
                                 Object[] bindingViews) {
        // Slot order: 2 container, 3 image, 5 context image, 1 title, 4 uri text. If the layout
        // changes, these indices change with it.
        super(bindings, root, 0, (ConstraintLayout) bindingViews[2], (ImageView) bindingViews[3],
                (ImageView) bindingViews[5], (TextView) bindingViews[1], (TextView) bindingViews[4]);
        // Starts with every bit set, and invalidateAll at the end of the constructor replaces it
        // with 1.
        this.dirtyFlags = -1;
        this.cardView = (MaterialCardView) bindingViews[0];
        // Clears the tag these views carried in the layout, now that mapBindings has placed them
        // in their slots.
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass, which applies the selected state to the title.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and then clearing under the lock means a flag set while views are being written
        // waits for the next pass and is not wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 1, so setTextSelected runs once per construction or full
        // invalidate.
        if ((dirtyFlags & 1) != 0) {
            BindingAdapters.setTextSelected(this.titleView, true);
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
            this.dirtyFlags = 1;
        }
        // Asks ViewDataBinding for a pass, which will then see bit 1.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables. Every id is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The constructor passes a local field count of 0, so no field is observed and this always
        // reports no change.
        return false;
    }
}

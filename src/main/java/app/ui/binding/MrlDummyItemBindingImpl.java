/*
 * Creates the placeholder card's binding by mapping four views from the inflated root and passing
 * container, image and title to the base class. Nothing is bound, so the rebind cycle only moves a
 * flag. invalidateAll sets it to 1 and requests a pass, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import app.resources.ViewIds;

/**
 * Binding with no variables. Its pass binds nothing and only clears the dirty flags.
 */
public class MrlDummyItemBindingImpl extends MrlDummyItemBinding {
    /**
     * Static id-to-slot table that mapBindings uses to place views found by id; it is filled once
     * for all instances.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags;
    /**
     * The card root from slot 0, kept here because the base type has no field for it.
     */
    public final MaterialCardView cardView;

    static {
        // These ids fill slots 1 to 3. Slot 0, the card root, comes from its tag.
        viewsWithIds.put(ViewIds.container, 1);
        viewsWithIds.put(ViewIds.imageView10, 2);
        viewsWithIds.put(ViewIds.mrl_item_title, 3);
    }

    public MrlDummyItemBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // Four slots, indices 0 to 3.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, null, viewsWithIds));
    }

    private MrlDummyItemBindingImpl(DataBindingComponent bindings, View root,
                                 Object[] bindingViews) {
        super(bindings, root, 0, (ConstraintLayout) bindingViews[1], (ImageView) bindingViews[2],
                (TextView) bindingViews[3]);
        // invalidateAll below replaces this with 1.
        this.dirtyFlags = -1;
        this.cardView = (MaterialCardView) bindingViews[0];
        // Removes the card's layout tag now that it sits in its slot; the root is then tagged with
        // this binding so the binding can be found from the view.
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings false after a single pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass runs, and again after each invalidateAll.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables. Every id is accepted and ignored.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only marks the binding dirty, because executeBindings has nothing to apply.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The local field count passed up is 0, so no field is observed and there is never a
        // change to react to.
        return false;
    }
}

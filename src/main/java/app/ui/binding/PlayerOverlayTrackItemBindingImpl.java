/*
 * Builds the track section binding. mapBindings collects five views, with no id table, and they
 * are passed to the base class in title, layout, list, icon, description order. The rebind cycle
 * only toggles mDirtyFlags: invalidateAll sets it and requests a pass, and executeBindings clears
 * it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds one track section of the tracks panel. It has no variables; the panel's owner fills the
 * views. Slots: 0 the root, 1 title, 2 icon, 3 list, 4 description.
 */
public class PlayerOverlayTrackItemBindingImpl extends PlayerOverlayTrackItemBinding {
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public PlayerOverlayTrackItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id table is given, so slots are filled only from the binding tags in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private PlayerOverlayTrackItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[3], (ImageView) bindings[2], (TextView) bindings[4]);
        // Clears each view's layout tag after mapping; the root then carries this binding under
        // the dataBinding tag.
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.listView.setTag(null);
        this.descriptionView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and ignored, because this binding has no variables.
        return true;
    }
}

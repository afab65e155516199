/*
 * Concrete binding for the player overlay layout that maps its views once and then has nothing to
 * bind. The public constructor walks the view tree with mapBindings into a seven-slot array keyed
 * by sViewsWithIds. The private constructor casts those slots into the base class's view fields,
 * tags the root with this binding and calls invalidateAll. Every later pass only clears the single
 * dirty bit, so hasPendingBindings is true from construction or invalidateAll until the next
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;

/**
 * This binding has no bound variables. Its only dirty bit is 0x1, set by invalidateAll(), and a pass only
 * clears it.
 */
public class PlayerOverlayBinding
extends PlayerOverlayBindingBase
{
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;
    
    public PlayerOverlayBinding(final DataBindingComponent bindingComponent, final View view) {
        // Seven slots: slot 0 is the root, and slots 1 to 6 come from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, PlayerOverlayBinding.sViewsWithIds));
    }

    private PlayerOverlayBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: slot 6, the
        // barrier, comes second, and slot 5 comes before slot 4. localFieldCount is 0 because no
        // observable fields are registered.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (Barrier) bindings[6], (ImageView) bindings[1], (TextView) bindings[2],
                (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the data binding library's tag id, where the
        // library looks up the binding that belongs to a view.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        // No views are updated here; clearing the flag is enough for hasPendingBindings() to report that nothing is
        // pending.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind runs outside the lock, after the flag is stored.
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No slots are registered, so there is never a field change to react to.
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Any id returns true and the value is ignored.
        return true;
    }
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(ViewIds.player_overlay_navmenu, 1);
        PlayerOverlayBinding.sViewsWithIds.put(ViewIds.player_overlay_title, 2);
        PlayerOverlayBinding.sViewsWithIds.put(ViewIds.playlist_toggle, 3);
        PlayerOverlayBinding.sViewsWithIds.put(ViewIds.video_secondary_display, 4);
        PlayerOverlayBinding.sViewsWithIds.put(ViewIds.video_renderer, 5);
        PlayerOverlayBinding.sViewsWithIds.put(ViewIds.icon_barrier, 6);
    }
}

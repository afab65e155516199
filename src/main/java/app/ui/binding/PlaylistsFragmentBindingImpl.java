/*
 * Concrete binding for the playlists screen. mapBindings resolves the layout's views into an
 * indexed array once, the constructor hands them to the base class, and the root is tagged so the
 * library can find this binding again. The layout declares no variables, so the dirty-flag cycle
 * only records whether a pass is still due: invalidateAll sets one bit, executeBindings clears it,
 * and hasPendingBindings reports whether any bit remains.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.databinding.DataBindingComponent;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.FastScroller;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.SwipeRefreshLayout;

import app.resources.ViewIds;

public class PlaylistsFragmentBindingImpl extends PlaylistsFragmentBinding  {

    /**
     * Maps each listed view id to its slot in the array that mapBindings fills: slot 2 is the
     * playlist list, slot 3 the fast scroller and slot 4 the empty view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.playlist_list, 2);
        sViewsWithIds.put(ViewIds.songs_fast_scroller, 3);
        sViewsWithIds.put(ViewIds.empty, 4);
    }
    public final ConstraintLayout rootLayout;


    public PlaylistsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array, one more than the highest slot index, 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PlaylistsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes emptyView and slot 1 swipeRefreshLayout, so the slot numbers must agree
        // with the id map above and with the base constructor's parameter order.
        super(bindingComponent, root, 0
                     , (TextView) bindings[4]
                     , (View) bindings[2]
                     , (FastScroller) bindings[3]
                     , (SwipeRefreshLayout) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing these tags removes the markers the layout carried, and the dataBinding tag on
        // root lets the library map the view back to this binding.
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty bit and schedules a rebind so the first pass runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never requires a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id without storing anything, since the layout has no variables to
        // set.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

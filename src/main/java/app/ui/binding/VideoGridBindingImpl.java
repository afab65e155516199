/*
 * Binds the video grid layout. It maps the refresh layout, the grid and the empty/loading view,
 * and drives only the refresh spinner from data. setLoading or setVariable(24) stores the flag and
 * marks bit 1. executeBindings passes the stored flag to setRefreshing whenever bit 1 or the
 * full-rebind bit 2 is pending. The grid and the empty view receive no data here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.AutoFitRecyclerView;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.EmptyLoadingStateView;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.SwipeRefreshLayout;

/**
 * Dirty bits: 1 loading changed, 2 full rebind. Loading shows the refresh spinner.
 */
public class VideoGridBindingImpl extends VideoGridBinding {
    /**
     * All bits are set at first, and the constructor's invalidateAll leaves only 2.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

    public VideoGridBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four tagged slots: 0 the root, 1 the refresh layout, 2 the grid, 3 the empty/loading view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private VideoGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the empty view, refresh layout and grid, in that order, from
        // slots 3, 1 and 2.
        super(bindingComponent, root, 0, (EmptyLoadingStateView) bindings[3], (SwipeRefreshLayout) bindings[1],
                (AutoFitRecyclerView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyLoading.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 3 is 2|1. For example, setLoading(true) sets bit 1, so the next pass calls
        // setRefreshing(true), and invalidateAll reapplies whatever value is current.
        if ((flags & 3L) != 0) {
            this.swipeRefreshLayout.setRefreshing(this.mLoading);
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
    public boolean setVariable(int variableId, Object variable) {
        if (24 != variableId) {
            return false;
        }
        // Unboxing means a null value throws NullPointerException and a non-Boolean value throws
        // ClassCastException.
        setLoading((Boolean) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

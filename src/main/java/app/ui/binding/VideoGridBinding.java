/*
 * Abstract binding for the video grid layout that keeps final references to its empty or loading
 * state view, swipe-to-refresh container and auto-fit recycler view. The loading setter is left to
 * a subclass. inflate creates the binding from the video_grid layout through the data binding
 * runtime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.resources.Layout;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.AutoFitRecyclerView;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.EmptyLoadingStateView;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.SwipeRefreshLayout;

public abstract class VideoGridBinding extends ViewDataBinding
{
    public final EmptyLoadingStateView emptyLoading;
    public final AutoFitRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Public and non-final. setLoading is abstract, so whether this field mirrors the last value
     * depends on the subclass.
     */
    public boolean mLoading;
    
    /**
     * The arguments come in the order empty view, refresh layout, recycler view, which differs
     * from the field order. Each is stored unchanged.
     */
    public VideoGridBinding(final Object bindingComponent, final View view, final int localFieldCount, final EmptyLoadingStateView emptyView, final SwipeRefreshLayout swipeRefreshLayout, final AutoFitRecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.emptyLoading = emptyView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }
    
    public abstract void setLoading(final boolean loading);
    
    public static VideoGridBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        // Unlike AudioPlayerBinding.inflate, this passes a parent and attachToRoot. When viewGroup
        // is non-null the root gets layout params from it, and the root is attached only when
        // attachToRoot is true.
        return (VideoGridBinding)ViewDataBinding.inflateInternal(layoutInflater, Layout.video_grid, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

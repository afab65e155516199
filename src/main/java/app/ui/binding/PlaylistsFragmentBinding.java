/*
 * Declares the typed view holder for the playlists screen layout. It keeps the empty-state text
 * view and the pull-to-refresh container as final fields. Its static inflate call builds the
 * concrete binding through the data binding library, using the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.resources.Layout;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.FastScroller;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.SwipeRefreshLayout;

public abstract class PlaylistsFragmentBinding extends ViewDataBinding  {

    public final TextView emptyView;

    public final SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Receives the views that the concrete subclass has already looked up and stores the two that
     * callers reach directly; the binding component, root and localFieldCount go to the base class
     * unchanged.
     */
    public PlaylistsFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , TextView emptyView, View playlistsList, FastScroller fastScroller
            , SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public static PlaylistsFragmentBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        // inflateInternal inflates Layout.playlists_fragment and returns whatever binding the
        // library creates for it, and the cast expects that binding to extend this class.
        return (PlaylistsFragmentBinding) ViewDataBinding.inflateInternal(inflater, Layout.playlists_fragment, root, attachToRoot, bindingComponent);
    }



}

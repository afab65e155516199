package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.FastScroller;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.SwipeRefreshLayout;

import app.resources2.ViewIds;

public class PlaylistsFragmentBindingImpl extends PlaylistsFragmentBinding  {

    /**
     * Slots 2 to 4 come from view ids. Slot 0 is the root layout and slot 1 the swipe refresh
     * layout, whose tags are cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.playlist_list, 2);
        sViewsWithIds.put(ViewIds.songs_fast_scroller, 3);
        sViewsWithIds.put(ViewIds.empty, 4);
    }
    public final ConstraintLayout rootLayout;


    public PlaylistsFragmentBindingImpl(n.l.f bindingComponent, View root) {
        // Count 5 covers slots 0 through 4, which the constructor reads.
        this(bindingComponent, root, ViewDataBinding.q(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PlaylistsFragmentBindingImpl(n.l.f bindingComponent, View root, Object[] bindings) {
        // The list arrives from slot 2 as a plain View.
        super(bindingComponent, root, 0
                     , (TextView) bindings[4]
                     , (View) bindings[2]
                     , (FastScroller) bindings[3]
                     , (SwipeRefreshLayout) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        root.setTag(n.l.o.a_2.dataBinding, this);
        n();
    }

    @Override
    public void g() {
        // There is nothing data-driven to apply; a pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean l() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void n() {
        synchronized (this) {
            // 1 is the single full-rebind bit.
            mDirtyFlags = 1;
        }
        u();
    }

    @Override
    public boolean r(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean y(int variableId, Object variable)  {
        // Any id is accepted and its value ignored, since there are no variables.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

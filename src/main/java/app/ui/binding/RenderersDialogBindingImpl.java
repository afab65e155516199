/*
 * Binds the renderers dialog layout and forwards a click on its button to the current
 * RendererListener. The constructor maps the views and builds one click callback, then calls
 * invalidateAll, which sets the full-rebind bit. executeBindings clears the bits and installs that
 * callback only when the full-rebind bit is present. setListener and setVariable(21) store the
 * listener and request a rebind, but the listener is read only inside onItemClick, so replacing it
 * never touches a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import app.generated.callback.OnItemClickListener;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs.RenderersDialog;

/**
 * Binding for the renderers dialog. Dirty bits: 1 listener, 2 full rebind.
 */
public class RenderersDialogBindingImpl extends RenderersDialogBinding implements OnItemClickListener.ItemClickCallback {
    /**
     * Maps view ids to slots in the array that mapBindings returns. It is shared by every instance
     * and filled once by the static block before any constructor runs.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending work as a bit set. Every read and write happens under synchronized(this), and
     * executeBindings takes and zeroes it in one step.
     */
    public long dirtyFlags;
    public final ConstraintLayout root;
    public final View.OnClickListener clickCallback;

    static {
        // Title and list are found by id in slots 2 and 3. The root and button are found by tag in
        // slots 0 and 1.
        sViewsWithIds.put(ViewIds.renderers_title, 2);
        sViewsWithIds.put(ViewIds.renderers_list, 3);
    }

    public RenderersDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings is asked for 4 slots, and the two views found by id fill slots 2 and 3
        // through sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private RenderersDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The title TextView is handed to the base constructor.
        super(bindingComponent, view, 0, (Button) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        // Slots 0 and 1 hold the root and the button. Their binding tags are cleared once
        // mapBindings has placed them.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.button.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 comes back as sourceId in onItemClick, where it is ignored. The callback is
        // built once and reused on every full rebind.
        this.clickCallback = new OnItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setListener(RenderersDialog.RendererListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 1 causes no view update, because the listener is read only when the button is
            // clicked.
            this.dirtyFlags |= 1;
        }
        // 21 is the same variable id that setVariable routes here.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Always passes null as the renderer. With no listener the click does nothing.
        RenderersDialog.RendererListener rendererListener = this.listener;
        if (rendererListener != null) {
            rendererListener.onRendererSelected(null);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The button listener is attached once, on a full rebind only.
        if ((dirtyFlags & 2) != 0) {
            this.button.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 21 is the only accepted variable. variable must be a RendererListener or null, or the cast
        // throws.
        if (21 != variableId) {
            return false;
        }
        setListener((RenderersDialog.RendererListener) variable);
        return true;
    }
}

/*
 * Binds a MediaLibraryItem and a BitmapDrawable to the album detail views. Setters store a value,
 * set its dirty bit and request a rebind; executeBindings later reads and clears the bits and
 * updates only the affected views. Bit 0x1 marks media, 0x2 marks artwork and 0x4 marks a full
 * rebind. The constructor sets 0x4 through invalidateAll, so the first pass writes every bound
 * view. The flags are read and written under the instance lock.
 */
package app.ui.binding;

import android.graphics.drawable.BitmapDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.videolan.medialibrary.media.MediaLibraryItem;

import app.resources.ViewIds;

public class AlbumDetailBindingImpl extends AlbumDetailBinding {
    /**
     * Maps view IDs to slots in the array that mapBindings returns. Slots 0 to 2 are the
     * coordinator layout, the collapsing toolbar and the header image, which are located by their
     * layout tags instead.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(ViewIds.appbar, 3);
        viewIds.put(ViewIds.main_toolbar, 4);
        viewIds.put(ViewIds.songs, 5);
        viewIds.put(ViewIds.fab, 6);
    }

    public long mDirtyFlags = -1L;

    public AlbumDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private AlbumDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[3],
                (CollapsingToolbarLayout) bindings[1],
                (CoordinatorLayout) bindings[0],
                (FloatingActionButton) bindings[6],
                (Toolbar) bindings[4],
                (ImageView) bindings[2],
                (RecyclerView) bindings[5]
        );
        // Clears the tags mapBindings used to locate these views. The keyed tag on root lets the
        // data binding library find this binding from the view.
        this.collapsingToolbarLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.headerImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setArtwork(BitmapDrawable artwork) {
        this.mArtwork = artwork;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setMedia(MediaLibraryItem media) {
        this.mMedia = media;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediaLibraryItem media = this.mMedia;
        BitmapDrawable artwork = this.mArtwork;
        String mediaTitle = null;
        // Mask 0x5 means media or full rebind. After setArtwork alone the flags are 0x2, so the
        // title is left untouched and only the image branch runs. A null media gives a null title.
        if ((dirtyFlags & 0x5L) != 0) {
            if (media != null) {
                mediaTitle = media.getTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.collapsingToolbarLayout.setTitle(mediaTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.headerImage.setImageDrawable(artwork);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (33 == variableId) {
            setMedia((MediaLibraryItem) variable);
        } else if (8 == variableId) {
            setArtwork((BitmapDrawable) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

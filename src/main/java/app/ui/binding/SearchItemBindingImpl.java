/*
 * Binds a search result row: the item's title and description, a cover drawable with the item's
 * thumbnail loaded over it, and a tap on the row that goes to the search handler. Each setter
 * stores its value, sets its dirty bit under the lock, notifies its variable id and requests a
 * rebind. executeBindings snapshots and clears the bits, then updates only the view groups whose
 * masks match. Every mask includes the full-rebind bit 8, so invalidateAll refreshes all of them.
 */
package app.ui.binding;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import org.videolan.medialibrary.media.MediaLibraryItem;

import app.gui.helpers.BindingAdapters;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.SearchActivity;

/**
 * Search result row: the item's cover, title and description; a tap goes to the handler.
 * Variables: 26 item, 8 cover, 17 handler. Dirty bits: 1 item, 2 cover, 4 handler, 8 full rebind.
 */
public class SearchItemBindingImpl extends SearchItemBinding {
    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 8.
     */
    public long dirtyFlags = -1L;
    public final View rootLayout;

    public SearchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Tagged slots: 0 the root, 1 the image, 2 the title, 3 the subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private SearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the title, image and subtitle, in that order, from slots 2, 1
        // and 3.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setCover(BitmapDrawable cover) {
        this.cover = cover;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setSearchHandler(SearchActivity.SearchActivityHandler handler) {
        this.searchHandler = handler;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setItem(MediaLibraryItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The item is read once, so both text views and the thumbnail call use the same object in
        // this pass.
        MediaLibraryItem item = this.item;
        // The listener reads the item when the tap comes, so it is set only when the handler changes.
        if ((flags & 12) != 0) {
            // 12 is 8|4, so this runs on a full rebind or a handler change. A null handler clears
            // the row's click listener.
            this.rootLayout.setOnClickListener(this.searchHandler == null ? null : v -> this.searchHandler.onItemClick(this.item));
        }
        // 9 is 8|1, so this runs on an item change or a full rebind. A null item writes null to
        // both texts.
        if ((flags & 9) != 0) {
            this.titleView.setText(item != null ? item.getTitle() : null);
            this.subtitleView.setText(item != null ? item.getDescription() : null);
        }
        // The cover is the placeholder; the item's artwork, where it has one, goes over it.
        if ((flags & 11) != 0) {
            // 11 is 8|2|1, so the thumbnail is reloaded when the item changes, when the cover
            // changes, or on a full rebind. The cover drawable is always set before
            // setMediaThumbnail runs.
            this.imageView.setImageDrawable(this.cover);
            BindingAdapters.setMediaThumbnail(this.imageView, item, 0, false, true);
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
            this.dirtyFlags = 8;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids this binding does not own return false. A value of the wrong type throws
        // ClassCastException, while null is accepted for all three ids.
        if (26 == variableId) {
            setItem((MediaLibraryItem) variable);
        } else if (8 == variableId) {
            setCover((BitmapDrawable) variable);
        } else if (17 == variableId) {
            setSearchHandler((SearchActivity.SearchActivityHandler) variable);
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

/*
 * Binds one media row. It shows a thumbnail drawable on the icon and then lets setMediaThumbnail
 * load the media's image into it, writes the title and description, and routes taps on the row to
 * the view model's onClick with the current media. Setters and setVariable store values and mark
 * bits. executeBindings snapshots and clears those bits and applies each group whose mask matches.
 * The click callback is attached once and reads viewModel and media only when a click arrives, so
 * changing either needs no re-attach.
 */
package app.ui.binding;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.generated.callback.OnItemClickListener;
import app.ui.screens.browser.MediaItemClickHandler;
import app.gui.helpers.BindingAdapters;

import org.videolan.medialibrary.media.MediaLibraryItem;

/**
 * Binds one media row. Dirty bits: 1 view model, 2 media, 4 position, 8 thumbnail, 16 full rebind.
 */
public class SimpleItemBindingImpl extends SimpleItemBinding implements OnItemClickListener.ItemClickCallback {
    /**
     * Read and written only under the instance lock.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickCallback;

    public SimpleItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // All four views are found by tag, so objArr has slots 0 to 3 and no id lookup table is
        // passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private SimpleItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The base constructor takes the icon, title and subtitle from slots 1, 2 and 3.
        super(bindingComponent, view, 0, (ImageView) objArr[1], (TextView) objArr[2], (TextView) objArr[3]);
        // All bits are set until invalidateAll below narrows them to 16.
        this.dirtyFlags = -1L;
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Storing this under the dataBinding tag lets DataBindingUtil.getBinding return this
        // instance for the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 is what onItemClick receives as its first argument, and it is ignored there.
        this.clickCallback = new OnItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(MediaItemClickHandler mediaItemClickHandler) {
        this.viewModel = mediaItemClickHandler;
        // Bit 1 drives no view update, because the handler is read only when a click happens.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 17 matches the id that setVariable routes to setViewModel.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setPosition(int i) {
        this.position = i;
        synchronized (this) {
            // Bit 4 is inside mask 22 but not mask 18, so a new position reruns only the thumbnail
            // load and leaves the texts alone.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setMedia(MediaLibraryItem mediaLibraryItem) {
        this.media = mediaLibraryItem;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Both fields are read when the click arrives, so the media set most recently is the one
        // passed. A null media is passed on unchanged.
        MediaItemClickHandler mediaItemClickHandler = this.viewModel;
        MediaLibraryItem mediaLibraryItem = this.media;
        if (mediaItemClickHandler != null) {
            mediaItemClickHandler.onClick(mediaLibraryItem);
        }
    }

    @Override
    public void executeBindings() {
        String str2;
        long j;
        // Snapshot and clear under the lock, so bits set during binding wait for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MediaLibraryItem mediaLibraryItem = this.media;
        int i = this.position;
        // thumbnail is written only by setVariable with id 8.
        BitmapDrawable bitmapDrawable = this.thumbnail;
        // 22 is 16|4|2, so a full rebind, a new position or new media refreshes the thumbnail.
        long j2 = j & 22;
        String str3 = null;
        // Title and description are read only when media or a full rebind is dirty (18 = 16|2).
        // Otherwise both stay null and are not applied.
        if (j2 != 0 && (j & 18) != 0 && mediaLibraryItem != null) {
            str3 = mediaLibraryItem.getTitle();
            str2 = mediaLibraryItem.getDescription();
        } else {
            str2 = null;
        }
        // 24 is 16|8: a thumbnail change or a full rebind.
        if ((j & 24) != 0) {
            this.iconView.setImageDrawable(bitmapDrawable);
        }
        if (j2 != 0) {
            // This runs after setImageDrawable, so the drawable shows until the loader replaces
            // it. For example, setPosition alone gives j = 4, so j2 = 4 and the loader runs with
            // the new position while the titles stay untouched.
            BindingAdapters.setMediaThumbnail(this.iconView, mediaLibraryItem, i, false, false);
        }
        // The click listener is attached once, on a full rebind only.
        if ((j & 16) != 0) {
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
        // For example, setMedia alone gives j = 2, so j & 18 = 2 and both texts are rewritten. A
        // null media writes null to both.
        if ((j & 18) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str3);
            TextViewBindingAdapter.setText(this.subtitleView, str2);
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
            // Bit 16 alone satisfies every mask in executeBindings, so this redoes every view
            // update.
            this.dirtyFlags = 16;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // A value of the wrong type throws ClassCastException, and unknown ids return false.
        if (17 == i) {
            setViewModel((MediaItemClickHandler) obj);
            return true;
        } else if (26 == i) {
            setMedia((MediaLibraryItem) obj);
            return true;
        } else if (23 == i) {
            // Position must be a non-null Integer, since unboxing null throws.
            setPosition(((Integer) obj).intValue());
            return true;
        } else if (8 != i) {
            return false;
        } else {
            // The thumbnail has no setter of its own, so id 8 does the store, dirty bit, notify
            // and rebind steps inline.
            this.thumbnail = (BitmapDrawable) obj;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
            return true;
        }
    }
}

/*
 * Binds an audio browser row: the item's title and description, a cover drawable, and a tap
 * handler that reports the tapped view, the position and the item to a callback. Each setter
 * stores a value, sets a dirty bit under the lock and requests a rebind. executeBindings takes and
 * clears the bits and updates the views whose masks match. invalidateAll sets bit 16, which every
 * mask includes, so the first bind writes all views.
 */
package app.ui.binding;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import org.videolan.medialibrary.media.MediaLibraryItem;

import app.ViewBindingAdapters;
import app.gui.audio.AudioBrowserAdapter.AudioBrowserCallback;
import app.gui.helpers.BindingAdapters;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.FadableImageView;

/**
 * Audio browser row: cover, title and subtitle of the item; a tap goes to the callback. Variables:
 * 26 item, 8 cover (drawable), 23 position, 17 handler (callback). Dirty bits: 1 item, 2 drawable,
 * 4 position, 8 callback, 16 full rebind.
 */
public class AudioBrowserItemBindingImpl extends AudioBrowserItemBinding {
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 16 before the first bind.
     */
    public long dirtyFlags = -1L;
    public final View rootLayout;

    public AudioBrowserItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Tagged slots: 0 the root, 1 the cover, 2 the title, 3 the subtitle. The row shows no icons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private AudioBrowserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null arguments leave those base-class view fields without a view. Only cover, title
        // and subtitle are bound here.
        super(bindingComponent, root, 0, null, null, (FadableImageView) bindings[1], null, (TextView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (View) bindings[0];
        // Clears the binding tags mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.cover.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        // Stores this binding on the root view so the view can hand it back later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setCallback(AudioBrowserCallback callback) {
        this.callback = callback;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setDrawable(BitmapDrawable drawable) {
        this.drawable = drawable;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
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
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only item is cached in a local. The callback, drawable and position are read from their
        // fields where they are used.
        MediaLibraryItem item = this.item;
        // The listener reads item and position when the tap comes, so it is set only when the
        // callback changes.
        if ((flags & 24) != 0) {
            this.rootLayout.setOnClickListener(this.callback == null ? null : v -> this.callback.onClick(v, this.position, this.item));
        }
        if ((flags & 18) != 0) {
            // Runs before the item block below, so when both are dirty the setMediaThumbnail call
            // on the cover comes last.
            this.cover.setImageDrawable(this.drawable);
        }
        if ((flags & 17) != 0) {
            ViewBindingAdapters.setMediaTitle(this.title, item);
            BindingAdapters.setMediaText(this.title, item);
            ViewBindingAdapters.setText(this.subtitle, item != null ? item.getDescription() : null);
            // Passes 0 as the position argument, not the position field.
            BindingAdapters.setMediaThumbnail(this.cover, item, 0, false, true);
        }
        if ((flags & 16) != 0) {
            ViewBindingAdapters.setMarqueeEnabled(this.title, true);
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
            this.dirtyFlags = 16;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (26 == variableId) {
            setItem((MediaLibraryItem) variable);
        } else if (8 == variableId) {
            setDrawable((BitmapDrawable) variable);
        } else if (23 == variableId) {
            setPosition((Integer) variable);
        } else if (17 == variableId) {
            setCallback((AudioBrowserCallback) variable);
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

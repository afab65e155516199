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
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickCallback;

    public SimpleItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // All four views are found by tag, so bindings has slots 0 to 3 and no id lookup table is
        // passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private SimpleItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Storing this under the dataBinding tag lets DataBindingUtil.getBinding return this
        // instance for the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickCallback = new OnItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(MediaItemClickHandler viewModel) {
        this.viewModel = viewModel;
        // Bit 1 drives no view update, because the handler is read only when a click happens.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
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
    public void setMedia(MediaLibraryItem media) {
        this.media = media;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        MediaItemClickHandler viewModel = this.viewModel;
        MediaLibraryItem media = this.media;
        if (viewModel != null) {
            viewModel.onClick(media);
        }
    }

    @Override
    public void executeBindings() {
        String description;
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set during binding wait for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MediaLibraryItem media = this.media;
        int position = this.position;
        BitmapDrawable thumbnail = this.thumbnail;
        // 22 is 16|4|2, so a full rebind, a new position or new media refreshes the thumbnail.
        long thumbnailDirty = dirtyFlags & 22;
        String title = null;
        // Title and description are read only when media or a full rebind is dirty (18 = 16|2).
        // Otherwise both stay null and are not applied.
        if (thumbnailDirty != 0 && (dirtyFlags & 18) != 0 && media != null) {
            title = media.getTitle();
            description = media.getDescription();
        } else {
            description = null;
        }
        // 24 is 16|8: a thumbnail change or a full rebind.
        if ((dirtyFlags & 24) != 0) {
            this.iconView.setImageDrawable(thumbnail);
        }
        if (thumbnailDirty != 0) {
            BindingAdapters.setMediaThumbnail(this.iconView, media, position, false, false);
        }
        // The click listener is attached once, on a full rebind only.
        if ((dirtyFlags & 16) != 0) {
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 18) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.subtitleView, description);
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
    public boolean setVariable(int variableId, Object variable) {
        if (17 == variableId) {
            setViewModel((MediaItemClickHandler) variable);
            return true;
        } else if (26 == variableId) {
            setMedia((MediaLibraryItem) variable);
            return true;
        } else if (23 == variableId) {
            // Position must be a non-null Integer, since unboxing null throws.
            setPosition(((Integer) variable).intValue());
            return true;
        } else if (8 != variableId) {
            return false;
        } else {
            this.thumbnail = (BitmapDrawable) variable;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
            return true;
        }
    }
}

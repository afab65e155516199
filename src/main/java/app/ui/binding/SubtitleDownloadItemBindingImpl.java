/*
 * Binds one subtitle download row from a SubtitleDownloadItem: the name, the language name, the
 * selected state of the icon, and whether the progress bar is visible. setItem and setVariable(26)
 * mark bit 0x1 and request a rebind. executeBindings writes all four views whenever any bit is
 * pending. The item's fields are read only at binding time, so a change inside the same item shows
 * only after setItem or invalidateAll is called again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import app.gui.subtitles.SubtitleDownloadItem;

/**
 * Binds one subtitle row: title, language, the state icon (selected once downloaded) and the
 * progress bar while it downloads. 0x1 is item, 0x2 the full-rebind bit.
 */
public class SubtitleDownloadItemBindingImpl extends SubtitleDownloadItemBinding {
    /**
     * Guarded by synchronized(this). It starts with every bit set and becomes 0x2 in the
     * constructor.
     */
    private long mDirtyFlags = -1;

    public SubtitleDownloadItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 the root, 1 the state icon, 2 the title, 3 the progress bar, 4 the language.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private SubtitleDownloadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first view argument is passed as null, and the other four come from slots 1 to 4.
        super(bindingComponent, root, 0, null, (ImageView) bindings[1], (TextView) bindings[2], (ProgressBar) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        this.progress.setTag(null);
        this.subtitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(SubtitleDownloadItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 26 is BR "item".
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (26 == variableId) {
            setItem((SubtitleDownloadItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubtitleDownloadItem item = this.item;
        // 0x3 covers both bits, so any pending work redraws the whole row. A null item clears both
        // texts, deselects the icon and hides the progress bar.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, item != null ? item.name : null);
            TextViewBindingAdapter.setText(this.subtitle, item != null ? item.getLanguageName() : null);
            this.thumbnail.setSelected(item != null && item.path != null);
            // GONE rather than INVISIBLE, so the bar takes up no space while nothing is
            // downloading.
            this.progress.setVisibility(item != null && item.downloading ? View.VISIBLE : View.GONE);
        }
    }
}

/*
 * Binds a section header by writing the item's title into one text view. setVariable stores the
 * item and sets bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the bits
 * under the lock before writing the title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.videolan.medialibrary.media.DummyItem;
import org.videolan.medialibrary.media.MediaLibraryItem;

/**
 * Dirty bits are 0x1 for the media item and 0x2 for the full refresh from invalidateAll(). Either one rewrites
 * the title.
 */
public class AudioBrowserSeparatorBindingImpl
extends AudioBrowserSeparatorBinding
{
    public long mDirtyFlags;
    
    public AudioBrowserSeparatorBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings with size 1 returns a single slot, and slot 0 becomes the title text view.
        super(bindingComponent, view, 0, (TextView)ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        // Replaced by 2 in invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        // Stores this binding on the root view under the data binding key.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = null;
        final MediaLibraryItem mediaItem = this.mediaItem;
        // A null item gives a null title, which is still written to the view.
        if (((mDirtyFlags & 0x3L) != 0x0L) && mediaItem != null) {
            title = mediaItem.getTitle();
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            // Runs for either bit, so a full refresh rewrites the title even when no item has been
            // set.
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed. Bit 0x2 alone passes the 0x3 mask, so any pending item
            // bit is still covered.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // Only id 26 is accepted. The value must be a DummyItem or null; any other type fails the
        // cast.
        if (26 != n) {
            return false;
        }
        this.mediaItem = (DummyItem)o;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(26);
        super.requestRebind();
        return true;
    }
}

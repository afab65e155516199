/*
 * Binds one video track row. setTrack and setSelected each store a value, set one dirty bit,
 * report the change and request a rebind. executeBindings reads and clears the bits under the lock
 * and writes only the views affected by those bits. The track's name becomes the title text, and
 * the selected flag picks the title color and whether the icon shows.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.videolan.libvlc.MediaPlayer;

import app.Colors;

public class VideoTrackItemBindingImpl extends VideoTrackItemBinding  {


    public VideoTrackItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots and no id map: the private constructor reads slot 0 as the root layout, slot
        // 1 as the icon and slot 2 as the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private VideoTrackItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                     , (ImageView) bindings[1]
                     , (ConstraintLayout) bindings[0]
                     , (TextView) bindings[2]
                );
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit, and it is included in both masks 5 and 6 in executeBindings().
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 53 and 42 match the ids the setters report; any other id returns false.
        if (53 == variableId) {
            setTrack((MediaPlayer.TrackDescription) variable);
        }
        else if (42 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTrack(MediaPlayer.TrackDescription track) {
        this.track = track;
        synchronized(this) {
            // Bit 0 is tested through mask 5, so setting only the track rewrites just the title
            // text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            // Bit 1 is tested through mask 6, so setting only the flag updates the color and the
            // icon visibility but leaves the text alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MediaPlayer.TrackDescription track = this.track;
        String trackName = null;
        Boolean selected = this.selected;
        // With a null track the name stays null, so the title text is set to null when bit 0 or
        // bit 2 is set.
        if ((dirtyFlags & 5L) != 0L && track != null) {
            trackName = track.name;
        }
        long selectedDirty = dirtyFlags & 6L;
        int iconVisibility = 0;
        int textColor;
        if (selectedDirty != 0L) {
            // A null selected value unboxes to false and renders as unselected.
            boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectedDirty != 0L) {
                if (isSelected) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L;
                }
            }
            // getColorFromResource resolves the color id against the title view's resources: true
            // gives Colors.white, while false or null gives Colors.white_transparent_50.
            textColor = ViewDataBinding.getColorFromResource(this.titleView, isSelected ? Colors.white : Colors.white_transparent_50);
            if (!isSelected) {
                // 4 is View.INVISIBLE, which hides the icon but keeps its space in the layout; the
                // default 0 is View.VISIBLE.
                iconVisibility = 4;
            }
        } else {
            textColor = 0;
        }
        // Example: after only setSelected(false), dirtyFlags holds bit 0x2, so 6 & dirtyFlags is
        // nonzero and the icon hides and the half-transparent color applies, while 5 & dirtyFlags
        // is zero and the text is left unchanged.
        if ((6L & dirtyFlags) != 0L) {
            this.iconView.setVisibility(iconVisibility);
            this.titleView.setTextColor(textColor);
        }
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, trackName);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): track
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
    flag mapping end*/
}

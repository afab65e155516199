/*
 * Binds the TV list-item layout. Setters store a value, set one bit in mDirtyFlags under the lock
 * and request a rebind. executeBindings then takes the flags, clears them, and updates only the
 * views whose bit, or the full-rebind bit 2048, is set. The bits are item 1, max 2, progress 4,
 * duration 8, thumbnail 16, description 32, handler 64, subtitle 128, count 512 and scale type
 * 1024; this class sets no square bit. setVariable routes variable ids to these setters, and the
 * nested listeners pass clicks on root to the bound handler.
 */
package app.ui.tv.item;

import app.ui.presenter.ItemActions;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.library.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import common.media.gui.view.binding.TextBindings;
import common.media.gui.view.binding.image.loader.ImageLoader;

import org.videolan.medialibrary.media.MediaLibraryItem;
import org.videolan.television.ui.FocusableConstraintLayout;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.FadableImageView;

public class MediaListItemBindingImpl extends MediaListItemBinding {

    // One bit per variable; 2048 makes every binding run again
    public long mDirtyFlags = -1L;

    /**
     * Both listeners are made lazily by executeBindings and kept for reuse.
     */
    public ClickListener clickListener;
    public LongClickListener longClickListener;

    /**
     * Collects the eight tagged views of the inflated list layout into an array for the private
     * constructor.
     */
    public MediaListItemBindingImpl(DataBindingComponent component, View v) {
        this(component, v, mapBindings(component, v, 8, null, null));
    }

    private MediaListItemBindingImpl(DataBindingComponent component, View v, Object[] bindings) {
        // Positions: 0 root, 1 thumbnail, 2 durationView (taken as a plain ImageView here), 3
        // description, 4 subtitle, 5 progress bar, 6 extra, 7 title. A localFieldCount of 0 means
        // no observable fields are watched.
        super(component, v, 0, (TextView) bindings[4], (FocusableConstraintLayout) bindings[0], (TextView) bindings[3], (FadableImageView) bindings[1], (ImageView) bindings[2], (ProgressBar) bindings[5], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6]);
        // Clears the lookup tags that mapBindings relied on, so no view keeps a layout tag.
        this.subtitleView.setTag(null);
        this.root.setTag(null);
        this.descriptionView.setTag(null);
        this.thumbnailView.setTag(null);
        this.durationView.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.extraView.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding from the root view.
        v.setTag(R.id.dataBinding, this);
        // Schedules a full first pass so every view is filled even if no setter is called.
        invalidateAll();
    }

    /**
     * Each setter stores its value, sets its bit, notifies with the variable id that setVariable
     * also uses, and requests a rebind; no view is touched until executeBindings runs.
     */
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        // The lock pairs with the read-and-clear in executeBindings, so no bit set here is lost
        // between passes.
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Only the drawable is replaced on the next pass; ImageLoader runs only on item changes or
     * full rebinds.
     */
    @Override
    public void setThumbnail(@Nullable BitmapDrawable thumbnail) {
        this.thumbnail = thumbnail;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setDuration(@Nullable String duration) {
        this.duration = duration;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Setting null here makes the next pass remove the click and long-click listeners from root.
     */
    @Override
    public void setHandler(@Nullable ItemActions.ItemClickHandler handler) {
        this.handler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Bit 1 triggers the title lookup and the ImageLoader and TextBindings calls.
     */
    @Override
    public void setItem(@Nullable MediaLibraryItem item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setMax(int max) {
        this.max = max;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * A progress above 0 shows the bar on the next pass; 0 or less hides it.
     */
    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Null or zero-length text hides descriptionView on the next pass.
     */
    @Override
    public void setDescription(@Nullable String description) {
        this.description = description;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setScaleType(@Nullable ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Count only sets whether durationView is shown; 0 hides it.
     */
    @Override
    public void setCount(long count) {
        this.count = count;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Snapshot of the values, so one pass binds a consistent set even if a setter runs
        // meanwhile.
        MediaLibraryItem mediaLibraryItem = this.item;
        int maxValue = this.max;
        int progressValue = this.progress;
        String durationText = this.duration;
        BitmapDrawable bitmapDrawable = this.thumbnail;
        String descriptionText = this.description;
        ItemActions.ItemClickHandler itemClickHandler = this.handler;
        String subtitleText = this.subtitle;
        long countValue = this.count;
        ImageView.ScaleType scaleType = this.scaleType;
        // Read only for item or full-rebind changes (2049 = 2048 | 1); a null item leaves the
        // title null.
        String title = ((dirtyFlags & 2049) == 0 || mediaLibraryItem == null) ? null : mediaLibraryItem.getTitle();
        // 0 is View.VISIBLE, the value kept when the description has text.
        int descriptionVisibility = 0;
        // Mask 2052 = 2048 | 4. For example, progress 0 gives 0 here and GONE below, while
        // progress 50 gives 1 and VISIBLE.
        int progressVisibility = (dirtyFlags & 2052) != 0 ? progressValue > 0 ? 1 : 0 : 0;
        if ((dirtyFlags & 2052) != 0) {
            // The extra bits go only into the local copy, and no later mask includes them, so they
            // do not affect which blocks run.
            dirtyFlags = progressVisibility != 0 ? dirtyFlags | 131072 : dirtyFlags | 65536;
        }
        if ((dirtyFlags & 2052) != 0) {
            progressVisibility = progressVisibility != 0 ? View.VISIBLE : View.GONE;
        }
        // Mask 2080 = 2048 | 32; null and zero-length descriptions are treated alike.
        boolean isEmpty = (dirtyFlags & 2080) != 0 ? TextUtils.isEmpty(descriptionText) : false;
        if ((dirtyFlags & 2080) != 0) {
            dirtyFlags = isEmpty ? dirtyFlags | 32768 : dirtyFlags | 16384;
        }
        if ((dirtyFlags & 2080) != 0 && isEmpty) {
            descriptionVisibility = View.GONE;
        }
        // Both stay null when no handler is set; passing null to root below then removes earlier
        // listeners.
        ClickListener clickListener = null;
        LongClickListener longClickListener = null;
        if ((dirtyFlags & 2112) != 0 && itemClickHandler != null) {
            // Reuses the existing objects and only updates the handler they call.
            if (this.clickListener == null) {
                clickListener = new ClickListener();
                this.clickListener = clickListener;
            } else {
                clickListener = this.clickListener;
            }
            clickListener.handler = itemClickHandler;
            longClickListener = this.longClickListener;
            if (longClickListener == null) {
                longClickListener = new LongClickListener();
                this.longClickListener = longClickListener;
            }
            longClickListener.handler = itemClickHandler;
        }
        int durationVisibility = 0;
        // Mask 2560 = 2048 | 512. For example, count 0 gives GONE and count 3 gives VISIBLE.
        boolean noCount = (dirtyFlags & 2560) != 0 && countValue == 0;
        if ((dirtyFlags & 2560) != 0) {
            dirtyFlags = noCount ? dirtyFlags | 8192 : dirtyFlags | 4096;
        }
        if ((dirtyFlags & 2560) != 0) {
            durationVisibility = noCount ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 2176) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 2112) != 0) {
            this.root.setOnClickListener(clickListener);
            this.root.setOnLongClickListener(longClickListener);
        }
        if ((dirtyFlags & 2080) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
            this.descriptionView.setVisibility(descriptionVisibility);
        }
        // Here the scale type is applied before the drawable is set, the reverse of the item
        // binding's order.
        if ((dirtyFlags & 3072) != 0) {
            this.thumbnailView.setScaleType(scaleType);
        }
        if ((dirtyFlags & 2064) != 0) {
            this.thumbnailView.setImageDrawable(bitmapDrawable);
        }
        // Item mask 2049. On a full rebind this runs after setImageDrawable, so ImageLoader acts
        // last on thumbnailView; the fourth argument is false here.
        if ((dirtyFlags & 2049) != 0) {
            ImageLoader.loadImage(this.thumbnailView, mediaLibraryItem, 0, false, false);
            ImageLoader.bindItem(this.titleView, mediaLibraryItem);
            TextBindings.bindTitle(this.extraView, title);
            ImageLoader.bindItem(this.extraView, mediaLibraryItem);
        }
        if ((dirtyFlags & 2560) != 0) {
            this.durationView.setVisibility(durationVisibility);
        }
        // Max is pushed before progress so that, when both change, the progress is not clamped to
        // the old maximum.
        if ((dirtyFlags & 2050) != 0) {
            this.progressBar.setMax(maxValue);
        }
        if ((dirtyFlags & 2052) != 0) {
            this.progressBar.setProgress(progressValue);
            this.progressBar.setVisibility(progressVisibility);
        }
        // Duration mask 2056 = 2048 | 8; the text goes to TextBindings.bindDuration together with
        // titleView.
        if ((dirtyFlags & 2056) != 0) {
            TextBindings.bindDuration(this.titleView, durationText);
        }
    }

    /**
     * True while any bit is set, that is, from a setter or invalidateAll call until the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * 2048 alone is enough because every mask in executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2048;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so nothing here reacts to field changes.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for unknown ids. For ids 28 and 34 the value is cast and unboxed, so it must
     * be a non-null Integer.
     */
    @Override
    public boolean setVariable(int variableId, Object obj) {
        if (26 == variableId) {
            setItem((MediaLibraryItem) obj);
        } else if (28 == variableId) {
            setMax((Integer) obj);
        } else if (34 == variableId) {
            setProgress((Integer) obj);
        } else if (9 == variableId) {
            setDuration((String) obj);
        } else if (8 == variableId) {
            setThumbnail((BitmapDrawable) obj);
        } else if (35 == variableId) {
            setDescription((String) obj);
        } else if (21 == variableId) {
            setHandler((ItemActions.ItemClickHandler) obj);
        } else if (3 == variableId) {
            setSubtitle((String) obj);
        } else if (25 == variableId) {
            // The list layout accepts the square flag but does not use it
            Boolean square = (Boolean) obj;
        } else if (41 == variableId) {
            // The value must be a non-null Long; an Integer fails the cast.
            setCount(((Long) obj).longValue());
        } else if (38 != variableId) {
            return false;
        } else {
            setScaleType((ImageView.ScaleType) obj);
        }
        return true;
    }

    /**
     * Passes a click on root to the handler that executeBindings stored in it.
     */
    public static class ClickListener implements View.OnClickListener {
        public ItemActions.ItemClickHandler handler;

        @Override
        public void onClick(View view) {
            this.handler.onClick(view);
        }
    }

    /**
     * The handler's return value tells Android whether the long click was consumed.
     */
    public static class LongClickListener implements View.OnLongClickListener {
        public ItemActions.ItemClickHandler handler;

        @Override
        public boolean onLongClick(View view) {
            return this.handler.onLongClick(view);
        }
    }
}

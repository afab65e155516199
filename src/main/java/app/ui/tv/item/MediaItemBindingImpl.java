/*
 * Binds a TV media item layout. Each setter stores a value, sets one bit in mDirtyFlags and
 * requests a rebind, and executeBindings later pushes only the changed values into the eight views
 * found by mapBindings. The bits are item 1, max 2, progress 4, duration 8, thumbnail 16,
 * description 32, handler 64, subtitle 128, square 256, count 512 and scale type 1024. Every test
 * in executeBindings masks one of these bits together with 2048, the full-rebind bit that
 * invalidateAll sets. The flags are only read or written under the instance lock. setVariable
 * routes variable ids to the same setters, and the two nested listeners pass clicks on root to the
 * bound handler.
 */
package app.ui.tv.item;

import app.ui.presenter.ItemActions;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.library.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import common.media.gui.view.binding.TextBindings;
import common.media.gui.view.binding.image.loader.ImageLoader;

import org.videolan.medialibrary.media.MediaLibraryItem;
import org.videolan.television.ui.FocusableConstraintLayout;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.FadableImageView;

public class MediaItemBindingImpl extends BaseMediaItemBinding {

    // One bit per variable; 2048 makes every binding run again
    public long mDirtyFlags = -1L;

    /**
     * Created by the first executeBindings that sees a non-null handler and reused after that;
     * later passes only swap the handler inside.
     */
    public ClickListener clickListener;
    public LongClickListener longClickListener;

    /**
     * Maps the eight tagged views of the inflated layout into an array and passes it to the
     * private constructor.
     */
    public MediaItemBindingImpl(DataBindingComponent component, View v) {
        this(component, v, mapBindings(component, v, 8, null, null));
    }

    private MediaItemBindingImpl(DataBindingComponent component, View v, Object[] bindings) {
        // Array positions: 0 root, 1 thumbnail, 2 durationView, 3 description, 4 subtitle, 5
        // progress bar, 6 extra, 7 title. The 0 passed as localFieldCount means no observable
        // fields are watched, so onFieldChange never has anything to handle.
        super(component, v, 0, (TextView) bindings[4], (FocusableConstraintLayout) bindings[0], (TextView) bindings[3], (FadableImageView) bindings[1], (AppCompatImageView) bindings[2], (ProgressBar) bindings[5], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6]);
        // Clears the tags that mapBindings used to find each view, so no view keeps a tag from the
        // layout.
        this.subtitleView.setTag(null);
        this.root.setTag(null);
        this.descriptionView.setTag(null);
        this.thumbnailView.setTag(null);
        this.durationView.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.extraView.setTag(null);
        // Storing the binding under R.id.dataBinding is what lets DataBindingUtil.getBinding find
        // this object from the root view.
        v.setTag(R.id.dataBinding, this);
        // Marks everything dirty, so the first pass fills every view even if no setter is ever
        // called.
        invalidateAll();
    }

    /**
     * Every setter works the same way: it stores the value, sets its bit, notifies with its
     * variable id and requests a rebind. No view changes until executeBindings runs.
     */
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        // The lock pairs with executeBindings, which reads and clears the flags in one step, so a
        // bit set here is either seen by the running pass or kept for the next one.
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Only bit 16 is set, so the next pass replaces the drawable without calling ImageLoader;
     * those calls run only on item changes or full rebinds.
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
     * A null handler counts as a change too: the next pass hands null listeners to root, removing
     * the ones set before.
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
     * A change here makes the next pass re-apply the thumbnail's dimension ratio.
     */
    @Override
    public void setSquare(@Nullable Boolean square) {
        this.square = square;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Bit 1 drives the title and the ImageLoader and TextBindings calls for the thumbnail, title
     * and extra views.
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

    /**
     * Max has its own bit (2), separate from progress (4), so either one can be pushed to the bar
     * alone.
     */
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
     * A progress of 0 or less hides the progress bar on the next pass.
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
     * A null or zero-length description hides descriptionView on the next pass.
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

    /**
     * Bit 1024; a null scale type is passed to the view as it is.
     */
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
     * Count does not set any text; it only decides whether durationView is shown.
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

    /**
     * Runs the pending updates. Each block checks its own bit together with 2048, so a full rebind
     * runs every block and a single setter runs only its own.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking the flags and zeroing them in one locked step means a setter called while the
        // views are being updated starts a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each value is copied once, so this pass binds one consistent set of values even if a
        // setter changes a field meanwhile.
        MediaLibraryItem mediaLibraryItem = this.item;
        int maxValue = this.max;
        int progressValue = this.progress;
        String durationText = this.duration;
        BitmapDrawable bitmapDrawable = this.thumbnail;
        String descriptionText = this.description;
        ItemActions.ItemClickHandler itemClickHandler = this.handler;
        String subtitleText = this.subtitle;
        Boolean squareValue = this.square;
        long countValue = this.count;
        ImageView.ScaleType scaleType = this.scaleType;
        // The title is read only when the item or full-rebind bit is set (2049 = 2048 | 1); a null
        // item gives a null title.
        String title = ((dirtyFlags & 2049) == 0 || mediaLibraryItem == null) ? null : mediaLibraryItem.getTitle();
        // 0 equals View.VISIBLE, so a description that is not empty keeps the view visible.
        int descriptionVisibility = 0;
        // Mask 2052 = 2048 | 4. For example, progress 30 gives 1 here and VISIBLE below, while
        // progress 0 gives 0 and then GONE.
        int progressVisibility = (dirtyFlags & 2052) != 0 ? progressValue > 0 ? 1 : 0 : 0;
        if ((dirtyFlags & 2052) != 0) {
            // The added bits 65536 and 131072 only go into the local copy, and none of the masks
            // tested later includes them, so they do not change which views get updated.
            dirtyFlags = progressVisibility != 0 ? dirtyFlags | 131072 : dirtyFlags | 65536;
        }
        if ((dirtyFlags & 2052) != 0) {
            progressVisibility = progressVisibility != 0 ? View.VISIBLE : View.GONE;
        }
        // Mask 2080 = 2048 | 32; TextUtils.isEmpty is true for both null and zero-length text, and
        // either one hides the view.
        boolean isEmpty = (dirtyFlags & 2080) != 0 ? TextUtils.isEmpty(descriptionText) : false;
        if ((dirtyFlags & 2080) != 0) {
            dirtyFlags = isEmpty ? dirtyFlags | 32768 : dirtyFlags | 16384;
        }
        if ((dirtyFlags & 2080) != 0 && isEmpty) {
            descriptionVisibility = View.GONE;
        }
        // Both listeners stay null unless the handler bit (2112 = 2048 | 64) is set and a handler
        // exists.
        ClickListener clickListener = null;
        LongClickListener longClickListener = null;
        if ((dirtyFlags & 2112) != 0 && itemClickHandler != null) {
            // The listener objects are reused across passes; only their handler field is replaced.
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
        // Mask 2304 = 2048 | 256; safeUnbox turns a null Boolean into false, so a square value
        // that was never set gives the 16:10 ratio.
        boolean isSquare = (dirtyFlags & 2304) != 0 ? safeUnbox(squareValue) : false;
        int durationVisibility = 0;
        // Mask 2560 = 2048 | 512. A count of 0 gives GONE, and any other count, negative ones
        // included, gives VISIBLE.
        boolean noCount = (dirtyFlags & 2560) != 0 && countValue == 0;
        if ((dirtyFlags & 2560) != 0) {
            dirtyFlags = noCount ? 8192 | dirtyFlags : 4096 | dirtyFlags;
        }
        if ((dirtyFlags & 2560) != 0) {
            durationVisibility = noCount ? View.GONE : View.VISIBLE;
        }
        // Subtitle mask 2176 = 2048 | 128.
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
        if ((dirtyFlags & 2304) != 0) {
            // The ratio changes only when the thumbnail's direct parent is a ConstraintLayout; any
            // other parent leaves the view as it was laid out.
            View view = this.thumbnailView;
            ViewParent parent = view.getParent();
            ConstraintLayout layout = parent instanceof ConstraintLayout ? (ConstraintLayout) parent : null;
            if (layout != null) {
                // Square items get a 1:1 thumbnail, the others 16:10
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(layout);
                int id = view.getId();
                String ratio = isSquare ? "1" : "16:10";
                constraintSet.setDimensionRatio(id, ratio);
                // Applied at once: a set the layout keeps would bring back, on each layout, the
                // visibilities its views had when it was cloned.
                constraintSet.applyTo(layout);
            }
        }
        // Thumbnail mask 2064 = 2048 | 16; a null drawable clears the image.
        if ((dirtyFlags & 2064) != 0) {
            this.thumbnailView.setImageDrawable(bitmapDrawable);
        }
        // Scale type mask 3072 = 2048 | 1024.
        if ((dirtyFlags & 3072) != 0) {
            this.thumbnailView.setScaleType(scaleType);
        }
        // Item mask 2049. On a full rebind these calls come after setImageDrawable above, so
        // ImageLoader is the last to act on thumbnailView in that pass.
        if ((dirtyFlags & 2049) != 0) {
            ImageLoader.loadImage(this.thumbnailView, mediaLibraryItem, 0, true, false);
            ImageLoader.bindItem(this.titleView, mediaLibraryItem);
            TextBindings.bindTitle(this.extraView, title);
            ImageLoader.bindItem(this.extraView, mediaLibraryItem);
        }
        if ((dirtyFlags & 2560) != 0) {
            this.durationView.setVisibility(durationVisibility);
        }
        // Max is set before progress, so when both change in one pass the bar takes the new
        // progress against the new maximum and does not clamp it to the old one.
        if ((dirtyFlags & 2050) != 0) {
            this.progressBar.setMax(maxValue);
        }
        if ((dirtyFlags & 2052) != 0) {
            this.progressBar.setProgress(progressValue);
            this.progressBar.setVisibility(progressVisibility);
        }
        // Duration mask 2056 = 2048 | 8; the duration text goes to TextBindings.bindDuration
        // together with titleView.
        if ((dirtyFlags & 2056) != 0) {
            TextBindings.bindDuration(this.titleView, durationText);
        }
    }

    /**
     * True from any setter or invalidateAll call until the next executeBindings clears the flags.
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
     * Replaces the flags instead of adding to them, because 2048 alone is enough: every mask in
     * executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2048;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Maps each variable id to its setter and returns false for ids it does not know. The value
     * must match the setter's type; for ids 28, 34 and 41 it is unboxed, so it must be a non-null
     * Integer, Integer or Long.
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
            setSquare((Boolean) obj);
        } else if (41 == variableId) {
            setCount(((Long) obj).longValue());
        } else if (38 != variableId) {
            return false;
        } else {
            setScaleType((ImageView.ScaleType) obj);
        }
        return true;
    }

    /**
     * Passes a click on root to the handler that executeBindings put in it.
     */
    public static class ClickListener implements View.OnClickListener {
        public ItemActions.ItemClickHandler handler;

        @Override
        public void onClick(View view) {
            this.handler.onClick(view);
        }
    }

    /**
     * Returns the handler's answer, which Android reads as whether the long click was consumed.
     */
    public static class LongClickListener implements View.OnLongClickListener {
        public ItemActions.ItemClickHandler handler;

        @Override
        public boolean onLongClick(View view) {
            return this.handler.onLongClick(view);
        }
    }
}

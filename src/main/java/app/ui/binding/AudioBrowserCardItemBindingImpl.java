/*
 * Binds a media card: the item's title, description, background image, thumbnail, background
 * colour and four click handlers. Each setter stores a value, sets its dirty bit under the object
 * lock and requests a rebind. executeBindings later takes and clears all bits at once and updates
 * only the views whose masks match. invalidateAll sets bit 64, which every mask includes, so the
 * first bind after construction writes every view. The listener wrappers are kept in fields,
 * re-pointed at the current view model, and forward clicks to it or to its adapter.
 */
package app.ui.binding;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import org.videolan.medialibrary.media.MediaLibraryItem;

import app.ViewBindingAdapters;
import app.resources.ViewIds;
import app.gui.audio.AudioBrowserAdapter.CardViewModel;
import app.gui.helpers.BindingAdapters;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.FadableImageView;

/**
 * Card binding. Dirty bits: 1 media, 2 background colour, 4 position, 8 thumbnail, 16 view model, 32
 * scale type, 64 full rebind.
 */
public class AudioBrowserCardItemBindingImpl extends AudioBrowserCardItemBinding {
    /**
     * Maps the ids of views that carry no binding tag to their slot in the bindings array: view3
     * to 7 and selector_image to 8. Both must stay below the 9 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Listener wrappers are created on first bind and then reused, with only their viewModel changing.
     */
    public ClickListener clickListener;
    public LongClickListener longClickListener;
    public MainActionClickListener mainActionListener;
    public ActionClickListener actionListener;
    /**
     * Pending dirty bits, read and written only under the object lock. The -1 set by the
     * constructor is replaced by 64 in invalidateAll before any bind runs.
     */
    public long dirtyFlags;
    /**
     * Slot 1 of the bindings array. It gets a new ColorDrawable whenever the background colour bit
     * or the full-rebind bit is dirty.
     */
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(ViewIds.view3, 7);
        sViewsWithIds.put(ViewIds.selector_image, 8);
    }

    public AudioBrowserCardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 9 is the size of the bindings array, one more than the highest slot used, 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private AudioBrowserCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked (count 0), so onFieldChange always returns false.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (FadableImageView) bindings[3], (ImageView) bindings[6], (FadableImageView) bindings[2], (ImageView) bindings[8], (TextView) bindings[5], (TextView) bindings[4], (View) bindings[7]);
        // Overwritten at the end of this constructor by invalidateAll, which sets exactly bit 64.
        this.dirtyFlags = -1;
        // Clearing each tag removes the binding tag mapBindings used to find the view, so the tag
        // is free for other use.
        this.cardView.setTag(null);
        this.coverImage.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.backgroundImage.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root view so it can be fetched back from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first full bind. Setters called before it runs only add bits, and the
        // fields are read when the bind executes, so their values are included in that same pass.
        invalidateAll();
    }

    @Override
    public void setThumbnail(BitmapDrawable bitmapDrawable) {
        this.thumbnail = bitmapDrawable;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(21);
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
    public void setMedia(MediaLibraryItem mediaLibraryItem) {
        this.media = mediaLibraryItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        String description;
        long flags;
        int backgroundVisibility;
        ClickListener clickListener;
        LongClickListener longClickListener;
        MainActionClickListener mainActionClickListener;
        ActionClickListener actionClickListener;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MediaLibraryItem mediaLibraryItem = this.media;
        // backgroundColor has no setter; it is only assigned in setVariable for id 4.
        int backgroundColor = this.backgroundColor;
        int position = this.position;
        BitmapDrawable bitmapDrawable = this.thumbnail;
        CardViewModel viewModel = this.viewModel;
        ImageView.ScaleType scaleType = this.scaleType;
        // mediaFlags holds flags & 65. It is only assigned when the first test passes, because &&
        // short-circuits.
        long mediaFlags;
        // 65 (64|1) lies inside 69 (64|4|1), so this branch runs exactly when media or a full
        // rebind is dirty.
        if ((flags & 69) != 0 && (mediaFlags = flags & 65) != 0) {
            int itemType;
            if (mediaLibraryItem != null) {
                description = mediaLibraryItem.getDescription();
                itemType = mediaLibraryItem.getItemType();
            } else {
                description = null;
                // A null media counts as type 0, which hides the background image.
                itemType = 0;
            }
            // Example: type 4 gives 4 & 54 = 4, so the image is shown; type 1 gives 1 & 54 = 0, so
            // it is hidden.
            boolean showBackground = (itemType & 54) != 0;
            if (mediaFlags != 0) {
                flags = showBackground ? flags | 256 : flags | 128;
            }
            // The background image is only shown for the matching item types
            backgroundVisibility = showBackground ? View.VISIBLE : View.GONE;
        } else {
            description = null;
            // This default never reaches the view, because visibility is set only under mask 65,
            // which always takes the branch above.
            backgroundVisibility = 0;
        }
        // 80 is 64|16. Without a view model all four listeners are set to null, so the card stops
        // reacting to clicks.
        if ((flags & 80) != 0 && viewModel != null) {
            clickListener = this.clickListener;
            if (clickListener == null) {
                clickListener = new ClickListener();
                this.clickListener = clickListener;
            }
            clickListener.viewModel = viewModel;
            longClickListener = this.longClickListener;
            if (longClickListener == null) {
                longClickListener = new LongClickListener();
                this.longClickListener = longClickListener;
            }
            longClickListener.viewModel = viewModel;
            mainActionClickListener = this.mainActionListener;
            if (mainActionClickListener == null) {
                mainActionClickListener = new MainActionClickListener();
                this.mainActionListener = mainActionClickListener;
            }
            mainActionClickListener.viewModel = viewModel;
            actionClickListener = this.actionListener;
            if (actionClickListener == null) {
                actionClickListener = new ActionClickListener();
                this.actionListener = actionClickListener;
            }
            actionClickListener.viewModel = viewModel;
        } else {
            actionClickListener = null;
            clickListener = null;
            longClickListener = null;
            mainActionClickListener = null;
        }
        if ((flags & 80) != 0) {
            this.cardView.setOnClickListener(clickListener);
            this.cardView.setOnLongClickListener(longClickListener);
            // The card view gets both the click and long-click wrappers, while the cover and the
            // icon each get one click wrapper.
            this.coverImage.setOnClickListener(mainActionClickListener);
            this.iconView.setOnClickListener(actionClickListener);
        }
        if ((flags & 66) != 0) {
            // backgroundColor is used directly as the color int. A new ColorDrawable is built on each
            // background colour change or full rebind.
            this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
        }
        // 96 is 64|32 and 72 is 64|8.
        if ((flags & 96) != 0) {
            this.backgroundImage.setScaleType(scaleType);
        }
        if ((flags & 72) != 0) {
            // Runs before the thumbnail call further down, so on a full rebind the
            // setMediaThumbnail call on the same image view comes last.
            this.backgroundImage.setImageDrawable(bitmapDrawable);
        }
        if ((65 & flags) != 0) {
            // Mask 65 is the same one that guards the visibility computation above, so the value
            // used here is always freshly computed.
            this.backgroundImage.setVisibility(backgroundVisibility);
            // Each text view gets two adapter calls in this order with the same item, the
            // ViewBindingAdapters one first. The subtitle gets the description, or null when the
            // item is null.
            ViewBindingAdapters.setMediaTitle(this.titleView, mediaLibraryItem);
            BindingAdapters.setMediaText(this.titleView, mediaLibraryItem);
            ViewBindingAdapters.setText(this.subtitleView, description);
            BindingAdapters.setMediaText(this.subtitleView, mediaLibraryItem);
        }
        if ((flags & 69) != 0) {
            // 69 also includes position (bit 4), so moving the card reloads its thumbnail even
            // when the media is unchanged.
            BindingAdapters.setMediaThumbnail(this.backgroundImage, mediaLibraryItem, position, false, true);
        }
        // Marquee is enabled once, on a full rebind only.
        if ((flags & 64) != 0) {
            ViewBindingAdapters.setMarqueeEnabled(this.subtitleView, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so it reports bits set by a setter even while
        // a bind is running.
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
            // Bit 64 alone satisfies every mask in executeBindings.
            this.dirtyFlags = 64;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (26 == variableId) {
            setMedia((MediaLibraryItem) variable);
            return true;
        } else if (4 == variableId) {
            // Background colour has no setter of its own. variable must be a non-null Integer.
            this.backgroundColor = ((Integer) variable).intValue();
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
            return true;
        } else if (23 == variableId) {
            // A null value throws NullPointerException on intValue, as it does for the background
            // colour.
            setPosition(((Integer) variable).intValue());
            return true;
        } else if (8 == variableId) {
            setThumbnail((BitmapDrawable) variable);
            return true;
        } else if (21 == variableId) {
            setViewModel((CardViewModel) variable);
            return true;
        } else if (38 != variableId) {
            return false;
        } else {
            setScaleType((ImageView.ScaleType) variable);
            return true;
        }
    }

    /**
     * viewModel is assigned before the listener is attached, and only when the view model is non-null,
     * so it is set by the time a click arrives.
     */
    public static class ClickListener implements View.OnClickListener {
        /**
         * Replaced on each rebind that has a non-null view model. When the view model becomes null
         * the wrapper is detached from the view, but this field keeps the old value.
         */
        public CardViewModel viewModel;

        @Override
        public void onClick(View view) {
            this.viewModel.onClick(view);
        }
    }

    /**
     * Unlike the other wrappers, this one calls its view model adapter's mainActionCallback
     * instead of a view model method.
     */
    public static class MainActionClickListener implements View.OnClickListener {
        public CardViewModel viewModel;

        @Override
        public void onClick(View view) {
            // The item is looked up at the holder's current layout position at click time, so a
            // moved card acts on its present item. A null item ignores the click.
            CardViewModel cardViewModel = this.viewModel;
            MediaLibraryItem item = cardViewModel.adapter.getItem(cardViewModel.getLayoutPosition());
            if (item != null) {
                cardViewModel.adapter.mainActionCallback.onMainActionClick(view, cardViewModel.getLayoutPosition(), item);
            }
        }
    }

    /**
     * Attached to iconView only.
     */
    public static class ActionClickListener implements View.OnClickListener {
        public CardViewModel viewModel;

        @Override
        public void onClick(View view) {
            this.viewModel.onActionClick(view);
        }
    }

    public static class LongClickListener implements View.OnLongClickListener {
        public CardViewModel viewModel;

        @Override
        public boolean onLongClick(View view) {
            // Returns the view model's result, which tells the view whether the long click was
            // consumed.
            return this.viewModel.onLongClick(view);
        }
    }
}

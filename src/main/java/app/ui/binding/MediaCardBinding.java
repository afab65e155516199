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
 * Card binding. Dirty bits: 1 media, 2 layout mode, 4 position, 8 thumbnail, 16 view model, 32
 * scale type, 64 full rebind.
 */
public class MediaCardBinding extends AudioBrowserCardItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Listener wrappers are created on first bind and then reused, with only their value changing.
     */
    public ClickListener clickListener;
    public LongClickListener longClickListener;
    public MainActionClickListener mainActionListener;
    public ActionClickListener actionListener;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(ViewIds.view3, 7);
        sViewsWithIds.put(ViewIds.selector_image, 8);
    }

    public MediaCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private MediaCardBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // No observable fields are tracked (count 0), so onFieldChange always returns false.
        super(bindingComponent, view, 0, (MaterialCardView) objArr[0], (FadableImageView) objArr[3], (ImageView) objArr[6], (FadableImageView) objArr[2], (ImageView) objArr[8], (TextView) objArr[5], (TextView) objArr[4], (View) objArr[7]);
        this.dirtyFlags = -1;
        this.cardView.setTag((Object) null);
        this.coverImage.setTag((Object) null);
        this.iconView.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[1];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.backgroundImage.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
    public void setViewModel(CardViewModel cardViewModel) {
        this.viewModel = cardViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setPosition(int i) {
        this.position = i;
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
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        String str2;
        long j;
        int i4;
        ClickListener clickListener;
        LongClickListener longClickListener;
        MainActionClickListener mainActionClickListener;
        ActionClickListener actionClickListener;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MediaLibraryItem mediaLibraryItem = this.media;
        int i2 = this.layoutMode;
        int i3 = this.position;
        BitmapDrawable bitmapDrawable = this.thumbnail;
        CardViewModel cardViewModel = this.viewModel;
        ImageView.ScaleType scaleType = this.scaleType;
        long j2;
        // 65 (64|1) lies inside 69 (64|4|1), so this branch runs exactly when media or a full
        // rebind is dirty.
        if ((j & 69) != 0 && (j2 = j & 65) != 0) {
            int i;
            if (mediaLibraryItem != null) {
                str2 = mediaLibraryItem.getDescription();
                i = mediaLibraryItem.getItemType();
            } else {
                str2 = null;
                // A null media counts as type 0, which hides the background image.
                i = 0;
            }
            // Example: type 4 gives 4 & 54 = 4, so the image is shown; type 1 gives 1 & 54 = 0, so
            // it is hidden.
            boolean z = (i & 54) != 0;
            if (j2 != 0) {
                j = z ? j | 256 : j | 128;
            }
            // The background image is only shown for the matching item types
            i4 = z ? 0 : 8;
        } else {
            str2 = null;
            // This default never reaches the view, because visibility is set only under mask 65,
            // which always takes the branch above.
            i4 = 0;
        }
        // 80 is 64|16. Without a view model all four listeners are set to null, so the card stops
        // reacting to clicks.
        if ((j & 80) != 0 && cardViewModel != null) {
            clickListener = this.clickListener;
            if (clickListener == null) {
                clickListener = new ClickListener();
                this.clickListener = clickListener;
            }
            clickListener.value = cardViewModel;
            longClickListener = this.longClickListener;
            if (longClickListener == null) {
                longClickListener = new LongClickListener();
                this.longClickListener = longClickListener;
            }
            longClickListener.value = cardViewModel;
            mainActionClickListener = this.mainActionListener;
            if (mainActionClickListener == null) {
                mainActionClickListener = new MainActionClickListener();
                this.mainActionListener = mainActionClickListener;
            }
            mainActionClickListener.value = cardViewModel;
            actionClickListener = this.actionListener;
            if (actionClickListener == null) {
                actionClickListener = new ActionClickListener();
                this.actionListener = actionClickListener;
            }
            actionClickListener.value = cardViewModel;
        } else {
            actionClickListener = null;
            clickListener = null;
            longClickListener = null;
            mainActionClickListener = null;
        }
        if ((j & 80) != 0) {
            this.cardView.setOnClickListener(clickListener);
            this.cardView.setOnLongClickListener(longClickListener);
            this.coverImage.setOnClickListener(mainActionClickListener);
            this.iconView.setOnClickListener(actionClickListener);
        }
        if ((j & 66) != 0) {
            // layoutMode is used directly as the color int. A new ColorDrawable is built on each
            // layout mode change or full rebind.
            this.rootLayout.setBackground(new ColorDrawable(i2));
        }
        // 96 is 64|32 and 72 is 64|8.
        if ((j & 96) != 0) {
            this.backgroundImage.setScaleType(scaleType);
        }
        if ((j & 72) != 0) {
            this.backgroundImage.setImageDrawable(bitmapDrawable);
        }
        if ((65 & j) != 0) {
            this.backgroundImage.setVisibility(i4);
            ViewBindingAdapters.setMediaTitle(this.titleView, mediaLibraryItem);
            BindingAdapters.setMediaText(this.titleView, mediaLibraryItem);
            ViewBindingAdapters.setText(this.subtitleView, str2);
            BindingAdapters.setMediaText(this.subtitleView, mediaLibraryItem);
        }
        if ((j & 69) != 0) {
            // 69 also includes position (bit 4), so moving the card reloads its thumbnail even
            // when the media is unchanged.
            BindingAdapters.setMediaThumbnail(this.backgroundImage, mediaLibraryItem, i3, false, true);
        }
        // Marquee is enabled once, on a full rebind only.
        if ((j & 64) != 0) {
            ViewBindingAdapters.setMarqueeEnabled(this.subtitleView, true);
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
            // Bit 64 alone satisfies every mask in executeBindings.
            this.dirtyFlags = 64;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (26 == i) {
            setMedia((MediaLibraryItem) obj);
            return true;
        } else if (4 == i) {
            // Layout mode has no setter of its own. obj must be a non-null Integer.
            this.layoutMode = ((Integer) obj).intValue();
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
            return true;
        } else if (23 == i) {
            setPosition(((Integer) obj).intValue());
            return true;
        } else if (8 == i) {
            setThumbnail((BitmapDrawable) obj);
            return true;
        } else if (21 == i) {
            setViewModel((CardViewModel) obj);
            return true;
        } else if (38 != i) {
            return false;
        } else {
            setScaleType((ImageView.ScaleType) obj);
            return true;
        }
    }

    /**
     * value is assigned before the listener is attached, and only when the view model is non-null,
     * so it is set by the time a click arrives.
     */
    public static class ClickListener implements View.OnClickListener {
        public CardViewModel value;

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }

    public static class MainActionClickListener implements View.OnClickListener {
        public CardViewModel value;

        @Override
        public void onClick(View view) {
            // The item is looked up at the holder's current layout position at click time, so a
            // moved card acts on its present item. A null item ignores the click.
            CardViewModel cardViewModel = this.value;
            MediaLibraryItem item = cardViewModel.adapter.getItem(cardViewModel.getLayoutPosition());
            if (item != null) {
                cardViewModel.adapter.mainActionCallback.onMainActionClick(view, cardViewModel.getLayoutPosition(), item);
            }
        }
    }

    public static class ActionClickListener implements View.OnClickListener {
        public CardViewModel value;

        @Override
        public void onClick(View view) {
            this.value.onActionClick(view);
        }
    }

    public static class LongClickListener implements View.OnLongClickListener {
        public CardViewModel value;

        @Override
        public boolean onLongClick(View view) {
            // Returns the view model's result, which tells the view whether the long click was
            // consumed.
            return this.value.onLongClick(view);
        }
    }
}

/*
 * Binds one media card from a MediaWrapper and a MediaItemActions handler. Setters and setVariable
 * store each value, set its dirty bit under the instance lock, notify the variable id and request
 * a rebind. executeBindings snapshots and clears the bits, then updates only the view groups whose
 * mask intersects them. Three small listener classes hold the handler as their target, so a click
 * on the content, a long click, and a click on the cover reach whatever handler was bound last.
 * The listener objects are reused across rebinds, and only their target changes.
 */
package app.ui.binding;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import app.BindingAdapters;
import app.resources.ViewIds;
import app.gui.helpers.ImageLoader;
import app.gui.media.MediaItemActions;

import org.videolan.medialibrary.interfaces.media.MediaWrapper;

/**
 * Binds a MediaWrapper card: cover, title, description, background colour and three click handlers
 * that forward to MediaItemActions. Dirty bits are 1 actions, 2 background colour, 4 media, 8
 * cover and 16 full rebind.
 */
public class VideoGridCardBindingImpl extends VideoGridCardBinding {

    /**
     * Shared by all instances and filled once by the static block before any constructor runs.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Created the first time a binding pass has non-null actions, then kept and retargeted for the
     * life of this binding.
     */
    public CardClickListener cardClickListener;
    public CardLongClickListener cardLongClickListener;
    public CardActionListener cardActionListener;
    // Each bit marks a variable whose bindings still have to be refreshed.
    public long dirtyFlags = -1L;
    public final MaterialCardView cardView;
    public final ConstraintLayout contentLayout;

    static {
        // These two views are found by id and take slots 5 and 6 of the 7-slot array. Slots 0 to 4
        // are found by their binding tags.
        viewIdIndexes.put(ViewIds.constraintLayout4, 5);
        viewIdIndexes.put(ViewIds.song_marker, 6);
    }

    public VideoGridCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdIndexes));
    }

    private VideoGridCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the content layout from slot 5, the cover from 2, the song
        // marker from 6, the subtitle from 4 and the title from 3.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[5], (ImageView) bindings[2], (ImageView) bindings[6], (TextView) bindings[4], (TextView) bindings[3]);
        coverView.setTag(null);
        // Slots 0 and 1 are not passed to the base, so this class keeps those views itself.
        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        contentLayout = (ConstraintLayout) bindings[1];
        contentLayout.setTag(null);
        subtitleView.setTag(null);
        titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Every view is filled on the first executeBindings.
        invalidateAll();
    }

    @Override
    public void setCover(BitmapDrawable bitmapDrawable) {
        this.coverDrawable = bitmapDrawable;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // 8 is the cover's variable id, the same one setVariable routes here.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setActions(MediaItemActions mediaItemActions) {
        this.actions = mediaItemActions;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Actions use variable id 21 and dirty bit 1.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setMedia(MediaWrapper mediaWrapper) {
        this.media = mediaWrapper;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MediaItemActions mediaItemActions = this.actions;
        int color = this.backgroundColor;
        MediaWrapper mediaWrapper = this.media;
        BitmapDrawable bitmapDrawable = this.coverDrawable;
        // 17 is 16|1, so this is set when the actions changed or on a full rebind.
        long actionsDirty = flags & 17;
        String description = null;
        CardClickListener clickListener;
        CardLongClickListener longClickListener;
        CardActionListener actionListener;
        // Listener objects are created once and then retargeted. Null actions leave all three
        // listeners null, which removes the click handlers from the views below.
        if (actionsDirty != 0 && mediaItemActions != null) {
            clickListener = this.cardClickListener;
            if (clickListener == null) {
                clickListener = new CardClickListener();
                this.cardClickListener = clickListener;
            }
            clickListener.target = mediaItemActions;
            longClickListener = this.cardLongClickListener;
            if (longClickListener == null) {
                longClickListener = new CardLongClickListener();
                this.cardLongClickListener = longClickListener;
            }
            longClickListener.target = mediaItemActions;
            actionListener = this.cardActionListener;
            if (actionListener == null) {
                actionListener = new CardActionListener();
                this.cardActionListener = actionListener;
            }
            actionListener.target = mediaItemActions;
        } else {
            clickListener = null;
            longClickListener = null;
            actionListener = null;
        }
        // 18 is 16|2 and 20 is 16|4, covering a colour change and a media change, each also set on
        // a full rebind.
        long colorDirty = flags & 18;
        long mediaDirty = flags & 20;
        String title;
        // A null media gives a null title and description, and those are still written to the
        // views.
        if (mediaDirty != 0 && mediaWrapper != null) {
            title = mediaWrapper.getTitle();
            description = mediaWrapper.getDescription();
        } else {
            title = null;
        }
        // 24 is 16|8, so this is set when the cover changed or on a full rebind.
        long coverDirty = flags & 24;
        if (actionsDirty != 0) {
            // A click on the cover goes to onImageClick, while a click or long click on the
            // content layout goes to onClick or onLongClick.
            this.coverView.setOnClickListener(actionListener);
            this.contentLayout.setOnClickListener(clickListener);
            this.contentLayout.setOnLongClickListener(longClickListener);
        }
        // When cover and media are both dirty, the drawable is set first and loadImage is called
        // after it.
        if (coverDirty != 0) {
            this.coverView.setImageDrawable(bitmapDrawable);
        }
        if (mediaDirty != 0) {
            // This runs whenever media is dirty, even when the media is null, with index 0 and
            // both flags false.
            ImageLoader.loadImage(coverView, mediaWrapper, 0, false, false);
            TextViewBindingAdapter.setText(subtitleView, description);
            BindingAdapters.bindTitle(titleView, title);
        }
        if (colorDirty != 0) {
            // A new ColorDrawable is built on each colour change. For example, setVariable(4,
            // 0xFF000000) sets bit 2, so colorDirty is 2 and only the background is replaced.
            contentLayout.setBackground(new ColorDrawable(color));
        }
        // Only a full rebind sets bit 16, so the title is marked selected once per invalidateAll.
        if ((flags & 16) != 0) {
            BindingAdapters.setTextSelected(titleView, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    @Override
    public void invalidateAll() {
        // Any pending bits are replaced by 16 alone. Every group mask includes 16, so nothing is
        // skipped.
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of the wrong type throws ClassCastException. Null is accepted for ids 21, 29 and
        // 8.
        if (21 == variableId) {
            setActions((MediaItemActions) variable);
        } else if (4 == variableId) {
            // The value must be a non-null Integer, because unboxing null throws
            // NullPointerException.
            this.backgroundColor = (Integer) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else if (29 == variableId) {
            setMedia((MediaWrapper) variable);
        } else {
            // Unknown variable ids return false, meaning not handled.
            if (8 != variableId) {
                return false;
            }
            setCover((BitmapDrawable) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The target is always assigned before the listener is installed, and it is never set to null
     * afterwards.
     */
    public static class CardActionListener implements View.OnClickListener {

        /**
         * Reassigned on each binding pass with non-null actions, so one instance serves every
         * handler over time.
         */
        public MediaItemActions target;

        @Override
        public void onClick(View arg) {
            this.target.onImageClick(arg);
        }
    }

    public static class CardLongClickListener implements View.OnLongClickListener {

        public MediaItemActions target;

        @Override
        public boolean onLongClick(View arg) {
            // Returns the handler's result, so the handler decides whether the long click is
            // consumed.
            return this.target.onLongClick(arg);
        }
    }

    public static class CardClickListener implements View.OnClickListener {

        public MediaItemActions target;

        @Override
        public void onClick(View arg) {
            // Passes the clicked view, which in this binding is the content layout, to the
            // handler.
            this.target.onClick(arg);
        }
    }
}

/*
 * Turns eight bound variables into the state of one media card's views. setVariable() routes each
 * id to a setter or an inline assignment, and each of these stores its value, marks its bit under
 * the lock and asks for a rebind. executeBindings() then snapshots and clears the bits and reads
 * the fields once. From them it derives visibilities, the title fallback and the listeners, and it
 * applies only the view updates whose mask is hit. The four listener objects are kept in fields
 * and pointed at the current view holder on each pass. The wiring is not one-to-one by name: the
 * subtitle variable fills titleView, the item's description fills subtitleView, and the title
 * fills durationView.
 */
package app.ui.binding;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import org.videolan.medialibrary.media.MediaLibraryItem;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.helpers.ThreeStatesCheckbox;

import app.BindingAdapters;
import app.ui.components.browser.BrowserAdapter.ItemViewHolder;
import app.gui.helpers.ImageLoader;

/**
 * Binds one media card: title, description, cover or checkbox, action icon and click handlers.
 * Each setter records one bit in mDirtyFlags. executeBindings() updates only the views whose mask contains a set
 * bit, and the 0x100 bit forces all of them.
 */
public class CardBrowserItemBindingImpl extends CardBrowserItemBinding  {

    /**
     * Slot 0 of the mapped views. It receives the card click listener and the long-click listener,
     * both backed by the view holder.
     */
    public final MaterialCardView cardView;
    /**
     * Its background is rebuilt from viewMode whenever bit 0x4 or 0x100 is set.
     */
    public final ConstraintLayout contentLayout;
    /**
     * The listener objects are created on the first pass that has a non-null view holder and are
     * reused after that. Later passes only replace their value field.
     */
    public CardClickListener cardClickListener;
    public LongClickListener longClickListener;
    /**
     * Its listener goes on iconView, which is made clickable only in selection mode.
     */
    public ActionClickListener actionClickListener;
    public CheckBoxClickListener checkBoxClickListener;

    public CardBrowserItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The constructor reads bindings[0] through bindings[7], so this count must stay at least
        // 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    /**
     * Slots 0 and 1 are kept in this class. Slots 2 to 7 are handed to the base class, which owns
     * checkbox, titleView, coverView, iconView, subtitleView and durationView.
     */
    private CardBrowserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                     , (ThreeStatesCheckbox) bindings[2]
                     , (TextView) bindings[4]
                     , (ImageView) bindings[3]
                     , (ImageView) bindings[7]
                     , (TextView) bindings[6]
                     , (TextView) bindings[5]
                );
        // Each mapped view's tag is cleared once mapping is done, so the layout's binding tags are
        // not left on the views.
        this.checkbox.setTag(null);
        this.titleView.setTag(null);
        this.coverView.setTag(null);
        this.iconView.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.durationView.setTag(null);
        // Tags the root with this binding under the dataBinding key so the binding can be found
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // By now the field initializer has set mDirtyFlags to all ones; invalidateAll() replaces that with
        // just the 0x100 bit.
        invalidateAll();
    }

    /**
     * Reports true from construction until the first executeBindings(), and again after any
     * setter, because only executeBindings() clears the field.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This assigns rather than ORs, so any pending single bits are dropped. Nothing is lost,
     * because every view mask in executeBindings() includes 0x100.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids this layout does not handle fall through and return false.
        boolean variableSet = true;
        // Each branch casts before storing, so a value of the wrong type throws ClassCastException
        // instead of returning false.
        if (26 == variableId) {
            setItem((MediaLibraryItem) variable);
        }
        else if (14 == variableId) {
            setTitle((String) variable);
        }
        else if (4 == variableId) {
            // The cast unboxes, so viewMode must be a non-null Integer. It is stored here
            // directly, with no setter.
            this.viewMode = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else if (8 == variableId) {
            setCoverArt((BitmapDrawable) variable);
        }
        else if (35 == variableId) {
            setSubtitle((String) variable);
        }
        else if (21 == variableId) {
            setViewHolder((ItemViewHolder) variable);
        }
        else if (6 == variableId) {
            // Both boolean casts unbox, so selected and selectionMode must be non-null Booleans.
            setSelected((boolean) variable);
        }
        else if (19 == variableId) {
            setSelectionMode((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This layout observes no fields, so a change notification never marks anything dirty or
     * triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Each setter stores its value, then sets its own bit under the lock so executeBindings() can read and clear
     * the flags as one step. It then calls notifyPropertyChanged() with the same id setVariable() dispatches on.
     */
    @Override
    public void setItem(MediaLibraryItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives the text and visibility of titleView, not subtitleView.
     */
    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Bit 0x20 reattaches the card, checkbox and icon click listeners as well as the card's
     * long-click listener.
     */
    @Override
    public void setViewHolder(ItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Bit 0x8 only replaces the cover drawable. Cover visibility and the loadImage call stay with
     * the item bit.
     */
    @Override
    public void setCoverArt(BitmapDrawable coverArt) {
        this.coverArt = coverArt;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x2 only rebinds durationView's text, through the title-or-item-title fallback.
     */
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x80 changes icon visibility, icon clickability and whether the card is long-clickable.
     */
    @Override
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x40 only toggles checkbox.setEnabled().
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * The pass has three stages. It derives values under masks, adds scratch bits to the local
     * copy, and then applies the view updates whose masks are hit. Every apply mask contains
     * 0x100, so the first pass after construction sets every view.
     */
    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, and the pass works on the local copy. A
        // setter called during the pass sets a fresh bit that is handled on the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are read once, so every view in this pass sees the same values.
        MediaLibraryItem item = this.item;
        String title = this.title;
        int viewMode = this.viewMode;
        BitmapDrawable coverArt = this.coverArt;
        String subtitle = this.subtitle;
        ItemViewHolder viewHolder = this.viewHolder;
        boolean selected = this.selected;
        boolean selectionMode = this.selectionMode;
        // 0x101 is the item bit plus the full-rebind bit. After only setTitle (0x2) this is 0, and
        // item-derived views keep their current state.
        long itemDirty = dirtyFlags & 0x101L;
        int itemType;
        boolean isCheckableType;
        int descriptionVisibility;
        int checkboxVisibility;
        String description;
        int coverVisibility;
        if (itemDirty != 0L) {
            if (item != null) {
                description = item.getDescription();
                itemType = item.getItemType();
            } else {
                // A null item behaves as type 0 with no description, so the cover is shown and the
                // checkbox and description row are hidden.
                description = null;
                itemType = 0;
            }
            boolean descriptionEmpty = TextUtils.isEmpty(description);
            // items of type 128 show the checkbox instead of the cover
            if (itemType == 128) {
                isCheckableType = true;
            } else {
                isCheckableType = false;
            }
            if (itemDirty != 0L) {
                // Bits from 0x200 upward are scratch marks for this pass only. dirtyFlags is local
                // and mDirtyFlags is already cleared, so these bits never persist.
                dirtyFlags |= descriptionEmpty ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 0x101L) != 0L) {
                if (isCheckableType) {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x400000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x200000L;
                }
            }
            // 8 is View.GONE, so a null or empty description removes the row entirely; 0 is
            // VISIBLE.
            descriptionVisibility = descriptionEmpty ? 8 : 0;
            // Example: itemType 128 gives checkbox 0 and cover 8, and type 0 from a null item
            // gives the reverse.
            checkboxVisibility = isCheckableType ? 0 : 8;
            coverVisibility = isCheckableType ? 8 : 0;
        } else {
            // These defaults are never applied, because every use of them is guarded by the same
            // 0x101 mask.
            description = null;
            itemType = 0;
            descriptionVisibility = 0;
            isCheckableType = false;
            checkboxVisibility = 0;
            coverVisibility = 0;
        }
        // The title mask includes the item bit (0x103) because the fallback title comes from the
        // item.
        long titleDirty = dirtyFlags & 0x103L;
        boolean titleMissing;
        if (titleDirty != 0L) {
            // Only null counts as missing. An empty title string is shown as empty and does not
            // fall back to the item's title.
            titleMissing = title == null;
            if (titleDirty != 0L) {
                if (titleMissing) {
                    // 0x400 marks a null title. It is the only case in which item.getTitle() is
                    // called below.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            titleMissing = false;
        }
        // 0x110 is the subtitle bit plus the full-rebind bit.
        long subtitleDirty = dirtyFlags & 0x110L;
        int subtitleVisibility;
        if (subtitleDirty != 0L) {
            boolean subtitleEmpty = TextUtils.isEmpty(subtitle);
            if (subtitleDirty != 0L) {
                dirtyFlags |= subtitleEmpty ? 65536L : 32768L;
            }
            // Example: a null or empty subtitle gives 8 and hides titleView, and any other text
            // gives 0.
            subtitleVisibility = subtitleEmpty ? 8 : 0;
        } else {
            subtitleVisibility = 0;
        }
        CardClickListener cardListener;
        LongClickListener longListener;
        ActionClickListener actionListener;
        CheckBoxClickListener checkboxListener;
        int iconVisibility;
        // 0x1a1 covers item, viewHolder, selectionMode and full rebind; listeners and icon state
        // are recomputed when any of these change.
        if ((dirtyFlags & 0x1a1L) != 0L) {
            if ((dirtyFlags & 0x180L) != 0L) {
                dirtyFlags |= selectionMode ? 4096L : 2048L;
            }
            // 0x40000 marks selection mode on and 0x20000 marks it off. Only 0x20000 is read
            // later, where it gates the checkable recompute.
            if ((dirtyFlags & 0x1a1L) != 0L) {
                if (selectionMode) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // Listener objects are reused across passes, and only their target is replaced. With a
            // null viewHolder they stay null, and the views' click handlers are cleared below.
            if ((dirtyFlags & 0x120L) != 0L && viewHolder != null) {
                cardListener = cardClickListener;
                if (cardListener == null) {
                    cardListener = new CardClickListener();
                    cardClickListener = cardListener;
                }
                cardListener.value = viewHolder;
                checkboxListener = checkBoxClickListener;
                if (checkboxListener == null) {
                    checkboxListener = new CheckBoxClickListener();
                    checkBoxClickListener = checkboxListener;
                }
                checkboxListener.value = viewHolder;
            } else {
                // This is also reached when only the item changed. The attach step under mask
                // 0x120 then does not run, so the views keep their current listeners.
                checkboxListener = null;
                cardListener = null;
            }
            // This one needs no extra mask test, because its apply step uses the full 0x1a1 mask
            // of this block.
            if (viewHolder != null) {
                longListener = longClickListener;
                if (longListener == null) {
                    longListener = new LongClickListener();
                    longClickListener = longListener;
                }
                longListener.value = viewHolder;
            } else {
                longListener = null;
            }
            // 0x1a0 leaves out the item bit. When only the item changed, this null is never
            // applied, because the icon listener is attached under the same mask.
            if ((dirtyFlags & 0x1a0L) != 0L && viewHolder != null) {
                actionListener = actionClickListener;
                if (actionListener == null) {
                    actionListener = new ActionClickListener();
                    actionClickListener = actionListener;
                }
                actionListener.value = viewHolder;
            } else {
                actionListener = null;
            }
            if ((dirtyFlags & 0x180L) != 0L) {
                // The action icon shows only in selection mode.
                iconVisibility = selectionMode ? 0 : 8;
            } else {
                iconVisibility = 0;
            }
        } else {
            // These defaults are never applied, because every listener and icon update below uses
            // a mask that lies inside 0x1a1.
            checkboxListener = null;
            actionListener = null;
            longListener = null;
            cardListener = null;
            iconVisibility = 0;
        }
        String itemTitle;
        // 0x20400 is set when the title was null or when selection mode is off.
        if ((dirtyFlags & 0x20400L) != 0L) {
            // itemTitle is non-null only when title is null (0x400) and item is non-null.
            itemTitle = (dirtyFlags & 0x400L) != 0L && item != null ? item.getTitle() : null;
            if ((dirtyFlags & 0x20000L) != 0L) {
                // Runs when selection mode is off (0x20000), recomputing the checkable state that
                // the long-click flag reads.
                if ((item != null ? item.getItemType() : itemType) == 128) {
                    isCheckableType = true;
                } else {
                    isCheckableType = false;
                }
                if ((dirtyFlags & 0x101L) != 0L) {
                    if (isCheckableType) {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x400000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x200000L;
                    }
                }
            }
        } else {
            itemTitle = null;
        }
        // This is the same mask as the title check above, so titleMissing and itemTitle are both
        // current whenever titleText is used.
        long titleTextDirty = dirtyFlags & 0x103L;
        String titleText;
        if (titleTextDirty != 0L) {
            // falls back to the item's own title when no title is set
            titleText = !titleMissing ? title : itemTitle;
        } else {
            titleText = null;
        }
        // It shares the 0x1a1 mask with the listener block, so longListener and the checkable
        // state are both current whenever they are applied.
        long longClickDirty = dirtyFlags & 0x1a1L;
        // Example: selectionMode false with item type 128 gives true; selectionMode false with any
        // other type gives false.
        boolean longClickable = longClickDirty != 0L && (selectionMode || isCheckableType);
        // The checkbox is enabled exactly when selected is true. Its visibility comes from the
        // item type instead.
        if ((dirtyFlags & 0x140L) != 0L) {
            this.checkbox.setEnabled(selected);
        }
        // Both views get the listener backed by the view holder, or null, which clears their click
        // handling when there is no view holder.
        if ((dirtyFlags & 0x120L) != 0L) {
            this.checkbox.setOnClickListener(checkboxListener);
            this.cardView.setOnClickListener(cardListener);
        }
        if ((dirtyFlags & 0x101L) != 0L) {
            this.checkbox.setVisibility(checkboxVisibility);
            this.coverView.setVisibility(coverVisibility);
            // The cover is reloaded on every item change or full rebind, even when type 128 hides
            // it.
            ImageLoader.loadImage(this.coverView, item, 0, false, false);
            // The item's description goes to subtitleView, and the next line hides that view when
            // the description is null or empty.
            BindingAdapters.bindDescription(this.subtitleView, description);
            this.subtitleView.setVisibility(descriptionVisibility);
        }
        // The text is set before the visibility, so a hidden titleView still holds the latest
        // subtitle.
        if ((dirtyFlags & 0x110L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, subtitle);
            this.titleView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x108L) != 0L) {
            // When both bits are set, this runs after loadImage in the same pass, so coverArt is
            // the last drawable set.
            this.coverView.setImageDrawable(coverArt);
        }
        // 0x180 is the selectionMode bit plus the full-rebind bit.
        if ((dirtyFlags & 0x180L) != 0L) {
            this.iconView.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            View view = this.iconView;
            // setOnClickListener makes a view clickable, so setClickable must follow it for
            // selectionMode to decide the final state.
            view.setOnClickListener(actionListener);
            view.setClickable(selectionMode);
        }
        if (longClickDirty != 0L) {
            View view = this.cardView;
            // Same order for long clicks: setLongClickable must come after setOnLongClickListener.
            view.setOnLongClickListener(longListener);
            view.setLongClickable(longClickable);
        }
        if ((0x104L & dirtyFlags) != 0L) {
            // viewMode goes straight to ColorDrawable, so it is used as a packed ARGB colour. A
            // new drawable is made on each change.
            this.contentLayout.setBackground(new ColorDrawable(viewMode));
        }
        // durationView receives the title, or the item's title when the title is null.
        if (titleTextDirty != 0L) {
            BindingAdapters.bindTitle(this.durationView, titleText);
        }
        if ((dirtyFlags & 0x100L) != 0L) {
            // Runs only on a full rebind, never on a title change alone.
            BindingAdapters.setTextSelected(this.durationView, true);
        }
    }

    /**
     * value is assigned in executeBindings() before the listener is attached, and attaching happens only for a
     * non-null view holder.
     */
    public static class CheckBoxClickListener implements View.OnClickListener {
        public ItemViewHolder value;

        @Override
        public void onClick(View view) {
            this.value.onCheckBoxClick(view);
        }
    }

    /**
     * Sends taps on iconView to the holder's onMoreClick(). executeBindings() sets value before
     * the listener is attached.
     */
    public static class ActionClickListener implements View.OnClickListener {
        public ItemViewHolder value;

        @Override
        public void onClick(View view) {
            this.value.onMoreClick(view);
        }
    }

    /**
     * Returns the holder's result, so the holder decides whether the long click is consumed.
     */
    public static class LongClickListener implements View.OnLongClickListener {
        public ItemViewHolder value;

        @Override
        public boolean onLongClick(View view) {
            return this.value.onLongClick(view);
        }
    }

    /**
     * Sends taps on the whole card to the holder's onClick(), using the holder set on the latest
     * pass that had bit 0x20 or 0x100.
     */
    public static class CardClickListener implements View.OnClickListener {
        public ItemViewHolder value;

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): title
        flag 2 (0x4L): viewMode
        flag 3 (0x8L): coverArt
        flag 4 (0x10L): subtitle
        flag 5 (0x20L): viewHolder
        flag 6 (0x40L): selected
        flag 7 (0x80L): selectionMode
        flag 8 (0x100L): null
    flag mapping end*/
}

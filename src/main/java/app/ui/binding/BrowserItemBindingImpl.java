/*
 * Keeps one browser list row in step with its bound values. Each setter stores a value, marks a
 * bit in dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the lock, works out visibilities, title and listeners, then writes only the views whose group
 * masks are hit. invalidateAll replaces the bits with the full-rebind bit, which every mask
 * contains, so the first pass after construction writes every view. Click listeners are created
 * lazily, cached in fields and pointed at the current ItemViewHolder, and setVariable routes
 * variable ids to the same setters.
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

import org.videolan.medialibrary.media.MediaLibraryItem;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.helpers.ThreeStatesCheckbox;

import app.BindingAdapters;
import app.ui.components.browser.BrowserAdapter.ItemViewHolder;
import app.gui.helpers.ImageLoader;

/**
 * Binds a MediaLibraryItem row. Dirty bits are 1 item, 2 fallback text, 4 background colour, 8
 * thumbnail, 16 subtitle, 32 item actions, 64 selectable, 128 active and 256 full rebind. Bits
 * from 0x200 upward are set only in the local copy inside executeBindings, to record which branch
 * a value took.
 */
public class BrowserItemBindingImpl extends BrowserItemBinding {

    /**
     * Each listener object is created on first need and then reused across passes; only its target
     * changes.
     */
    public RootClickListener rootClickListener;
    public ItemLongClickListener itemLongClickListener;
    public MoreClickListener moreClickListener;
    public CheckBoxClickListener checkBoxClickListener;
    public ImageClickListener imageClickListener;
    // Each bit marks a variable whose bindings still have to be refreshed.
    public long dirtyFlags = -1L;
    /**
     * The row's root, kept so its click, long-click and background can be set.
     */
    public final ConstraintLayout rootLayout;

    /**
     * The private constructor casts the mapped slots in this order: 0 root, 1 checkbox, 2
     * thumbnail, 3 subtitle, 4 title, 5 description, 6 more button.
     */
    public BrowserItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // No views are looked up by id; all seven slots are found by binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
    }

    private BrowserItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, view, 0, (ThreeStatesCheckbox) bindings[1], (TextView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[6], (TextView) bindings[5], (TextView) bindings[4]);
        // The tags that mapBindings matched are cleared once the views have been found.
        checkBox.setTag(null);
        subtitleView.setTag(null);
        thumbnailView.setTag(null);
        moreView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        descriptionView.setTag(null);
        titleView.setTag(null);
        // Storing the binding under the dataBinding id on the root lets it be fetched again from
        // that view.
        view.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void setSelectable(boolean z) {
        // The field is written outside the lock, and only the dirty bit is guarded. Every setter
        // here follows the same order: store, mark bit, notify with the id that setVariable uses
        // for it, request a rebind.
        this.selectable = z;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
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
    public void setFallbackText(String str) {
        this.fallbackText = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setActive(boolean z) {
        this.active = z;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setItemActions(ItemViewHolder audioItemActions) {
        this.itemActions = audioItemActions;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setItem(MediaLibraryItem mediaLibraryItem) {
        // Bit 1, together with 256, drives visibility, description, image loading, title and
        // long-click.
        this.item = mediaLibraryItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        // Bits are read and zeroed in one locked step, so a setter that runs during this pass
        // marks a fresh bit and gets a later pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Fields are read after the lock is released, so the pass uses whatever values are current
        // at this point.
        MediaLibraryItem mediaLibraryItem = this.item;
        String str = this.fallbackText;
        int color = this.backgroundColor;
        BitmapDrawable bitmapDrawable = this.thumbnail;
        String string = this.subtitle;
        ItemViewHolder audioItemActions = this.itemActions;
        boolean isSelectable = this.selectable;
        boolean isActive = this.active;
        // 0x101 is item or full rebind.
        long itemDirty = j & 0x101L;
        boolean isMedia;
        int visibilityForDescription;
        int visibilityForCheckBox;
        String description;
        int visibilityForThumbnail;
        int itemType;
        if (itemDirty != 0) {
            if (mediaLibraryItem != null) {
                description = mediaLibraryItem.getDescription();
                itemType = mediaLibraryItem.getItemType();
            } else {
                description = null;
                itemType = 0;
            }
            boolean stringEmpty = TextUtils.isEmpty(description);
            // Item type 128 shows the checkbox and hides the thumbnail. Any other type does the
            // reverse, and a null item counts as type 0.
            if (itemType == 128) {
                isMedia = true;
            } else {
                isMedia = false;
            }
            if (itemDirty != 0) {
                // Bit 0x100000 records an empty description and 0x80000 a non-empty one.
                j |= stringEmpty ? 1048576L : 524288L;
            }
            if ((j & 0x101L) != 0) {
                if (isMedia) {
                    // Bits 0x4000 and 0x400000 record item type 128, and 0x2000 and 0x200000 any
                    // other type.
                    j = j | 0x4000L | 0x400000L;
                } else {
                    j = j | 0x2000L | 0x200000L;
                }
            }
            // An empty or null description hides its view.
            visibilityForDescription = stringEmpty ? 8 : 0;
            // 0 is View.VISIBLE and 8 is View.GONE. Example: an item of type 128 gives the
            // checkbox 0 and the thumbnail 8.
            visibilityForCheckBox = isMedia ? 0 : 8;
            visibilityForThumbnail = isMedia ? 8 : 0;
        } else {
            // These defaults are never written to the visibility or description views, because
            // those writes are gated by 0x101 again.
            description = null;
            itemType = 0;
            visibilityForDescription = 0;
            isMedia = false;
            visibilityForCheckBox = 0;
            visibilityForThumbnail = 0;
        }
        // 0x103 is item, fallback text or full rebind.
        long titleDirty = j & 0x103L;
        // Non-zero when no fallback text is set, so the item's own title is shown.
        int useItemTitle;
        if (titleDirty != 0) {
            // Only a null fallback selects the item's own title. An empty fallback string is shown
            // as an empty title. Bit 0x400 records the item-title branch and bit 0x200 the
            // fallback branch.
            if (str == null) {
                useItemTitle = 1;
            } else {
                useItemTitle = 0;
            }
            if (titleDirty != 0) {
                if (useItemTitle != 0) {
                    j |= 0x400L;
                } else {
                    j |= 0x200L;
                }
            }
        } else {
            useItemTitle = 0;
        }
        // 0x110 is subtitle or full rebind. An empty or null subtitle gives GONE, and bits 65536
        // and 32768 record empty and non-empty.
        long subtitleDirty = j & 0x110L;
        int visibilityForSubtitle;
        if (subtitleDirty != 0) {
            boolean stringEmpty = TextUtils.isEmpty(string);
            if (subtitleDirty != 0) {
                j |= stringEmpty ? 65536L : 32768L;
            }
            visibilityForSubtitle = stringEmpty ? 8 : 0;
        } else {
            visibilityForSubtitle = 0;
        }
        boolean rootClickable;
        int visibilityForMore;
        RootClickListener rootClickListener2;
        ImageClickListener imageClickListener2;
        CheckBoxClickListener checkBoxClickListener2;
        ItemLongClickListener itemLongClickListener2;
        MoreClickListener moreClickListener2;
        // This block runs when item, actions, active or a full rebind is pending.
        if ((j & 0x1a1L) != 0) {
            if ((j & 0x180L) != 0) {
                // Bits 4096 and 2048 record active and inactive when active or full rebind is
                // dirty.
                j |= isActive ? 4096L : 2048L;
            }
            if ((j & 0x1a1L) != 0) {
                // Bit 0x40000 marks an active row and bit 0x20000 an inactive one. The inactive
                // mark is read below so that the item type is recomputed.
                if (isActive) {
                    j |= 0x40000L;
                } else {
                    j |= 0x20000L;
                }
            }
            // 0x120 is actions or full rebind, and only then are the root, checkbox and thumbnail
            // click listeners rebuilt.
            if ((j & 0x120L) != 0) {
                if (audioItemActions != null) {
                    rootClickListener2 = this.rootClickListener;
                    if (rootClickListener2 == null) {
                        // Created once and cached in the field, so later passes only retarget it.
                        rootClickListener2 = new RootClickListener();
                        this.rootClickListener = rootClickListener2;
                    }
                    rootClickListener2.target = audioItemActions;
                    checkBoxClickListener2 = this.checkBoxClickListener;
                    if (checkBoxClickListener2 == null) {
                        checkBoxClickListener2 = new CheckBoxClickListener();
                        this.checkBoxClickListener = checkBoxClickListener2;
                    }
                    checkBoxClickListener2.target = audioItemActions;
                    imageClickListener2 = this.imageClickListener;
                    if (imageClickListener2 == null) {
                        imageClickListener2 = new ImageClickListener();
                        this.imageClickListener = imageClickListener2;
                    }
                    imageClickListener2.target = audioItemActions;
                } else {
                    // Null listeners are passed on below, which detaches any handler set by an
                    // earlier pass.
                    checkBoxClickListener2 = null;
                    imageClickListener2 = null;
                    rootClickListener2 = null;
                }
                // The root is clickable only while actions are set.
                if (audioItemActions != null) {
                    rootClickable = true;
                } else {
                    rootClickable = false;
                }
            } else {
                checkBoxClickListener2 = null;
                imageClickListener2 = null;
                rootClickListener2 = null;
                rootClickable = false;
            }
            // The long-click listener is installed whenever actions exist, whichever of this
            // block's bits triggered it.
            if (audioItemActions != null) {
                itemLongClickListener2 = this.itemLongClickListener;
                if (itemLongClickListener2 == null) {
                    itemLongClickListener2 = new ItemLongClickListener();
                    this.itemLongClickListener = itemLongClickListener2;
                }
                itemLongClickListener2.target = audioItemActions;
            } else {
                itemLongClickListener2 = null;
            }
            // 0x1a0 is actions, active or full rebind. When only the item bit is set, the listener
            // stays null but the more button is not written either.
            if ((j & 0x1a0L) != 0 && audioItemActions != null) {
                moreClickListener2 = this.moreClickListener;
                if (moreClickListener2 == null) {
                    moreClickListener2 = new MoreClickListener();
                    this.moreClickListener = moreClickListener2;
                }
                moreClickListener2.target = audioItemActions;
            } else {
                moreClickListener2 = null;
            }
            // The more button is shown only for active rows. For example, active set to false with
            // bit 128 dirty gives GONE.
            visibilityForMore = (j & 0x180L) != 0 && !isActive ? 8 : 0;
        } else {
            // These defaults reach no view, since every later use is gated by a mask contained in
            // 0x1a1.
            moreClickListener2 = null;
            checkBoxClickListener2 = null;
            rootClickListener2 = null;
            imageClickListener2 = null;
            itemLongClickListener2 = null;
            rootClickable = false;
            visibilityForMore = 0;
        }
        String itemTitle;
        // For an inactive row, isMedia is recomputed here because the first block sets it only
        // when the item is dirty. The recomputed value feeds longClickable below.
        if ((j & 0x20400L) != 0) {
            // The item's title is fetched only when the item-title branch bit 0x400 was set above.
            itemTitle = (j & 0x400L) != 0 && mediaLibraryItem != null ? mediaLibraryItem.getTitle() : null;
            if ((j & 0x20000L) != 0) {
                // A null item falls back to itemType, which is 0 when the item group was not
                // dirty.
                if ((mediaLibraryItem != null ? mediaLibraryItem.getItemType() : itemType) == 128) {
                    isMedia = true;
                } else {
                    isMedia = false;
                }
                if ((j & 0x101L) != 0) {
                    if (isMedia) {
                        j = j | 0x4000L | 0x400000L;
                    } else {
                        j = j | 0x2000L | 0x200000L;
                    }
                }
            }
        } else {
            itemTitle = null;
        }
        long titleTextDirty = j & 0x103L;
        String title;
        if (titleTextDirty != 0) {
            // Example: a null fallback and an item titled Movies set 0x400, so the title is
            // Movies. A fallback of Folder gives Folder whatever the item's title is.
            title = useItemTitle == 0 ? str : itemTitle;
        } else {
            title = null;
        }
        long longClickDirty = j & 0x1a1L;
        // Active rows are always long-clickable. Inactive rows are long-clickable only for item
        // type 128.
        boolean longClickable = longClickDirty != 0 ? isActive ? true : isMedia : false;
        // 0x140 is selectable or full rebind.
        if ((j & 0x140L) != 0) {
            this.checkBox.setEnabled(isSelectable);
        }
        if ((j & 0x120L) != 0) {
            this.checkBox.setOnClickListener(checkBoxClickListener2);
            this.thumbnailView.setOnClickListener(imageClickListener2);
            View view = this.rootLayout;
            // setOnClickListener makes a view clickable even when the listener is null, so
            // setClickable has to follow it for a row without actions to end up not clickable.
            view.setOnClickListener(rootClickListener2);
            view.setClickable(rootClickable);
        }
        if ((0x101L & j) != 0) {
            this.checkBox.setVisibility(visibilityForCheckBox);
            this.thumbnailView.setVisibility(visibilityForThumbnail);
            // loadImage runs whenever the item group is dirty, even for a null item.
            ImageLoader.loadImage(this.thumbnailView, mediaLibraryItem, 0, false, false);
            this.descriptionView.setVisibility(visibilityForDescription);
            BindingAdapters.bindDescription(this.descriptionView, description);
        }
        if ((j & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, string);
            this.subtitleView.setVisibility(visibilityForSubtitle);
        }
        // When item and thumbnail are both dirty, loadImage is called first and the explicit
        // drawable is set after it.
        if ((0x108L & j) != 0) {
            // A null thumbnail clears the image that loadImage may have set.
            this.thumbnailView.setImageDrawable(bitmapDrawable);
        }
        if ((j & 0x180L) != 0) {
            this.moreView.setVisibility(visibilityForMore);
        }
        if ((j & 0x1a0L) != 0) {
            View view = this.moreView;
            // The listener is set before setClickable for the same reason as on the root.
            view.setOnClickListener(moreClickListener2);
            // Clickability follows active even when actions are null and no listener is attached.
            view.setClickable(isActive);
        }
        if ((0x104L & j) != 0) {
            // A new ColorDrawable is built on each write. backgroundColor has no setter and
            // changes only through setVariable with id 4.
            this.rootLayout.setBackground(new ColorDrawable(color));
        }
        if (longClickDirty != 0) {
            View view = this.rootLayout;
            // setOnLongClickListener also makes the view long-clickable, so setLongClickable
            // follows it to apply the computed value.
            view.setOnLongClickListener(itemLongClickListener2);
            view.setLongClickable(longClickable);
        }
        if (titleTextDirty != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // Only a full rebind sets 0x100, so the title is marked selected once per invalidateAll.
        if ((j & 0x100L) != 0) {
            BindingAdapters.setTextSelected(this.titleView, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            // True while any bit, including the full-rebind bit, is still pending.
            z = this.dirtyFlags != 0 ? true : false;
        }
        return z;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any pending bits are replaced by 256 alone. Every group mask includes 0x100.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

 @Override
 public boolean setVariable(int variableId, Object object) {
        // Each known id goes to its setter or, for id 4, to inline code with the same steps. An
        // unknown id returns false and changes nothing.
        if (26 == variableId) {
            setItem((MediaLibraryItem) object);
        } else if (14 == variableId) {
            setFallbackText((String) object);
        } else if (4 == variableId) {
            // The value must be a non-null Integer. Likewise, ids 6 and 19 need a non-null
            // Boolean, because unboxing null throws NullPointerException.
            this.backgroundColor = (Integer) object;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else if (8 == variableId) {
            setThumbnail((BitmapDrawable) object);
        } else if (35 == variableId) {
            setSubtitle((String) object);
        } else if (21 == variableId) {
            setItemActions((ItemViewHolder) object);
        } else if (6 == variableId) {
            setSelectable((Boolean) object);
        } else {
            if (19 != variableId) {
                return false;
            }
            setActive((Boolean) object);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is no field change to handle.
        return false;
    }

    /**
     * In every listener below, the target is always assigned before the listener is installed, and
     * it is never set to null afterwards.
     */
    public static class ImageClickListener implements View.OnClickListener {

        /**
         * The class is static, so it holds only this target and no reference to the binding.
         */
        public ItemViewHolder target;

        @Override
        public void onClick(View arg) {
            // Passes the clicked view to the holder's onImageClick unchanged.
            this.target.onImageClick(arg);
        }
    }

    public static class CheckBoxClickListener implements View.OnClickListener {

        public ItemViewHolder target;

        @Override
        public void onClick(View arg) {
            // Checkbox clicks go to the holder's onCheckBoxClick with the clicked view.
            this.target.onCheckBoxClick(arg);
        }
    }

    public static class MoreClickListener implements View.OnClickListener {

        public ItemViewHolder target;

        @Override
        public void onClick(View arg) {
            // More-button clicks go to the holder's onMoreClick.
            this.target.onMoreClick(arg);
        }
    }

    public static class ItemLongClickListener implements View.OnLongClickListener {

        public ItemViewHolder target;

        @Override
        public boolean onLongClick(View arg) {
            // The holder's return value tells Android whether the long click was consumed.
            return this.target.onLongClick(arg);
        }
    }

    public static class RootClickListener implements View.OnClickListener {

        public ItemViewHolder target;

        @Override
        public void onClick(View arg) {
            // Root clicks go to the holder's plain onClick.
            this.target.onClick(arg);
        }
    }
}

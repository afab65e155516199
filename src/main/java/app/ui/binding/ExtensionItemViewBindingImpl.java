/*
 * Turns an extension item, an optional drawable and an action handler into the state of one row.
 * Setters and setVariable() store a value, set its bit under the lock and request a rebind.
 * executeBindings() snapshots and clears the bits, reads the three fields once, derives text,
 * visibility and listeners, and then writes only the views whose mask is hit. Three listener
 * objects are kept in fields and pointed at the current handler, so repeated passes reuse them.
 * Because the constructor calls invalidateAll(), the first pass updates every view.
 */
package app.ui.binding;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.library.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.videolan.vlc.extensions.api.VLCExtensionItem;

import app.gui.extensions.adapter.ItemActions;
import app.gui.helpers.ImageLoader;

/**
 * Binding for an extension item row. Dirty bits: 1 item, 2 drawable, 4 item handler, 8 all. The
 * masks 0x9, 0xa and 0xc each pair one of these with bit 8.
 */
public class ExtensionItemViewBindingImpl extends ExtensionItemViewBinding {

    // cached listeners, bound to the current item handler
    public ItemClickListener clickListener;
    /**
     * This listener goes on the root view for long clicks.
     */
    public ActionLongClickListener longClickListener;
    /**
     * This listener goes on actionView, and its taps call the handler's onActionClick().
     */
    public ActionClickListener actionListener;

    // bit 1: item, 2: drawable, 4: item handler, 8: invalidate all
    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout mboundView0;

    /**
     * The null id map means all 5 views come from the layout's binding tags. They fill slots 0–4
     * and slot 0 is the root.
     */
    public ExtensionItemViewBindingImpl(DataBindingComponent autoBindingComponent, View root) {
        this(autoBindingComponent, root, mapBindings(autoBindingComponent, root, 5, null, null));
    }

    /**
     * Slot 0 is the root layout, 1 the icon, 2 the subtitle, 3 the title and 4 the action view,
     * following the base constructor's parameter order.
     */
    private ExtensionItemViewBindingImpl(DataBindingComponent autoBindingComponent, View root, Object[] bindings) {
        super(autoBindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[2]);
        // Each bound view's tag is cleared once mapping is done, so the layout's binding tags are
        // not left on the views.
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.actionView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root view under that key, so it can be fetched back from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 initializer with bit 8, so the first pass binds every view.
        invalidateAll();
    }

    /**
     * Bit 4 retargets or clears all three listeners. This notifies id 21, the id setVariable()
     * maps to this setter.
     */
    @Override
    public void setActionHandler(ItemActions handler) {
        this.mItemHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Bit 1 rebinds the title, subtitle, visibilities and icon image from the item.
     */
    @Override
    public void setItem(VLCExtensionItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * The drawable, id 8, is set inline here because it has no setter. Unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variable_set = true;
        if (26 == variableId) {
            setItem((VLCExtensionItem) variable);
        } else if (8 == variableId) {
            // A value that is not a BitmapDrawable throws ClassCastException here.
            this.mDrawable = (BitmapDrawable) variable;
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        } else if (21 == variableId) {
            setActionHandler((ItemActions) variable);
        } else {
            variable_set = false;
        }
        return variable_set;
    }

    /**
     * There are no observable fields, so field changes never rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Each write below uses the same mask as the values it needs, and every mask includes bit 8.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are snapshotted and cleared under the lock. Changes that arrive during binding
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each field is read once, so all views in this pass use the same item, drawable and
        // handler.
        VLCExtensionItem item = this.mItem;
        BitmapDrawable drawable = this.mDrawable;
        ItemActions itemHandler = this.mItemHandler;
        String subtitle = null;
        String title = null;
        // These defaults only reach the views through branches that also compute them, because
        // each write uses the same mask as its computation.
        int titleVisibility = 0;
        int iconVisibility = 0;
        int actionVisibility = 0;
        Uri imageUri = null;
        boolean imageUriIsNull = false;
        boolean hideIcon = true;
        ItemClickListener clickListener = null;
        ActionLongClickListener longClickListener = null;
        ActionClickListener actionListener = null;
        // A null item leaves the title, subtitle and uri null and the action flag 0. The title,
        // icon and action view are then all GONE.
        if ((dirtyFlags & 0x9L) != 0) {
            int itemActionVisible = 0;
            if (item != null) {
                // The item's fields are read directly, with no getter.
                imageUri = item.imageUri;
                subtitle = item.subtitle;
                itemActionVisible = item.action;
                title = item.title;
            }

            imageUriIsNull = imageUri == null;
            // Example: an action of 0 gives GONE for actionView, and 1 or any other non-zero value
            // gives VISIBLE.
            boolean hasAction = itemActionVisible != 0;
            boolean isEmptyTitle = TextUtils.isEmpty(title);
            if ((dirtyFlags & 0x9L) != 0) {
                // Bits from 0x10 upward only record which branch was taken, and they live only in
                // this local copy. Of these, only 0x10 (uri non-null) is read later.
                dirtyFlags = imageUriIsNull ? dirtyFlags | 0x20L : dirtyFlags | 0x10L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags = hasAction ? dirtyFlags | 0x80L : dirtyFlags | 0x40L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags = isEmptyTitle ? dirtyFlags | 0x200L : dirtyFlags | 0x100L;
            }
            // The action view shows only when the item's flag is
            // non-zero.
            actionVisibility = hasAction ? View.VISIBLE : View.GONE;
            // A null or empty title hides the title view.
            titleVisibility = isEmptyTitle ? View.GONE : View.VISIBLE;
        }
        // With a null handler all three listeners stay null, and the views' handlers are cleared
        // below.
        if ((dirtyFlags & 0xcL) != 0 && itemHandler != null) {
            // Each listener is created on first use and kept, so later passes only change which
            // handler the same objects call.
            clickListener = this.clickListener;
            if (clickListener == null) {
                clickListener = new ItemClickListener();
                this.clickListener = clickListener;
            }
            clickListener.itemHandler = itemHandler;
            longClickListener = this.longClickListener;
            if (longClickListener == null) {
                longClickListener = new ActionLongClickListener();
                this.longClickListener = longClickListener;
            }
            longClickListener.itemHandler = itemHandler;
            actionListener = this.actionListener;
            if (actionListener == null) {
                actionListener = new ActionClickListener();
                this.actionListener = actionListener;
            }
            actionListener.itemHandler = itemHandler;
        }
        // toString is only reached when the uri is non-null, because bit 0x10 is set only then.
        // Otherwise the result is false.
        boolean imageUriIsEmpty = (dirtyFlags & 0x10L) != 0 ? TextUtils.isEmpty(imageUri != null ? imageUri.toString() : null) : false;
        if ((dirtyFlags & 0x9L) != 0) {
            // the icon is hidden when there is no image uri or it is empty
            if (!imageUriIsNull) {
                // hideIcon starts true, so a null uri hides the icon. For example, a null uri
                // hides it, a uri whose string is empty hides it, and any other uri shows it.
                hideIcon = imageUriIsEmpty;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags = hideIcon ? dirtyFlags | 0x800L : dirtyFlags | 0x400L;
            }
            iconVisibility = hideIcon ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // The title text is set even when the title view is hidden, so the view always holds
            // the item's current title or null.
            TextViewBindingAdapter.setText(titleView, title);
            titleView.setVisibility(titleVisibility);
            iconView.setVisibility(iconVisibility);
            // This is called on every item change even when the icon is hidden, and the uri passed
            // may be null.
            ImageLoader.loadImage(iconView, imageUri, false);
            actionView.setVisibility(actionVisibility);
            // Unlike the title, the subtitle view's visibility is never changed, so an empty
            // subtitle leaves it visible with no text.
            TextViewBindingAdapter.setText(subtitleView, subtitle);
        }
        // On a full rebind this runs after ImageLoader.loadImage in the same pass. A null drawable
        // clears the icon image.
        if ((dirtyFlags & 0xaL) != 0) {
            iconView.setImageDrawable(drawable);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null handler leaves all three locals null, so these calls clear the action click,
            // the root long click and the root click together.
            actionView.setOnClickListener(actionListener);
            mboundView0.setOnLongClickListener(longClickListener);
            mboundView0.setOnClickListener(clickListener);
        }
    }

    /**
     * Sends taps on the root view to the handler's onClick().
     */
    public static class ItemClickListener implements View.OnClickListener {

        /**
         * Assigned by executeBindings from the current item handler.
         */
        public ItemActions itemHandler;

        @Override
        public void onClick(View arg0) {
            itemHandler.onClick(arg0);
        }
    }

    /**
     * The clicked view is ignored. onActionClick takes no arguments.
     */
    public static class ActionClickListener implements View.OnClickListener {

        /**
         * This is set from the current handler before the listener is attached. When the handler
         * becomes null, the listener is detached but this field keeps the old handler.
         */
        public ItemActions itemHandler;

        @Override
        public void onClick(View arg0) {
            itemHandler.onActionClick();
        }
    }

    /**
     * onLongClick's boolean is returned as-is, and true consumes the long click.
     */
    public static class ActionLongClickListener implements View.OnLongClickListener {

        /**
         * This field follows the same rule as the other listeners' handler field: it is assigned
         * only on passes with a non-null handler.
         */
        public ItemActions itemHandler;

        @Override
        public boolean onLongClick(View arg0) {
            return itemHandler.onLongClick(arg0);
        }
    }

    /**
     * Bit 8 alone makes every branch of executeBindings run.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first pass, and after any setter, because only
     * executeBindings() clears the flags.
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
}

/*
 * Binds a ContextItem to its row by putting the title into the text view and showing the icon view
 * only when the item has a nonzero icon resource. The setters and invalidateAll record pending
 * work as bits in dirtyFlags while holding the object lock, then request a rebind. executeBindings
 * later takes and clears those bits and pushes the values into the views. Bit 1 means the item
 * changed, and bit 2 means the whole row must be rebound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.common.menu.ContextItem;

public class ContextItemBindingImpl extends ContextItemBinding {
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    public ContextItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Gathers the three views the layout marks for binding into slots 0 to 2. It passes no id
        // table, because every view it needs carries a binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ContextItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        // The flags start with every bit set, but the invalidateAll call at the end narrows them
        // to the full-rebind bit 2.
        this.dirtyFlags = -1;
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the binding on the root view lets DataBindingUtil.getBinding find this
        // object from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setContextItem(@Nullable ContextItem item) {
        this.contextItem = item;
        // The flag update happens under the lock because executeBindings reads and clears the same
        // field. Without the lock, a change made during a binding pass could be lost.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Observers of variable id 30 are told of the change, and setVariable routes that same id
        // back to this method.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking a snapshot and clearing the field in one step means any setter that runs after
        // this point marks the row dirty again for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemTitle = null;
        ContextItem item = this.contextItem;
        long itemFlags = dirtyFlags & 3L;
        int iconVisibility = 0;

        if (itemFlags != 0) {
            int iconRes = 0;
            // A null item leaves the title null and iconRes at 0. For example, iconRes 0 gives
            // GONE, while any nonzero resource gives VISIBLE.
            if (item != null) {
                itemTitle = item.title;
                iconRes = item.iconRes;
            }
            boolean iconVisible = (iconRes != 0);

            if (itemFlags != 0) {
                dirtyFlags |= iconVisible ? 8L : 4L;
            }
            // The icon is only shown when the item has one
            iconVisibility = iconVisible ? View.VISIBLE : View.GONE;
        }

        // The mask 3 matches either an item change (1) or a full rebind (2), so the views are only
        // written when one of these is pending.
        if ((dirtyFlags & 3L) != 0) {
            this.iconView.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (30 == variableId) {
            setContextItem((ContextItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Holds the two views of a context-menu row, an icon and a title, and the ContextItem they show. A
 * caller inflates the row with inflate and then passes an item to setContextItem, and the concrete
 * subclass turns that item into view state on the next rebind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.resources.Layout;
import app.ui.common.menu.ContextItem;

public abstract class ContextItemBinding extends ViewDataBinding {
    /**
     * This is the item last passed to setContextItem. It is null until a setter runs, and a null
     * item binds as an empty title with the icon hidden.
     */
    public @Nullable ContextItem contextItem;
    public final ImageView iconView;
    public final TextView titleView;

    /**
     * The subclass finds the icon and title views in the inflated layout and hands them in here,
     * so they are never reassigned afterwards.
     */
    public ContextItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView,
                              TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    /**
     * Inflates the row with the default binding component and casts the result, so the layout's
     * binding must be a ContextItemBinding. The parent may be null when the row is not attached at
     * once.
     */
    @NonNull
    public static ContextItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean shouldAttachToParentImmediately) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (ContextItemBinding) ViewDataBinding.inflateInternal(inflater, Layout.context_item, parent,
                shouldAttachToParentImmediately, component);
    }

    public abstract void setContextItem(@Nullable ContextItem contextItem);
}

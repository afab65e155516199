/*
 * Declares the four views of an extension item row and the fields that hold its bound values.
 * Setters and view updates are left to a subclass.
 */
package app.ui.binding;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.videolan.vlc.extensions.api.VLCExtensionItem;

import app.gui.extensions.adapter.ItemActions;

/**
 * Base of an extension item's row: icon, title, subtitle and action button, and the last value
 * given to each variable.
 */
public abstract class ExtensionItemViewBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ImageView iconView;
    public final ImageView actionView;
    public final TextView subtitleView;
    /**
     * ExtensionItemViewBindingImpl writes these three fields from its setters and setVariable(),
     * and reads each one once per binding pass.
     */
    public VLCExtensionItem mItem;
    public BitmapDrawable mDrawable;
    public ItemActions mItemHandler;

    public ExtensionItemViewBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView,
                           ImageView iconView, ImageView actionView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.actionView = actionView;
        this.subtitleView = subtitleView;
    }

    public abstract void setItem(VLCExtensionItem item);

    /**
     * In ExtensionItemViewBindingImpl, this handler receives the row's clicks, long clicks and
     * action-button taps.
     */
    public abstract void setActionHandler(ItemActions handler);
}

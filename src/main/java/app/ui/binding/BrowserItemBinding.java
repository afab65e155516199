/*
 * Declares the views and variables of one file-browser row for data binding. Six child views are
 * fixed at construction, and eight public fields keep the values a subclass stores when its
 * setters run. Callers change a row through the abstract setters, and the subclass turns each call
 * into a rebind of the affected views.
 */
package app.ui.binding;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.videolan.medialibrary.media.MediaLibraryItem;

import app.ui.components.browser.BrowserAdapter.ItemViewHolder;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.helpers.ThreeStatesCheckbox;

/**
 * Base of the file browser's list row: checkbox or thumbnail, title, protocol, description and
 * "more" button, and the last value given to each variable.
 */
public abstract class BrowserItemBinding extends ViewDataBinding {
    /**
     * Each view is assigned once in the constructor and never replaced.
     */
    public final ThreeStatesCheckbox checkBox;
    public final TextView subtitleView;
    public final ImageView thumbnailView;
    public final ImageView moreView;
    public final TextView descriptionView;
    public final TextView titleView;
    /**
     * Each of these holds the last value its setter received, and a subclass reads them when it
     * rebinds. Writing a field directly marks nothing dirty, so no rebind follows.
     */
    public MediaLibraryItem item;
    public String fallbackText;
    /**
     * No setter is declared for backgroundColor; BrowserItemBindingImpl sets it through
     * setVariable.
     */
    public int backgroundColor;
    public BitmapDrawable thumbnail;
    public String subtitle;
    public ItemViewHolder itemActions;
    public boolean selectable;
    public boolean active;

    public BrowserItemBinding(Object bindingComponent, View root, int localFieldCount, ThreeStatesCheckbox checkBox,
                            TextView subtitleView, ImageView thumbnailView, ImageView moreView,
                            TextView descriptionView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.subtitleView = subtitleView;
        this.thumbnailView = thumbnailView;
        this.moreView = moreView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    /**
     * Implementations store the value and schedule a rebind; BrowserItemBindingImpl shows the
     * dirty bit each one sets.
     */
    public abstract void setSelectable(boolean selectable);

    public abstract void setThumbnail(BitmapDrawable thumbnail);

    public abstract void setFallbackText(String fallbackText);

    public abstract void setActive(boolean active);

    public abstract void setItemActions(ItemViewHolder itemActions);

    public abstract void setItem(MediaLibraryItem item);

    public abstract void setSubtitle(String subtitle);
}

/*
 * Holds the views of one search result row, an image with a title and a subtitle, together with
 * its bindable inputs: the media item, its cover drawable, the search handler and a position. A
 * caller inflates the row with inflate and then calls the setters for each item. The concrete
 * subclass, not included here, decides how these values reach the views.
 */
package app.ui.binding;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import org.videolan.medialibrary.media.MediaLibraryItem;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.SearchActivity;

import app.resources.Layout;

public abstract class SearchItemBinding extends ViewDataBinding {
    /**
     * This drawable is shown as the row's artwork and is assigned through setCover.
     */
    public BitmapDrawable cover;
    /**
     * This is the media library item that the row displays, assigned through setItem.
     */
    public MediaLibraryItem item;
    /**
     * This is the handler given to the row through setSearchHandler.
     */
    public SearchActivity.SearchActivityHandler searchHandler;
    /**
     * The row's position is a plain field with no abstract setter declared here.
     */
    public int position;
    public final TextView titleView;
    public final ImageView imageView;
    public final TextView subtitleView;

    /**
     * Only the three views are stored here. The bindable fields start empty until their setters
     * run.
     */
    public SearchItemBinding(Object bindingComponent, View view, int localFieldCount, TextView titleView, ImageView imageView,
                             TextView subtitleView) {
        super(bindingComponent, view, localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
    }

    /**
     * Inflates the row layout with the default binding component and casts the result, so the
     * layout's binding must be a SearchItemBinding.
     */
    public static SearchItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean shouldAttachToParentImmediately) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (SearchItemBinding) ViewDataBinding.inflateInternal(inflater, Layout.search_item, parent,
                shouldAttachToParentImmediately, component);
    }

    public abstract void setCover(BitmapDrawable cover);

    public abstract void setSearchHandler(SearchActivity.SearchActivityHandler handler);

    public abstract void setItem(MediaLibraryItem item);
}

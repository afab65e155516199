/*
 * Declares the holder for the TV list-item layout: it keeps references to the layout's eight views
 * and the values last given to its setters. A subclass supplies the setters and the binding logic.
 * inflate is the entry point; it inflates the list layout with the default binding component and
 * returns the binding the data binding library makes for it.
 */
package app.ui.tv.item;

import app.ui.presenter.ItemActions;
import app.resources.style.LayoutRes;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import org.videolan.medialibrary.media.MediaLibraryItem;
import org.videolan.television.ui.FocusableConstraintLayout;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.FadableImageView;

public abstract class MediaListItemBinding extends ViewDataBinding {
    /**
     * Plain value fields that the subclass's setters write and its binding pass reads; assigning
     * one directly does not request a rebind.
     */
    public int progress;

    public int max;

    public String subtitle;

    public String duration;

    public long count;

    public MediaLibraryItem item;

    public BitmapDrawable thumbnail;

    public String description;

    public ImageView.ScaleType scaleType;

    public ItemActions.ItemClickHandler handler;

    /**
     * The view references are final and set once in the constructor from the mapped layout.
     */
    public final TextView subtitleView;

    public final FocusableConstraintLayout root;

    public final TextView descriptionView;

    public final FadableImageView thumbnailView;

    public final ImageView durationView;

    public final ProgressBar progressBar;

    public final AppCompatTextView titleView;

    public final AppCompatTextView extraView;

    /**
     * root_ is the inflated top view given to ViewDataBinding, while root is the layout's
     * FocusableConstraintLayout; localFieldCount is the number of observable fields the binding
     * watches.
     */
    public MediaListItemBinding(Object dataBindingComponent, View root_, int localFieldCount, TextView subtitleView, FocusableConstraintLayout root, TextView descriptionView, FadableImageView thumbnailView, ImageView durationView, ProgressBar progressBar, AppCompatTextView titleView, AppCompatTextView extraView) {
        super(dataBindingComponent, root_, localFieldCount);
        this.subtitleView = subtitleView;
        this.root = root;
        this.descriptionView = descriptionView;
        this.thumbnailView = thumbnailView;
        this.durationView = durationView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.extraView = extraView;
    }

    /**
     * No square setter is declared here, so a square value can reach a subclass only through
     * setVariable.
     */
    public abstract void setItem(@Nullable MediaLibraryItem item);

    public abstract void setMax(int max);

    public abstract void setProgress(int progress);

    public abstract void setDuration(@Nullable String duration);

    public abstract void setThumbnail(@Nullable BitmapDrawable thumbnail);

    public abstract void setDescription(@Nullable String description);

    public abstract void setHandler(@Nullable ItemActions.ItemClickHandler handler);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setCount(long count);

    public abstract void setScaleType(@Nullable ImageView.ScaleType scaleType);

    /**
     * With attachToRoot true the inflated view is added to root, as with LayoutInflater; the
     * returned binding already holds all eight views.
     */
    public static MediaListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, LayoutRes.media_browser_tv_item_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

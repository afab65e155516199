/*
 * Supplies inflate for the movie item layout and the constructor that stores its eight views; the
 * setters are abstract, so dirty tracking and binding are left to a subclass. The fields keep the
 * values that the subclass's setters store, and the subclass reads them when it binds.
 */
package app.ui.tv.item;

import app.ui.tv.presenter.browser.BrowserHandler;
import app.media.dao.model.MediaMetadataWithImages;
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

import org.videolan.television.ui.FocusableConstraintLayout;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.FadableImageView;

/**
 * Holds the views of the TV movie item layout and the values given to its setters. Here the item
 * is a MediaMetadataWithImages and the handler is a BrowserHandler.
 */
public abstract class MovieItemBinding extends ViewDataBinding {
    /**
     * Plain value fields; assigning one directly does not request a rebind.
     */
    public int progress;
    public int max;
    public String subtitle;
    public String duration;
    public long count;
    public MediaMetadataWithImages item;
    public BitmapDrawable thumbnail;
    public String description;
    public ImageView.ScaleType scaleType;
    public BrowserHandler handler;
    /**
     * View references are final and fixed by the constructor from the views the subclass maps.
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
     * root_ is passed to ViewDataBinding as its root view, while root is the layout's
     * FocusableConstraintLayout. localFieldCount tells ViewDataBinding how many observable fields
     * to watch.
     */
    public MovieItemBinding(Object dataBindingComponent, View root_, int localFieldCount, TextView subtitleView,
                               FocusableConstraintLayout root, TextView descriptionView,
                               FadableImageView thumbnailView, ImageView durationView,
                               ProgressBar progressBar, AppCompatTextView titleView,
                               AppCompatTextView extraView) {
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
     * Which dirty bits the setters mark, and when the views change, is left to the subclass.
     */
    public abstract void setItem(@Nullable MediaMetadataWithImages item);

    public abstract void setMax(int max);

    public abstract void setProgress(int progress);

    public abstract void setDuration(@Nullable String duration);

    public abstract void setThumbnail(@Nullable BitmapDrawable thumbnail);

    public abstract void setHandler(@Nullable BrowserHandler handler);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setCount(long count);

    public abstract void setScaleType(@Nullable ImageView.ScaleType scaleType);

    /**
     * Inflates the movie item layout with the default binding component; with attachToRoot true
     * the view is added to root, as with LayoutInflater.
     */
    public static MovieItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot) {
        return inflateInternal(inflater, LayoutRes.movie_browser_tv_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Abstract data-binding class for the TV media card layout: it passes every card view to the
 * list-item binding and adds a nullable square variable whose setter subclasses implement. The
 * static inflate goes through the shared inflateInternal with the default binding component, so
 * callers get the concrete binding for that layout typed as this class.
 */
package app.ui.tv.item;

import app.resources.style.LayoutRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import org.videolan.television.ui.FocusableConstraintLayout;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.FadableImageView;

/**
 * The TV card layout media_browser_tv_item: the views and values of the list row, plus the square
 * flag that picks the thumbnail's ratio.
 */
public abstract class BaseMediaItemBinding extends MediaListItemBinding {
    /**
     * Starts null; this class only declares the setter, so storing and reading the value lies with
     * subclasses.
     */
    public Boolean square;

    public BaseMediaItemBinding(Object dataBindingComponent, View root_, int localFieldCount, TextView subtitleView, FocusableConstraintLayout root, TextView descriptionView, FadableImageView thumbnailView, ImageView durationView, ProgressBar progressBar, AppCompatTextView titleView, AppCompatTextView extraView) {
        // The views are handed to the parent unchanged and in the same order; localFieldCount is
        // the number of observable fields the binding watches.
        super(dataBindingComponent, root_, localFieldCount, subtitleView, root, descriptionView, thumbnailView, durationView, progressBar, titleView, extraView);
    }

    public abstract void setSquare(@Nullable Boolean square);

    /**
     * Inflates media_browser_tv_item.
     */
    public static BaseMediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is passed, so binding adapters registered app-wide through
        // DataBindingUtil also apply to this card.
        return inflateInternal(inflater, LayoutRes.media_browser_tv_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Declares the media card's views and the state an implementing binding stores. The constructor
 * keeps the cover, title and subtitle views and drops the ConstraintLayout and song marker it
 * receives. A subclass implements the three abstract setters, while backgroundColor has no setter
 * declared here.
 */
package app.ui.binding;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.gui.media.MediaItemActions;

import org.videolan.medialibrary.interfaces.media.MediaWrapper;

/**
 * Base of the media card binding: the cover, title and description views, and the last value
 * given to each variable (holder, bgColor, media, cover).
 */
public abstract class VideoGridCardBinding extends ViewDataBinding {
    public final ImageView coverView;
    public final TextView subtitleView;
    public final TextView titleView;
    public MediaItemActions actions;
    /**
     * Starts at 0, which ColorDrawable draws as fully transparent.
     */
    public int backgroundColor;
    public MediaWrapper media;
    public BitmapDrawable coverDrawable;

    public VideoGridCardBinding(Object bindingComponent, View root, int localFieldCount,
                           ConstraintLayout constraintLayout4, ImageView coverView, ImageView songMarker,
                           TextView subtitleView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.coverView = coverView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setCover(BitmapDrawable cover);

    public abstract void setActions(MediaItemActions actions);

    public abstract void setMedia(MediaWrapper media);
}

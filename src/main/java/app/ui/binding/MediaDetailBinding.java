/*
 * Declares the binding for a media detail screen and the ten variables whose values the subclass
 * writes into its views. The views are a collapsing header with artwork, play and shuffle
 * controls, a progress bar, rows for length, size, resolution and extra info, and a playlist list.
 * The constructor receives every view from the subclass and stores the ones exposed as fields.
 * Each abstract setter is implemented there to store its value, mark it dirty and request a
 * rebind.
 */
package app.ui.binding;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.videolan.medialibrary.media.MediaLibraryItem;

public abstract class MediaDetailBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final RecyclerView ariane;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final NestedScrollView container;
    public final CoordinatorLayout coordinatorLayout;
    public final Button detailPlay;
    public final TextView detailShuffle;
    public final ImageView extraIcon;
    public final TextView extraTitle;
    public final TextView extraText;
    public final FloatingActionButton fab;
    public final ProgressBar infoProgress;
    public final ImageView infoSubtitles;
    public final ImageView lengthIcon;
    public final TextView lengthTitle;
    public final TextView lengthText;
    public final RecyclerView playlistRecycler;
    public final TextView resolutionText;
    public final ImageView artworkView;
    public final ImageView sizeIcon;
    public final TextView sizeTitle;
    public final TextView sizeText;
    /**
     * The subclass's executeBindings reads the variables below. Assigning them directly skips the
     * dirty bits, so the views do not change until a setter or invalidateAll triggers a pass that
     * covers them.
     */
    public BitmapDrawable mArtwork;
    public String mExtraTitleText;
    public String mExtraValueText;
    public MediaLibraryItem mMedia;
    public String mLength;
    /**
     * Defaults to 0, which the subclass treats as no progress, so the progress bar stays hidden.
     * Only values above 0 show it.
     */
    public int mProgress;
    /**
     * Starts null, so resolutionText stays hidden until a non-null value is set.
     */
    public String mResolution;
    /**
     * Starts false, which leaves the play and shuffle controls visible after the first pass.
     */
    public boolean mScanned;
    public String mSizeTitleText;
    public String mSizeValueText;

    /**
     * Accepts the two Guideline views and the playlist toolbar without keeping them in fields, so
     * only the other views are reachable from this type.
     */
    public MediaDetailBinding(Object bindingComponent, View root, int localFieldCount,
                              AppBarLayout appBar, RecyclerView ariane,
                              CollapsingToolbarLayout collapsingToolbarLayout,
                              NestedScrollView container, CoordinatorLayout coordinatorLayout,
                              Button detailPlay, TextView detailShuffle, ImageView extraIcon,
                              TextView extraTitle, TextView extraText,
                              FloatingActionButton fab, Guideline guideline10,
                              Guideline guideline9, ProgressBar infoProgress,
                              ImageView infoSubtitles, ImageView lengthIcon,
                              TextView lengthTitle, TextView lengthText,
                              RecyclerView playlistRecycler, Toolbar playlistToolbar,
                              TextView resolutionText, ImageView artworkView,
                              ImageView sizeIcon, TextView sizeTitle,
                              TextView sizeText) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.ariane = ariane;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.container = container;
        this.coordinatorLayout = coordinatorLayout;
        this.detailPlay = detailPlay;
        this.detailShuffle = detailShuffle;
        this.extraIcon = extraIcon;
        this.extraTitle = extraTitle;
        this.extraText = extraText;
        this.fab = fab;
        this.infoProgress = infoProgress;
        this.infoSubtitles = infoSubtitles;
        this.lengthIcon = lengthIcon;
        this.lengthTitle = lengthTitle;
        this.lengthText = lengthText;
        this.playlistRecycler = playlistRecycler;
        this.resolutionText = resolutionText;
        this.artworkView = artworkView;
        this.sizeIcon = sizeIcon;
        this.sizeTitle = sizeTitle;
        this.sizeText = sizeText;
    }

    public abstract void setArtwork(BitmapDrawable artwork);

    public abstract void setExtraTitleText(String extraTitleText);

    public abstract void setExtraValueText(String extraValueText);

    /**
     * Besides setting the header title, the item type of media decides whether the playlist list
     * is shown.
     */
    public abstract void setMedia(MediaLibraryItem media);

    public abstract void setLength(String length);

    /**
     * Values at or below 0 hide the progress bar. The value is passed to ProgressBar.setProgress
     * unchanged.
     */
    public abstract void setProgress(int progress);

    public abstract void setResolution(String resolution);

    public abstract void setScanned(boolean scanned);

    /**
     * An empty or null size title hides sizeIcon. The size value text is set separately and never
     * hides a view.
     */
    public abstract void setSizeTitleText(String sizeTitleText);

    public abstract void setSizeValueText(String sizeValueText);

}

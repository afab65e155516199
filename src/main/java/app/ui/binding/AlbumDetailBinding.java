/*
 * Holds the views of an album detail screen and declares the two variables, media and artwork,
 * that drive them. The views are an app bar, a collapsing toolbar, a header image, a song list and
 * a floating button. A concrete subclass fills the final view fields through the constructor and
 * implements the setters, which store a variable and schedule a rebind.
 */
package app.ui.binding;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.videolan.medialibrary.media.MediaLibraryItem;

public abstract class AlbumDetailBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final FloatingActionButton fab;
    public final ImageView headerImage;
    public final RecyclerView songs;
    /**
     * These are read by the subclass's executeBindings. Set them through setArtwork and setMedia
     * rather than directly, because only the setters mark the binding dirty.
     */
    public BitmapDrawable mArtwork;
    public MediaLibraryItem mMedia;

    /**
     * The toolbar argument is not stored in any field here.
     */
    public AlbumDetailBinding(Object bindingComponent, View root, int localFieldCount,
                              AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbarLayout,
                              CoordinatorLayout coordinatorLayout, FloatingActionButton fab,
                              Toolbar toolbar, ImageView headerImage, RecyclerView songs) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.fab = fab;
        this.headerImage = headerImage;
        this.songs = songs;
    }

    public abstract void setArtwork(BitmapDrawable artwork);

    public abstract void setMedia(MediaLibraryItem media);

}

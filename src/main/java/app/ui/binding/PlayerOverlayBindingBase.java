/*
 * Declares the abstract binding base for the player's top bar. The constructor hands the binding
 * component, root and local field count to ViewDataBinding. It then stores the root layout,
 * navigation menu icon, title, playlist toggle, renderer icon and secondary display icon as final
 * fields that stay fixed for the binding's life.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the video player's top bar: navigation menu, media title, playlist toggle, secondary
 * display and renderer icons.
 */
public abstract class PlayerOverlayBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView playerOverlayNavmenu;
    public final TextView playerOverlayTitle;
    public final ImageView playlistToggle;
    public final ImageView videoRenderer;
    public final ImageView videoSecondaryDisplay;

    /**
     * Arguments are taken by position, so a subclass that passes its mapped slots in another order
     * assigns the wrong view to a field.
     */
    public PlayerOverlayBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout,
            Barrier iconBarrier, ImageView playerOverlayNavmenu, TextView playerOverlayTitle, ImageView playlistToggle,
            ImageView videoRenderer, ImageView videoSecondaryDisplay) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.playerOverlayNavmenu = playerOverlayNavmenu;
        this.playerOverlayTitle = playerOverlayTitle;
        this.playlistToggle = playlistToggle;
        this.videoRenderer = videoRenderer;
        this.videoSecondaryDisplay = videoSecondaryDisplay;
    }
}

/*
 * Holds the three track-section bindings and their containing layout for a subclass that creates
 * them. The constructor keeps those four references as final fields and accepts the two separator
 * views without storing them.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the video player's tracks panel: three included track sections (video, audio,
 * subtitles) in one layout, with separators between them.
 */
public abstract class TracksBindingBase extends ViewDataBinding {
    public final PlayerOverlayTrackItemBinding firstTrack;
    public final ConstraintLayout rootLayout;
    public final PlayerOverlayTrackItemBinding secondTrack;
    public final PlayerOverlayTrackItemBinding thirdTrack;

    /**
     * The three track bindings share one type, so passing them in the wrong order would compile
     * but bind the wrong section.
     */
    public TracksBindingBase(Object bindingComponent, View root, int localFieldCount, PlayerOverlayTrackItemBinding firstTrack,
            ConstraintLayout rootLayout, PlayerOverlayTrackItemBinding secondTrack, View tracksSeparator2, View tracksSeparator3,
            PlayerOverlayTrackItemBinding thirdTrack) {
        super(bindingComponent, root, localFieldCount);
        this.firstTrack = firstTrack;
        this.rootLayout = rootLayout;
        this.secondTrack = secondTrack;
        this.thirdTrack = thirdTrack;
    }
}

package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the video player's tracks panel: three included track sections (video, audio,
 * subtitles) in one layout, with separators between them.
 */
public abstract class TracksBindingBase extends ViewDataBinding {
    public final BaseItemBinding firstTrack;
    public final ConstraintLayout rootLayout;
    public final BaseItemBinding secondTrack;
    public final BaseItemBinding thirdTrack;

    public TracksBindingBase(Object bindingComponent, View root, int localFieldCount, BaseItemBinding firstTrack,
            ConstraintLayout rootLayout, BaseItemBinding secondTrack, View tracksSeparator2, View tracksSeparator3,
            BaseItemBinding thirdTrack) {
        super(bindingComponent, root, localFieldCount);
        this.firstTrack = firstTrack;
        this.rootLayout = rootLayout;
        this.secondTrack = secondTrack;
        this.thirdTrack = thirdTrack;
    }
}

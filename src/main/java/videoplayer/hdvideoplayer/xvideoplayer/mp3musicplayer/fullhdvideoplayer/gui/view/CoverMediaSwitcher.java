/*
 * Adds nothing to ImageSwitcher; the two-argument constructor is the one the layout inflater calls
 * for views named in XML.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageSwitcher;

/**
 * The audio player's cover of the current media, in its one image view.
 */
public class CoverMediaSwitcher extends ImageSwitcher {
    public CoverMediaSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Adds nothing to TextSwitcher; the two-argument constructor is the one the layout inflater calls
 * for views named in XML.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextSwitcher;

/**
 * The audio player's header line: title and artist of the current media, in its one text view.
 */
public class HeaderMediaSwitcher extends TextSwitcher {
    public HeaderMediaSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Adds nothing to View; the two-argument constructor lets layouts name it in XML.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Marks the playing row of the play queue; its look is the background the layout gives it.
 */
public class MiniVisualizer extends View {
    public MiniVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The app's image view for covers and artwork.
 */
public class FadableImageView extends AppCompatImageView {
    public FadableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

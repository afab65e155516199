/*
 * Restarts a fade from transparent to opaque over 300 ms each time a bitmap is set; other ways of
 * setting an image do not fade.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose loaded pictures fade in.
 */
public class FadableImageView extends AppCompatImageView {
    public FadableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // Alpha is zeroed after the bitmap is set, so the new picture starts invisible.
        setAlpha(0f);
        animate().alpha(1f).setDuration(300);
    }
}

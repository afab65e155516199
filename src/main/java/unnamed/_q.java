package unnamed;

import android.view.View;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.video.VideoPlayerActivity;

/**
 * The video's tap handler: a tap hides the overlay when it shows and shows it when it is hidden.
 */
public final class _q implements View.OnClickListener {
    public final VideoPlayerActivity this$0;

    public _q(VideoPlayerActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View view) {
        new OverlayToggleAction(this$0.getOverlayDelegate().isShowing() ? 1 : 0, this).invoke();
    }
}

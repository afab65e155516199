/*
 * Turns a tap on the video into an overlay toggle action built from the overlay's current state.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.video;

import android.view.View;

/**
 * The video's tap handler: a tap hides the overlay when it shows and shows it when it is hidden.
 */
public final class VideoTapListener implements View.OnClickListener {
    public final VideoPlayerActivity player;

    public VideoTapListener(VideoPlayerActivity player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        // The state is read at tap time: 1 when the overlay is showing, 0 when it is hidden.
        new OverlayToggleAction(player.getOverlayDelegate().isShowing() ? 1 : 0, this).invoke();
    }
}

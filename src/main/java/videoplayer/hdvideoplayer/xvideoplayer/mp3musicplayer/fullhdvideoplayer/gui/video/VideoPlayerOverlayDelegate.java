/*
 * Holds a group of views and a shown flag, and switches all the views between visible and gone
 * together. Both public actions go through show, so the flag and the views always change as one.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.video;

import android.view.View;

/**
 * Shows and hides the video player's overlay: its top bar and its buttons.
 */
public class VideoPlayerOverlayDelegate {
    private final View[] views;
    /**
     * Starts true, taking the views to be visible when the delegate is made.
     */
    private boolean showing = true;

    public VideoPlayerOverlayDelegate(View... views) {
        this.views = views;
    }

    public boolean isShowing() {
        return showing;
    }

    /** Shows the overlay; a timeout of -1 keeps it up until it is hidden. */
    public void showOverlay(int timeout) {
        show(true);
    }

    /** Hides the overlay; fromUser tells that the user asked for it. */
    public void hideOverlay(boolean fromUser) {
        show(false);
    }

    private void show(boolean show) {
        showing = show;
        for (View view : views) {
            // GONE rather than INVISIBLE, so hidden views also give up their layout space.
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}

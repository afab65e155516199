/*
 * Kotlin zero-argument function that either shows or hides the video player's overlay, chosen by
 * kind.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.video;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The target must be a VideoTapListener. Both kinds act on its overlay delegate and return Unit.INSTANCE.
 */
public final class OverlayToggleAction extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Object target;

    public OverlayToggleAction(int kind, Object target) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 shows the overlay and 1 hides it; any other kind throws a NullPointerException.
        switch (this.kind) {
            case 0:
                ((VideoTapListener) this.target).player.getOverlayDelegate().showOverlay(-1);
                return Unit.INSTANCE;
            case 1:
                ((VideoTapListener) this.target).player.getOverlayDelegate().hideOverlay(true);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}

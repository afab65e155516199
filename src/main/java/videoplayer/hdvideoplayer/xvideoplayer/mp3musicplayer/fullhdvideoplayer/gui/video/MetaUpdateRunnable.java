/*
 * Stores an integer as a long meta value on the media now playing in the service, after looking
 * that media up in the media library. The kind picks the meta key, 150 or 100. If the media is not
 * in the library or has id 0, nothing is written.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.video;

import org.videolan.medialibrary.interfaces.media.MediaWrapper;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;

public final class MetaUpdateRunnable implements Runnable {
    public final int kind;
    public final Object service;
    public final int value;
    public final Object host;

    /**
     * Argument order differs from field order: value comes second, before service and host.
     */
    public MetaUpdateRunnable(int kind, int value, Object service, Object host) {
        this.kind = kind;
        this.service = service;
        this.value = value;
        this.host = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MediaWrapper findMedia;
        switch (this.kind) {
            case 0:
                // The library comes from the host's player service, while the media to look up
                // comes from the service field.
                findMedia = ((VideoTracksDelegate) this.host).player.service.getMedialibrary().findMedia(((PlaybackService) this.service).getCurrentMedia());
                if (findMedia != null && findMedia.getId() != 0) {
                    findMedia.setLongMeta(150, this.value);
                    return;
                }
                return;
            case 1:
                findMedia = ((VideoTracksDelegate) this.host).player.service.getMedialibrary().findMedia(((PlaybackService) this.service).getCurrentMedia());
                if (findMedia != null && findMedia.getId() != 0) {
                    findMedia.setLongMeta(100, this.value);
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}

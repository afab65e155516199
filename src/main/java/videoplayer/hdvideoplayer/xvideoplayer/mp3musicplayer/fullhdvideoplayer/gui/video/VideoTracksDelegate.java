/*
 * Switches the engine's audio or subtitle track and runs a metadata update with the service only
 * when the engine accepts the id.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.video;

/**
 * The video player's track choices: selects the audio or subtitle track on the engine and keeps
 * the choice on the media, audio under meta 150 and subtitles under meta 100.
 */
public final class VideoTracksDelegate {
    public final VideoPlayerActivity player;

    public VideoTracksDelegate(VideoPlayerActivity player) {
        this.player = player;
    }

    public boolean setAudioTrack(int id) {
        // A refused id returns false at once, so nothing is stored for it.
        if (!player.service.mediaPlayer.setAudioTrack(id)) {
            return false;
        }
        // The first argument is 0 here for audio and 1 in setSpuTrack for subtitles; run is called
        // directly, on the calling thread.
        new MetaUpdateRunnable(0, id, player.service, this).run();
        return true;
    }

    public boolean setSpuTrack(int id) {
        if (!player.service.mediaPlayer.setSpuTrack(id)) {
            return false;
        }
        new MetaUpdateRunnable(1, id, player.service, this).run();
        return true;
    }
}

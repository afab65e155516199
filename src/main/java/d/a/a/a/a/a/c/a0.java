package d.a.a.a.a.a.c;

import unnamed.MetaUpdateRunnable;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.video.VideoPlayerActivity;

/**
 * The video player's track choices: selects the audio or subtitle track on the engine and keeps
 * the choice on the media, audio under meta 150 and subtitles under meta 100.
 */
public final class a0 {
    public final VideoPlayerActivity g;

    public a0(VideoPlayerActivity g) {
        this.g = g;
    }

    public boolean setAudioTrack(int id) {
        if (!g.service.mediaPlayer.setAudioTrack(id)) {
            return false;
        }
        new MetaUpdateRunnable(0, id, g.service, this).run();
        return true;
    }

    public boolean setSpuTrack(int id) {
        if (!g.service.mediaPlayer.setSpuTrack(id)) {
            return false;
        }
        new MetaUpdateRunnable(1, id, g.service, this).run();
        return true;
    }
}

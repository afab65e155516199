package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.medialibrary.Medialibrary;
import org.videolan.medialibrary.interfaces.media.MediaWrapper;

import java.util.ArrayList;
import java.util.List;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.video.VideoPlayerActivity;

/**
 * Plays media: holds the engine's player and the play queue. Screens hand it media through
 * load(context, media, position).
 */
public class PlaybackService extends Service {
    private static final String EXTRA_LOCATIONS = "locations";
    private static final String EXTRA_POSITION = "position";

    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public final ArrayList<MediaWrapper> mediaList = new ArrayList<>();
    public int currentIndex = -1;
    /** The running service, while it runs; the player screens play through it. */
    public static PlaybackService instance;

    /** Starts the service, which then plays media's item at position with the rest as its queue. */
    public static void load(Context context, List<MediaWrapper> media, int position) {
        String[] locations = new String[media.size()];
        for (int i = 0; i < locations.length; i++) {
            locations[i] = media.get(i).getLocation();
        }
        context.startService(new Intent(context, PlaybackService.class)
                .putExtra(EXTRA_LOCATIONS, locations).putExtra(EXTRA_POSITION, position));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String[] locations = intent != null ? intent.getStringArrayExtra(EXTRA_LOCATIONS) : null;
        if (locations != null) {
            ArrayList<MediaWrapper> media = new ArrayList<>();
            for (String location : locations) {
                media.add(Medialibrary.getInstance().findMedia(new MediaWrapper(Uri.parse(location))));
            }
            load(media, intent.getIntExtra(EXTRA_POSITION, 0));
        }
        return START_NOT_STICKY;
    }

    public void load(List<MediaWrapper> media, int position) {
        mediaList.clear();
        mediaList.addAll(media);
        playIndex(position);
    }

    public void playIndex(int index) {
        currentIndex = index;
        MediaWrapper media = mediaList.get(index);
        Media engineMedia = new Media(media.getUri());
        engineMedia.setDuration(media.getLength());
        mediaPlayer.setMedia(engineMedia);
        mediaPlayer.play();
        Medialibrary.getInstance().addToHistory(media);
        if (engineMedia.hasVideo()) {
            VideoPlayerActivity.start(this);
        }
    }

    /** The media being played. */
    public MediaWrapper I() {
        return currentIndex >= 0 ? mediaList.get(currentIndex) : null;
    }

    public Medialibrary getMedialibrary() {
        return Medialibrary.getInstance();
    }

    @Override
    public void onDestroy() {
        mediaPlayer.stop();
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Runs playback as a started Android service with one engine player and a list-based queue.
 * Callers go through the static load, which puts media locations in the intent; onStartCommand
 * resolves each location through the media library, replaces the queue, and then playIndex puts
 * the chosen item on the engine. Every step that changes the media, the play state or the queue
 * ends in changed, which runs the registered callbacks. The static instance lets screens reach the
 * running service without binding.
 */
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
import java.util.Random;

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
    /**
     * Stays -1 until the first playIndex; getCurrentMedia treats any index outside the list as no
     * current media.
     */
    public int currentIndex = -1;
    public static final int REPEAT_NONE = 0;
    public static final int REPEAT_ONE = 1;
    public static final int REPEAT_ALL = 2;
    public boolean shuffle;
    /**
     * next and previous wrap around the queue only when this is REPEAT_ALL.
     */
    public int repeatType = REPEAT_NONE;
    private final Random random = new Random();
    // The media on the engine, which keeps the player's time when playback leaves it.
    private MediaWrapper playing;

    /** The running service; null while none runs. */
    public static PlaybackService instance;
    /** Screens that show the playback: run after each change of media, play state or queue. */
    public static final ArrayList<Runnable> callbacks = new ArrayList<>();

    /** Starts the service, which then plays media's item at position with the rest as its queue. */
    public static void load(Context context, List<MediaWrapper> media, int position) {
        // Only the location strings travel in the intent; onStartCommand rebuilds the media from
        // them.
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
        // Set here and cleared in onDestroy.
        instance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start with no intent or no locations leaves the current queue alone. START_NOT_STICKY
        // keeps the system from recreating the service after it is killed unless new start intents
        // are pending.
        String[] locations = intent != null ? intent.getStringArrayExtra(EXTRA_LOCATIONS) : null;
        if (locations != null) {
            ArrayList<MediaWrapper> media = new ArrayList<>();
            for (String location : locations) {
                media.add(Medialibrary.getInstance().findMedia(new MediaWrapper(Uri.parse(location))));
            }
            // A missing position extra defaults to the first item.
            load(media, intent.getIntExtra(EXTRA_POSITION, 0));
        }
        return START_NOT_STICKY;
    }

    public void load(List<MediaWrapper> media, int position) {
        // The queue is replaced, not appended to. position must be a valid index into media, since
        // playIndex reads it directly.
        mediaList.clear();
        mediaList.addAll(media);
        playIndex(position);
    }

    public void playIndex(int index) {
        // leave runs first so the outgoing media keeps its time before the engine switches to new
        // media.
        leave();
        currentIndex = index;
        MediaWrapper media = mediaList.get(index);
        Media engineMedia = new Media(media.getUri());
        engineMedia.setDuration(media.getLength());
        mediaPlayer.setMedia(engineMedia);
        // The audio and subtitle tracks chosen for the media before (meta 150 and 100) come back.
        mediaPlayer.setAudioTrack((int) media.getMetaLong(150));
        mediaPlayer.setSpuTrack((int) media.getMetaLong(100));
        // Recorded only after the new media is set up, so the next leave writes the time of this
        // media.
        playing = media;
        mediaPlayer.play();
        Medialibrary.getInstance().addToHistory(media);
        changed();
        // The video activity opens only when the engine media reports video.
        if (engineMedia.hasVideo()) {
            VideoPlayerActivity.start(this);
        }
    }

    /** The media being played. */
    public MediaWrapper getCurrentMedia() {
        return currentIndex >= 0 && currentIndex < mediaList.size() ? mediaList.get(currentIndex) : null;
    }

    public Medialibrary getMedialibrary() {
        return Medialibrary.getInstance();
    }

    /**
     * Plays the next item: a random other one when shuffling; after the last item the first when
     * repeating all, otherwise playback stops.
     */
    public void next() {
        int size = mediaList.size();
        int index = currentIndex + 1;
        if (shuffle && size > 1) {
            // Draws from size - 1 slots and steps over the current index, so shuffle never picks
            // the same item twice in a row and never stops on its own. For example, with size 4
            // and current 2, draws 0, 1 and 2 give 0, 1 and 3.
            index = random.nextInt(size - 1);
            if (index >= currentIndex) {
                index++;
            }
        } else if (index >= size) {
            if (repeatType != REPEAT_ALL) {
                stop();
                return;
            }
            index = 0;
        }
        playIndex(index);
    }

    /** Plays the item before the current one; before the first the last when repeating all. */
    public void previous() {
        int index = currentIndex - 1;
        if (index < 0) {
            // Before the first item, playback wraps to the last when repeating all and otherwise
            // plays the first again.
            index = repeatType == REPEAT_ALL ? mediaList.size() - 1 : 0;
        }
        playIndex(index);
    }

    public void playPause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.play();
            // Resuming marks the current media as playing again; pause leaves that mark in place,
            // but stop clears it through leave.
            playing = getCurrentMedia();
        }
        changed();
    }

    public void stop() {
        leave();
        mediaPlayer.stop();
        changed();
    }

    /** Keeps the player's time on the media it leaves, so that its progress shows how far it was watched. */
    private void leave() {
        if (playing != null) {
            playing.setTime(mediaPlayer.getTime());
            playing = null;
        }
    }

    public void changed() {
        // Iterates over a copy, so a callback may add or remove callbacks without breaking the
        // loop.
        for (Runnable callback : new ArrayList<>(callbacks)) {
            callback.run();
        }
    }

    @Override
    public void onDestroy() {
        mediaPlayer.stop();
        // instance is cleared before the callbacks run, so they already see no running service.
        instance = null;
        changed();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported: the service is only started.
        return null;
    }
}

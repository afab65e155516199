// Stand-in for the playback engine's player: keeps the player's state (media, playing, time, length, tracks, chapters, renderer, equalizer); it decodes and renders nothing.
package org.videolan.libvlc;

import android.net.Uri;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * libVLC's MediaPlayer is built from the library instance or a Media; this one has only the
 * default constructor.
 */
public class MediaPlayer {
    public static class TrackDescription {
        public final int id;
        public final String name;

        public TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * libVLC's Chapter also carries the chapter's duration; this one has only the start and the
     * name.
     */
    public static class Chapter {
        public final long timeOffset;
        public final String name;

        public Chapter(long timeOffset, String name) {
            this.timeOffset = timeOffset;
            this.name = name;
        }
    }

    // Ten bands with their gains in dB, and a few presets.
    public static class Equalizer {
        /**
         * These are fixed tables here, while the library asks the engine for band frequencies,
         * preset names and preset gains.
         */
        private static final float[] BANDS = { 31.25f, 62.5f, 125f, 250f, 500f, 1000f, 2000f, 4000f, 8000f, 16000f };
        private static final String[] PRESETS = { "Flat", "Classical", "Pop", "Rock", "Bass boost", "Treble boost" };
        private static final float[][] PRESET_AMPS = {
                { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
                { 0, 0, 0, 0, 0, 0, -4, -4, -4, -6 },
                { -1, 3, 5, 5, 3, 0, -1, -1, -1, -1 },
                { 5, 3, -3, -5, -2, 2, 5, 6, 6, 6 },
                { 6, 5, 4, 2, 0, 0, 0, 0, 0, 0 },
                { 0, 0, 0, 0, 0, 1, 3, 5, 6, 7 } };

        private float mPreAmp;
        private final float[] mAmps = new float[BANDS.length];

        public static Equalizer create() {
            return new Equalizer();
        }

        public static Equalizer createFromPreset(int index) {
            Equalizer equalizer = new Equalizer();
            // Only the band gains come from the preset, and the preamp stays 0; the library's
            // preset sets a preamp as well.
            System.arraycopy(PRESET_AMPS[index], 0, equalizer.mAmps, 0, BANDS.length);
            return equalizer;
        }

        public static int getPresetCount() {
            return PRESETS.length;
        }

        public static String getPresetName(int index) {
            return PRESETS[index];
        }

        public static int getBandCount() {
            return BANDS.length;
        }

        public static float getBandFrequency(int index) {
            return BANDS[index];
        }

        public float getPreAmp() {
            return mPreAmp;
        }

        public void setPreAmp(float preAmp) {
            mPreAmp = preAmp;
        }

        public float getAmp(int band) {
            return mAmps[band];
        }

        /**
         * Any value is stored and nothing is returned; the library's setAmp returns whether it
         * succeeded, and the engine holds gains within -20 to 20 dB.
         */
        public void setAmp(int band, float amp) {
            mAmps[band] = amp;
        }
    }

    // Credentials the user let the engine keep, by host.
    private static final HashMap<String, String> sCredentials = new HashMap<>();

    private Media mMedia;
    private boolean mPlaying;
    private long mTime;
    private long mStartedAt;
    private int mNextTrackId;
    private final ArrayList<TrackDescription> mVideoTracks = new ArrayList<>();
    private final ArrayList<TrackDescription> mAudioTracks = new ArrayList<>();
    private final ArrayList<TrackDescription> mSpuTracks = new ArrayList<>();
    private int mVideoTrack = -1;
    private int mAudioTrack = -1;
    private int mSpuTrack = -1;
    private RendererItem mRenderer;
    private Equalizer mEqualizer;
    // The media's own picture and sound, then the tracks of the files beside it; subtitles start off.
    public void setMedia(Media media) {
        mMedia = media;
        mPlaying = false;
        mTime = 0;
        mNextTrackId = 0;
        mVideoTracks.clear();
        mAudioTracks.clear();
        mSpuTracks.clear();
        if (media != null) {
            if (media.hasVideo()) {
                mVideoTracks.add(new TrackDescription(mNextTrackId++, "Track 1"));
            }
            mAudioTracks.add(new TrackDescription(mNextTrackId++, "Track 1"));
            for (Media.Slave slave : media.getSlaves()) {
                addTrack(slave);
            }
        }
        mVideoTrack = mVideoTracks.isEmpty() ? -1 : mVideoTracks.get(0).id;
        mAudioTrack = mAudioTracks.isEmpty() ? -1 : mAudioTracks.get(0).id;
        mSpuTrack = -1;
    }

    public Media getMedia() {
        return mMedia;
    }

    // A location that names a user but no password asks for the login first, unless it was stored.
    public void play() {
        // The library starts playback asynchronously and reports it through events; here the state
        // flips at once and no event is sent.
        if (mMedia == null || mPlaying) {
            return;
        }
        Uri uri = mMedia.getUri();
        String user = uri.getEncodedUserInfo();
        if (user != null && !user.contains(":")) {
            String stored = sCredentials.get(uri.getHost());
            if (stored == null) {
                askLogin(mMedia, uri.getUserInfo());
                return;
            }
            mMedia.setUri(withUserInfo(uri, stored));
        }
        mPlaying = true;
        mStartedAt = SystemClock.elapsedRealtime();
    }

    private void askLogin(Media media, String user) {
        Uri uri = media.getUri();
        Dialog.displayLogin("Authentication", "Please enter a user name and password for " + uri.getHost(), user, true,
                (dialog, action) -> {
                    if (action != 1 || media != mMedia) {
                        return;
                    }
                    Dialog.LoginDialog login = (Dialog.LoginDialog) dialog;
                    String userInfo = Uri.encode(login.getUsername()) + ":" + Uri.encode(login.getPassword());
                    if (login.isStore()) {
                        sCredentials.put(uri.getHost(), userInfo);
                    }
                    media.setUri(withUserInfo(uri, userInfo));
                    play();
                });
    }

    private static Uri withUserInfo(Uri uri, String userInfo) {
        String host = uri.getPort() != -1 ? uri.getHost() + ":" + uri.getPort() : uri.getHost();
        return uri.buildUpon().encodedAuthority(userInfo + "@" + host).build();
    }

    public void pause() {
        if (mPlaying) {
            mTime = getTime();
            mPlaying = false;
        }
    }

    public void stop() {
        mPlaying = false;
        mTime = 0;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    // While playing, time runs with the clock, up to the length when it is known.
    public long getTime() {
        if (!mPlaying) {
            return mTime;
        }
        // This is clock time since play or setTime, not a decoded position as in the library.
        long time = mTime + SystemClock.elapsedRealtime() - mStartedAt;
        long length = getLength();
        return length > 0 ? Math.min(time, length) : time;
    }

    public void setTime(long time) {
        mTime = time;
        mStartedAt = SystemClock.elapsedRealtime();
    }

    public long getLength() {
        return mMedia != null ? mMedia.getDuration() : 0;
    }

    public float getPosition() {
        long length = getLength();
        return length > 0 ? (float) getTime() / length : 0f;
    }

    public void setPosition(float position) {
        setTime((long) (position * getLength()));
    }

    private TrackDescription addTrack(Media.Slave slave) {
        TrackDescription track = new TrackDescription(mNextTrackId++, slave.name);
        (slave.type == Media.SLAVE_SUBTITLE ? mSpuTracks : mAudioTracks).add(track);
        return track;
    }

    // Adds a subtitle or audio file to the current media, and selects it when asked.
    public boolean addSlave(int type, Uri uri, boolean select) {
        if (mMedia == null) {
            return false;
        }
        TrackDescription track = addTrack(mMedia.addSlave(type, uri));
        if (select) {
            if (type == Media.SLAVE_SUBTITLE) {
                setSpuTrack(track.id);
            } else {
                setAudioTrack(track.id);
            }
        }
        return true;
    }

    public TrackDescription[] getVideoTracks() {
        return mVideoTracks.toArray(new TrackDescription[0]);
    }

    public TrackDescription[] getAudioTracks() {
        return mAudioTracks.toArray(new TrackDescription[0]);
    }

    public TrackDescription[] getSpuTracks() {
        return mSpuTracks.toArray(new TrackDescription[0]);
    }

    public int getSpuTracksCount() {
        return mSpuTracks.size();
    }

    public int getVideoTrack() {
        return mVideoTrack;
    }

    public int getAudioTrack() {
        return mAudioTrack;
    }

    public int getSpuTrack() {
        return mSpuTrack;
    }

    // A track id of the list, or -1 for none.
    private boolean has(ArrayList<TrackDescription> tracks, int id) {
        for (TrackDescription track : tracks) {
            if (track.id == id) {
                return true;
            }
        }
        return id == -1;
    }

    public boolean setVideoTrack(int id) {
        if (!has(mVideoTracks, id)) {
            return false;
        }
        mVideoTrack = id;
        return true;
    }

    public boolean setAudioTrack(int id) {
        if (!has(mAudioTracks, id)) {
            return false;
        }
        mAudioTrack = id;
        return true;
    }

    public boolean setSpuTrack(int id) {
        if (!has(mSpuTracks, id)) {
            return false;
        }
        mSpuTrack = id;
        return true;
    }

    // The chapters of the media's chapter file; each lasts until the next, the last until the end when known.
    public Chapter[] getChapters() {
        // libVLC's getChapters takes a title index; this one takes none and reads the media's
        // chapter file.
        if (mMedia == null) {
            return new Chapter[0];
        }
        int count = mMedia.mChapterTimes.size();
        Chapter[] chapters = new Chapter[count];
        for (int i = 0; i < count; i++) {
            chapters[i] = new Chapter(mMedia.mChapterTimes.get(i), mMedia.mChapterNames.get(i));
        }
        return chapters;
    }

    // The last chapter that starts at or before the time, or -1.
    public int getChapter() {
        Chapter[] chapters = getChapters();
        long time = getTime();
        int current = -1;
        for (int i = 0; i < chapters.length && chapters[i].timeOffset <= time; i++) {
            current = i;
        }
        return current;
    }

    public void setChapter(int chapter) {
        setTime(getChapters()[chapter].timeOffset);
    }

    // Where playback goes; null is this device.
    public void setRenderer(RendererItem renderer) {
        mRenderer = renderer;
    }

    public RendererItem getRenderer() {
        return mRenderer;
    }

    // null turns the equalizer off.
    public void setEqualizer(Equalizer equalizer) {
        // libVLC's setEqualizer returns whether it was applied; here it only keeps the object.
        mEqualizer = equalizer;
    }

    public Equalizer getEqualizer() {
        return mEqualizer;
    }
}

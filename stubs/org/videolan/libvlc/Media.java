// Stand-in for the playback engine's media: a location with the subtitle, audio and chapter files that lie beside it; it reads no stream.
package org.videolan.libvlc;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Media {
    public static final int SLAVE_SUBTITLE = 0;
    public static final int SLAVE_AUDIO = 1;

    private static final Pattern AUDIO = Pattern.compile(".*\\.(aac|aiff|amr|ape|flac|m4a|mid|mp2|mp3|oga|ogg|opus|wav|wma)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern SUBTITLE_FILE = Pattern.compile(".*\\.(ass|smi|srt|ssa|sub|vtt)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern AUDIO_FILE = Pattern.compile(".*\\.(ac3|dts|eac3|mka)$", Pattern.CASE_INSENSITIVE);
    // Chapter lines of a "<name>.chapters.txt" file: CHAPTER01=00:01:30.500 and CHAPTER01NAME=Intro.
    private static final Pattern CHAPTER = Pattern.compile("CHAPTER(\\d+)(NAME)?=(.*)");

    // An extra track from a file: a subtitle or an audio track.
    public static class Slave {
        public final int type;
        public final Uri uri;
        public final String name;

        /**
         * libVLC's Slave holds a type, a priority and a String uri; this one has no priority and
         * adds a display name.
         */
        public Slave(int type, Uri uri, String name) {
            this.type = type;
            this.uri = uri;
            this.name = name;
        }
    }

    private Uri mUri;
    private long mDuration;
    private final ArrayList<Slave> mSlaves = new ArrayList<>();
    final ArrayList<Long> mChapterTimes = new ArrayList<>();
    final ArrayList<String> mChapterNames = new ArrayList<>();

    /**
     * libVLC's Media constructors also take the library instance; this one reads no stream and
     * only lists the files beside a local path.
     */
    public Media(Uri uri) {
        mUri = uri;
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            findSideFiles(new File(uri.getPath()));
        }
    }

    public Uri getUri() {
        return mUri;
    }

    void setUri(Uri uri) {
        mUri = uri;
    }

    // The length in ms, as the app knows it (the engine reads none); 0 when unknown.
    public long getDuration() {
        return mDuration;
    }

    /**
     * The library has no such setter; its duration comes from the engine once the media is parsed.
     */
    public void setDuration(long duration) {
        mDuration = duration;
    }

    // Every location but an audio file is taken to carry a picture.
    public boolean hasVideo() {
        String name = mUri.getLastPathSegment();
        return name == null || !AUDIO.matcher(name).matches();
    }

    public Slave addSlave(int type, Uri uri) {
        String name = uri.getLastPathSegment();
        Slave slave = new Slave(type, uri, name != null ? name : uri.toString());
        mSlaves.add(slave);
        return slave;
    }

    public Slave[] getSlaves() {
        return mSlaves.toArray(new Slave[0]);
    }

    // "movie.en.srt" beside "movie.mkv" is the subtitle "en", "movie.fr.mka" the audio track "fr".
    private void findSideFiles(File file) {
        String name = file.getName();
        String base = name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
        File[] siblings = file.getParentFile() != null ? file.getParentFile().listFiles() : null;
        if (siblings == null) {
            return;
        }
        Arrays.sort(siblings);
        for (File sibling : siblings) {
            String other = sibling.getName();
            if (other.equals(name) || !other.startsWith(base + ".")) {
                continue;
            }
            String rest = other.substring(base.length() + 1);
            String trackName = rest.lastIndexOf('.') > 0 ? rest.substring(0, rest.lastIndexOf('.')) : other;
            if (other.equals(base + ".chapters.txt")) {
                readChapters(sibling);
            } else if (SUBTITLE_FILE.matcher(other).matches()) {
                mSlaves.add(new Slave(SLAVE_SUBTITLE, Uri.fromFile(sibling), trackName));
            } else if (AUDIO_FILE.matcher(other).matches()) {
                mSlaves.add(new Slave(SLAVE_AUDIO, Uri.fromFile(sibling), trackName));
            }
        }
    }

    private void readChapters(File file) {
        TreeMap<Integer, Long> times = new TreeMap<>();
        TreeMap<Integer, String> names = new TreeMap<>();
        try {
            for (String line : Files.readAllLines(file.toPath())) {
                Matcher m = CHAPTER.matcher(line.trim());
                if (!m.matches()) {
                    continue;
                }
                int number = Integer.parseInt(m.group(1));
                if (m.group(2) != null) {
                    names.put(number, m.group(3));
                } else {
                    String[] parts = m.group(3).split(":");
                    times.put(number, Long.parseLong(parts[0]) * 3600000L + Long.parseLong(parts[1]) * 60000L
                            + Math.round(Double.parseDouble(parts[2]) * 1000));
                }
            }
        } catch (IOException | RuntimeException e) {
            // An unreadable chapter file gives the chapters read so far.
        }
        for (Integer number : times.keySet()) {
            mChapterTimes.add(times.get(number));
            mChapterNames.add(names.getOrDefault(number, "Chapter " + number));
        }
    }
}

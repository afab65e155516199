// Stand-in for the media library's media type: one video, audio, folder or stream location with its tags, length and stored settings.
package org.videolan.medialibrary.interfaces.media;

import android.net.Uri;

import org.videolan.medialibrary.media.MediaLibraryItem;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

public class MediaWrapper extends MediaLibraryItem {
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_DIR = 2;
    public static final int TYPE_STREAM = 3;

    private static final Pattern VIDEO = Pattern.compile(".*\\.(3gp|avi|divx|flv|m2ts|m4v|mkv|mov|mp4|mpeg|mpg|mts|ogv|ts|vob|webm|wmv)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern AUDIO = Pattern.compile(".*\\.(aac|aiff|amr|ape|flac|m4a|mid|mp2|mp3|oga|ogg|opus|wav|wma)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern IMAGE = Pattern.compile(".*\\.(jpe?g|png)$", Pattern.CASE_INSENSITIVE);

    private final Uri mUri;
    private final int mType;
    private long mLength;
    private long mTime;
    private long mLastModified;
    private String mArtist;
    private String mAlbum;
    private String mGenre;
    private final HashMap<Integer, Long> mMeta = new HashMap<>();

    public MediaWrapper(Uri uri) {
        this(0, uri);
    }

    public MediaWrapper(long id, Uri uri) {
        super(id, titleOf(uri));
        this.mUri = uri;
        this.mType = typeOf(uri);
        File file = getFile();
        this.mLastModified = file != null ? file.lastModified() : 0;
    }

    // Video and audio by extension, folders for local directories, any other non-local location is a stream.
    public static int typeOf(Uri uri) {
        String name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "";
        boolean local = uri.getScheme() == null || "file".equals(uri.getScheme());
        if (local && new File(uri.getPath()).isDirectory()) {
            return TYPE_DIR;
        }
        if (VIDEO.matcher(name).matches()) {
            return TYPE_VIDEO;
        }
        if (AUDIO.matcher(name).matches()) {
            return TYPE_AUDIO;
        }
        return local ? TYPE_UNKNOWN : TYPE_STREAM;
    }

    // The file name without its extension, or the whole location when it has no path.
    private static String titleOf(Uri uri) {
        String name = uri.getLastPathSegment();
        if (name == null || name.isEmpty()) {
            return uri.toString();
        }
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    @Override
    public int getItemType() {
        return TYPE_MEDIA;
    }

    @Override
    public String getDescription() {
        return mType == TYPE_AUDIO ? mArtist : null;
    }

    @Override
    public MediaWrapper[] getTracks() {
        return new MediaWrapper[] { this };
    }

    // An image beside a local file, such as the album's cover.jpg.
    @Override
    public String getArtworkMrl() {
        // Takes the first JPEG or PNG file in the media's folder, and gives null for a stream. The
        // library's media returns the artwork location it stored.
        File file = getFile();
        File[] siblings = file != null && file.getParentFile() != null ? file.getParentFile().listFiles() : null;
        if (siblings != null) {
            for (File sibling : siblings) {
                if (IMAGE.matcher(sibling.getName()).matches()) {
                    return Uri.fromFile(sibling).toString();
                }
            }
        }
        return null;
    }

    public Uri getUri() {
        return mUri;
    }

    public String getLocation() {
        return mUri.toString();
    }

    public String getFileName() {
        return mUri.getLastPathSegment();
    }

    // The local file, or null for a stream.
    public File getFile() {
        return mUri.getScheme() == null || "file".equals(mUri.getScheme()) ? new File(mUri.getPath()) : null;
    }

    public int getType() {
        return mType;
    }

    public long getLength() {
        return mLength;
    }

    public void setLength(long length) {
        this.mLength = length;
    }

    // Where playback stopped last time, to resume there.
    public long getTime() {
        return mTime;
    }

    public void setTime(long time) {
        this.mTime = time;
    }

    public long getLastModified() {
        return mLastModified;
    }

    public String getArtist() {
        return mArtist;
    }

    public void setArtist(String artist) {
        this.mArtist = artist;
    }

    public String getAlbum() {
        return mAlbum;
    }

    public void setAlbum(String album) {
        this.mAlbum = album;
    }

    public String getGenre() {
        return mGenre;
    }

    public void setGenre(String genre) {
        this.mGenre = genre;
    }

    /**
     * These settings live only in this map and are lost with the process, unlike the library,
     * which writes them to its database. A type that was never set reads 0 here.
     */
    public synchronized long getMetaLong(int type) {
        Long value = mMeta.get(type);
        return value != null ? value : 0L;
    }

    public synchronized void setLongMeta(int type, long value) {
        mMeta.put(type, value);
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%s (%s)", mTitle, mUri);
    }
}

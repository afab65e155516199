// Stand-in for the media library's item base type: id, title, description, item type and the media it holds.
package org.videolan.medialibrary.media;

import org.videolan.medialibrary.Medialibrary;
import org.videolan.medialibrary.interfaces.media.MediaWrapper;

public abstract class MediaLibraryItem {
    public static final int TYPE_ALBUM = 2;
    public static final int TYPE_ARTIST = 4;
    public static final int TYPE_GENRE = 8;
    public static final int TYPE_PLAYLIST = 16;
    public static final int TYPE_MEDIA = 32;
    public static final int TYPE_DUMMY = 64;
    public static final int TYPE_STORAGE = 128;
    public static final int TYPE_FOLDER = 256;
    public static final int TYPE_VIDEO_GROUP = 512;

    protected final long mId;
    protected String mTitle;

    protected MediaLibraryItem(long id, String title) {
        this.mId = id;
        this.mTitle = title;
    }

    public abstract int getItemType();

    public long getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getDescription() {
        return null;
    }

    public String getArtworkMrl() {
        return null;
    }

    // Whether the library's media belongs to this item (album, artist, genre, folder).
    public boolean holds(MediaWrapper media) {
        return false;
    }

    public MediaWrapper[] getTracks() {
        return Medialibrary.getInstance().getTracks(this);
    }

    public int getTracksCount() {
        return getTracks().length;
    }
}

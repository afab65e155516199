// Stand-in for the media library's album: the audio tracks that share an album and album artist.
package org.videolan.medialibrary.interfaces.media;

import org.videolan.medialibrary.media.MediaLibraryItem;

public class Album extends MediaLibraryItem {
    private final String mArtist;

    public Album(long id, String title, String artist) {
        super(id, title);
        this.mArtist = artist;
    }

    @Override
    public int getItemType() {
        return TYPE_ALBUM;
    }

    @Override
    public String getDescription() {
        return mArtist;
    }

    @Override
    public boolean holds(MediaWrapper media) {
        return mTitle.equals(media.getAlbum()) && mArtist.equals(media.getArtist());
    }

    @Override
    public String getArtworkMrl() {
        // Uses the first track's artwork, while the library's album returns artwork stored with
        // it.
        MediaWrapper[] tracks = getTracks();
        return tracks.length > 0 ? tracks[0].getArtworkMrl() : null;
    }
}

// Stand-in for the media library's artist: the audio tracks of one artist.
package org.videolan.medialibrary.interfaces.media;

import org.videolan.medialibrary.media.MediaLibraryItem;

public class Artist extends MediaLibraryItem {
    public Artist(long id, String name) {
        super(id, name);
    }

    @Override
    public int getItemType() {
        return TYPE_ARTIST;
    }

    @Override
    public boolean holds(MediaWrapper media) {
        return mTitle.equals(media.getArtist());
    }
}

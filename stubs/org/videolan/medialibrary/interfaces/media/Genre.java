// Stand-in for the media library's genre: the audio tracks of one genre.
package org.videolan.medialibrary.interfaces.media;

import org.videolan.medialibrary.media.MediaLibraryItem;

public class Genre extends MediaLibraryItem {
    public Genre(long id, String name) {
        super(id, name);
    }

    @Override
    public int getItemType() {
        return TYPE_GENRE;
    }

    @Override
    public boolean holds(MediaWrapper media) {
        return mTitle.equals(media.getGenre());
    }
}

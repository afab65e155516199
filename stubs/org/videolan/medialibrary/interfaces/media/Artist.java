// Stand-in for the media library's artist: the audio tracks and albums of one artist.
package org.videolan.medialibrary.interfaces.media;

import org.videolan.medialibrary.Medialibrary;
import org.videolan.medialibrary.media.MediaLibraryItem;

import java.util.ArrayList;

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

    public Album[] getAlbums() {
        ArrayList<Album> albums = new ArrayList<>();
        for (Album album : Medialibrary.getInstance().getAlbums()) {
            if (mTitle.equals(album.getAlbumArtist())) {
                albums.add(album);
            }
        }
        return albums.toArray(new Album[0]);
    }
}

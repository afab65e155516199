// Stand-in for the media library's playlist: a named, ordered list of media the user makes.
package org.videolan.medialibrary.interfaces.media;

import org.videolan.medialibrary.media.MediaLibraryItem;

import java.util.ArrayList;

public class Playlist extends MediaLibraryItem {
    private final ArrayList<MediaWrapper> mTracks = new ArrayList<>();

    public Playlist(long id, String name) {
        super(id, name);
    }

    @Override
    public int getItemType() {
        return TYPE_PLAYLIST;
    }

    @Override
    public synchronized MediaWrapper[] getTracks() {
        return mTracks.toArray(new MediaWrapper[0]);
    }

    @Override
    public synchronized int getTracksCount() {
        return mTracks.size();
    }

    public synchronized void append(MediaWrapper media) {
        mTracks.add(media);
    }
}

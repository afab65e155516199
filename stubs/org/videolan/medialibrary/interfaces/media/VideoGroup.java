// Stand-in for the media library's video group: a named set of videos the user gathers.
package org.videolan.medialibrary.interfaces.media;

import org.videolan.medialibrary.media.MediaLibraryItem;

import java.util.ArrayList;

public class VideoGroup extends MediaLibraryItem {
    private final ArrayList<MediaWrapper> mVideos = new ArrayList<>();

    public VideoGroup(long id, String name) {
        super(id, name);
    }

    @Override
    public int getItemType() {
        return TYPE_VIDEO_GROUP;
    }

    @Override
    public synchronized MediaWrapper[] getTracks() {
        return mVideos.toArray(new MediaWrapper[0]);
    }

    @Override
    public synchronized int getTracksCount() {
        return mVideos.size();
    }

    public synchronized void add(MediaWrapper video) {
        if (!mVideos.contains(video)) {
            mVideos.add(video);
        }
    }
}

// Stand-in for the media library's video group: the videos of one folder, named after it, and the videos the user adds.
package org.videolan.medialibrary.interfaces.media;

import org.videolan.medialibrary.media.MediaLibraryItem;

import java.io.File;
import java.util.ArrayList;

public class VideoGroup extends MediaLibraryItem {
    private final File mDir;
    private final ArrayList<MediaWrapper> mAdded = new ArrayList<>();

    public VideoGroup(long id, File dir) {
        super(id, dir.getName());
        this.mDir = dir;
    }

    @Override
    public int getItemType() {
        return TYPE_VIDEO_GROUP;
    }

    @Override
    public synchronized boolean holds(MediaWrapper media) {
        return media.getType() == MediaWrapper.TYPE_VIDEO && mDir.equals(media.getFile().getParentFile()) || mAdded.contains(media);
    }

    public synchronized void add(MediaWrapper video) {
        if (!mAdded.contains(video)) {
            mAdded.add(video);
        }
    }
}

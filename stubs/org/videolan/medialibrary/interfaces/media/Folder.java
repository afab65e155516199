// Stand-in for the media library's folder: the video and audio files found in one directory.
package org.videolan.medialibrary.interfaces.media;

import org.videolan.medialibrary.media.MediaLibraryItem;

import java.io.File;

public class Folder extends MediaLibraryItem {
    private final File mDir;

    public Folder(long id, File dir) {
        super(id, dir.getName());
        this.mDir = dir;
    }

    @Override
    public int getItemType() {
        return TYPE_FOLDER;
    }

    @Override
    public String getDescription() {
        return mDir.getPath();
    }

    @Override
    public boolean holds(MediaWrapper media) {
        File file = media.getFile();
        return file != null && mDir.equals(file.getParentFile());
    }
}

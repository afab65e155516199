// Stand-in for the media library's storage item: a folder that can be chosen as a place to scan.
package org.videolan.medialibrary.media;

import android.net.Uri;

public class Storage extends MediaLibraryItem {
    private final Uri mUri;

    public Storage(Uri uri) {
        super(0, uri.getLastPathSegment());
        this.mUri = uri;
    }

    @Override
    public int getItemType() {
        return TYPE_STORAGE;
    }

    @Override
    public String getDescription() {
        return mUri.getPath();
    }

    public Uri getUri() {
        return mUri;
    }
}

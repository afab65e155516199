// Stand-in for the media library's placeholder item: a title with no media, e.g. a section header.
package org.videolan.medialibrary.media;

public class DummyItem extends MediaLibraryItem {
    public DummyItem(String title) {
        super(0, title);
    }

    @Override
    public int getItemType() {
        return TYPE_DUMMY;
    }
}

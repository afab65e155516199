// Stand-in for the media library's placeholder item: a title (and description) with no media, e.g. a section header.
package org.videolan.medialibrary.media;

public class DummyItem extends MediaLibraryItem {
    private final String mDescription;

    public DummyItem(String title) {
        this(0, title, null);
    }

    public DummyItem(long id, String title, String description) {
        super(id, title);
        this.mDescription = description;
    }

    @Override
    public int getItemType() {
        return TYPE_DUMMY;
    }

    @Override
    public String getDescription() {
        return mDescription;
    }
}

/*
 * Static binding adapters: one builds a spoken description from an item's title and description,
 * and the other passes thumbnail requests on to ImageLoader.
 */
package app.gui.helpers;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import org.videolan.medialibrary.media.MediaLibraryItem;

/**
 * Binding adapters of the media cards and rows.
 */
public class BindingAdapters {
    /** The view reads out the item: its title and, where it has one, its description. */
    public static void setMediaText(TextView view, MediaLibraryItem item) {
        String description = item != null ? item.getDescription() : null;
        // Example: title Song with an empty description gives Song; with description Artist it
        // gives Song, Artist. A null item clears the description.
        view.setContentDescription(item == null ? null : TextUtils.isEmpty(description) ? item.getTitle() : item.getTitle() + ", " + description);
    }

    public static void setMediaThumbnail(ImageView view, MediaLibraryItem item, int width, boolean flag1, boolean flag2) {
        ImageLoader.loadImage(view, item, width, flag1, flag2);
    }
}

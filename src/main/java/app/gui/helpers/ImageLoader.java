/*
 * Both overloads end in ImagesKt.loadImage with a Uri. The item overload first turns the item's
 * artwork mrl into a Uri and passes null when there is none.
 */
package app.gui.helpers;

import android.net.Uri;
import android.widget.ImageView;

import app.ui.image.ImagesKt;

import org.videolan.medialibrary.media.MediaLibraryItem;

/**
 * Puts an item's artwork into an image view, read off the main thread (app.ui.image.loadImage).
 */
public class ImageLoader {
    /** The item's artwork file, when it has one; otherwise the view keeps what it shows. The size and the two flags change nothing here. */
    public static void loadImage(ImageView view, MediaLibraryItem item, int size, boolean flag1, boolean flag2) {
        String mrl = item != null ? item.getArtworkMrl() : null;
        // Uri.parse only ever gets a non-null mrl; a null item or a null mrl goes on as a null
        // uri.
        ImagesKt.loadImage(view, mrl != null ? Uri.parse(mrl) : null);
    }

    /** The image at a local uri; otherwise the view keeps what it shows. The flag changes nothing here. */
    public static void loadImage(ImageView view, Uri uri, boolean flag) {
        ImagesKt.loadImage(view, uri);
    }
}

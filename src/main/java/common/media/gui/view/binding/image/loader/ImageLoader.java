/*
 * Static helpers the TV bindings use to hand a media item's artwork URI to the shared image loader
 * and to set the item's title as a content description.
 */
package common.media.gui.view.binding.image.loader;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.image.ImagesKt;

import org.videolan.medialibrary.media.MediaLibraryItem;

/**
 * Binding adapters that show a media library item's picture and name in the TV items.
 */
public final class ImageLoader {
    /** Loads the item's artwork into the view; an item without artwork cancels an earlier load. */
    public static void loadImage(ImageView view, MediaLibraryItem item, int width, boolean tv, boolean card) {
        String artwork = item == null ? null : item.getArtworkMrl();
        // A null item and missing artwork both pass a null URI to loadImage.
        ImagesKt.loadImage(view, artwork == null ? null : Uri.parse(artwork));
    }

    /** Names the item on the view for accessibility services. */
    public static void bindItem(TextView view, MediaLibraryItem item) {
        // A null item clears the description.
        view.setContentDescription(item == null ? null : item.getTitle());
    }
}

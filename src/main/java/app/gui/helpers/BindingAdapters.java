package app.gui.helpers;

import android.widget.ImageView;

import org.videolan.medialibrary.media.MediaLibraryItem;

/**
 * Binding adapters of the simple rows.
 */
public class BindingAdapters {
    public static void setMediaThumbnail(ImageView view, MediaLibraryItem item, int width, boolean flag1, boolean flag2) {
        ImageLoader.loadImage(view, item, width, flag1, flag2);
    }
}

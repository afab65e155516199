package app.gui.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import org.videolan.medialibrary.media.MediaLibraryItem;

/**
 * Puts an item's artwork into an image view.
 */
public class ImageLoader {
    /**
     * The item's artwork file, when it has one; otherwise the view keeps what it shows. The size and
     * the two flags change nothing here.
     */
    public static void loadImage(ImageView view, MediaLibraryItem item, int size, boolean flag1, boolean flag2) {
        String mrl = item != null ? item.getArtworkMrl() : null;
        Bitmap bitmap = mrl != null ? BitmapFactory.decodeFile(Uri.parse(mrl).getPath()) : null;
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    /** The image at a local uri; otherwise the view keeps what it shows. The flag changes nothing here. */
    public static void loadImage(ImageView view, Uri uri, boolean flag) {
        Bitmap bitmap = uri != null ? BitmapFactory.decodeFile(uri.getPath()) : null;
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}

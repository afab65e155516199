/*
 * Gives binding layouts one static entry point that loads an image into an ImageView by handing
 * only the view and uri to ImagesKt.loadImage.
 */
package shared.common.resources.ui.binding.adapters.image;

import android.net.Uri;
import android.widget.ImageView;

import app.ui.image.ImagesKt;

/**
 * Image binding adapters of the scraping rows.
 */
public class BindingAdapters {
    /**
     * Shows the picture at uri in view, read off the main thread (app.ui.image.loadImage). The rows
     * pass false for flag; this loader has no variant for it.
     */
    public static void loadImage(ImageView view, Uri uri, boolean flag) {
        ImagesKt.loadImage(view, uri);
    }
}

package shared.common.resources.ui.binding.adapters.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Image binding adapters of the scraping rows.
 */
public class BindingAdapters {
    /**
     * Shows the picture at uri (http, https, file or content) in view, read off the main thread.
     * The view keeps what it shows when uri is null or the picture can't be read. The rows pass
     * false for flag; this loader has no variant for it.
     */
    public static void loadImage(ImageView view, Uri uri, boolean flag) {
        if (uri == null) {
            return;
        }
        final Context context = view.getContext().getApplicationContext();
        ArchTaskExecutor.getInstance().executeOnDiskIO(() -> {
            Bitmap bitmap;
            String scheme = uri.getScheme();
            try (InputStream in = "http".equals(scheme) || "https".equals(scheme) ? new URL(uri.toString()).openStream() : context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return;
            }
            if (bitmap != null) {
                ArchTaskExecutor.getInstance().postToMainThread(() -> view.setImageBitmap(bitmap));
            }
        });
    }
}

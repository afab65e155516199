/*
 * Loads a bitmap into an ImageView on the disk IO executor, using the view's tag to mark the
 * latest request.
 */
package app.ui.image

import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import androidx.arch.core.executor.ArchTaskExecutor
import java.io.IOException
import java.net.URL

/**
 * Decodes the picture at [uri] (a file, a content or an http(s) location) off the main thread and
 * shows it, unless the view was given another picture meanwhile. A null [uri] only cancels that.
 */
fun ImageView.loadImage(uri: Uri?) {
    // The tag is set before any work starts, so any later call, even with null, makes this load's
    // result be dropped.
    tag = uri
    if (uri == null) return
    val resolver = context.contentResolver
    ArchTaskExecutor.getInstance().executeOnDiskIO {
        val bitmap = try {
            val input = if (uri.scheme == "http" || uri.scheme == "https") URL(uri.toString()).openStream() else resolver.openInputStream(uri)
            input?.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        }
        // Runs on the view's thread; comparing the tag with this uri discards superseded results,
        // and a failed decode leaves the view as it is.
        if (bitmap != null) post { if (tag == uri) setImageBitmap(bitmap) }
    }
}

/*
 * Callback that receives the tapped media library item itself.
 */
package app.ui.screens.browser;

import org.videolan.medialibrary.media.MediaLibraryItem;

/**
 * What a simple row does when it is tapped.
 */
public interface MediaItemClickHandler {
    void onClick(MediaLibraryItem item);
}

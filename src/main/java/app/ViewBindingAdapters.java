/*
 * Static adapters for audio browser text views: an item's title, a plain string, and the selected
 * state that starts marquee scrolling.
 */
package app;

import android.widget.TextView;

import org.videolan.medialibrary.media.MediaLibraryItem;

/**
 * Binding adapters of the audio browser cards.
 */
public class ViewBindingAdapters {
    public static void setMediaTitle(TextView view, MediaLibraryItem item) {
        // A null item clears the text instead of throwing.
        view.setText(item != null ? item.getTitle() : null);
    }

    public static void setText(TextView view, String text) {
        view.setText(text);
    }

    /** A selected single-line text scrolls (marquee) when it is too long. */
    public static void setMarqueeEnabled(TextView view, boolean enabled) {
        view.setSelected(enabled);
    }
}

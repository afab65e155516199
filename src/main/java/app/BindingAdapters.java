package app;

import android.widget.TextView;

/**
 * Binding adapters of the media cards.
 */
public class BindingAdapters {
    public static void bindTitle(TextView view, String title) {
        view.setText(title);
    }

    /** A selected single-line text scrolls (marquee) when it is too long. */
    public static void setTextSelected(TextView view, boolean selected) {
        view.setSelected(selected);
    }

    public static void bindDescription(TextView view, String description) {
        view.setText(description);
    }
}

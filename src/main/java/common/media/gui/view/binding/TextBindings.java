/*
 * Static setters the TV item bindings call to put the title and duration text on their views.
 */
package common.media.gui.view.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Binding adapters for the texts of the TV items.
 */
public final class TextBindings {
    public static void bindTitle(TextView view, String title) {
        // A null title leaves the view empty.
        view.setText(title);
    }

    /** The duration text; an item without one hides the view. */
    public static void bindDuration(TextView view, String duration) {
        view.setText(duration);
        view.setVisibility(TextUtils.isEmpty(duration) ? View.GONE : View.VISIBLE);
    }
}

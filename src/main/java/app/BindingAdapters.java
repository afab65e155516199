/*
 * Static binding adapters that pass bound values straight to a text view or a guideline, with no
 * checks or conversion of their own.
 */
package app;

import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

/**
 * Binding adapters of the media cards and the audio player.
 */
public class BindingAdapters {
    public static void bindTitle(TextView view, String title) {
        // A null title shows as empty text, since TextView.setText treats null that way.
        view.setText(title);
    }

    /** A selected single-line text scrolls (marquee) when it is too long. */
    public static void setTextSelected(TextView view, boolean selected) {
        view.setSelected(selected);
    }

    public static void bindDescription(TextView view, String description) {
        view.setText(description);
    }

    /** Places the guideline at that fraction of its parent's size. */
    public static void setGuidelinePercent(Guideline view, float percent) {
        // Example: 0.5 puts the guideline halfway across its parent.
        view.setGuidelinePercent(percent);
    }
}

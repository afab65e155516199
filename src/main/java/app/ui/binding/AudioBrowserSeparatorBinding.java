/*
 * Abstract base of the section-header binding. It holds the title text view and the item whose
 * title is shown; the subclass does the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.videolan.medialibrary.media.MediaLibraryItem;

/**
 * Base of the section header binding: one text view showing a DummyItem's title (variable item).
 */
public abstract class AudioBrowserSeparatorBinding extends ViewDataBinding {
    public final TextView titleView;
    /**
     * Set by the subclass's setVariable and null until then.
     */
    public MediaLibraryItem mediaItem;

    public AudioBrowserSeparatorBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
}

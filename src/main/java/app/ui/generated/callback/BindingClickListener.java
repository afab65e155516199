/*
 * Adapts a two-argument callback to View.OnClickListener: each instance stores a fixed source id
 * and forwards every click with it, so one callback can tell many views apart.
 */
package app.ui.generated.callback;

import android.view.View;

/**
 * A binding's click listener: hands the click on to the binding with the id of the view's source.
 */
public final class BindingClickListener implements View.OnClickListener {
    public interface ItemClickCallback {
        void onClick(int sourceId, View view);
    }

    private final ItemClickCallback callback;
    private final int sourceId;

    public BindingClickListener(ItemClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId, view);
    }
}

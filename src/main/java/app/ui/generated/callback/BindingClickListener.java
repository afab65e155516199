package app.ui.generated.callback;

import android.view.View;

/**
 * A binding's click listener: hands the click to the binding with the id of the view it was set on.
 */
public final class BindingClickListener implements View.OnClickListener {
    public final ItemClickCallback callback;
    public final int sourceId;

    public BindingClickListener(ItemClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        callback.onClick(sourceId, v);
    }

    public interface ItemClickCallback {
        void onClick(int sourceId, View v);
    }
}

package app.generated.callback;

import android.view.View;

/**
 * A click listener that hands the click to its binding with the id of the view's listener.
 */
public final class OnItemClickListener implements View.OnClickListener {
    public interface ItemClickCallback {
        void onItemClick(int sourceId, View v);
    }

    private final ItemClickCallback callback;
    private final int sourceId;

    public OnItemClickListener(ItemClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(sourceId, v);
    }
}

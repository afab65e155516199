/*
 * Groups the click interface that the TV item bindings call.
 */
package app.ui.presenter;

import android.view.View;

/**
 * What the TV items do when they are used.
 */
public final class ItemActions {
    /** Tap and long tap on an item's root view; the view carries its binding, and so the item. */
    public interface ItemClickHandler {
        void onClick(View v);

        /**
         * Returning true consumes the long tap.
         */
        boolean onLongClick(View v);
    }
}

/*
 * Three row callbacks; only onActionClick gets no View, so it cannot tell which view was tapped.
 */
package app.gui.extensions.adapter;

import android.view.View;

/**
 * What an extension item's row does when it is tapped, long-tapped or its action button tapped.
 */
public interface ItemActions {
    void onClick(View v);

    boolean onLongClick(View v);

    void onActionClick();
}

/*
 * Three card callbacks, each given the tapped view; only onLongClick returns a result.
 */
package app.gui.media;

import android.view.View;

/**
 * What a media card does when it is tapped, long-tapped or tapped on its cover.
 */
public interface MediaItemActions {
    void onClick(View v);

    boolean onLongClick(View v);

    void onImageClick(View v);
}

/*
 * Provides the two leanback DiffCallbacks that decide which TV row entries are the same item and
 * which ones need rebinding when a row's list is replaced.
 */
package app.ui.presenter;

import androidx.leanback.widget.DiffCallback;

import org.videolan.medialibrary.interfaces.media.MediaWrapper;
import org.videolan.medialibrary.media.MediaLibraryItem;

/**
 * The diff callbacks of the TV rows: ITEMS for the lists of items, MEDIA_BY_LOCATION for the lists
 * of played and added media (the same location is the same item), whose cards show where playback
 * stopped.
 */
public final class TvDiffCallbacks {
    public static final DiffCallback<Object> ITEMS = new DiffCallback<Object>() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // The same object is always the same item; otherwise only two MediaLibraryItems can
            // match, and they need equal type, id and title.
            if (oldItem == newItem) {
                return true;
            }
            if (!(oldItem instanceof MediaLibraryItem) || !(newItem instanceof MediaLibraryItem)) {
                return false;
            }
            MediaLibraryItem o = (MediaLibraryItem) oldItem;
            MediaLibraryItem n = (MediaLibraryItem) newItem;
            return o.getItemType() == n.getItemType() && o.getId() == n.getId() && o.getTitle().equals(n.getTitle());
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Identity only: an equal but new object counts as changed, so its card is bound
            // again.
            return oldItem == newItem;
        }
    };

    public static final DiffCallback<Object> MEDIA_BY_LOCATION = new DiffCallback<Object>() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Casts without a check, so these lists must hold only MediaWrappers; two media with
            // equal locations are one item.
            return ((MediaWrapper) oldItem).getLocation().equals(((MediaWrapper) newItem).getLocation());
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // The same media may have been played further since: its card is bound again.
            return false;
        }
    };
}

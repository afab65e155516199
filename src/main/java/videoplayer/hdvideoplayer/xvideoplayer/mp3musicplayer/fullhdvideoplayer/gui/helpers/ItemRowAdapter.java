/*
 * Adapts an array of library items to context-item rows. setItems replaces the array and redraws
 * every row, and each row binds the item's title with its position. The click listener is set once
 * per holder and looks up the item at the holder's current position when tapped, so recycled
 * holders need no new listener.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.helpers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ContextItemBinding;
import app.ui.common.menu.ContextItem;

import org.videolan.medialibrary.media.MediaLibraryItem;

/**
 * Library items (playlists, video groups) as rows showing their titles; a tap hands the item on.
 */
public class ItemRowAdapter extends RecyclerView.Adapter<ItemRowAdapter.RowHolder> {
    public interface OnItemClick {
        void onItemClick(MediaLibraryItem item);
    }

    private final OnItemClick listener;
    /**
     * Starts empty, so the list shows no rows before setItems. setItems keeps the given array as
     * it is and needs it non-null, because getItemCount reads its length.
     */
    private MediaLibraryItem[] items = new MediaLibraryItem[0];

    public ItemRowAdapter(OnItemClick listener) {
        this.listener = listener;
    }

    public void setItems(MediaLibraryItem[] items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowHolder holder = new RowHolder(ContextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        // Looking up the item at tap time uses whatever array setItems installed last.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(items[holder.getLayoutPosition()]));
        return holder;
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        holder.binding.setContextItem(new ContextItem(position, items[position].getTitle(), 0));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final ContextItemBinding binding;

        RowHolder(ContextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

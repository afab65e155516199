/*
 * Shows MediaLibraryItems in a RecyclerView as headers, rows or cards, chosen per item.
 * onCreateViewHolder inflates the matching data binding and gives each card a CardViewModel that
 * routes taps back to this adapter's callback. onBindViewHolder sets the item on whichever binding
 * the holder carries. update replaces the whole list and redraws every row.
 */
package app.gui.audio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.Layout;
import app.ui.binding.AudioBrowserCardItemBinding;
import app.ui.binding.AudioBrowserItemBinding;

import org.videolan.medialibrary.media.MediaLibraryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio browser's list: section headers (DummyItem), cards (albums) and rows (tracks).
 */
public class AudioBrowserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the adapter's own view types, separate from MediaLibraryItem's item types;
     * getItemViewType maps one set onto the other.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CARD = 1;
    public static final int TYPE_ROW = 2;

    /** What a tap, a long tap and the cover's main action do with an item. */
    public interface AudioBrowserCallback {
        void onClick(View v, int position, MediaLibraryItem item);

        boolean onLongClick(View v, int position, MediaLibraryItem item);

        void onMainActionClick(View v, int position, MediaLibraryItem item);
    }

    public final AudioBrowserCallback mainActionCallback;
    /**
     * Starts empty, so nothing shows before the first update, which stores the caller's list
     * itself rather than a copy.
     */
    private List<MediaLibraryItem> items = new ArrayList<>();

    public AudioBrowserAdapter(AudioBrowserCallback callback) {
        this.mainActionCallback = callback;
    }

    public void update(List<MediaLibraryItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /** The item at the position, or null for a position outside the list (a holder being removed). */
    public MediaLibraryItem getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = items.get(position).getItemType();
        // Example: TYPE_DUMMY gives TYPE_HEADER, TYPE_MEDIA gives TYPE_ROW, and any other item
        // type falls through to TYPE_CARD.
        return type == MediaLibraryItem.TYPE_DUMMY ? TYPE_HEADER : type == MediaLibraryItem.TYPE_MEDIA ? TYPE_ROW : TYPE_CARD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_CARD) {
            // A card's holder keeps this adapter so its clicks can reach mainActionCallback and
            // getItem.
            return new CardViewModel(this, AudioBrowserCardItemBinding.inflate(inflater, parent, false));
        }
        // Rows and headers share ItemHolder; the header layout is inflated by id through
        // DataBindingUtil, which finds its binding class through the registered mappers.
        return new ItemHolder(viewType == TYPE_ROW ? AudioBrowserItemBinding.inflate(inflater, parent, false)
                : DataBindingUtil.inflate(inflater, Layout.audio_browser_separator, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaLibraryItem item = items.get(position);
        // Takes the binding out of either holder type so the branches below can choose by binding
        // class rather than by view type.
        ViewDataBinding binding = holder instanceof CardViewModel ? ((CardViewModel) holder).binding : ((ItemHolder) holder).binding;
        if (binding instanceof AudioBrowserCardItemBinding) {
            ((AudioBrowserCardItemBinding) binding).setMedia(item);
        } else if (binding instanceof AudioBrowserItemBinding) {
            AudioBrowserItemBinding row = (AudioBrowserItemBinding) binding;
            row.setItem(item);
            // The row binding also gets its position and the shared callback, and both are set
            // again on every bind because holders are reused.
            row.setPosition(position);
            row.setCallback(mainActionCallback);
        } else {
            // The header has no setter: variable 26 (item) takes the DummyItem.
            binding.setVariable(26, item);
        }
        // Applies the new values at once instead of on the next frame, so a reused holder does not
        // briefly show its previous item.
        binding.executePendingBindings();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        ItemHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** A card's holder: tap opens the item, long tap and the icon open its context menu. */
    public static class CardViewModel extends RecyclerView.ViewHolder {
        public final AudioBrowserAdapter adapter;
        public final AudioBrowserCardItemBinding binding;

        CardViewModel(AudioBrowserAdapter adapter, AudioBrowserCardItemBinding binding) {
            super(binding.getRoot());
            this.adapter = adapter;
            this.binding = binding;
            // Set once in the constructor rather than on each bind, because the holder stays the
            // same object for every item it is reused for.
            binding.setViewModel(this);
            binding.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        public void onClick(View v) {
            // The position is read when the tap happens, not stored at bind time, so it matches
            // where the holder is now.
            adapter.mainActionCallback.onClick(v, getLayoutPosition(), adapter.getItem(getLayoutPosition()));
        }

        public boolean onLongClick(View v) {
            return adapter.mainActionCallback.onLongClick(v, getLayoutPosition(), adapter.getItem(getLayoutPosition()));
        }

        public void onActionClick(View v) {
            // The icon takes the long-tap path, so the boolean that path returns is dropped.
            onLongClick(v);
        }
    }
}

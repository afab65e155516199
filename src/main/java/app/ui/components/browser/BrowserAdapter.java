/*
 * Turns a mixed list of objects into browser rows and keeps a set of selected ones. update
 * replaces the list and empties the selection. getItemViewType picks a layout from the item's
 * class, the roots flag and grid. onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills it by testing that binding's class. Each ItemViewHolder is an inner
 * class: it reads the adapter's items, selection and browser, sends taps to the Browser, and
 * toggles selection while redrawing its own row.
 */
package app.ui.components.browser;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.videolan.medialibrary.interfaces.media.MediaWrapper;
import org.videolan.medialibrary.media.DummyItem;
import org.videolan.medialibrary.media.MediaLibraryItem;
import org.videolan.vlc.extensions.api.VLCExtensionItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.gui.extensions.adapter.ItemActions;
import app.resources.Layout;
import app.ui.binding.BrowserSeparatorBinding;
import app.ui.binding.CardBrowserItemBinding;
import app.ui.binding.ExtensionItemViewBinding;
import app.ui.binding.BrowserItemBinding;
import app.ui.binding.SimpleItemBinding;
import app.ui.screens.browser.MediaItemClickHandler;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;

/**
 * The file browser's list: separators (DummyItems), storage roots as simple rows, folders and
 * media files as rows (cards in grid mode) and extension items. Long tap or the checkbox selects
 * a folder or file.
 */
public class BrowserAdapter extends RecyclerView.Adapter<BrowserAdapter.ItemViewHolder> {
    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder; any value
     * without its own case gets the browser_item row.
     */
    public static final int SEPARATOR = 0;
    public static final int ROOT = 1;
    public static final int ITEM = 2;
    public static final int CARD = 3;
    public static final int EXTENSION = 4;

    /** Where taps lead: the browser screen. */
    public interface Browser {
        void open(Object item);

        boolean showContextMenu(Object item);

        void playAll(VLCExtensionItem directory);
    }

    public final List<Object> items = new ArrayList<>();
    /**
     * Holds items by their equals and hashCode; a row is drawn selected while its item is in here,
     * and update empties it.
     */
    public final Set<Object> selection = new HashSet<>();
    /**
     * Read whenever a view type is asked for, so a change shows only on rows the adapter is told
     * to rebind.
     */
    public boolean grid;
    /**
     * Set by update; when true, every item that is neither an extension item nor a separator gets
     * the simple ROOT row.
     */
    private boolean roots;
    private final Browser browser;

    public BrowserAdapter(Browser browser) {
        this.browser = browser;
    }

    /** Shows items (roots: the storage roots the browser starts from) with nothing selected. */
    public void update(List<Object> items, boolean roots) {
        // Copies into the adapter's own list, so later changes to the caller's list do not reach
        // the rows; the old selection is dropped because its items may no longer be shown.
        this.items.clear();
        this.items.addAll(items);
        this.roots = roots;
        selection.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in this order: extension items, then separators, then the roots flag before
        // grid; e.g. a MediaWrapper with roots false and grid true gives CARD.
        Object item = items.get(position);
        if (item instanceof VLCExtensionItem) {
            return EXTENSION;
        } else if (item instanceof DummyItem) {
            return SEPARATOR;
        }
        return roots ? ROOT : grid ? CARD : ITEM;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case SEPARATOR:
                return new ItemViewHolder(BrowserSeparatorBinding.inflate(inflater, parent, false));
            case ROOT:
                return new ItemViewHolder(SimpleItemBinding.inflate(inflater, parent, false));
            case CARD:
                return new ItemViewHolder(CardBrowserItemBinding.inflate(inflater, parent, false));
            case EXTENSION:
                // Extension and plain rows are inflated through DataBindingUtil with a layout id;
                // the binding class it returns is what onBindViewHolder tests later.
                return new ItemViewHolder(DataBindingUtil.inflate(inflater, Layout.extension_item_view, parent, false));
            default:
                return new ItemViewHolder(DataBindingUtil.inflate(inflater, Layout.browser_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Object item = items.get(position);
        ViewDataBinding binding = holder.binding;
        // Membership decides both the checkbox and the background colour, which is transparent for
        // unselected rows.
        boolean selected = selection.contains(item);
        int color = selected ? ContextCompat.getColor(holder.itemView.getContext(), R.color.browser_selection) : Color.TRANSPARENT;
        // A file has a context menu and shows its file name; a folder shows its own title.
        boolean media = item instanceof MediaWrapper;
        String fileName = media ? ((MediaWrapper) item).getFileName() : null;
        // The branch follows the holder's binding class, so each cast below matches the view type
        // that was chosen for this item.
        if (binding instanceof BrowserSeparatorBinding) {
            ((BrowserSeparatorBinding) binding).setText(((DummyItem) item).getTitle());
        } else if (binding instanceof SimpleItemBinding) {
            ((SimpleItemBinding) binding).setMedia((MediaLibraryItem) item);
        } else if (binding instanceof ExtensionItemViewBinding) {
            ((ExtensionItemViewBinding) binding).setItem((VLCExtensionItem) item);
        } else if (binding instanceof BrowserItemBinding) {
            BrowserItemBinding row = (BrowserItemBinding) binding;
            row.setItem((MediaLibraryItem) item);
            row.setFallbackText(fileName);
            row.setActive(media);
            row.setSelectable(true);
            row.checkBox.setChecked(selected);
            // bgColor has no setter.
            row.setVariable(4, color);
        } else {
            // Only CARD holders reach here, because every other binding class is handled above.
            CardBrowserItemBinding card = (CardBrowserItemBinding) binding;
            card.setItem((MediaLibraryItem) item);
            card.setTitle(fileName);
            card.setSelectionMode(media);
            card.setSelected(true);
            card.checkbox.setChecked(selected);
            card.setVariable(4, color);
        }
        // Applies the new values at once instead of on the next frame, so a recycled row never
        // shows the previous item's data.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The holder of every row: its taps go to the browser, long taps and checkboxes select. */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements ItemActions, MediaItemClickHandler {
        public final ViewDataBinding binding;

        ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            if (binding instanceof SimpleItemBinding) {
                ((SimpleItemBinding) binding).setViewModel(this);
            } else if (binding instanceof ExtensionItemViewBinding) {
                ((ExtensionItemViewBinding) binding).setActionHandler(this);
            } else if (binding instanceof BrowserItemBinding) {
                ((BrowserItemBinding) binding).setItemActions(this);
            } else if (binding instanceof CardBrowserItemBinding) {
                ((CardBrowserItemBinding) binding).setViewHolder(this);
            }
        }

        /**
         * Looks the item up at the current layout position on every call, so a holder reused for
         * another row acts on that row's item.
         */
        private Object item() {
            return items.get(getLayoutPosition());
        }

        @Override
        public void onClick(View v) {
            browser.open(item());
        }

        @Override
        public void onClick(MediaLibraryItem item) {
            browser.open(item);
        }

        public void onImageClick(View v) {
            browser.open(item());
        }

        /** An extension item opens its context menu; a folder or file is selected or unselected. */
        @Override
        public boolean onLongClick(View v) {
            // Returning true marks the long tap as consumed; the extension branch passes on the
            // browser's answer instead.
            if (item() instanceof VLCExtensionItem) {
                return browser.showContextMenu(item());
            }
            onCheckBoxClick(v);
            return true;
        }

        public void onCheckBoxClick(View v) {
            // Toggles the item: remove returns false when it was not selected, and only then is it
            // added.
            if (!selection.remove(item())) {
                selection.add(item());
            }
            // Rebinds only this row, which redraws its checkbox and background from the selection.
            notifyItemChanged(getLayoutPosition());
        }

        public void onMoreClick(View v) {
            browser.showContextMenu(item());
        }

        @Override
        public void onActionClick() {
            // Only extension rows get this holder as their action handler, so the item here is
            // expected to be a VLCExtensionItem.
            browser.playAll((VLCExtensionItem) item());
        }
    }
}

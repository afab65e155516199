/*
 * Handles a tap on a misato_item row by reading the handler and item from the binding passed at
 * construction. It then saves the item's metadata through the handler's activity and finishes that
 * activity. The fields are read on each click rather than captured, so the listener follows
 * whatever values the binding holds at that moment.
 */
package app.misato.listeners;

import android.view.View;

import androidx.annotation.Nullable;

import app.modules.misato.data.model.MediaItem;

import app.misato.databinding.MisatoItemBinding;
import app.misato.databinding.MisatoItemBindingImpl;

import kotlin.jvm.internal.Intrinsics;

import org.videolan.moviepedia.ui.MediaScrapingActivity;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemClickListener.ItemClickSource clickTarget;
    public final int eventId;

    @Override
    public void onClick(@Nullable View v) {
        // clickTarget must be a MisatoItemBindingImpl, or this cast throws ClassCastException.
        MisatoItemBinding binding = (MisatoItemBindingImpl) this.clickTarget;
        MediaScrapingActivity.Handler handler = binding.handler;
        MediaItem item = binding.item;
        // A missing handler makes the click a no-op, even when an item is set.
        if (handler != null) {
            if (item != null) {
                // clicking an item stores its metadata for the media and closes the scraping screen
                handler.activity.saveMetadata(item);
                // Metadata is saved before finish is called, so the save runs while the activity
                // is still active.
                handler.activity.finish();
            } else {
                // A handler with no item fails the Kotlin null check, so a row's item must be set
                // before the row is clicked while a handler is present.
                Intrinsics.checkNotNullParameter(item, "item");
                throw null;
            }
        }
    }

    public ItemClickListener(ItemClickListener.ItemClickSource clickTarget, int eventId) {
        this.clickTarget = clickTarget;
        this.eventId = eventId;
    }

    /**
     * Declares no methods; it only marks the classes that ItemClickListener accepts.
     */
    public interface ItemClickSource {
    }
}

/*
 * Binds media library items to leanback TV cards or list rows. onCreateViewHolder inflates one of
 * two bindings, chosen once by the list flag, and gives it the click handler. onBindViewHolder
 * finds that binding again through the root view's data binding tag and fills it for each item.
 */
package app.ui.presenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.library.R;
import androidx.leanback.widget.Presenter;

import app.ui.tv.item.BaseMediaItemBinding;
import app.ui.tv.item.MediaListItemBinding;

import org.videolan.medialibrary.Tools;
import org.videolan.medialibrary.interfaces.media.MediaWrapper;
import org.videolan.medialibrary.media.MediaLibraryItem;

/**
 * Shows media library items on TV, as cards (media_browser_tv_item) or as list rows
 * (media_browser_tv_item_list); the handler gets their taps and long taps.
 */
public class CardPresenter extends Presenter {
    private final ItemActions.ItemClickHandler handler;
    private final boolean list;

    public CardPresenter(ItemActions.ItemClickHandler handler, boolean list) {
        this.handler = handler;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Both bindings are held as MediaListItemBinding, which the cast in onBindViewHolder
        // relies on.
        MediaListItemBinding binding = list ? MediaListItemBinding.inflate(inflater, parent, false) : BaseMediaItemBinding.inflate(inflater, parent, false);
        binding.setScaleType(ImageView.ScaleType.CENTER_CROP);
        binding.setHandler(handler);
        return new ViewHolder(binding.getRoot());
    }

    /**
     * Media show their length and where playback stopped; the other items show how many media
     * they hold. Videos have 16:10 thumbnails, the other cards square ones.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Data binding keeps the binding in the root view's dataBinding tag, so this id comes from
        // the data binding library's R.
        MediaListItemBinding binding = (MediaListItemBinding) viewHolder.view.getTag(R.id.dataBinding);
        MediaLibraryItem media = (MediaLibraryItem) item;
        boolean video = false;
        binding.setItem(media);
        binding.setSubtitle(media.getDescription());
        // Clears the thumbnail left by the item this view showed before.
        binding.setThumbnail(null);
        if (media instanceof MediaWrapper) {
            MediaWrapper mw = (MediaWrapper) media;
            video = mw.getType() == MediaWrapper.TYPE_VIDEO;
            binding.setDuration(mw.getLength() > 0 ? Tools.millisToString(mw.getLength()) : null);
            // Length and time are in milliseconds and become seconds for the progress bar; e.g. a
            // media 125000 ms long, stopped at 60000 ms, gives max 125 and progress 60.
            binding.setMax((int) (mw.getLength() / 1000));
            binding.setProgress((int) (mw.getTime() / 1000));
            binding.setCount(0);
        } else {
            binding.setDuration(null);
            binding.setProgress(0);
            binding.setCount(media.getTracksCount());
        }
        if (binding instanceof BaseMediaItemBinding) {
            ((BaseMediaItemBinding) binding).setSquare(!video);
        }
        binding.executePendingBindings();
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}

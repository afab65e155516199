/*
 * Searches the media library live, on every edit of the search field. onCreate pairs six result
 * lists with six adapters in a fixed order: albums, artists, genres, playlists, videos, tracks.
 * afterTextChanged builds its results array in that same order, so the two arrays must change
 * together. The aggregate also goes to the layout binding. Row clicks go through one shared
 * handler, which opens an album page or starts playback.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.Layout;
import app.ui.binding.SearchActivityBinding;
import app.ui.binding.SearchItemBinding;

import org.videolan.medialibrary.Medialibrary;
import org.videolan.medialibrary.interfaces.media.Album;
import org.videolan.medialibrary.media.MediaLibraryItem;
import org.videolan.medialibrary.media.SearchAggregate;

import java.util.Arrays;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.audio.AlbumDetailActivity;

/**
 * Searches the media library as the user types: albums, artists, genres, playlists, videos and
 * tracks, each section shown when it has results.
 */
public class SearchActivity extends AppCompatActivity implements TextWatcher {
    private SearchActivityBinding binding;
    /**
     * Index i matches lists[i] in onCreate and results[i] in afterTextChanged, so the size 6 must
     * equal both.
     */
    private final ResultsAdapter[] adapters = new ResultsAdapter[6];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, Layout.search_activity);
        // One handler is shared by the screen layout and every result row, so all taps end in
        // onItemClick.
        SearchActivityHandler handler = new SearchActivityHandler(this);
        binding.setSearchHandler(handler);
        RecyclerView[] lists = { binding.albumsList, binding.artistsList, binding.genreList, binding.playlistList,
                binding.videoList, binding.tracksList };
        for (int i = 0; i < lists.length; i++) {
            adapters[i] = new ResultsAdapter(handler);
            lists[i].setLayoutManager(new LinearLayoutManager(this));
            lists[i].setAdapter(adapters[i]);
        }
        // The watcher is added only after all adapters exist, since every text change writes to
        // each of them.
        binding.searchEdit.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed, so a query of only spaces counts as empty.
        String query = s.toString().trim();
        // An empty query skips the library search and leaves a null aggregate.
        SearchAggregate aggregate = TextUtils.isEmpty(query) ? null : Medialibrary.getInstance().search(query);
        binding.setSearchAggregate(aggregate);
        // On null the adapters keep their previous items; what shows then depends on how the
        // layout binding handles a null aggregate.
        if (aggregate == null) {
            return;
        }
        MediaLibraryItem[][] results = { aggregate.getAlbums(), aggregate.getArtists(), aggregate.getGenres(),
                aggregate.getPlaylists(), aggregate.getVideos(), aggregate.getTracks() };
        for (int i = 0; i < adapters.length; i++) {
            // Each section gets its own array, and update replaces the section's whole list.
            adapters[i].update(results[i]);
        }
    }

    /**
     * TextWatcher requires this; all the work happens in afterTextChanged, once the edit is
     * complete.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** The screen's actions: the back button closes it, a result opens an album or plays. */
    public static class SearchActivityHandler {
        public final SearchActivity activity;

        public SearchActivityHandler(SearchActivity activity) {
            this.activity = activity;
        }

        /**
         * Only albums open a detail page. Any other item, such as an artist, genre, playlist,
         * video or track, plays its own tracks from the first one.
         */
        public void onItemClick(MediaLibraryItem item) {
            if (item instanceof Album) {
                AlbumDetailActivity.start(activity, (Album) item);
            } else {
                PlaybackService.load(activity, Arrays.asList(item.getTracks()), 0);
            }
        }
    }

    /** One section's result rows. */
    static class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.ViewHolder> {
        private final SearchActivityHandler handler;
        /**
         * Starts as an empty array rather than null, so getItemCount returns 0 before the first
         * search.
         */
        private MediaLibraryItem[] items = new MediaLibraryItem[0];

        ResultsAdapter(SearchActivityHandler handler) {
            this.handler = handler;
        }

        void update(MediaLibraryItem[] items) {
            // Keeps the caller's array without copying it. With no diffing, every row is rebound.
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            SearchItemBinding binding = SearchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Each row's binding gets the handler, so its layout can call onItemClick.
            binding.setSearchHandler(handler);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.binding.setItem(items[position]);
            // Binds at once instead of on the next frame, so a recycled row never briefly shows
            // its previous item.
            holder.binding.executePendingBindings();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final SearchItemBinding binding;

            ViewHolder(SearchItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}

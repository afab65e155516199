/*
 * Keeps the playlist list in step with the library. onStart subscribes and reloads, onStop
 * unsubscribes, and a pull to refresh runs the same reload. Each reload replaces the adapter's
 * array, shows or hides the empty text from the new count and ends the refresh spinner. Rows are
 * drawn by ItemRowAdapter, whose tap calls play.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.playlists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import app.ui.binding.PlaylistsFragmentBinding;

import org.videolan.medialibrary.Medialibrary;
import org.videolan.medialibrary.media.MediaLibraryItem;

import java.util.Arrays;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.helpers.ItemRowAdapter;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.FastScroller;

/**
 * The playlists tab: the library's playlists as rows, the empty text when there are none; pulling
 * down reloads them and a tap plays the playlist.
 */
public class PlaylistsFragment extends Fragment implements Medialibrary.OnUpdatedListener {
    private PlaylistsFragmentBinding binding;
    /**
     * Created with the fragment, so it outlives each view; the reload in onStart refills it for a
     * new view.
     */
    private final ItemRowAdapter adapter = new ItemRowAdapter(this::play);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PlaylistsFragmentBinding.inflate(inflater, container, false);
        RecyclerView list = binding.getRoot().findViewById(ViewIds.playlist_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        ((FastScroller) binding.getRoot().findViewById(ViewIds.songs_fast_scroller)).setRecyclerView(list);
        binding.swipeRefreshLayout.setOnRefreshListener(this::onMedialibraryUpdated);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Medialibrary.getInstance().addOnUpdatedListener(this);
        onMedialibraryUpdated();
    }

    @Override
    public void onStop() {
        Medialibrary.getInstance().removeOnUpdatedListener(this);
        super.onStop();
    }

    @Override
    public void onMedialibraryUpdated() {
        adapter.setItems(Medialibrary.getInstance().getPlaylists());
        // Visibility is read after setItems, so zero playlists show the empty text and any other
        // count hides it.
        binding.emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // The refresh listener runs this same method, so a pull's spinner stops once the reload is
        // done.
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    private void play(MediaLibraryItem playlist) {
        // Playlists with no tracks are ignored. Others load all their tracks, starting from the
        // first.
        if (playlist.getTracksCount() > 0) {
            PlaybackService.load(requireContext(), Arrays.asList(playlist.getTracks()), 0);
        }
    }
}

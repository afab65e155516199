/*
 * Audio tab that lists albums, then tracks, in one grid refreshed from the media library. The
 * fragment listens for library updates only between onStart and onStop, and reloads once on start
 * to catch changes made while it was stopped. onMedialibraryUpdated rebuilds one flat item list
 * with a header item before each non-empty section. The grid's span lookup reads item types from
 * the same adapter, and taps come back through AudioBrowserCallback.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gui.audio.AudioBrowserAdapter;

import org.videolan.medialibrary.Medialibrary;
import org.videolan.medialibrary.interfaces.media.Album;
import org.videolan.medialibrary.interfaces.media.MediaWrapper;
import org.videolan.medialibrary.media.DummyItem;
import org.videolan.medialibrary.media.MediaLibraryItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs.MediaContextMenu;

/**
 * The audio tab: the library's albums as cards and its tracks as rows, each section under a header.
 */
public class AudioBrowserFragment extends Fragment implements Medialibrary.OnUpdatedListener, AudioBrowserAdapter.AudioBrowserCallback {
    /**
     * Created with the fragment, so each new view from onCreateView gets this same adapter.
     */
    private final AudioBrowserAdapter adapter = new AudioBrowserAdapter(this);
    /**
     * The current tracks, also used as the queue when a track is tapped. Replaced on every library
     * update.
     */
    private List<MediaWrapper> tracks = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        GridLayoutManager layout = new GridLayoutManager(inflater.getContext(), 2);
        // Cards two by two; headers and rows take the whole width.
        layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The type is read from the adapter at layout time, so spans stay correct after
                // each update.
                return adapter.getItemViewType(position) == AudioBrowserAdapter.TYPE_CARD ? 1 : 2;
            }
        });
        list.setLayoutManager(layout);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        Medialibrary.getInstance().addOnUpdatedListener(this);
        // Reloads at once, because updates sent while stopped were not received.
        onMedialibraryUpdated();
    }

    @Override
    public void onStop() {
        // Pairs with the add in onStart, so updates arrive only while the fragment is started.
        Medialibrary.getInstance().removeOnUpdatedListener(this);
        super.onStop();
    }

    @Override
    public void onMedialibraryUpdated() {
        Medialibrary library = Medialibrary.getInstance();
        Album[] albums = library.getAlbums();
        tracks = Arrays.asList(library.getAudio());
        List<MediaLibraryItem> items = new ArrayList<>();
        // A section and its header are left out when empty. For example, 3 albums and 5 tracks
        // give 1 + 3 + 1 + 5 = 10 items; no albums and no tracks give an empty list.
        if (albums.length > 0) {
            items.add(new DummyItem(getString(R.string.albums)));
            items.addAll(Arrays.asList(albums));
        }
        if (!tracks.isEmpty()) {
            items.add(new DummyItem(getString(R.string.tracks)));
            items.addAll(tracks);
        }
        adapter.update(items);
    }

    /** An album opens its detail; a track plays, with the other tracks as the queue. */
    @Override
    public void onClick(View v, int position, MediaLibraryItem item) {
        if (item instanceof Album) {
            AlbumDetailActivity.start(requireContext(), (Album) item);
        } else {
            // The tab's track list is the queue; indexOf finds the tapped track by equality.
            PlaybackService.load(requireContext(), tracks, tracks.indexOf(item));
        }
    }

    @Override
    public boolean onLongClick(View v, int position, MediaLibraryItem item) {
        MediaContextMenu.show(requireActivity(), (Album) item);
        return true;
    }

    /** The cover's action plays the album. */
    @Override
    public void onMainActionClick(View v, int position, MediaLibraryItem item) {
        // Plays the item's own tracks from the first, not the tab's track list.
        PlaybackService.load(requireContext(), Arrays.asList(item.getTracks()), 0);
    }
}

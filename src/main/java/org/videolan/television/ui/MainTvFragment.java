/*
 * Builds the TV home screen as Leanback rows, one per library category, and keeps them current as
 * the library changes. Each category has its own adapter, row and LiveData. onMedialibraryUpdated
 * posts fresh lists into the LiveData, whose observers are given a line index and this fragment;
 * the static getters expose the adapters, and addAndCheckLoadedLines records each line that
 * reports. Nothing shows until all seven lines have reported once; resetLines then picks the rows
 * in a fixed order, leaves out the empty categories and always puts the browsing row last.
 */
package org.videolan.television.ui;

import android.os.Bundle;

import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.lifecycle.MutableLiveData;

import app.ui.presenter.CardPresenter;
import app.ui.presenter.TvDiffCallbacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.videolan.medialibrary.Medialibrary;
import org.videolan.medialibrary.media.DummyItem;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;

/**
 * The TV home: rows of the media library, each fed by a LiveData through ListObserver or
 * RecentListObserver, which report the row's line id once its list is in. The rows show when all
 * seven lines have loaded, and again on each reset; the empty ones stay hidden.
 */
public class MainTvFragment extends BrowseSupportFragment implements Medialibrary.OnUpdatedListener {
    /**
     * The number of LiveData lines created in onCreate; resetLines does nothing until loadedLines
     * holds this many distinct ids.
     */
    private static final int LINES = 7;

    /** Whether the playlists, now playing, history and recently added lines have items. */
    public boolean hasPlaylists;
    public boolean hasNowPlaying;
    public boolean hasHistory;
    public boolean hasRecentlyAdded;

    /**
     * One adapter per row, all sharing one CardPresenter. They are created in onCreate and stay
     * the same objects for the fragment's life, so rows re-added by resetLines keep their
     * contents.
     */
    private ArrayObjectAdapter browserAdapter;
    private ArrayObjectAdapter categoriesAdapter;
    private ArrayObjectAdapter videoAdapter;
    private ArrayObjectAdapter nowPlayingAdapter;
    private ArrayObjectAdapter playlistAdapter;
    private ArrayObjectAdapter recentlyPlayedAdapter;
    private ArrayObjectAdapter recentlyAddedAdapter;
    /**
     * Rows are built once around the adapters above; resetLines only decides which of them appear
     * and in what order.
     */
    private ListRow browserRow;
    private ListRow categoriesRow;
    private ListRow videoRow;
    private ListRow nowPlayingRow;
    private ListRow playlistRow;
    private ListRow recentlyPlayedRow;
    private ListRow recentlyAddedRow;
    /**
     * One LiveData per line, fed through postValue, so onMedialibraryUpdated may run on any
     * thread. Observers receive on the main thread, and several posts made before delivery
     * collapse into the last one.
     */
    private final MutableLiveData<List<?>> browser = new MutableLiveData<>();
    private final MutableLiveData<List<?>> categories = new MutableLiveData<>();
    private final MutableLiveData<List<?>> videos = new MutableLiveData<>();
    private final MutableLiveData<List<?>> nowPlaying = new MutableLiveData<>();
    private final MutableLiveData<List<?>> playlists = new MutableLiveData<>();
    private final MutableLiveData<List<?>> recentlyPlayed = new MutableLiveData<>();
    private final MutableLiveData<List<?>> recentlyAdded = new MutableLiveData<>();
    /**
     * Ids of lines that have reported at least once. It only grows and is never cleared, so
     * addAndCheckLoadedLines calls resetLines exactly once, on the seventh distinct id; later
     * refreshes have to come through the static resetLines.
     */
    private final HashSet<Integer> loadedLines = new HashSet<>();

    /**
     * The static accessors hand out the live row adapters, not copies, so anything added through
     * them shows in that row.
     */
    public static ArrayObjectAdapter getBrowserAdapter(MainTvFragment fragment) {
        return fragment.browserAdapter;
    }

    public static ArrayObjectAdapter getCategoriesAdapter(MainTvFragment fragment) {
        return fragment.categoriesAdapter;
    }

    public static ArrayObjectAdapter getVideoAdapter(MainTvFragment fragment) {
        return fragment.videoAdapter;
    }

    public static ArrayObjectAdapter getNowPlayingAdapter(MainTvFragment fragment) {
        return fragment.nowPlayingAdapter;
    }

    public static ArrayObjectAdapter getPlaylistAdapter(MainTvFragment fragment) {
        return fragment.playlistAdapter;
    }

    public static ArrayObjectAdapter getRecentlyPlayedAdapter(MainTvFragment fragment) {
        return fragment.recentlyPlayedAdapter;
    }

    public static ArrayObjectAdapter getRecentlyAddedAdapter(MainTvFragment fragment) {
        return fragment.recentlyAddedAdapter;
    }

    /** Marks the line loaded; the one that completes the seven shows the rows. */
    public static void addAndCheckLoadedLines(MainTvFragment fragment, int line) {
        // add returns false for an id already present, so a repeated report never rebuilds the
        // rows here; of seven distinct ids arriving in any order, only the one that brings the
        // size to 7 calls resetLines.
        if (fragment.loadedLines.add(line) && fragment.loadedLines.size() == LINES) {
            fragment.resetLines();
        }
    }

    /**
     * Rebuilds the rows on behalf of callers outside the fragment, and still does nothing until
     * all seven lines have loaded.
     */
    public static void resetLines(MainTvFragment fragment) {
        fragment.resetLines();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.app_name));
        // The cast requires the host to be MainTvActivity; any other activity throws
        // ClassCastException here.
        CardPresenter cards = new CardPresenter((MainTvActivity) requireActivity(), false);
        browserAdapter = new ArrayObjectAdapter(cards);
        categoriesAdapter = new ArrayObjectAdapter(cards);
        videoAdapter = new ArrayObjectAdapter(cards);
        nowPlayingAdapter = new ArrayObjectAdapter(cards);
        playlistAdapter = new ArrayObjectAdapter(cards);
        recentlyPlayedAdapter = new ArrayObjectAdapter(cards);
        recentlyAddedAdapter = new ArrayObjectAdapter(cards);
        // Each row gets a fixed HeaderItem id; the order of rows on screen comes from resetLines,
        // not from these ids.
        browserRow = new ListRow(new HeaderItem(3, getString(R.string.tv_browsing)), browserAdapter);
        categoriesRow = new ListRow(new HeaderItem(1, getString(R.string.tv_music)), categoriesAdapter);
        videoRow = new ListRow(new HeaderItem(0, getString(R.string.tv_videos)), videoAdapter);
        nowPlayingRow = new ListRow(new HeaderItem(34, getString(R.string.tv_now_playing)), nowPlayingAdapter);
        playlistRow = new ListRow(new HeaderItem(8, getString(R.string.playlists)), playlistAdapter);
        recentlyPlayedRow = new ListRow(new HeaderItem(32, getString(R.string.tv_history)), recentlyPlayedAdapter);
        recentlyAddedRow = new ListRow(new HeaderItem(33, getString(R.string.tv_recently_added)), recentlyAddedAdapter);
        // The root adapter starts empty, so the home shows no rows until resetLines runs after the
        // first full load.
        setAdapter(new ArrayObjectAdapter(new ListRowPresenter()));
        // The observers are tied to the fragment's lifecycle. The list observers get indices 0 to
        // 4 and the recent-list observers get 0 and 1.
        browser.observe(this, new ListObserver<>(0, this));
        categories.observe(this, new ListObserver<>(1, this));
        videos.observe(this, new ListObserver<>(2, this));
        nowPlaying.observe(this, new ListObserver<>(3, this));
        playlists.observe(this, new ListObserver<>(4, this));
        recentlyPlayed.observe(this, new RecentListObserver<>(0, this));
        recentlyAdded.observe(this, new RecentListObserver<>(1, this));
        // Registered before the first load, so library changes during startup also trigger a
        // refresh; the matching removal is in onDestroy.
        Medialibrary.getInstance().addOnUpdatedListener(this);
        // The first load runs directly instead of waiting for a library event.
        onMedialibraryUpdated();
    }

    @Override
    public void onDestroy() {
        Medialibrary.getInstance().removeOnUpdatedListener(this);
        super.onDestroy();
    }

    /**
     * Loads every line again: browsing holds the Movies entry and the media folders, music the
     * albums, now playing what the player plays.
     */
    @Override
    public void onMedialibraryUpdated() {
        Medialibrary library = Medialibrary.getInstance();
        // Read once; null means no service is running, and the now playing line then gets an empty
        // list.
        PlaybackService service = PlaybackService.instance;
        ArrayList<Object> browsing = new ArrayList<>();
        // The Movies entry always comes first in browsing, ahead of the folders.
        browsing.add(new DummyItem(getString(R.string.tv_movies)));
        browsing.addAll(Arrays.asList(library.getFolders()));
        browser.postValue(browsing);
        categories.postValue(Arrays.asList(library.getAlbums()));
        videos.postValue(Arrays.asList(library.getVideos()));
        // Only media that is playing right now counts; a paused or stopped player yields an empty
        // list, the same as having no service.
        nowPlaying.postValue(service != null && service.mediaPlayer.isPlaying() ? Collections.singletonList(service.getCurrentMedia()) : Collections.emptyList());
        playlists.postValue(Arrays.asList(library.getPlaylists()));
        recentlyPlayed.postValue(Arrays.asList(library.lastMediaPlayed()));
        recentlyAdded.postValue(Arrays.asList(library.getRecentlyAdded()));
    }

    private void resetLines() {
        // Guards the static path, which may be called before every line has reported.
        if (loadedLines.size() < LINES) {
            return;
        }
        // The order is fixed: now playing, history, recently added, videos, music, playlists, then
        // browsing. The three flags decide their own rows, videos and music are tested by their
        // adapters' sizes, and browsing is always added. For example, with only the history flag
        // set and two videos, the rows are history, videos and browsing.
        ArrayList<ListRow> rows = new ArrayList<>();
        if (hasNowPlaying) {
            rows.add(nowPlayingRow);
        }
        if (hasHistory) {
            rows.add(recentlyPlayedRow);
        }
        if (hasRecentlyAdded) {
            rows.add(recentlyAddedRow);
        }
        if (videoAdapter.size() > 0) {
            rows.add(videoRow);
        }
        if (categoriesAdapter.size() > 0) {
            rows.add(categoriesRow);
        }
        if (hasPlaylists) {
            rows.add(playlistRow);
        }
        // setItems with the diff callbacks updates the root adapter against the previous row list
        // instead of clearing it, so rows that stay are kept in place.
        rows.add(browserRow);
        ((ArrayObjectAdapter) getAdapter()).setItems(rows, TvDiffCallbacks.ITEMS);
    }
}

/*
 * Turns a SearchAggregate into section visibility on the search screen. Each result kind is shown
 * only when its array is non-empty, and the whole results scroll is swapped for the empty text
 * when the aggregate reports no results. The two setters mark pending work in dirtyFlags under the
 * object lock: bit 1 for the aggregate, bit 2 for the handler, and bit 4 for a full rebind from
 * invalidateAll. executeBindings snapshots and clears those bits, computes visibilities and a
 * click listener, and then writes only the views whose inputs changed. The suggestion and history
 * sections are forced GONE, but only on a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.library.R;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;

import org.videolan.medialibrary.Tools;
import org.videolan.medialibrary.interfaces.media.Album;
import org.videolan.medialibrary.interfaces.media.Artist;
import org.videolan.medialibrary.interfaces.media.Genre;
import org.videolan.medialibrary.interfaces.media.MediaWrapper;
import org.videolan.medialibrary.interfaces.media.Playlist;
import org.videolan.medialibrary.media.SearchAggregate;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.SearchActivity;

import app.resources.ViewIds;

public class SearchActivityBindingImpl extends SearchActivityBinding {
    /**
     * Maps the ids of the input layout, the edit text and the results container to slots 20 to 22
     * of the bindings array. These three views are found by id, not by binding tag.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * A single listener object is reused across rebinds. It is created the first time a non-null
     * handler is bound.
     */
    public SearchClickListener clickListener;
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    public final ImageView backButton;
    public final TextView suggestionsTitle;
    public final TextView historyTitle;
    public final TextView videosTitle;
    public final TextView tracksTitle;
    public final TextView emptyText;
    public final ScrollView resultsScroll;
    public final TextView albumsTitle;
    public final TextView artistsTitle;
    public final TextView genresTitle;
    public final TextView playlistsTitle;

    static {
        viewsWithIds.put(ViewIds.search_edit_layout, 20);
        viewsWithIds.put(ViewIds.search_edit_text, 21);
        viewsWithIds.put(ViewIds.results_container, 22);
    }

    public SearchActivityBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // Twenty-three slots are filled here: 0 to 19 come from binding tags in the layout, and 20
        // to 22 come from viewsWithIds.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 23, null, viewsWithIds));
    }

    private SearchActivityBindingImpl(DataBindingComponent bindings, View root,
                                      Object[] bindingViews) {
        // The slot numbers are passed in the order of the base constructor's parameters, not in
        // numeric order. For example, slot 4 becomes albumsList and slot 18 becomes tracksList.
        super(bindings, root, 0, (RecyclerView) bindingViews[4], (RecyclerView) bindingViews[6],
                (RecyclerView) bindingViews[12], (RecyclerView) bindingViews[8],
                (RecyclerView) bindingViews[14], (RecyclerView) bindingViews[16],
                (RecyclerView) bindingViews[10], (LinearLayout) bindingViews[22],
                (TextInputLayout) bindingViews[20], (EditText) bindingViews[21],
                (RecyclerView) bindingViews[18]);
        // The flags start with every bit set, but the invalidateAll call at the end narrows them
        // to the full-rebind bit 4.
        this.dirtyFlags = -1;
        this.albumsList.setTag(null);
        this.artistsList.setTag(null);
        this.suggestionsList.setTag(null);
        this.genreList.setTag(null);
        this.rootLayout = (LinearLayout) bindingViews[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindingViews[1];
        this.backButton.setTag(null);
        this.suggestionsTitle = (TextView) bindingViews[11];
        this.suggestionsTitle.setTag(null);
        this.historyTitle = (TextView) bindingViews[13];
        this.historyTitle.setTag(null);
        this.videosTitle = (TextView) bindingViews[15];
        this.videosTitle.setTag(null);
        this.tracksTitle = (TextView) bindingViews[17];
        this.tracksTitle.setTag(null);
        this.emptyText = (TextView) bindingViews[19];
        this.emptyText.setTag(null);
        this.resultsScroll = (ScrollView) bindingViews[2];
        this.resultsScroll.setTag(null);
        this.albumsTitle = (TextView) bindingViews[3];
        this.albumsTitle.setTag(null);
        this.artistsTitle = (TextView) bindingViews[5];
        this.artistsTitle.setTag(null);
        this.genresTitle = (TextView) bindingViews[7];
        this.genresTitle.setTag(null);
        this.playlistsTitle = (TextView) bindingViews[9];
        this.playlistsTitle.setTag(null);
        this.historyList.setTag(null);
        this.videoList.setTag(null);
        this.playlistList.setTag(null);
        this.tracksList.setTag(null);
        // Registering the binding on the root view lets DataBindingUtil.getBinding find it from
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setSearchHandler(@Nullable SearchActivity.SearchActivityHandler handler) {
        this.searchHandler = handler;
        // Bit 2 marks the handler as dirty. The lock pairs with the snapshot in executeBindings,
        // so this mark cannot be lost in the middle of a pass.
        synchronized (this) {
            this.dirtyFlags |= 0x02;
        }
        // Observers of variable id 17 are told of the change, and setVariable routes that same id
        // here.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setSearchAggregate(@Nullable SearchAggregate aggregate) {
        this.searchAggregate = aggregate;
        // Bit 1 marks the aggregate as dirty under the same lock that the binding pass uses.
        synchronized (this) {
            this.dirtyFlags |= 0x01;
        }
        // Observers of variable id 40 are told of the change, and setVariable routes that same id
        // here.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The fields are copied and cleared together, so a setter that runs during this pass
        // leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchAggregate aggregate = this.searchAggregate;
        SearchActivity.SearchActivityHandler handler = this.searchHandler;
        // The mask 5 matches an aggregate change (1) or a full rebind (4). A handler-only change
        // (2) skips all of the visibility work.
        long aggregateFlags = dirtyFlags & 5L;
        int albumsVisibility;
        int artistsVisibility;
        int genresVisibility;
        int videosVisibility;
        int playlistsVisibility;
        int tracksVisibility;
        int emptyTextVisibility;
        int resultsScrollVisibility;
        if (aggregateFlags != 0) {
            Playlist[] playlists;
            boolean empty;
            MediaWrapper[] tracks;
            Artist[] artists;
            MediaWrapper[] videos;
            Genre[] genres;
            Album[] albums;
            // A null aggregate sets empty to false and leaves every array null.
            if (aggregate != null) {
                playlists = aggregate.getPlaylists();
                empty = aggregate.isEmpty();
                tracks = aggregate.getTracks();
                artists = aggregate.getArtists();
                videos = aggregate.getVideos();
                genres = aggregate.getGenres();
                albums = aggregate.getAlbums();
            } else {
                albums = null;
                playlists = null;
                empty = false;
                tracks = null;
                artists = null;
                videos = null;
                genres = null;
            }
            if (aggregateFlags != 0) {
                dirtyFlags |= empty ? 0x100L : 0x80L;
                dirtyFlags |= empty ? 0x40000L : 0x20000L;
            }
            boolean emptyPlaylists = Tools.isArrayEmpty(playlists);
            // The empty flag decides which of two views is shown. For example, when empty is true
            // the results scroll is GONE and the empty text is VISIBLE, and when empty is false
            // the reverse holds.
            resultsScrollVisibility = empty ? View.GONE : View.VISIBLE;
            emptyTextVisibility = empty ? View.VISIBLE : View.GONE;
            boolean emptyTracks = Tools.isArrayEmpty(tracks);
            boolean emptyArtists = Tools.isArrayEmpty(artists);
            boolean emptyVideos = Tools.isArrayEmpty(videos);
            boolean emptyGenres = Tools.isArrayEmpty(genres);
            boolean emptyAlbums = Tools.isArrayEmpty(albums);
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= emptyPlaylists ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= emptyTracks ? 0x10L : 8L;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= emptyArtists ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= emptyVideos ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= emptyGenres ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= emptyAlbums ? 0x10000L : 0x8000L;
            }

            // Each section's title and list share one visibility value, so a kind with no entries
            // hides both its header and its list.
            playlistsVisibility = emptyPlaylists ? View.GONE : View.VISIBLE;
            tracksVisibility = emptyTracks ? View.GONE : View.VISIBLE;
            artistsVisibility = emptyArtists ? View.GONE : View.VISIBLE;
            videosVisibility = emptyVideos ? View.GONE : View.VISIBLE;
            genresVisibility = emptyGenres ? View.GONE : View.VISIBLE;
            albumsVisibility = emptyAlbums ? View.GONE : View.VISIBLE;
        } else {
            // These zeros (VISIBLE) are never written to any view, because the write block below
            // runs under the same mask 5 that skipped the computation.
            videosVisibility = 0;
            albumsVisibility = 0;
            artistsVisibility = 0;
            resultsScrollVisibility = 0;
            playlistsVisibility = 0;
            emptyTextVisibility = 0;
            tracksVisibility = 0;
            genresVisibility = 0;
        }
        // The mask 6 matches a handler change (2) or a full rebind (4).
        long handlerFlags = dirtyFlags & 6L;
        SearchClickListener listener;
        // When the handler bits are set but the handler is null, the listener stays null. The
        // write below then removes any click listener from the back button.
        if (handlerFlags != 0 && handler != null) {
            listener = this.clickListener;
            if (listener == null) {
                listener = new SearchClickListener();
                this.clickListener = listener;
            }
            // The shared listener is repointed to the newest handler instead of being replaced, so
            // the back button keeps the same listener object.
            listener.handler = handler;
        } else {
            listener = null;
        }
        // The videos and tracks sections only have their titles and lists toggled here, like the
        // other kinds. The container views are not touched.
        if ((dirtyFlags & 5) != 0) {
            this.albumsList.setVisibility(albumsVisibility);
            this.artistsList.setVisibility(artistsVisibility);
            this.genreList.setVisibility(genresVisibility);
            this.videosTitle.setVisibility(videosVisibility);
            this.tracksTitle.setVisibility(tracksVisibility);
            this.emptyText.setVisibility(emptyTextVisibility);
            this.resultsScroll.setVisibility(resultsScrollVisibility);
            this.albumsTitle.setVisibility(albumsVisibility);
            this.artistsTitle.setVisibility(artistsVisibility);
            this.genresTitle.setVisibility(genresVisibility);
            this.playlistsTitle.setVisibility(playlistsVisibility);
            this.videoList.setVisibility(videosVisibility);
            this.playlistList.setVisibility(playlistsVisibility);
            this.tracksList.setVisibility(tracksVisibility);
        }
        // The mask 4 is set only by invalidateAll, so these four views are hidden once per full
        // rebind. An aggregate or handler change does not touch them.
        if ((dirtyFlags & 4) != 0) {
            // These sections are always hidden
            this.suggestionsList.setVisibility(View.GONE);
            this.suggestionsTitle.setVisibility(View.GONE);
            this.historyTitle.setVisibility(View.GONE);
            this.historyList.setVisibility(View.GONE);
        }
        // The back button's listener is updated only when the handler bits are set, so an
        // aggregate-only rebind leaves it as it was.
        if (handlerFlags != 0) {
            this.backButton.setOnClickListener(listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Accepts ids 40 and 17 and returns false for any other id, so the caller can try a different
     * binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = false;
        if (40 == variableId) {
            setSearchAggregate((SearchAggregate) variable);
            result = true;
        } else if (17 == variableId) {
            setSearchHandler((SearchActivity.SearchActivityHandler) variable);
            result = true;
        }
        return result;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * The listener holds a handler that executeBindings assigns before the listener is attached to
     * the back button.
     */
    public static class SearchClickListener implements View.OnClickListener {
        public SearchActivity.SearchActivityHandler handler;

        // Closes the search screen
        @Override
        public void onClick(@NonNull View v) {
            SearchActivity.SearchActivityHandler handler = this.handler;
            // Finishing the handler's activity removes the search screen.
            handler.activity.finish();
        }
    }
}

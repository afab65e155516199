/*
 * Holds the views of a search screen: the input field, a results container and one list per kind
 * of result (albums, artists, genres, videos, playlists, tracks, suggestions and history). It also
 * holds two bindable variables: the SearchAggregate of results and the handler that receives
 * screen actions. The concrete subclass reads the aggregate to show or hide each section, and
 * wires the handler to a click listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.videolan.medialibrary.media.SearchAggregate;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.SearchActivity;

public abstract class SearchActivityBinding extends ViewDataBinding {
    /**
     * These are the current results. A null value binds as a non-empty result, which leaves the
     * results area visible and hides the empty-state text.
     */
    public @Nullable
    SearchAggregate searchAggregate;
    /**
     * This handler supplies the activity that the back button closes.
     */
    public @Nullable
    SearchActivity.SearchActivityHandler searchHandler;
    public final RecyclerView albumsList;
    public final RecyclerView artistsList;
    public final RecyclerView suggestionsList;
    public final RecyclerView genreList;
    public final RecyclerView historyList;
    public final RecyclerView videoList;
    public final RecyclerView playlistList;
    public final LinearLayout resultsContainer;
    public final EditText searchEdit;
    public final RecyclerView tracksList;

    /**
     * The text input layout is accepted but not stored. Only its inner EditText is kept as
     * searchEdit.
     */
    public SearchActivityBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView albumsList,
                                 RecyclerView artistsList, RecyclerView suggestionsList, RecyclerView genreList,
                                 RecyclerView historyList, RecyclerView videoList, RecyclerView playlistList,
                                 LinearLayout resultsContainer, TextInputLayout inputLayout,
                                 EditText searchEdit, RecyclerView tracksList) {
        super(bindingComponent, view, localFieldCount);
        this.albumsList = albumsList;
        this.artistsList = artistsList;
        this.suggestionsList = suggestionsList;
        this.genreList = genreList;
        this.historyList = historyList;
        this.videoList = videoList;
        this.playlistList = playlistList;
        this.resultsContainer = resultsContainer;
        this.searchEdit = searchEdit;
        this.tracksList = tracksList;
    }

    /**
     * Setting the handler rebinds only the back button's click listener, not the section
     * visibilities.
     */
    public abstract void setSearchHandler(@Nullable SearchActivity.SearchActivityHandler handler);

    /**
     * Setting the aggregate rebinds the visibility of the results area, the empty text and every
     * result section.
     */
    public abstract void setSearchAggregate(@Nullable SearchAggregate aggregate);
}

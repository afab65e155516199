/*
 * Hosts the TV home fragment and routes clicks on its cards. Each card's data binding yields a
 * media library item, and the kind of item decides what happens: playback starts through
 * PlaybackService, the movies list loads from the metadata database on the IO executor, or a grid
 * of the item's tracks opens. Every screen after the home one replaces the fragment in the content
 * view and goes on the back stack, so Back retraces the path taken. At startup the library's
 * directory is set before anything else, and a scan starts at once only when storage reading is
 * already granted.
 */
package org.videolan.television.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.DetailsSupportFragment;
import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridPresenter;
import androidx.room.RoomSQLiteQuery;

import app.media.dao.CardItem;
import app.media.dao.MediaDatabase;
import app.media.dao.MediaMetadataFetcher;
import app.media.dao.model.MediaImage;
import app.media.dao.model.MediaMetadataWithImages;
import app.media.dao.model.MediaType;
import app.ui.presenter.CardPresenter;
import app.ui.presenter.ImageCardPresenter;
import app.ui.presenter.ItemActions;
import app.ui.tv.item.MediaListItemBinding;
import app.ui.tv.item.MovieItemBinding;
import app.ui.tv.presenter.browser.MoviePresenter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.videolan.medialibrary.Medialibrary;
import org.videolan.medialibrary.interfaces.media.MediaWrapper;
import org.videolan.medialibrary.media.DummyItem;
import org.videolan.medialibrary.media.MediaLibraryItem;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.helpers.hf.StorageDialogClickListener;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.MainActivity;

/**
 * The TV launcher: the home rows (MainTvFragment), and the screens their items lead to. A tap on
 * a media plays it, on the Movies entry lists the scraped movies, on any other item lists its
 * media; a long tap opens the item's menu.
 */
public class MainTvActivity extends FragmentActivity implements ItemActions.ItemClickHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The directory is set first, ahead of the scan below and of the home fragment, which
        // reads from the library.
        Medialibrary.getInstance().setDir(getFilesDir());
        // Without the read permission no scan runs here. The dialog is not cancelable, so the user
        // must press one of its two buttons, whose handling is left to StorageDialogClickListener
        // with 0 for close and 1 for allow.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            MainActivity.scan(this, false, false);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.allow_storage_access_title)
                    .setMessage(R.string.allow_storage_access_description)
                    .setCancelable(false)
                    .setNegativeButton(R.string.close, new StorageDialogClickListener(0, this))
                    .setPositiveButton(R.string.allow_storage_access, new StorageDialogClickListener(1, this))
                    .show();
        }
        // On recreation the fragment manager restores the existing fragments, so adding
        // MainTvFragment again would stack a second home on top of it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainTvFragment()).commit();
        }
    }

    private static MediaLibraryItem itemOf(View v) {
        // Every clickable card must carry a MediaListItemBinding under the data binding tag; a
        // view holding another binding type there throws ClassCastException.
        return ((MediaListItemBinding) v.getTag(androidx.databinding.library.R.id.dataBinding)).item;
    }

    @Override
    public void onClick(View v) {
        MediaLibraryItem item = itemOf(v);
        // Media is tested first. DummyItem is the Movies entry that the home fragment puts in its
        // browsing row, and any other item is treated as a container whose tracks fill a
        // one-column grid.
        if (item instanceof MediaWrapper) {
            play((MediaWrapper) item);
        } else if (item instanceof DummyItem) {
            showMovies();
        } else {
            // Arrays.asList wraps the track array without copying it, and the adapter then adds
            // its elements in order.
            showGrid(item.getTitle(), new CardPresenter(this, true), 1, Arrays.asList(item.getTracks()));
        }
    }

    /** The item's menu: Play plays its first media. */
    @Override
    public boolean onLongClick(View v) {
        MediaLibraryItem item = itemOf(v);
        new AlertDialog.Builder(this)
                .setTitle(item.getTitle())
                .setItems(new CharSequence[]{getString(R.string.tv_play)}, (dialog, which) -> {
                    MediaWrapper[] tracks = item.getTracks();
                    // An item with no tracks makes Play do nothing rather than fail on the empty
                    // array.
                    if (tracks.length > 0) {
                        play(tracks[0]);
                    }
                })
                .show();
        // Returning true consumes the long press, so no plain click follows it.
        return true;
    }

    public void play(MediaWrapper media) {
        // The single media becomes a one-item queue that starts at index 0.
        PlaybackService.load(this, Collections.singletonList(media), 0);
    }

    /** The scraped movies of the metadata database, read off the main thread, by title. */
    private void showMovies() {
        // A new database is opened for this one query and closed on the IO thread after the fetch
        // returns or throws.
        MediaDatabase database = new MediaDatabase(getApplicationContext());
        // The one placeholder is bound to MOVIE in the numeric form the database's converter
        // stores.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM media_metadata WHERE type = ? ORDER BY title", 1);
        query.bindLong(1, database.mConverters.fromMediaType(MediaType.MOVIE));
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
            List<?> movies;
            try {
                // If the fetch throws, the finally still closes the database, and no grid is
                // shown.
                movies = (List<?>) new MediaMetadataFetcher(database, query).call();
            } finally {
                database.db.close();
            }
            // The grid is built back on the main thread. The five-column movie presenter sends a
            // click to showDetails with the movie held by that card's MovieItemBinding.
            runOnUiThread(() -> showGrid(getString(R.string.tv_movies), new MoviePresenter(v -> showDetails(((MovieItemBinding) v.getTag(androidx.databinding.library.R.id.dataBinding)).item)), 5, movies));
        });
    }

    /** A movie's details: its images as cards under its title. */
    private void showDetails(MediaMetadataWithImages movie) {
        ArrayObjectAdapter images = new ArrayObjectAdapter(new ImageCardPresenter(this));
        // One card per image, titled with the name of its image type; a movie without images shows
        // a row that has only its title header.
        for (MediaImage image : movie.images) {
            CardItem card = new CardItem();
            card.title = image.imageType.name();
            card.imageUrl = image.url;
            images.add(card);
        }
        ArrayObjectAdapter rows = new ArrayObjectAdapter(new ListRowPresenter());
        rows.add(new ListRow(new HeaderItem(movie.metadata.title), images));
        DetailsSupportFragment details = new DetailsSupportFragment();
        details.setAdapter(rows);
        show(details);
    }

    private void showGrid(String title, Presenter presenter, int columns, List<?> items) {
        VerticalGridPresenter grid = new VerticalGridPresenter();
        // The number of cards per grid line: 1 for a container's tracks and 5 for movies.
        grid.setNumberOfColumns(columns);
        VerticalGridSupportFragment fragment = new VerticalGridSupportFragment();
        fragment.setTitle(title);
        fragment.setGridPresenter(grid);
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenter);
        // Items are added in the order given, at the front of the new, empty adapter.
        adapter.addAll(0, items);
        fragment.setAdapter(adapter);
        show(fragment);
    }

    private void show(Fragment fragment) {
        // replace takes the current screen out of the content view, and addToBackStack(null) lets
        // Back bring it back.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit();
    }
}

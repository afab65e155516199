/*
 * Drives the TV home screen under Robolectric against a media library filled by scanning empty
 * files. Each test starts the activity and drains the main looper so queued loading runs. It then
 * reads the home fragment's row adapter as a list of header names, or walks the view tree for a
 * card by its data binding. Playback is checked by building the service from the intent that a
 * click recorded. The library and the service's static instance are reset before every test.
 */
package org.videolan.television.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;

import androidx.leanback.widget.ImageCardView;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.Settings;

import app.media.dao.MediaDatabase;
import app.media.dao.MediaImageDao;
import app.media.dao.MediaMetadataDaoImpl;
import app.media.dao.model.ImageType;
import app.media.dao.model.MediaImage;
import app.media.dao.model.MediaMetadata;
import app.media.dao.model.MediaType;
import app.ui.screens.wizard.WizardActivity;
import app.ui.tv.item.MediaListItemBinding;
import app.ui.tv.item.MovieItemBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.videolan.medialibrary.Medialibrary;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;

/**
 * Every test runs on a 960 by 540 dp screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp")
public class MainTvActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainTvActivity activity;

    @Before
    public void clear() {
        // The library and the service instance outlive a single test, so without this reset, media
        // scanned or played earlier would change the rows expected here.
        Medialibrary.getInstance().clear();
        PlaybackService.instance = null;
    }

    private List<String> start() {
        // setup() takes the activity through create, start, resume and visible, and rows() then
        // reads what that produced.
        activity = Robolectric.buildActivity(MainTvActivity.class).setup().get();
        return rows();
    }

    private List<String> rows() {
        // Rows are filled by work posted to the main thread, so the looper is drained before the
        // adapter is read; calling this again after an action picks up rows added since.
        shadowOf(Looper.getMainLooper()).idle();
        // The home fragment sits in the content container, and its adapter holds one ListRow per
        // shown row, in display order.
        MainTvFragment home = (MainTvFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ArrayObjectAdapter rows = (ArrayObjectAdapter) home.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            names.add(((ListRow) rows.get(i)).getHeaderItem().getName());
        }
        return names;
    }

    // The first shown view whose binding (or the view itself, when it has none) passes the test.
    private static View find(View view, Predicate<Object> test) {
        // Data binding keeps a view's binding under this tag, which lets tests match cards by
        // their bound item instead of by view ids.
        Object binding = view.getTag(androidx.databinding.library.R.id.dataBinding);
        // A view is tested before its children, so a matching parent wins over its descendants;
        // since isShown also checks ancestors, nothing inside a hidden view can match.
        if (view.isShown() && test.test(binding != null ? binding : view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View card(String title) {
        // Matches a card by the title of its bound item, for example Holiday for the file
        // Holiday.mp4 that scanVideo creates.
        return find(activity.getWindow().getDecorView(), b -> b instanceof MediaListItemBinding && title.equals(((MediaListItemBinding) b).item.getTitle()));
    }

    private File scanVideo() throws Exception {
        // The file is empty, the asserted createNewFile guarantees it did not exist yet, and the
        // scan covers only its Movies folder.
        File video = new File(folder.newFolder("Movies"), "Holiday.mp4");
        assertTrue(video.createNewFile());
        Medialibrary.getInstance().scan(video.getParentFile());
        return video;
    }

    @Test
    public void startShowsVideosAndRecentlyAdded() throws Exception {
        scanVideo();
        assertEquals(Arrays.asList("Recently added", "Videos", "Browsing"), start());
    }

    @Test
    public void tapOnCardPlaysIt() throws Exception {
        File video = scanVideo();
        start();
        card("Holiday").performClick();
        // The click only records a start intent; the service is built from it and started by hand
        // with flags 0 and start id 1.
        PlaybackService service = Robolectric.buildService(PlaybackService.class, shadowOf(activity.getApplication()).getNextStartedService()).create().startCommand(0, 1).get();
        assertTrue(service.mediaPlayer.isPlaying());
        assertEquals(Uri.fromFile(video), service.mediaPlayer.getMedia().getUri());
        // Playing adds Now playing and History ahead of the earlier rows.
        assertEquals(Arrays.asList("Now playing", "History", "Recently added", "Videos", "Browsing"), rows());
    }

    @Test
    public void emptyLibraryLoadsWithEmptyRowsHidden() {
        // With nothing scanned, every media row is empty and hidden, leaving only Browsing.
        assertEquals(Arrays.asList("Browsing"), start());
    }

    @Test
    public void startWithoutAccessAsksAndFillsRowsOnceGranted() throws Exception {
        // The video goes into the public Movies folder and the test runs no scan itself, so the
        // rows can only fill from the activity's own scan.
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        assertTrue(new File(movies, "Holiday.mp4").createNewFile());
        // The scan flag is set while read permission is still missing, so start shows only
        // Browsing plus a dialog asking for access.
        Settings.INSTANCE.getPrefs(RuntimeEnvironment.getApplication()).edit().putBoolean(WizardActivity.KEY_SCAN, true).commit();
        assertEquals(Arrays.asList("Browsing"), start());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting the dialog leads to a permission request; Robolectric records it without
        // answering, so the test grants it and delivers the result itself.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Arrays.asList("Recently added", "Videos", "Browsing"), rows());
    }

    @Test
    public void albumTracksShowAsRowsWithTitleSubtitleAndDuration() throws Exception {
        File album = folder.newFolder("The Band", "First Album");
        assertTrue(new File(album, "Closing.mp3").createNewFile() && new File(album, "Opening.mp3").createNewFile());
        Medialibrary.getInstance().scan(folder.getRoot());
        // Gives the first audio item a length of 61000 so the duration view has a value, which the
        // final assertion expects to be shown.
        Medialibrary.getInstance().getAudio()[0].setLength(61000);
        start();
        // The album card is found by its folder name, and its track list is drained in before the
        // track row is looked up.
        card("First Album").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View row = card("Closing");
        TextView title = row.findViewById(R.id.tv_item_title);
        TextView subtitle = row.findViewById(R.id.tv_item_subtitle);
        assertEquals("Closing", title.getText().toString());
        assertEquals("The Band", subtitle.getText().toString());
        // Nonzero widths show that layout gave the title and subtitle room, not only that their
        // text was set.
        assertTrue(title.getWidth() > 0 && subtitle.getWidth() > 0);
        assertTrue(row.findViewById(R.id.tv_item_duration).isShown());
    }

    @Test
    public void moviesListScrapedMoviesWithTheirImages() throws Exception {
        MediaDatabase database = new MediaDatabase(RuntimeEnvironment.getApplication());
        MediaImage poster = new MediaImage();
        poster.url = "file:///nowhere/poster.jpg";
        poster.mediaId = "m1";
        poster.imageType = ImageType.POSTER;
        // The movie metadata and its poster are written on one background thread and awaited with
        // get(), so both rows exist and the database is closed before the activity starts.
        ExecutorService io = Executors.newSingleThreadExecutor();
        io.submit(() -> {
            new MediaMetadataDaoImpl(database.db).insertAdapter.insert(new MediaMetadata("m1", null, MediaType.MOVIE, "Big Film", null, "Drama", null, null, null, null, null, null, null, false, null));
            new MediaImageDao(database.db).insertAdapter.insert(poster);
        }).get();
        io.shutdown();
        database.db.close();
        start();
        card("Movies").performClick();
        View movie = null;
        // The movie list loads off the main thread, so this polls every 10 ms for up to 3000
        // rounds, about 30 seconds of sleeping, idling the looper each time; if it never appears,
        // movie stays null and the click fails the test.
        for (int i = 0; i < 3000 && movie == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            movie = find(activity.getWindow().getDecorView(), b -> b instanceof MovieItemBinding && "Big Film".equals(((MovieItemBinding) b).titleView.getText().toString()));
        }
        movie.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first shown ImageCardView after opening the movie is expected to carry the stored
        // poster's image type as its title.
        ImageCardView image = (ImageCardView) find(activity.getWindow().getDecorView(), v -> v instanceof ImageCardView);
        assertEquals("POSTER", image.getTitleText());
    }
}

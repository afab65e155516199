/*
 * Checks the search screen against a library built from three empty files: a track and a video
 * whose names contain sunrise, and a video that does not. The search activity is reached through
 * the toolbar's search action in MainActivity and built from the intent that action recorded. Each
 * test types into the bound search field and drains the main looper. It then checks section
 * visibility, list sizes, or the file the service was started with.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.videolan.medialibrary.Medialibrary;

import java.io.File;
import java.io.IOException;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.Settings;

import app.ui.binding.SearchActivityBindingImpl;
import app.ui.screens.wizard.WizardActivity;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File track;
    private SearchActivity activity;
    private SearchActivityBindingImpl binding;

    @Before
    public void setUp() throws IOException {
        // Clears media left from earlier tests, since the library instance outlives a single test.
        Medialibrary.getInstance().clear();
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Band/Songs");
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        album.mkdirs();
        movies.mkdirs();
        track = new File(album, "sunrise song.mp3");
        track.createNewFile();
        new File(movies, "sunrise trip.mp4").createNewFile();
        new File(movies, "holiday.mp4").createNewFile();
        // The tests rely on MainActivity's start, with read access granted and the scan flag set,
        // to bring these files into the library.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Settings.INSTANCE.getPrefs(app).edit().putBoolean(WizardActivity.KEY_SCAN, true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MaterialToolbar) main.findViewById(R.id.main_toolbar)).getMenu().performIdentifierAction(R.id.ml_menu_search, 0);
        activity = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The activity's root layout is bound so the tests reach its views through the generated
        // binding.
        binding = DataBindingUtil.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void aWordShowsOnlyTheSectionsWithResultsAndATapPlays() {
        // Sunrise, capitalized, still matches the lowercase file names.
        search("Sunrise");
        View[] shown = { binding.videosTitle, binding.videoList, binding.tracksTitle, binding.tracksList };
        View[] hidden = { binding.albumsTitle, binding.albumsList, binding.artistsTitle, binding.artistsList,
                binding.genresTitle, binding.genreList, binding.playlistsTitle, binding.playlistList, binding.emptyText };
        for (View view : shown) {
            assertEquals(View.VISIBLE, view.getVisibility());
        }
        for (View view : hidden) {
            assertEquals(View.GONE, view.getVisibility());
        }
        // Among the videos only sunrise trip matches, and holiday is left out.
        assertEquals(1, binding.videoList.getAdapter().getItemCount());
        // The track row's click only records a service start, so the service is built from that
        // intent to see which file it plays.
        binding.tracksList.findViewHolderForAdapterPosition(0).itemView.performClick();
        PlaybackService service = Robolectric.buildService(PlaybackService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1).get();
        assertEquals(Uri.fromFile(track), service.mediaPlayer.getMedia().getUri());
    }

    @Test
    public void aWordWithoutMatchShowsTheEmptyText() {
        search("nothing");
        assertEquals(View.VISIBLE, binding.emptyText.getVisibility());
        assertEquals(View.GONE, binding.resultsScroll.getVisibility());
    }

    @Test
    public void backFinishes() {
        binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    private void search(String text) {
        binding.searchEdit.setText(text);
        // Results arrive through the main looper, so it is drained after the text changes.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Robolectric tests for MainActivity's video grid, fed by empty files in the shadow public Movies
 * folder. setUp empties the shared media library, grants storage reading and sets the wizard scan
 * flag before any activity exists. Each test writes its files with video() and only then calls
 * start(), which builds the activity and drains the main looper. Assertions read the grid and its
 * cards through their data-binding objects. What a tap launches is taken from Robolectric's record
 * of started services and activities, because nothing recorded there is really created.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.videolan.medialibrary.Medialibrary;
import org.videolan.moviepedia.ui.MediaScrapingActivity;

import java.io.File;
import java.io.IOException;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.Settings;

import app.ui.binding.ContextItemBinding;
import app.ui.binding.VideoGridCardBindingImpl;
import app.ui.binding.MediaDetailBinding;
import app.ui.binding.VideoGridBinding;
import app.ui.screens.wizard.WizardActivity;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.InfoActivity;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoGridFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    private MainActivity activity;

    @Before
    public void setUp() {
        // Medialibrary is reached through getInstance, so without this clear the items of an
        // earlier test would still be counted by the next one.
        Medialibrary.getInstance().clear();
        // video() calls createNewFile, which throws IOException when the parent folder does not
        // exist.
        movies.mkdirs();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // commit writes at once, so the true value under the wizard's scan key is already stored
        // when start() builds the activity.
        Settings.INSTANCE.getPrefs(app).edit().putBoolean(WizardActivity.KEY_SCAN, true).commit();
    }

    @Test
    public void startShowsTheVideosAndATapPlaysTheFirst() throws IOException {
        // The expected titles are the file names without their extension, "a trip.mkv" giving "a
        // trip", and "a" is expected at position 0 ahead of "b".
        File first = video("a trip.mkv");
        video("b clip.mp4");
        start();
        assertEquals(2, grid().recyclerView.getAdapter().getItemCount());
        assertEquals("a trip", card(0).titleView.getText().toString());
        assertEquals("b clip", card(1).titleView.getText().toString());

        // The click is only recorded as a started service. The service is built here from that
        // intent, and startCommand is run by hand so it handles it.
        card(0).contentLayout.performClick();
        Intent intent = shadowOf(app).getNextStartedService();
        PlaybackService service = Robolectric.buildService(PlaybackService.class, intent).create().startCommand(0, 1).get();
        assertEquals(Uri.fromFile(first), service.mediaPlayer.getMedia().getUri());
        assertTrue(service.mediaPlayer.isPlaying());
        // Both grid items are expected in the queue, not only the tapped one.
        assertEquals(2, service.mediaList.size());
    }

    @Test
    public void longTapShowsTheContextMenu() throws IOException {
        video("a trip.mkv");
        start();
        // performLongClick returns true only when a listener consumed the long click.
        assertTrue(card(0).contentLayout.performLongClick());
        // The dialog is shown through a fragment transaction that waits on the main looper, so it
        // cannot be found by tag before this.
        idle();
        DialogFragment menu = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("context_menu");
        assertTrue(menu.getDialog().isShowing());
        ViewGroup rows = (ViewGroup) menu.getView();
        // Five rows are expected: row 0 is Play, row 1 Information, and row 4 opens
        // MediaScrapingActivity with the item's title.
        assertEquals(5, rows.getChildCount());
        ContextItemBinding play = DataBindingUtil.bind(rows.getChildAt(0));
        assertEquals("Play", play.titleView.getText().toString());
        assertEquals(View.GONE, play.iconView.getVisibility());
        assertEquals("Information", ((ContextItemBinding) DataBindingUtil.bind(rows.getChildAt(1))).titleView.getText().toString());
        rows.getChildAt(4).performClick();
        Intent identify = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaScrapingActivity.class.getName(), identify.getComponent().getClassName());
        assertEquals("a trip", identify.getStringExtra(MediaScrapingActivity.EXTRA_MEDIA_TITLE));
    }

    @Test
    public void coverTapOpensTheInfoScreen() throws IOException {
        video("a trip.mkv");
        start();
        card(0).coverView.performClick();
        // InfoActivity is built from the recorded intent because Robolectric does not start it
        // from the click.
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        // The first child of android.R.id.content is the root of the layout the activity set, and
        // bind returns the binding stored on it.
        MediaDetailBinding binding = DataBindingUtil.bind(((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("a trip", binding.collapsingToolbarLayout.getTitle().toString());
    }

    @Test
    public void emptyUntilAScanFindsAVideo() throws IOException {
        start();
        // With no file yet, the empty state is expected to be showing.
        assertEquals(View.VISIBLE, grid().emptyLoading.getVisibility());
        video("a trip.mkv");
        MainActivity.scan(activity, false, false);
        // Whatever the scan posts to the main looper must run before the grid is read again.
        idle();
        assertEquals(View.GONE, grid().emptyLoading.getVisibility());
        assertEquals("a trip", card(0).titleView.getText().toString());
    }

    private File video(String name) throws IOException {
        // Files stay empty, and an existing file is left as it is, since createNewFile's false
        // result is ignored.
        File file = new File(movies, name);
        file.createNewFile();
        return file;
    }

    private void start() {
        // setup() carries the activity through create, start, resume and visible.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private VideoGridBinding grid() {
        // The grid is the fragment inside R.id.fragment_placeholder. bind reuses the binding
        // already on its root or makes one from the root's layout tag.
        return DataBindingUtil.bind(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder).getView());
    }

    private VideoGridCardBindingImpl card(int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // card() throws for a card that is not on screen.
        return DataBindingUtil.bind(grid().recyclerView.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void idle() {
        // Runs every task queued on the main looper, including data-binding rebinds posted by
        // requestRebind.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

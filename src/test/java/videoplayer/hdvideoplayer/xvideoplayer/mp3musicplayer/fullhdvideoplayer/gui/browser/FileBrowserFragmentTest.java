/*
 * Drives the file browser tab of MainActivity through a "Trip" folder in external storage that
 * holds an empty subfolder, two videos, a text file and a hidden video, plus one test on a
 * playlist in the music folder. openTrip goes from the storage root into Trip by scanning rows for
 * the matching title. Inside Trip the tests expect a "Folders" separator, the folder, a "Media
 * files" separator and then the videos by name, with the text file and hidden file left out,
 * giving five rows. Tapping media records a PlaybackService start, which service() turns into a
 * running service.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.videolan.medialibrary.Medialibrary;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.Settings;

import app.ui.binding.BrowserSeparatorBinding;
import app.ui.binding.CardBrowserItemBinding;
import app.ui.binding.ExtensionItemViewBinding;
import app.ui.binding.BrowserItemBinding;
import app.ui.binding.SimpleItemBinding;
import app.ui.screens.wizard.WizardActivity;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class FileBrowserFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The fixture root. setUp recreates its contents before every test; mkdirs and createNewFile
     * leave existing entries as they are.
     */
    private final File trip = new File(Environment.getExternalStorageDirectory(), "Trip");
    private MainActivity activity;

    @Before
    public void setUp() throws IOException {
        Medialibrary.getInstance().clear();
        PlaybackService.instance = null;
        // b.mp4 is created before a.mkv, yet the tests expect a.mkv at row 3 and b.mp4 at row 4.
        new File(trip, "sub").mkdirs();
        new File(trip, "b.mp4").createNewFile();
        new File(trip, "a.mkv").createNewFile();
        // Neither of these two files may show up: only five rows are counted.
        new File(trip, "notes.txt").createNewFile();
        new File(trip, ".hidden.mp4").createNewFile();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Settings.INSTANCE.getPrefs(app).edit().putBoolean(WizardActivity.KEY_SCAN, true).commit();
    }

    @Test
    public void aFolderListsItsFoldersThenItsFilesAndATapPlaysAFile() {
        openTrip();
        // Five rows: two separators, "sub", a.mkv and b.mp4.
        assertEquals(5, list().getAdapter().getItemCount());
        assertEquals("Folders", this.<BrowserSeparatorBinding>row(0).textView.getText().toString());
        assertEquals("sub", this.<BrowserItemBinding>row(1).titleView.getText().toString());
        assertEquals("Media files", this.<BrowserSeparatorBinding>row(2).textView.getText().toString());
        assertEquals("a.mkv", this.<BrowserItemBinding>row(3).titleView.getText().toString());
        // Folder rows carry no more button in this list.
        assertEquals(View.GONE, this.<BrowserItemBinding>row(1).moreView.getVisibility());

        // Tapping b.mp4 plays it. The queue size of 2 matches the two listed media files.
        row(4).getRoot().performClick();
        PlaybackService service = service();
        assertEquals(Uri.fromFile(new File(trip, "b.mp4")), service.mediaPlayer.getMedia().getUri());
        assertEquals(2, service.mediaList.size());
    }

    @Test
    public void gridShowsCards() {
        openTrip();
        // The view-mode toggle switches rows to cards. Row 3 is still a.mkv, whose name the card
        // shows in durationView.
        activity.findViewById(R.id.browser_view_mode).performClick();
        idle();
        CardBrowserItemBinding card = row(3);
        assertEquals("a.mkv", card.durationView.getText().toString());
        assertEquals(View.VISIBLE, card.iconView.getVisibility());
    }

    @Test
    public void anEmptyFolderShowsNoRowsAndBackGoesUp() {
        // "sub" is empty, so the list has no rows and the browser_empty view shows. Back returns
        // to Trip's five rows.
        openTrip();
        row(1).getRoot().performClick();
        idle();
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.browser_empty).getVisibility());
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(5, list().getAdapter().getItemCount());
    }

    @Test
    public void longTapSelectsAFileAndTheCheckboxAFolder() {
        // A long tap on a file starts selection and paints its root with browser_selection. Folder
        // rows then show a checkbox that selects them, and a file's more button opens the
        // "context_menu" fragment.
        openTrip();
        assertTrue(row(3).getRoot().performLongClick());
        idle();
        assertEquals(app.getColor(R.color.browser_selection), ((ColorDrawable) row(3).getRoot().getBackground()).getColor());
        BrowserItemBinding folder = row(1);
        assertEquals(View.VISIBLE, folder.checkBox.getVisibility());
        folder.checkBox.performClick();
        idle();
        assertTrue(this.<BrowserItemBinding>row(1).checkBox.isChecked());
        this.<BrowserItemBinding>row(3).moreView.performClick();
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("context_menu"));
    }

    @Test
    public void theExtensionListsAPlaylistThatOpensToItsEntries() throws IOException {
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        music.mkdirs();
        // A playlist with a titled local entry and a stream entry. On the start screen it is
        // expected at row 2, titled by its file name without the extension. Its action button
        // queues both entries. Tapping the row opens it, listing each entry with its EXTINF title
        // and no action button, and tapping the second entry plays the stream.
        Files.write(new File(music, "road.m3u").toPath(), "#EXTM3U\n#EXTINF:10,Song one\nsong1.mp3\nhttp://radio.example/live\n".getBytes());
        start();
        ExtensionItemViewBinding playlist = row(2);
        assertEquals("road", playlist.titleView.getText().toString());
        playlist.actionView.performClick();
        assertEquals(2, service().mediaList.size());

        playlist.getRoot().performClick();
        idle();
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("Song one", this.<ExtensionItemViewBinding>row(0).titleView.getText().toString());
        assertEquals(View.GONE, this.<ExtensionItemViewBinding>row(0).actionView.getVisibility());
        row(1).getRoot().performClick();
        assertEquals(Uri.parse("http://radio.example/live"), service().mediaPlayer.getMedia().getUri());
    }

    /**
     * Builds MainActivity and switches the bottom navigation to the directories tab.
     */
    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_directories);
        idle();
    }

    /**
     * Row 0 must be the internal storage entry. Trip is then found by title rather than by
     * position, because other folders in the storage root may sit around it. Fails with "no Trip
     * folder" if no row matches.
     */
    private void openTrip() {
        start();
        SimpleItemBinding storage = row(0);
        assertEquals(app.getString(R.string.internal_storage), storage.titleView.getText().toString());
        storage.getRoot().performClick();
        idle();
        RecyclerView.Adapter<?> adapter = list().getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewDataBinding binding = row(i);
            if (binding instanceof BrowserItemBinding && "Trip".equals(((BrowserItemBinding) binding).titleView.getText().toString())) {
                binding.getRoot().performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no Trip folder");
    }

    /**
     * Each call consumes the next recorded start intent, so it belongs right after the tap that
     * started playback; a second call with no new start finds no intent.
     */
    private PlaybackService service() {
        Intent intent = shadowOf(app).getNextStartedService();
        return Robolectric.buildService(PlaybackService.class, intent).create().startCommand(0, 1).get();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.browser_list);
    }

    /**
     * The generic return lets each caller choose the binding type, and a wrong choice fails with
     * ClassCastException at the assignment. A row that is not laid out gives a null holder and
     * throws here.
     */
    private <T extends ViewDataBinding> T row(int position) {
        return DataBindingUtil.bind(list().findViewHolderForAdapterPosition(position).itemView);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

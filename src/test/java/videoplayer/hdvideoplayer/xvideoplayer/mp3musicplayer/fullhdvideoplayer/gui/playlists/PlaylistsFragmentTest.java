/*
 * Tests playlists and video groups reached through the media context menu, and the playlists tab.
 * Setup puts one empty video, "a trip.mkv", in Movies and builds MainActivity, after which the
 * library is expected to list it as getVideos()[0]. option() opens that video's context menu and
 * clicks a row by index: 2 leads to "add_to_playlist" and 3 to "add_to_group", so the tests depend
 * on the menu's row order. Playing a playlist records a PlaybackService start, which is built from
 * the recorded intent.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.playlists;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.Settings;

import app.resources.ViewIds;
import app.ui.binding.ContextItemBinding;
import app.ui.binding.DialogAddToGroupBinding;
import app.ui.binding.PlaylistDialogBinding;
import app.ui.binding.PlaylistsFragmentBinding;
import app.ui.screens.wizard.WizardActivity;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.MainActivity;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs.MediaContextMenu;

@RunWith(RobolectricTestRunner.class)
public class PlaylistsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    private MainActivity activity;
    private File video;

    @Before
    public void setUp() throws IOException {
        Medialibrary.getInstance().clear();
        movies.mkdirs();
        video = new File(movies, "a trip.mkv");
        video.createNewFile();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Settings.INSTANCE.getPrefs(app).edit().putBoolean(WizardActivity.KEY_SCAN, true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @Test
    public void playlistCreatedFromTheDialogIsInTheTabWithTheMedia() {
        // Once loaded, the dialog shows no progress and an empty list, and it names the media
        // without the extension.
        PlaylistDialogBinding dialog = DataBindingUtil.bind(option(2, "add_to_playlist"));
        assertEquals(View.GONE, dialog.progressBar.getVisibility());
        assertEquals(View.VISIBLE, dialog.emptyView.getVisibility());
        assertEquals("a trip", dialog.titleText.getText().toString());
        // Creating "Road trip" here puts the video in it, so the playlists tab then lists one
        // playlist instead of its empty view.
        dialog.nameLayout.getEditText().setText("Road trip");
        dialog.createButton.performClick();
        idle();

        PlaylistsFragmentBinding tab = showTab();
        assertEquals(View.GONE, tab.emptyView.getVisibility());
        RecyclerView list = tab.getRoot().findViewById(ViewIds.playlist_list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Road trip", ((ContextItemBinding) DataBindingUtil.bind(row)).titleView.getText().toString());
        // Tapping the playlist is expected to play its first item, the video.
        row.performClick();
        Intent intent = shadowOf(app).getNextStartedService();
        PlaybackService service = Robolectric.buildService(PlaybackService.class, intent).create().startCommand(0, 1).get();
        assertEquals(Uri.fromFile(video), service.mediaPlayer.getMedia().getUri());
    }

    @Test
    public void whileLoadingTheProgressShowsAndCreateIsOff() {
        PlaylistDialogBinding dialog = DataBindingUtil.bind(option(2, "add_to_playlist"));
        // setShowEmpty(true) puts the dialog in its loading state by hand, and
        // executePendingBindings applies it at once instead of on the next frame. Progress shows,
        // the name field hides and create is disabled.
        dialog.setShowEmpty(true);
        dialog.executePendingBindings();
        assertEquals(View.VISIBLE, dialog.progressBar.getVisibility());
        assertEquals(View.GONE, dialog.nameText.getVisibility());
        assertFalse(dialog.createButton.isEnabled());
    }

    @Test
    public void emptyLibraryShowsTheEmptyText() {
        // No playlist exists in a fresh library, so the tab shows its empty view and an empty
        // list.
        PlaylistsFragmentBinding tab = showTab();
        assertEquals(View.VISIBLE, tab.emptyView.getVisibility());
        assertEquals(0, ((RecyclerView) tab.getRoot().findViewById(ViewIds.playlist_list)).getAdapter().getItemCount());
    }

    @Test
    public void aFolderOfVideosIsAGroupAndAVideoAddedIsListedThere() throws IOException {
        File holidays = new File(movies, "Holidays");
        holidays.mkdirs();
        new File(holidays, "beach.mkv").createNewFile();
        new File(holidays, "sea.mkv").createNewFile();
        // The rescan is expected to make Holidays the only group offered. After the click the
        // group's tracks must equal every library video in the same order, so the added video
        // joins the folder's two.
        MainActivity.scan(activity, false, false);
        DialogAddToGroupBinding dialog = DataBindingUtil.bind(option(3, "add_to_group"));
        assertEquals(View.GONE, dialog.progressBar.getVisibility());
        assertEquals(View.GONE, dialog.emptyText.getVisibility());
        assertEquals(1, dialog.recyclerView.getAdapter().getItemCount());
        View row = dialog.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Holidays", ((ContextItemBinding) DataBindingUtil.bind(row)).titleView.getText().toString());
        row.performClick();
        assertArrayEquals(Medialibrary.getInstance().getVideos(), Medialibrary.getInstance().getVideoGroups()[0].getTracks());
    }

    @Test
    public void audioHasNoGroupOption() throws IOException {
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        music.mkdirs();
        new File(music, "song.mp3").createNewFile();
        // Audio media is expected to get a three-row menu, so index 3, the group option for video,
        // does not exist.
        MainActivity.scan(activity, false, false);
        MediaContextMenu.show(activity, Medialibrary.getInstance().getAudio()[0]);
        idle();
        assertEquals(3, menuRows().getChildCount());
    }

    /** Opens the video's context menu, taps its option row and gives the root of the dialog it opens. */
    private View option(int row, String tag) {
        MediaContextMenu.show(activity, Medialibrary.getInstance().getVideos()[0]);
        idle();
        menuRows().getChildAt(row).performClick();
        idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    /**
     * The menu fragment's root view holds one child per option row.
     */
    private ViewGroup menuRows() {
        return (ViewGroup) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("context_menu")).getView();
    }

    /**
     * Switches the bottom navigation to the playlists tab and binds the fragment shown after idle.
     */
    private PlaylistsFragmentBinding showTab() {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_playlists);
        idle();
        return DataBindingUtil.bind(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder).getView());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Checks the audio tab of MainActivity on a library holding one album folder, Band/Songs, with two
 * empty tracks and a small PNG cover. The list is read through the fragment's RecyclerView and the
 * data bindings of its rows, which hold a header, the album card, a header and the two tracks.
 * Taps on a track, the card, its cover and its long-press menu each record a service start.
 * service() builds the service from that intent to check what it plays and queues. Native graphics
 * mode makes the cover a real encoded image.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import org.videolan.medialibrary.Medialibrary;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.Settings;

import app.ui.binding.AlbumDetailBinding;
import app.ui.binding.AudioBrowserCardItemBinding;
import app.ui.binding.AudioBrowserItemBinding;
import app.ui.binding.AudioPlayerBinding;
import app.ui.screens.wizard.WizardActivity;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.MainActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AudioBrowserFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The folder names become the album shown, Songs, and its artist, Band.
     */
    private final File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Band/Songs");
    private MainActivity activity;
    private File first;
    private File second;

    @Before
    public void setUp() throws IOException {
        Medialibrary.getInstance().clear();
        album.mkdirs();
        first = new File(album, "01 intro.mp3");
        second = new File(album, "02 outro.mp3");
        first.createNewFile();
        second.createNewFile();
        // A 4 by 4 bitmap is encoded as a real PNG, so the player panel later has a cover it can
        // decode.
        try (FileOutputStream cover = new FileOutputStream(new File(album, "cover.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, cover);
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The tests rely on MainActivity's start, with read access and the scan flag set, to bring
        // the album into the library.
        Settings.INSTANCE.getPrefs(app).edit().putBoolean(WizardActivity.KEY_SCAN, true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_audio);
        idle();
    }

    @Test
    public void listsTheAlbumAndItsTracksUnderHeadersAndATapPlaysATrack() {
        // Five items: the Albums header at 0, the album card at 1, the Tracks header at 2, and the
        // two tracks at 3 and 4.
        assertEquals(5, list().getAdapter().getItemCount());
        assertEquals("Albums", ((TextView) list().findViewHolderForAdapterPosition(0).itemView).getText().toString());
        assertEquals("Songs", card().titleView.getText().toString());
        assertEquals("Band", card().subtitleView.getText().toString());
        assertEquals("Tracks", ((TextView) list().findViewHolderForAdapterPosition(2).itemView).getText().toString());
        // Only laid-out rows have view holders, so the last track is scrolled to and laid out
        // before it is looked up.
        list().scrollToPosition(4);
        idle();
        AudioBrowserItemBinding row = binding(4);
        assertEquals("02 outro", row.title.getText().toString());
        assertEquals("Band", row.subtitle.getText().toString());

        row.getRoot().performClick();
        PlaybackService service = service();
        assertEquals(Uri.fromFile(second), service.mediaPlayer.getMedia().getUri());
        // Tapping one track starts it and queues both tracks of the list.
        assertEquals(2, service.mediaList.size());
        AudioPlayerBinding panel = DataBindingUtil.bind(activity.getSupportFragmentManager().findFragmentById(R.id.audio_player_container).getView());
        // The cover written in setUp is expected to reach the player panel as a decoded bitmap.
        assertTrue(((ImageView) panel.audioPlayerCoverSwitcher.getCurrentView()).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void tappingTheAlbumShowsItsDetail() {
        card().cardView.performClick();
        // The card's click only records the detail activity's intent, which is built here.
        AlbumDetailActivity detail = Robolectric.buildActivity(AlbumDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        AlbumDetailBinding binding = DataBindingUtil.bind(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("Songs", binding.collapsingToolbarLayout.getTitle().toString());
        assertEquals(2, binding.songs.getAdapter().getItemCount());

        // The play button starts the album from its first track.
        binding.fab.performClick();
        assertEquals(Uri.fromFile(first), service().mediaPlayer.getMedia().getUri());
    }

    @Test
    public void theCoversActionPlaysTheAlbum() {
        // The cover image has its own action: it plays the album from the first track, with the
        // second queued next.
        card().coverImage.performClick();
        PlaybackService service = service();
        assertTrue(service.mediaPlayer.isPlaying());
        assertEquals(Uri.fromFile(first), service.mediaPlayer.getMedia().getUri());
        assertEquals(Uri.fromFile(second), service.mediaList.get(1).getUri());
    }

    @Test
    public void longTapOpensTheAlbumsMenuWhosePlayPlaysTheAlbum() {
        // performLongClick returns true only when a listener handled the long press.
        assertTrue(card().cardView.performLongClick());
        idle();
        DialogFragment menu = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("context_menu");
        ViewGroup rows = (ViewGroup) menu.getView();
        // The album's menu holds a single row, which plays the album.
        assertEquals(1, rows.getChildCount());
        rows.getChildAt(0).performClick();
        assertEquals(2, service().mediaList.size());
    }

    private RecyclerView list() {
        return (RecyclerView) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder).getView();
    }

    /**
     * The binding type comes from the caller, so asking for the wrong one fails with a cast error
     * where the result is assigned.
     */
    private <T extends ViewDataBinding> T binding(int position) {
        return DataBindingUtil.bind(list().findViewHolderForAdapterPosition(position).itemView);
    }

    private AudioBrowserCardItemBinding card() {
        return binding(1);
    }

    private PlaybackService service() {
        // getNextStartedService takes the intent off Robolectric's queue, so each call builds a
        // service for the next recorded start, in order.
        Intent intent = shadowOf(app).getNextStartedService();
        return Robolectric.buildService(PlaybackService.class, intent).create().startCommand(0, 1).get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

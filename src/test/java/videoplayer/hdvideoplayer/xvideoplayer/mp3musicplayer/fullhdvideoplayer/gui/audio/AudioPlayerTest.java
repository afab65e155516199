/*
 * Drives the audio player panel of the main screen under Robolectric, using two empty MP3 files in
 * the public music folder so the library holds two tracks from one album folder. Each test starts
 * from setUp, which clears the shared library and service statics, builds MainActivity, queues
 * every audio track with PlaybackService.load, builds and starts the service from the intent that
 * call recorded, and opens the panel with a header click. The tests then click panel controls and
 * check the service's index and player state, plus the views that follow them. idle() must run
 * after any click whose effect is posted to the main looper.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.videolan.medialibrary.Medialibrary;

import java.io.File;
import java.util.Arrays;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.Settings;

import app.ui.binding.AudioPlayerBinding;
import app.ui.binding.EqualizerBinding;
import app.ui.binding.PlaylistItemBinding;
import app.ui.screens.wizard.WizardActivity;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {
    /**
     * The Robolectric application, used to grant permissions, reach the prefs and fetch the
     * recorded service intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private PlaybackService service;
    /**
     * Bound once in setUp and kept for the whole test, so later checks read the live state of the
     * same panel view.
     */
    private AudioPlayerBinding panel;

    @Before
    public void setUp() throws Exception {
        // The library, the service instance and its callbacks are statics that outlive a test in
        // the same JVM, so clearing them keeps tracks and listeners from an earlier test out of
        // this one.
        Medialibrary.getInstance().clear();
        PlaybackService.instance = null;
        PlaybackService.callbacks.clear();
        // The tests expect "a song" at index 0 and "b tune" at index 1, with the folder name
        // "Band" on the second line of the title.
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Band/Album");
        album.mkdirs();
        new File(album, "a song.mp3").createNewFile();
        new File(album, "b tune.mp3").createNewFile();
        // The read permission and the wizard's scan flag are set before the activity is built, so
        // they are in place when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Settings.INSTANCE.getPrefs(app).edit().putBoolean(WizardActivity.KEY_SCAN, true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        panel = DataBindingUtil.bind(activity.getSupportFragmentManager().findFragmentById(R.id.audio_player_container).getView());
        // With nothing queued yet, the panel must still be hidden.
        assertEquals(View.GONE, panel.getRoot().getVisibility());
        // Robolectric only records the start request made by load, so the next line builds the
        // service from that intent and delivers onStartCommand with flags 0 and start id 1.
        PlaybackService.load(activity, Arrays.asList(Medialibrary.getInstance().getAudio()), 0);
        service = Robolectric.buildService(PlaybackService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        // The header click expands the panel, and idle() runs the work it posted.
        activity.findViewById(R.id.header).performClick();
        idle();
    }

    /**
     * The title switcher shows the current track as "title\nartist". Opening the playlist lists
     * both queued tracks and shows the visualizer only on the playing row.
     */
    @Test
    public void playingTwoTracksFillsTheQueueAndTheTitle() {
        assertEquals(View.VISIBLE, panel.getRoot().getVisibility());
        assertEquals("a song\nBand", ((TextView) panel.title.getCurrentView()).getText().toString());
        panel.playlistSwitch.performClick();
        idle();
        assertEquals(2, panel.songsList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(0).visualizer.getVisibility());
        assertEquals(View.GONE, row(1).visualizer.getVisibility());

        // Clicking row 1 moves the service to index 1, and after idle the title follows.
        row(1).background.performClick();
        idle();
        assertEquals(1, service.currentIndex);
        assertEquals("b tune\nBand", ((TextView) panel.title.getCurrentView()).getText().toString());

        // Only "b tune" contains "tun", so one row is left. The count is read straight after
        // setText, with no idle.
        panel.playlistSearch.performClick();
        panel.playlistSearchLayout.getEditText().setText("tun");
        assertEquals(1, panel.songsList.getAdapter().getItemCount());
    }

    /**
     * With two tracks, next goes from 0 to 1, and play/pause toggles the player. Next on the last
     * track with the starting repeat mode leaves playback stopped. Two repeat clicks reach
     * REPEAT_ALL, after which next on the last track wraps to 0 and plays.
     */
    @Test
    public void nextPauseAndRepeatChangeThePlayersState() {
        panel.next.performClick();
        assertEquals(1, service.currentIndex);
        panel.playPause.performClick();
        assertFalse(service.mediaPlayer.isPlaying());
        panel.playPause.performClick();
        assertTrue(service.mediaPlayer.isPlaying());
        panel.next.performClick();
        assertFalse(service.mediaPlayer.isPlaying());

        panel.repeat.performClick();
        panel.repeat.performClick();
        assertEquals(PlaybackService.REPEAT_ALL, service.repeatType);
        panel.next.performClick();
        assertEquals(0, service.currentIndex);
        assertTrue(service.mediaPlayer.isPlaying());
    }

    /**
     * Advanced options opens the dialog tagged "equalizer". The player has no equalizer until the
     * enable switch is clicked, and the close button removes it again.
     */
    @Test
    public void equalizerEnableSwitchReachesTheEngineAndCloseTakesItBack() {
        panel.advancedOptions.performClick();
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("equalizer");
        EqualizerBinding equalizer = DataBindingUtil.bind(dialog.getView());
        assertNull(service.mediaPlayer.getEqualizer());
        equalizer.enableSwitch.performClick();
        assertNotNull(service.mediaPlayer.getEqualizer());
        equalizer.closeButton.performClick();
        assertNull(service.mediaPlayer.getEqualizer());
    }

    /**
     * Binds the view holder laid out at that position. If that row is not attached,
     * findViewHolderForAdapterPosition gives null and this throws.
     */
    private PlaylistItemBinding row(int position) {
        return DataBindingUtil.bind(panel.songsList.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Robolectric does not run posted main-thread work until the main looper is idled, so this
     * runs every task that is due.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

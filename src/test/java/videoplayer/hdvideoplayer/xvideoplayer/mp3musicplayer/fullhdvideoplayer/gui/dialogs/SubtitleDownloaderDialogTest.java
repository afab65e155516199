/*
 * Tests the subtitle search dialog opened from the video player's tracks panel, against a local
 * SubtitleService whose address is written to the prefs under SubtitleViewModel.KEY_SERVICE. Setup
 * creates an empty movie file, loads it into a built PlaybackService, builds VideoPlayerActivity
 * from the activity intent that load recorded, then opens the tracks panel and its "Download
 * subtitles" entry. Results arrive asynchronously over a real socket, so await polls, sleeping and
 * idling the looper until the expected state appears. The service is stopped after every test.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.medialibrary.interfaces.media.MediaWrapper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.Settings;
import app.ui.binding.SubtitleDownloadItemBinding;
import app.ui.binding.SubtitleSearchBinding;
import app.ui.binding.TracksBindingBase;
import app.ui.viewmodels.SubtitleViewModel;
import subtitleservice.SubtitleService;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.video.VideoPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class SubtitleDownloaderDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SubtitleService service;
    private MediaPlayer player;
    private SubtitleSearchBinding binding;

    @Before
    public void openFromTheTracksPanel() throws IOException {
        // Port 0 lets the system choose a free port, and getPort reports the one bound.
        service = new SubtitleService(0);
        Settings.INSTANCE.getPrefs(app).edit().putString(SubtitleViewModel.KEY_SERVICE, "http://127.0.0.1:" + service.getPort()).commit();
        File movie = new File(app.getFilesDir(), "Big Buck Bunny.mkv");
        movie.createNewFile();
        PlaybackService playback = Robolectric.buildService(PlaybackService.class).create().get();
        playback.load(Collections.singletonList(new MediaWrapper(Uri.fromFile(movie))), 0);
        player = playback.mediaPlayer;
        // Loading the movie is expected to record a start of the video activity, which is built
        // here from that intent.
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.player_tracks_button).performClick();
        idle();
        TracksBindingBase tracks = DataBindingUtil.bind(activity.getSupportFragmentManager().findFragmentByTag("tracks").getView());
        // thirdTrack is the subtitle row, and its description is the download entry that opens the
        // "subtitles" fragment.
        assertEquals("Download subtitles", tracks.thirdTrack.descriptionView.getText().toString());
        tracks.thirdTrack.descriptionView.performClick();
        idle();
        binding = DataBindingUtil.bind(activity.getSupportFragmentManager().findFragmentByTag("subtitles").getView());
    }

    @After
    public void stop() {
        service.stop();
    }

    @Test
    public void aFileNameInTheCatalogueIsListedAndItsDownloadBecomesTheSubtitleTrack() throws IOException {
        // The name field starts filled with the movie's file name without the extension.
        assertEquals("Big Buck Bunny", binding.nameInput.getText().toString());
        // The hint mixes dots, underscores and an extension. The catalogue is expected to return
        // one English match, whose download is saved as the dotted name with "en" and an srt
        // suffix.
        binding.hintInput.setText("Big.Buck_Bunny.mkv");
        idle();
        binding.nextButton.performClick();
        RecyclerView results = binding.resultsList;
        await(() -> results.getAdapter().getItemCount() > 0);
        assertEquals(1, results.getAdapter().getItemCount());
        SubtitleDownloadItemBinding row = DataBindingUtil.bind(results.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("English", row.subtitle.getText().toString());

        // Clicking the result is expected to save it under files/subtitles, add it as the only SPU
        // track and select it.
        row.getRoot().performClick();
        await(() -> player.getSpuTracksCount() == 1);
        MediaPlayer.TrackDescription track = player.getSpuTracks()[0];
        assertEquals("Big.Buck.Bunny.en.srt", track.name);
        assertEquals(track.id, player.getSpuTrack());
        File file = new File(app.getFilesDir(), "subtitles/Big.Buck.Bunny.en.srt");
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("A big rabbit wakes up."));

        // The mode icon swaps the results list for the history list, which now holds the one
        // download.
        binding.modeIcon.performClick();
        idle();
        assertEquals(View.VISIBLE, binding.historyList.getVisibility());
        assertEquals(View.GONE, binding.resultsList.getVisibility());
        assertEquals(1, binding.historyList.getAdapter().getItemCount());
    }

    @Test
    public void aTitleTheCatalogueLacksShowsTheEmptyMessage() {
        // Search stays disabled until the hint field has text.
        assertFalse(binding.nextButton.isEnabled());
        binding.hintInput.setText("Unknown_Film.avi");
        idle();
        assertTrue(binding.nextButton.isEnabled());
        binding.nextButton.performClick();
        // For an unknown title the empty text names the hint exactly as typed, and the name layout
        // is hidden.
        await(() -> binding.emptyText.getText().length() > 0);
        assertEquals("No subtitles found for Unknown_Film.avi", binding.emptyText.getText().toString());
        assertEquals(View.VISIBLE, binding.emptyText.getVisibility());
        assertEquals(View.GONE, binding.nameLayout.getVisibility());
        assertEquals(0, binding.resultsList.getAdapter().getItemCount());
    }

    @Test
    public void anUnreachableServiceShowsTheStatusLine() {
        // With the service stopped before the search, the request cannot connect, and the status
        // line reports that.
        service.stop();
        binding.searchButton.performClick();
        await(() -> binding.statusText.getText().toString().equals("The subtitle service can't be reached"));
        assertEquals(View.VISIBLE, binding.statusText.getVisibility());
    }

    /**
     * Polls up to 1500 times at 20 ms, about 30 seconds, idling after each sleep so posted UI
     * updates apply. The closing assertTrue fails the test on timeout, and an interrupt is
     * rethrown as AssertionError.
     */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

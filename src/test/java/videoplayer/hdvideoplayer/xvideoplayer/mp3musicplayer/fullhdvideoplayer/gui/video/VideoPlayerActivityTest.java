/*
 * Robolectric tests of VideoPlayerActivity driven through a PlaybackService that setUp creates
 * directly. setUp places an empty movie.mkv beside an "fr" audio file, an "en" subtitle file and a
 * chapters text file with the same base name. play() loads one media into the service and builds
 * the activity from the intent that load recorded. openDialog() clicks an overlay button, drains
 * the main looper and fetches the dialog fragment by its tag. The tests check that chosen tracks
 * reach the player and are restored, that chapters seek, that renderers found through the shadow
 * NsdManager can be chosen and dropped, and that taps on the video toggle the overlay.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNsdManager;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.RendererDiscoverer;
import org.videolan.medialibrary.Medialibrary;
import org.videolan.medialibrary.interfaces.media.MediaWrapper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

import app.resources.Layout;
import app.ui.binding.MediaDetailBinding;
import app.ui.binding.RendererItemBinding;
import app.ui.binding.RenderersDialogBinding;
import app.ui.binding.SelectChapterBinding;
import app.ui.binding.TracksBindingBase;
import app.ui.binding.VideoTrackItemBinding;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.InfoActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File dir;
    private PlaybackService service;
    private VideoPlayerActivity activity;

    @Before
    public void setUp() throws IOException {
        // The library is reached through getInstance, so it is emptied before each test to keep
        // getVideos() indexes from depending on earlier tests.
        Medialibrary.getInstance().clear();
        // The files live under the app's files folder, so no storage permission is needed here,
        // unlike the grid test.
        dir = new File(app.getFilesDir(), "movies");
        dir.mkdirs();
        // The extra files share the "movie" base name and carry a language part, which the tracks
        // dialog is expected to show as "fr" and "en".
        for (String name : new String[] { "movie.mkv", "movie.fr.mka", "movie.en.srt" }) {
            new File(dir, name).createNewFile();
        }
        // This gives two chapters, Intro at 0 and Middle at 1:30. That is 90 s, or 90000 ms, which
        // the chapter test expects after tapping Middle.
        Files.write(new File(dir, "movie.chapters.txt").toPath(),
                "CHAPTER01=00:00:00.000\nCHAPTER01NAME=Intro\nCHAPTER02=00:01:30.000\nCHAPTER02NAME=Middle\n".getBytes());
        // The service is only created, not started, and the same instance is used by every play()
        // in the test.
        service = Robolectric.buildService(PlaybackService.class).create().get();
    }

    @Test
    public void theChosenTracksReachTheEngineAndTheMediaAndComeBackAfterAnotherMediaPlayed() throws IOException {
        new File(dir, "other.mp4").createNewFile();
        // The asserts take getVideos()[0] to be movie.mkv and [1] to be other.mp4.
        Medialibrary.getInstance().scan(dir);
        MediaWrapper movie = Medialibrary.getInstance().getVideos()[0];
        play(movie);
        assertEquals("movie", activity.hud.playerOverlayTitle.getText().toString());
        TracksBindingBase tracks = DataBindingUtil.bind(openDialog(R.id.player_tracks_button, "tracks").getView());
        assertEquals("Audio track", tracks.secondTrack.titleView.getText().toString());
        RecyclerView audio = tracks.secondTrack.listView;
        // Two audio rows are expected: row 1 is "fr", and row 0 is the one marked current before
        // any choice.
        assertEquals(2, audio.getAdapter().getItemCount());
        assertEquals("fr", row(audio, 1).titleView.getText().toString());
        assertEquals(View.VISIBLE, row(audio, 0).iconView.getVisibility());
        assertEquals(View.INVISIBLE, row(audio, 1).iconView.getVisibility());

        row(audio, 1).getRoot().performClick();
        // The icon change comes from a data-binding rebind posted to the main looper, so it only
        // shows after idle.
        idle();
        // Row 1 of the dialog is expected to match the player's second audio track.
        MediaPlayer.TrackDescription fr = service.mediaPlayer.getAudioTracks()[1];
        assertEquals(fr.id, service.mediaPlayer.getAudioTrack());
        assertEquals(View.VISIBLE, row(audio, 1).iconView.getVisibility());
        // The chosen id is also stored on the MediaWrapper itself under meta key 150, which is
        // what lets a later play restore it.
        assertEquals(fr.id, movie.getMetaLong(150));
        // The subtitle section starts with the way to turn subtitles off, then "en".
        assertEquals("en", row(tracks.thirdTrack.listView, 1).titleView.getText().toString());
        row(tracks.thirdTrack.listView, 1).getRoot().performClick();
        // The subtitle track now in use is kept so it can be compared after the media is played
        // again.
        int subtitles = service.mediaPlayer.getSpuTrack();

        // Playing the other video and then the movie builds two new activities. The final asserts
        // check that both choices come back from the library item.
        play(Medialibrary.getInstance().getVideos()[1]);
        play(movie);
        assertEquals(fr.id, service.mediaPlayer.getAudioTrack());
        assertEquals(subtitles, service.mediaPlayer.getSpuTrack());
    }

    @Test
    public void aMediaOutsideTheLibraryKeepsNoTrackChoice() {
        // This media is made from a URI and never scanned, so it is not a library item.
        MediaWrapper movie = new MediaWrapper(Uri.fromFile(new File(dir, "movie.mkv")));
        play(movie);
        TracksBindingBase tracks = DataBindingUtil.bind(openDialog(R.id.player_tracks_button, "tracks").getView());
        row(tracks.thirdTrack.listView, 1).getRoot().performClick();
        // The tap still reaches the engine: the current SPU track becomes the first one the player
        // lists.
        assertEquals(service.mediaPlayer.getSpuTracks()[0].id, service.mediaPlayer.getSpuTrack());
        // Nothing is written to the media: key 100 still reads 0.
        assertEquals(0, movie.getMetaLong(100));
    }

    @Test
    public void aChapterTapSeeksThereAndTheInfoScreenShowsThePositionOncePlaybackLeaves() {
        // The shadow retriever reports 180000 ms for movie.mkv, so the seek to 90000 ms later
        // shows as 90000 / 180000 = 50 percent.
        ShadowMediaMetadataRetriever.addMetadata(new File(dir, "movie.mkv").getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "180000");
        Medialibrary.getInstance().scan(dir);
        MediaWrapper movie = Medialibrary.getInstance().getVideos()[0];
        play(movie);
        RecyclerView chapters = (RecyclerView) openDialog(R.id.player_overlay_navmenu, "chapters").getView();
        SelectChapterBinding middle = DataBindingUtil.bind(chapters.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("Middle", middle.titleView.getText().toString());
        // Playback starts at 0, so the first row, Intro, is expected to be the selected one.
        assertTrue(((SelectChapterBinding) DataBindingUtil.bind(chapters.getChildAt(0))).getRoot().isSelected());
        assertFalse(middle.getRoot().isSelected());
        // A row bound before it is told whether it is the current chapter is not marked.
        SelectChapterBinding unmarked = DataBindingUtil.inflate(LayoutInflater.from(activity), Layout.chapter_list_item, chapters, false);
        // executePendingBindings runs the row's bindings at once instead of waiting for the posted
        // rebind.
        unmarked.executePendingBindings();
        assertFalse(unmarked.getRoot().isSelected());

        middle.getRoot().performClick();
        // 90000 ms is the 00:01:30.000 start of the chapter at index 1.
        assertEquals(90000, service.mediaPlayer.getTime());
        assertEquals(1, service.mediaPlayer.getChapter());

        // Playback is stopped first so the info screen reads the position the movie was left at,
        // not a running one.
        service.stop();
        InfoActivity.start(activity, movie);
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        MediaDetailBinding binding = DataBindingUtil.bind(((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(50, binding.infoProgress.getProgress());
    }

    @Test
    public void aRendererTakesPlaybackAndTheButtonBringsItBack() {
        play(new MediaWrapper(Uri.fromFile(new File(dir, "movie.mkv"))));
        DialogFragment dialog = openDialog(R.id.video_renderer, "renderers");
        // The shadow keeps the discovery listeners registered for each service type. Calling them
        // by hand stands for a device appearing on the network.
        ShadowNsdManager nsd = Shadow.extract(app.getSystemService(Context.NSD_SERVICE));
        NsdServiceInfo tv = new NsdServiceInfo();
        tv.setServiceName("Living room TV");
        for (NsdManager.DiscoveryListener listener : nsd.getDiscoveryListeners(RendererDiscoverer.SERVICE_TYPE)) {
            listener.onServiceFound(tv);
        }
        // The new renderer reaches the list through work posted to the main looper.
        idle();
        RenderersDialogBinding binding = DataBindingUtil.bind(dialog.getView());
        RendererItemBinding row = DataBindingUtil.bind(binding.renderersList.getChildAt(0));
        assertEquals("Living room TV", row.nameView.getText().toString());
        row.nameView.performClick();
        // assertSame checks that the very item bound to the row is handed to the player.
        assertSame(row.item, service.mediaPlayer.getRenderer());

        // The dialog is opened again, and its button is expected to take playback back from the
        // renderer.
        binding = DataBindingUtil.bind(openDialog(R.id.video_renderer, "renderers").getView());
        binding.button.performClick();
        assertNull(service.mediaPlayer.getRenderer());
    }

    @Test
    public void aTapOnTheVideoHidesTheOverlayAndTheNextShowsIt() {
        play(new MediaWrapper(Uri.fromFile(new File(dir, "movie.mkv"))));
        View surface = activity.findViewById(R.id.player_surface);
        // The first tap is expected to hide the overlay and the second to show it again.
        surface.performClick();
        assertEquals(View.GONE, activity.hud.getRoot().getVisibility());
        surface.performClick();
        assertEquals(View.VISIBLE, activity.hud.getRoot().getVisibility());
    }

    private void play(MediaWrapper media) {
        // load is expected to start VideoPlayerActivity. Its intent is taken off Robolectric's
        // record of started activities, since nothing launches it.
        service.load(Collections.singletonList(media), 0);
        activity = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private DialogFragment openDialog(int button, String tag) {
        // The click shows a dialog through a fragment transaction, which only commits when the
        // main looper runs.
        activity.findViewById(button).performClick();
        idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static VideoTrackItemBinding row(RecyclerView list, int position) {
        // A row that is not laid out has no view holder, and this then throws.
        return DataBindingUtil.bind(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Builds the player screen around the media already loaded in the playback service and wires its
 * controls. When the service or its current media is missing, creation stops early and the screen
 * finishes. Otherwise the tracks helper, the overlay helper and the click handlers are set up in
 * that order. Each dialog receives this activity so it can reach the service and the helpers, and
 * the tap listener reaches the overlay through getOverlayDelegate.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.PlayerOverlayBindingBase;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs.RenderersDialog;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs.SelectChapterDialog;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs.VideoPlayerDialog;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs.VideoTracksDialog;

/**
 * The video player screen, on the playback service's engine: the video's area, a tap on which
 * shows or hides the overlay; the top bar with the title, the chapters and the renderers; the
 * tracks button.
 */
public class VideoPlayerActivity extends AppCompatActivity {
    /** The playback service this screen plays through. */
    public PlaybackService service;
    /** The track choices, kept per media. */
    public VideoTracksDelegate tracks;
    /**
     * The overlay's binding, bound to the player_hud view in onCreate.
     */
    public PlayerOverlayBindingBase hud;
    /**
     * Covers the overlay root and the tracks button, so both show and hide together.
     */
    private VideoPlayerOverlayDelegate overlayDelegate;

    public static void start(Context context) {
        // The new-task flag lets callers start the screen from a context that is not an activity.
        context.startActivity(new Intent(context, VideoPlayerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        service = PlaybackService.instance;
        if (service == null || service.getCurrentMedia() == null) {
            // The return keeps the rest of onCreate from running with no service or no media.
            finish();
            return;
        }
        tracks = new VideoTracksDelegate(this);
        setContentView(R.layout.player);
        hud = DataBindingUtil.bind(findViewById(R.id.player_hud));
        View tracksButton = findViewById(R.id.player_tracks_button);
        overlayDelegate = new VideoPlayerOverlayDelegate(hud.getRoot(), tracksButton);
        findViewById(R.id.player_surface).setOnClickListener(new VideoTapListener(this));
        hud.playerOverlayTitle.setText(service.getCurrentMedia().getTitle());
        // The chapters button appears only when the current media has at least one chapter.
        hud.playerOverlayNavmenu.setVisibility(service.mediaPlayer.getChapters().length > 0 ? View.VISIBLE : View.GONE);
        hud.playerOverlayNavmenu.setOnClickListener(v -> SelectChapterDialog.show(this));
        hud.videoRenderer.setOnClickListener(v -> RenderersDialog.show(this));
        tracksButton.setOnClickListener(v -> VideoTracksDialog.show(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done on every resume, not only on creation.
        VideoPlayerDialog.register(this);
    }

    public VideoPlayerOverlayDelegate getOverlayDelegate() {
        return overlayDelegate;
    }
}

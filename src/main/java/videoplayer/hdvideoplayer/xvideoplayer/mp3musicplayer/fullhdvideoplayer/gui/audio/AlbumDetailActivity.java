/*
 * Album page, reached through start, which passes only the album id in the "album" extra; onCreate
 * looks the album up again in the media library. The track list read once in onCreate is the queue
 * for every play action here. AudioBrowserAdapter reports taps back through the callback methods.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.audio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.gui.audio.AudioBrowserAdapter;
import app.resources.Layout;
import app.ui.binding.AlbumDetailBinding;

import org.videolan.medialibrary.Medialibrary;
import org.videolan.medialibrary.interfaces.media.Album;
import org.videolan.medialibrary.interfaces.media.MediaWrapper;
import org.videolan.medialibrary.media.MediaLibraryItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;

/**
 * An album's page: its title and artwork in the collapsing header, its tracks below; the button
 * plays the album, a tap on a track plays the album from that track.
 */
public class AlbumDetailActivity extends AppCompatActivity implements AudioBrowserAdapter.AudioBrowserCallback {
    /**
     * A fixed-size list over the album's track array, set once in onCreate and used as the queue
     * by all play actions.
     */
    private List<MediaWrapper> tracks;

    public static void start(Context context, Album album) {
        context.startActivity(new Intent(context, AlbumDetailActivity.class).putExtra("album", album.getId()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlbumDetailBinding binding = DataBindingUtil.setContentView(this, Layout.playlist_activity);
        // With no extra, the id defaults to 0.
        Album album = Medialibrary.getInstance().getAlbum(getIntent().getLongExtra("album", 0));
        tracks = Arrays.asList(album.getTracks());
        binding.setMedia(album);
        String artwork = album.getArtworkMrl();
        // The artwork MRL is parsed as a URI, and its path part is decoded as a local file. If
        // there is no artwork or decoding returns null, the binding's artwork is left unset.
        Bitmap bitmap = artwork != null ? BitmapFactory.decodeFile(Uri.parse(artwork).getPath()) : null;
        if (bitmap != null) {
            binding.setArtwork(new BitmapDrawable(getResources(), bitmap));
        }
        AudioBrowserAdapter adapter = new AudioBrowserAdapter(this);
        binding.songs.setAdapter(adapter);
        // The adapter gets its own ArrayList, so changes it makes to that list don't reach tracks.
        adapter.update(new ArrayList<>(tracks));
        binding.fab.setOnClickListener(v -> PlaybackService.load(this, tracks, 0));
    }

    @Override
    public void onClick(View v, int position, MediaLibraryItem item) {
        // The whole album is the queue, started at the tapped item. The adapter's position is not
        // used; the item is looked up in tracks instead.
        PlaybackService.load(this, tracks, tracks.indexOf(item));
    }

    @Override
    public boolean onLongClick(View v, int position, MediaLibraryItem item) {
        // Long press is not handled; returning false leaves the event unconsumed.
        return false;
    }

    @Override
    public void onMainActionClick(View v, int position, MediaLibraryItem item) {
        PlaybackService.load(this, tracks, 0);
    }
}

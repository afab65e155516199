/*
 * Shows one library media's details and starts playback of it. The media travels only as its
 * location string in the intent extra "location", so start and onCreate must agree on that key.
 * onCreate rebuilds a MediaWrapper from the parsed URI, asks the media library for the stored
 * media that matches it, and then fills the data-binding layout. The play buttons hand the media's
 * tracks to PlaybackService.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.resources.Layout;
import app.ui.binding.MediaDetailBinding;

import org.videolan.medialibrary.Medialibrary;
import org.videolan.medialibrary.Tools;
import org.videolan.medialibrary.interfaces.media.MediaWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;

/**
 * A media's information screen: title, length, progress, size and location; play and shuffle.
 */
public class InfoActivity extends AppCompatActivity {

    public static void start(Context context, MediaWrapper media) {
        context.startActivity(new Intent(context, InfoActivity.class).putExtra("location", media.getLocation()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaDetailBinding binding = DataBindingUtil.setContentView(this, Layout.info_activity);
        MediaWrapper media = Medialibrary.getInstance().findMedia(new MediaWrapper(Uri.parse(getIntent().getStringExtra("location"))));
        // MEDIA_LENGTH returns a boxed Long, which the cast unboxes. A length of zero or less
        // counts as unknown: the length text is set to null and progress to 0.
        long length = (Long) MediaLengthFunction.MEDIA_LENGTH.invoke(media);
        binding.setMedia(media);
        binding.setLength(length > 0 ? Tools.millisToString(length) : null);
        // Percent watched: a time of 30000 ms in a length of 120000 ms gives 30000*100/120000 =
        // 25. Multiplying before dividing keeps integer precision.
        binding.setProgress(length > 0 ? (int) (media.getTime() * 100 / length) : 0);
        File file = media.getFile();
        binding.setExtraTitleText(getString(R.string.location));
        // A local file shows its path. Otherwise the raw location is shown and the size row is
        // never set.
        binding.setExtraValueText(file != null ? file.getPath() : media.getLocation());
        if (file != null) {
            binding.setSizeTitleText(getString(R.string.file_size));
            binding.setSizeValueText(Formatter.formatFileSize(this, file.length()));
        }
        // One listener serves both the floating button and the play button, queueing the media's
        // tracks from index 0.
        View.OnClickListener play = v -> PlaybackService.load(this, Arrays.asList(media.getTracks()), 0);
        binding.fab.setOnClickListener(play);
        binding.detailPlay.setOnClickListener(play);
        binding.detailShuffle.setOnClickListener(v -> {
            // The shuffle works on an ArrayList copy, so the array that getTracks returned keeps
            // its order.
            List<MediaWrapper> tracks = new ArrayList<>(Arrays.asList(media.getTracks()));
            Collections.shuffle(tracks);
            PlaybackService.load(this, tracks, 0);
        });
    }
}

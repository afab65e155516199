/*
 * Builds the player's track picker from the running MediaPlayer. onCreateView reads each track
 * list and the current selection, section fills one list per kind, and TrackAdapter marks the
 * selected id and asks a setter to change it. Video tracks are set directly on the player, while
 * audio and subtitle changes go through the activity's tracks object. The subtitle list gets a
 * leading entry with id -1 for turning subtitles off. Its description line closes the panel and
 * opens the subtitle downloader.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.resources.Layout;
import app.ui.binding.PlayerOverlayTrackItemBinding;
import app.ui.binding.TracksBindingBase;
import app.ui.binding.VideoTrackItemBinding;

import org.videolan.libvlc.MediaPlayer;

import java.util.function.IntPredicate;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.video.VideoPlayerActivity;

/**
 * The video player's tracks panel: the engine's video, audio and subtitle tracks in three
 * sections, the selected one of each marked; a tap selects a track. The subtitle section offers
 * to download subtitles.
 */
public class VideoTracksDialog extends BottomSheetDialogFragment {

    public static void show(VideoPlayerActivity activity) {
        new VideoTracksDialog().show(activity.getSupportFragmentManager(), "tracks");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a VideoPlayerActivity whose service field is set, since the player is
        // read from it; any other host fails the cast.
        VideoPlayerActivity activity = (VideoPlayerActivity) requireActivity();
        MediaPlayer player = activity.service.mediaPlayer;
        TracksBindingBase binding = DataBindingUtil.inflate(inflater, Layout.player_overlay_tracks, container, false);
        section(binding.firstTrack, R.string.video_track, player.getVideoTracks(), player.getVideoTrack(), player::setVideoTrack);
        section(binding.secondTrack, R.string.audio_track, player.getAudioTracks(), player.getAudioTrack(), activity.tracks::setAudioTrack);
        MediaPlayer.TrackDescription[] spu = player.getSpuTracks();
        // The subtitle array is one longer than the engine's. Slot 0 holds the disable entry and
        // the engine's tracks are copied after it: with two engine tracks the array has 3 entries,
        // the disable entry at 0 and the tracks at 1 and 2.
        MediaPlayer.TrackDescription[] subtitles = new MediaPlayer.TrackDescription[spu.length + 1];
        subtitles[0] = new MediaPlayer.TrackDescription(-1, getString(R.string.disable_track));
        System.arraycopy(spu, 0, subtitles, 1, spu.length);
        // The disable entry carries id -1, so it is shown as selected when the player reports -1
        // as its subtitle track.
        section(binding.thirdTrack, R.string.subtitles, subtitles, player.getSpuTrack(), activity.tracks::setSpuTrack);
        binding.thirdTrack.descriptionView.setText(R.string.subtitles_download);
        binding.thirdTrack.descriptionView.setVisibility(View.VISIBLE);
        binding.thirdTrack.descriptionView.setOnClickListener(v -> {
            // The panel closes first, then the downloader opens on the same activity.
            dismiss();
            SubtitleDownloaderDialog.show(activity);
        });
        // Applies the pending bindings now rather than at the next frame.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    /** Fills a section: its title and its tracks; select is asked to select a tapped track. */
    private void section(PlayerOverlayTrackItemBinding section, int title, MediaPlayer.TrackDescription[] tracks, int selected, IntPredicate select) {
        section.titleView.setText(title);
        section.listView.setLayoutManager(new LinearLayoutManager(requireContext()));
        section.listView.setAdapter(new TrackAdapter(tracks, selected, select));
    }

    /**
     * Holds one section's tracks and the id of the selected one. selected is compared with track
     * ids, not list positions, so an id missing from the list marks no row.
     */
    static class TrackAdapter extends RecyclerView.Adapter<TrackHolder> {
        final MediaPlayer.TrackDescription[] tracks;
        final IntPredicate select;
        int selected;

        TrackAdapter(MediaPlayer.TrackDescription[] tracks, int selected, IntPredicate select) {
            this.tracks = tracks;
            this.selected = selected;
            this.select = select;
        }

        @Override
        public TrackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TrackHolder(VideoTrackItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(TrackHolder holder, int position) {
            MediaPlayer.TrackDescription track = tracks[position];
            holder.binding.setTrack(track);
            holder.binding.setSelected(track.id == selected);
            holder.binding.executePendingBindings();
            // The listener captures this row's track, so it is set again on every bind.
            holder.itemView.setOnClickListener(v -> {
                // The mark moves only when the setter returns true; a false result leaves the
                // earlier track marked. The whole list is rebound so both the old and the new row
                // redraw.
                if (select.test(track.id)) {
                    selected = track.id;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return tracks.length;
        }
    }

    static class TrackHolder extends RecyclerView.ViewHolder {
        final VideoTrackItemBinding binding;

        TrackHolder(VideoTrackItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

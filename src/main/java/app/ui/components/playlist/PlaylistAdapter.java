/*
 * Keeps a copy of the player's queue and shows the part of it that matches a lowercase filter
 * text. update replaces the copy and the playing item, then runs the saved filter again. filter
 * rebuilds the shown list from the copy and redraws every row. A row's button tells the
 * AudioPlayer either to toggle pause or to play that row's media.
 */
package app.ui.components.playlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.videolan.medialibrary.interfaces.media.MediaWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.resources.Layout;
import app.ui.binding.PlaylistItemBinding;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.audio.AudioPlayer;

/**
 * The audio player's play queue: one row per media, the playing one marked; a search text keeps
 * the rows whose title holds it.
 */
public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.MediaViewHolder> {
    public final AudioPlayer player;
    /**
     * The whole queue as last passed to update; items holds the filtered subset that the rows
     * show.
     */
    private List<MediaWrapper> queue = new ArrayList<>();
    private final ArrayList<MediaWrapper> items = new ArrayList<>();
    /**
     * Compared by identity, so the marker shows only on the very object that was passed to update.
     */
    private MediaWrapper current;
    private String filter = "";

    public PlaylistAdapter(AudioPlayer player) {
        this.player = player;
    }

    public void update(List<MediaWrapper> queue, MediaWrapper current) {
        this.queue = new ArrayList<>(queue);
        this.current = current;
        // Applies the last filter text again so a new queue keeps the search; with the initial
        // empty text every title matches.
        filter(filter);
    }

    public void filter(String text) {
        // Both sides are lowercased with the default locale, so the match ignores case; e.g. the
        // filter "rock" keeps the title "Rock Anthem".
        filter = text.toLowerCase(Locale.getDefault());
        items.clear();
        for (MediaWrapper media : queue) {
            if (media.getTitle().toLowerCase(Locale.getDefault()).contains(filter)) {
                items.add(media);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PlaylistItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), Layout.playlist_item, parent, false);
        return new MediaViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        MediaWrapper media = items.get(position);
        holder.binding.setMedia(media);
        holder.binding.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The filter matches on the title, while the row's title text is the media's description.
        holder.binding.setTitle(media.getDescription());
        holder.binding.visualizer.setVisibility(media == current ? View.VISIBLE : View.GONE);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        public final PlaylistAdapter adapter;
        public final PlaylistItemBinding binding;

        MediaViewHolder(PlaylistAdapter adapter, PlaylistItemBinding binding) {
            super(binding.getRoot());
            this.adapter = adapter;
            this.binding = binding;
            binding.setViewHolder(this);
        }

        /** The row's button: pauses or resumes the playing item, plays any other. */
        public void onPlayClick(View v) {
            MediaWrapper media = adapter.items.get(getLayoutPosition());
            // The position and the media both come from the shown, filtered list.
            if (media == adapter.current) {
                adapter.player.onPlayPauseClick(v);
            } else {
                adapter.player.playItem(getLayoutPosition(), media);
            }
        }
    }
}

/*
 * Shows every video the media library holds as a grid and keeps the grid in step with library
 * updates while the fragment is started. onMedialibraryUpdated is the one refresh path: onStart,
 * the pull-to-refresh gesture and the library's own callbacks all go through it. Each refresh
 * replaces the adapter's list and sets the empty state. Each card's holder acts on that same
 * shared list by its layout position, to play, to open the context menu or to show the info
 * screen.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.gui.media.MediaItemActions;
import app.resources.Layout;
import app.ui.binding.VideoGridCardBindingImpl;
import app.ui.binding.VideoGridBinding;

import org.videolan.medialibrary.Medialibrary;
import org.videolan.medialibrary.interfaces.media.MediaWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.InfoActivity;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.MainActivity;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs.MediaContextMenu;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.EmptyLoadingStateView;

/**
 * The videos tab: the library's videos as cards in a grid; pulling down rescans the device.
 */
public class VideoGridFragment extends Fragment implements Medialibrary.OnUpdatedListener {
    /**
     * Set in onCreateView; onMedialibraryUpdated dereferences it, so it relies on the view
     * existing before onStart runs.
     */
    private VideoGridBinding binding;
    private final VideoAdapter adapter = new VideoAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VideoGridBinding.inflate(inflater, container, false);
        binding.recyclerView.setAdapter(adapter);
        binding.emptyLoading.setEmptyText(getString(R.string.no_video));
        // The spinner goes on first, then the scan is requested and the grid is refilled at once
        // from what the library holds now, which also clears the loading flag; later changes
        // arrive through the listener.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            binding.setLoading(true);
            MainActivity.scan(requireContext(), false, false);
            onMedialibraryUpdated();
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering and then refreshing directly picks up changes missed while stopped; the
        // callback handles new ones.
        Medialibrary.getInstance().addOnUpdatedListener(this);
        onMedialibraryUpdated();
    }

    @Override
    public void onStop() {
        // Unregistered on stop, so library callbacks never touch a stopped fragment's binding.
        Medialibrary.getInstance().removeOnUpdatedListener(this);
        super.onStop();
    }

    @Override
    public void onMedialibraryUpdated() {
        // A fresh list copied from the array replaces the old one rather than being edited in
        // place, so the whole grid is redrawn by notifyDataSetChanged.
        adapter.videos = new ArrayList<>(Arrays.asList(Medialibrary.getInstance().getVideos()));
        adapter.notifyDataSetChanged();
        binding.setLoading(false);
        // No videos shows the no_video text; any video hides the state view.
        binding.emptyLoading.setState(adapter.videos.isEmpty() ? EmptyLoadingStateView.EMPTY : EmptyLoadingStateView.NONE);
    }

    class VideoAdapter extends RecyclerView.Adapter<VideoHolder> {
        List<MediaWrapper> videos = new ArrayList<>();

        @Override
        public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideoHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), Layout.video_grid_card, parent, false));
        }

        @Override
        public void onBindViewHolder(VideoHolder holder, int position) {
            holder.binding.setMedia(videos.get(position));
            // Binds now rather than on the next frame, so a recycled card never shows its previous
            // video.
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }

    class VideoHolder extends RecyclerView.ViewHolder implements MediaItemActions {
        final VideoGridCardBindingImpl binding;

        VideoHolder(VideoGridCardBindingImpl binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The holder is the card's action handler, so every click on the card comes back to
            // the methods below.
            binding.setActions(this);
        }

        @Override
        public void onClick(View v) {
            // Hands over the whole list with the tapped position, not just the one video.
            PlaybackService.load(requireContext(), adapter.videos, getLayoutPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            MediaContextMenu.show(requireActivity(), adapter.videos.get(getLayoutPosition()));
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }

        @Override
        public void onImageClick(View v) {
            InfoActivity.start(requireContext(), adapter.videos.get(getLayoutPosition()));
        }
    }
}

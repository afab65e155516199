/*
 * A bottom sheet that searches for subtitles for the video playing in VideoPlayerActivity and adds
 * a chosen one to the player. A SubtitleViewModel runs the searches and downloads and keeps the
 * earlier downloads. The binding's mode switches the view between Search, Download (the results)
 * and History. Two SubtitlesAdapter instances show the results and the history, and both send taps
 * to onItemClick(). That method downloads first when needed, then adds the file to the player as a
 * subtitle slave.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.gui.subtitles.SubtitleDownloadItem;
import app.resources.Layout;
import app.ui.binding.SubtitleDownloadItemBinding;
import app.ui.binding.SubtitleSearchBinding;
import app.ui.screens.subtitles.ContentType;
import app.ui.viewmodels.SubtitleViewModel;

import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.video.VideoPlayerActivity;

/**
 * Downloads subtitles for the video playing: a search form (title and more words, or a file name),
 * the results, and the subtitles downloaded before. A tap on a subtitle downloads it when needed
 * and adds it to the player's subtitle tracks.
 */
public class SubtitleDownloaderDialog extends BottomSheetDialogFragment {
    private SubtitleSearchBinding binding;
    private SubtitleViewModel viewModel;
    private MediaPlayer player;
    /**
     * Results and history use the same tap handler, so an item behaves the same in either list.
     */
    private final SubtitlesAdapter results = new SubtitlesAdapter(this::onItemClick);
    private final SubtitlesAdapter history = new SubtitlesAdapter(this::onItemClick);

    public static void show(VideoPlayerActivity activity) {
        new SubtitleDownloaderDialog().show(activity.getSupportFragmentManager(), "subtitles");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // show() only accepts a VideoPlayerActivity, so the host activity is always one and the
        // cast holds.
        VideoPlayerActivity activity = (VideoPlayerActivity) requireActivity();
        player = activity.service.mediaPlayer;
        viewModel = new SubtitleViewModel(activity);
        // The search name starts as the current media's title.
        viewModel.name.set(activity.service.getCurrentMedia().getTitle());
        binding = DataBindingUtil.inflate(inflater, Layout.subtitle_downloader_dialog, container, false);
        binding.setViewModel(viewModel);
        binding.setMode(ContentType.Search);
        binding.movieName.setText(activity.service.getCurrentMedia().getTitle());
        binding.resultsList.setLayoutManager(new LinearLayoutManager(activity));
        binding.resultsList.setAdapter(results);
        binding.historyList.setLayoutManager(new LinearLayoutManager(activity));
        binding.historyList.setAdapter(history);
        // The search words are the name, a space, then the extra words. With name "Movie" and no
        // extra words this gives "Movie " (the null becomes ""), and with "2010" it gives "Movie
        // 2010".
        binding.searchButton.setOnClickListener(v -> search(viewModel.name.get() + " " + Objects.toString(viewModel.query.get(), "")));
        binding.nextButton.setOnClickListener(v -> search(viewModel.hint.get()));
        // The icon goes back to Search only from History; from Search or Download it opens
        // History, reloading the list from the view model each time.
        binding.modeIcon.setOnClickListener(v -> {
            if (binding.mode == ContentType.History) {
                binding.setMode(ContentType.Search);
            } else {
                history.setItems(viewModel.history());
                binding.setMode(ContentType.History);
            }
        });
        // Each result hides the spinner and replaces the results list.
        viewModel.result.observe(this, items -> {
            binding.subDownloadLoading.setVisibility(View.GONE);
            results.setItems(items);
        });
        return binding.getRoot();
    }

    private void search(String words) {
        // Old results are cleared and the spinner shown before the new search is sent, with the
        // language picked in the spinner.
        results.setItems(Collections.emptyList());
        binding.subDownloadLoading.setVisibility(View.VISIBLE);
        binding.setMode(ContentType.Download);
        viewModel.search(words, binding.languageListSpinner.getLanguage());
    }

    private void onItemClick(SubtitleDownloadItem item) {
        // A null path means the subtitle is not downloaded yet. The callback calls this method
        // again only when the download set a path, so a failed download ends there instead of
        // looping.
        if (item.path == null) {
            viewModel.download(item, () -> {
                results.notifyDataSetChanged();
                if (item.path != null) {
                    onItemClick(item);
                }
            });
            // Redraws the results as soon as the download starts; the callback redraws them again
            // when it ends.
            results.notifyDataSetChanged();
            return;
        }
        // The downloaded file is added as a subtitle slave, and true asks the player to select it.
        player.addSlave(Media.SLAVE_SUBTITLE, Uri.fromFile(new File(item.path)), true);
    }

    static class SubtitlesAdapter extends RecyclerView.Adapter<SubtitleHolder> {
        private final Consumer<SubtitleDownloadItem> click;
        /**
         * Starts as an empty list, so the adapter can report zero rows before any setItems call.
         */
        private List<SubtitleDownloadItem> items = Collections.emptyList();

        SubtitlesAdapter(Consumer<SubtitleDownloadItem> click) {
            this.click = click;
        }

        void setItems(List<SubtitleDownloadItem> items) {
            // Keeps the list it is given rather than a copy, and redraws every row.
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public SubtitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SubtitleHolder(SubtitleDownloadItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(SubtitleHolder holder, int position) {
            SubtitleDownloadItem item = items.get(position);
            holder.binding.setItem(item);
            holder.binding.executePendingBindings();
            // The listener is set on every bind and captures the item bound at that position.
            holder.itemView.setOnClickListener(v -> click.accept(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    static class SubtitleHolder extends RecyclerView.ViewHolder {
        final SubtitleDownloadItemBinding binding;

        SubtitleHolder(SubtitleDownloadItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

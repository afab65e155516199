/*
 * Drives the stream entry tab. The field's text lives in MrlViewModel, and both the play button
 * and the keyboard's Go action call processUri. play adds the media to the library history and
 * hands it to PlaybackService. While the fragment is started, the history list is reloaded from
 * the library on every reported update. StreamAdapter renders the history as vertical rows or, on
 * a screen at least 600 dp wide, as horizontal cards, with a placeholder card when the history is
 * empty.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.network;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.Layout;
import app.ui.binding.MrlCardItemBinding;
import app.ui.binding.MrlItemBaseBinding;
import app.ui.binding.MrlPanelBinding;
import app.ui.viewmodel.MrlViewModel;

import org.videolan.medialibrary.Medialibrary;
import org.videolan.medialibrary.interfaces.media.MediaWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs.MediaContextMenu;

/**
 * The streams tab: a field for a network location with a play button, and the streams played
 * before (the library's history), as rows or, on a wide screen, as cards.
 */
public class MRLPanelFragment extends Fragment implements Medialibrary.OnUpdatedListener {
    private MrlPanelBinding binding;
    private MrlViewModel viewModel;
    private final StreamAdapter adapter = new StreamAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MrlPanelBinding.inflate(inflater, container, false);
        // NewInstanceFactory builds MrlViewModel with its no-argument constructor. Scoping it to
        // this fragment keeps the typed text across configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(MrlViewModel.class);
        binding.setViewModel(viewModel);
        // The form is fixed when the view is created: a width of 600 dp gives cards in a
        // horizontal list, and 599 dp gives rows in a vertical list.
        adapter.cards = getResources().getConfiguration().screenWidthDp >= 600;
        binding.mrlList.setLayoutManager(new LinearLayoutManager(requireContext(), adapter.cards ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
        binding.mrlList.setAdapter(adapter);
        binding.playButton.setOnClickListener(v -> processUri());
        binding.mrlInputLayout.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            // Only Go plays. Returning false for other actions leaves them to the field's default
            // handling.
            if (actionId != EditorInfo.IME_ACTION_GO) {
                return false;
            }
            processUri();
            return true;
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listening lasts from onStart to onStop. The immediate reload covers updates the library
        // reported while the fragment was stopped.
        Medialibrary.getInstance().addOnUpdatedListener(this);
        onMedialibraryUpdated();
    }

    @Override
    public void onStop() {
        Medialibrary.getInstance().removeOnUpdatedListener(this);
        super.onStop();
    }

    @Override
    public void onMedialibraryUpdated() {
        // The library's array is copied into a new list, and the adapter is fully redrawn.
        adapter.streams = new ArrayList<>(Arrays.asList(Medialibrary.getInstance().lastStreamsPlayed()));
        adapter.notifyDataSetChanged();
    }

    /** Plays the typed location; an empty field plays nothing. */
    private void processUri() {
        String location = viewModel.mrlText.get();
        // Null or whitespace-only text plays nothing; a value of three spaces is rejected. Any
        // other text is trimmed before it is parsed.
        if (location != null && !location.trim().isEmpty()) {
            play(new MediaWrapper(Uri.parse(location.trim())));
        }
    }

    /** Plays the stream and puts it first in the recent streams. */
    private void play(MediaWrapper media) {
        Medialibrary.getInstance().addToHistory(media);
        // Loads a one-item list, starting at index 0.
        PlaybackService.load(requireContext(), Collections.singletonList(media), 0);
    }

    class StreamAdapter extends RecyclerView.Adapter<StreamHolder> {
        List<MediaWrapper> streams = new ArrayList<>();
        boolean cards;

        @Override
        public int getItemViewType(int position) {
            // The view type is the layout id itself, which onCreateViewHolder passes straight to
            // the inflater, so each type inflates its own layout.
            if (!cards) {
                return Layout.mrl_item;
            }
            // In card form an empty history yields the single placeholder item that getItemCount
            // reports.
            return streams.isEmpty() ? Layout.mrl_dummy_item : Layout.mrl_card_item;
        }

        @Override
        public StreamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StreamHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false));
        }

        @Override
        public void onBindViewHolder(StreamHolder holder, int position) {
            // title is null only for the placeholder card, whose holder has no views to fill.
            if (holder.title != null) {
                holder.title.setText(streams.get(position).getTitle());
                holder.location.setText(streams.get(position).getLocation());
            }
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // the card form shows the placeholder card while there is no stream
            return cards && streams.isEmpty() ? 1 : streams.size();
        }
    }

    /** A row or a card: tap plays the stream, its context icon opens the context menu. */
    class StreamHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;
        TextView title;
        TextView location;

        StreamHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            View ctx;
            // The binding's class decides which views serve as title, location and context icon:
            // MrlItemBaseBinding for rows and MrlCardItemBinding for cards.
            if (binding instanceof MrlItemBaseBinding) {
                MrlItemBaseBinding row = (MrlItemBaseBinding) binding;
                title = row.mrlItemTitle;
                location = row.mrlItemUri;
                ctx = row.mrlCtx;
            } else if (binding instanceof MrlCardItemBinding) {
                MrlCardItemBinding card = (MrlCardItemBinding) binding;
                title = card.titleView;
                location = card.subtitleView;
                ctx = card.iconView;
            } else {
                return; // the placeholder card
            }
            // Both listeners look up the stream by the holder's position at tap time, not at bind
            // time, so a recycled holder acts on the row it now shows.
            binding.getRoot().setOnClickListener(v -> play(adapter.streams.get(getLayoutPosition())));
            ctx.setOnClickListener(v -> MediaContextMenu.show(requireActivity(), adapter.streams.get(getLayoutPosition())));
        }
    }
}

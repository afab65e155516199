/*
 * A bottom sheet that adds a media to a playlist. As with the other dialogs, show() passes only
 * the media's location, and onCreateView fetches the media again from the library. Existing
 * playlists are loaded after the view is posted. Tapping one, or creating a new one from the typed
 * name, both go through addTo(), which appends the media and closes the sheet.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.binding.PlaylistDialogBinding;

import org.videolan.medialibrary.Medialibrary;
import org.videolan.medialibrary.interfaces.media.MediaWrapper;
import org.videolan.medialibrary.interfaces.media.Playlist;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.helpers.ItemRowAdapter;

/**
 * Adds a media to a playlist: a tap on one of the library's playlists adds it there, or a name and
 * the create button make a new playlist with it.
 */
public class AddToPlaylistDialog extends BottomSheetDialogFragment {
    private PlaylistDialogBinding binding;
    private MediaWrapper media;
    /**
     * The list holds only playlists, so the tapped item is cast to Playlist and takes the same
     * path as a newly created one.
     */
    private final ItemRowAdapter adapter = new ItemRowAdapter(item -> addTo((Playlist) item));

    public static void show(FragmentActivity activity, MediaWrapper media) {
        Bundle arguments = new Bundle();
        arguments.putString("location", media.getLocation());
        AddToPlaylistDialog dialog = new AddToPlaylistDialog();
        dialog.setArguments(arguments);
        dialog.show(activity.getSupportFragmentManager(), "add_to_playlist");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        media = Medialibrary.getInstance().findMedia(new MediaWrapper(Uri.parse(requireArguments().getString("location"))));
        binding = PlaylistDialogBinding.inflate(inflater, container, false);
        // The media's title is passed to the binding as the starting name.
        binding.setName(media.getTitle());
        binding.setShowEmpty(true);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setAdapter(adapter);
        binding.createButton.setOnClickListener(v -> {
            // The typed name is trimmed, so a name of only spaces counts as empty and creates
            // nothing.
            String name = binding.nameLayout.getEditText().getText().toString().trim();
            if (!name.isEmpty()) {
                // The new playlist gets the media at once through addTo(), which also closes the
                // sheet.
                addTo(Medialibrary.getInstance().createPlaylist(name));
            }
        });
        // The playlists are read once the dialog is up; until then it shows that it loads.
        binding.getRoot().post(() -> {
            adapter.setItems(Medialibrary.getInstance().getPlaylists());
            binding.emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            binding.setShowEmpty(false);
        });
        return binding.getRoot();
    }

    private void addTo(Playlist playlist) {
        // The media is appended after the playlist's existing items.
        playlist.append(media);
        dismiss();
    }
}

/*
 * A bottom sheet that adds a video to a video group. show() passes only the video's location in
 * the arguments, and onCreateView looks the video up again in the media library. It then fills the
 * list with the library's groups; a tap adds the video to that group and closes the sheet.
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

import app.ui.binding.DialogAddToGroupBinding;

import org.videolan.medialibrary.Medialibrary;
import org.videolan.medialibrary.interfaces.media.MediaWrapper;
import org.videolan.medialibrary.interfaces.media.VideoGroup;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.helpers.ItemRowAdapter;

/**
 * Adds a video to one of the library's video groups: a tap on the group adds it there.
 */
public class AddToGroupDialog extends BottomSheetDialogFragment {
    private DialogAddToGroupBinding binding;
    /**
     * Set in onCreateView, before any row exists, so the click handler always finds it.
     */
    private MediaWrapper video;
    /**
     * The list is only ever filled with video groups, which is why the tapped item can be cast to
     * VideoGroup.
     */
    private final ItemRowAdapter adapter = new ItemRowAdapter(item -> {
        ((VideoGroup) item).add(video);
        dismiss();
    });

    public static void show(FragmentActivity activity, MediaWrapper video) {
        Bundle arguments = new Bundle();
        // Only the location string goes in the arguments, so a recreated dialog can rebuild its
        // state from them alone.
        arguments.putString("location", video.getLocation());
        AddToGroupDialog dialog = new AddToGroupDialog();
        dialog.setArguments(arguments);
        dialog.show(activity.getSupportFragmentManager(), "add_to_group");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        video = Medialibrary.getInstance().findMedia(new MediaWrapper(Uri.parse(requireArguments().getString("location"))));
        binding = DialogAddToGroupBinding.inflate(inflater, container, false);
        binding.setShowProgress(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // The groups are read once the dialog is up; until then it shows that it loads.
        binding.getRoot().post(() -> {
            adapter.setItems(Medialibrary.getInstance().getVideoGroups());
            // The empty text is shown only when the library returned no groups.
            binding.emptyText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            binding.setShowProgress(false);
        });
        return binding.getRoot();
    }
}

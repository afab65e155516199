/*
 * A bottom sheet of option rows for either a media or an album. The two show() overloads put
 * either a "location" or an "album" id in the arguments, and onCreateView decides which kind of
 * menu it is by trying the album first. A media gets the rows from options(), and a tap runs
 * onOption() with that row's id. An album gets a single Play row, which queues all of its tracks.
 * Every tap closes the sheet.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.binding.ContextItemBinding;
import app.ui.common.menu.ContextItem;

import org.videolan.medialibrary.Medialibrary;
import org.videolan.moviepedia.ui.MediaScrapingActivity;
import org.videolan.medialibrary.interfaces.media.Album;
import org.videolan.medialibrary.interfaces.media.MediaWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.InfoActivity;

/**
 * A media's context menu: a sheet of option rows. Each option has an id; options() lists them and
 * onOption() does what the tapped one says.
 */
public class MediaContextMenu extends BottomSheetDialogFragment {
    /**
     * Option ids are stored in each ContextItem and matched in onOption's switch, so they only
     * need to differ from one another.
     */
    public static final int PLAY = 0;
    public static final int INFORMATION = 1;
    public static final int ADD_TO_PLAYLIST = 2;
    public static final int ADD_TO_GROUP = 3;
    public static final int REMOVE = 4;
    public static final int IDENTIFY = 5;

    public static void show(FragmentActivity activity, MediaWrapper media) {
        Bundle arguments = new Bundle();
        arguments.putString("location", media.getLocation());
        MediaContextMenu menu = new MediaContextMenu();
        menu.setArguments(arguments);
        menu.show(activity.getSupportFragmentManager(), "context_menu");
    }

    /** An album's menu: Play plays its tracks. */
    public static void show(FragmentActivity activity, Album album) {
        Bundle arguments = new Bundle();
        // An album menu stores only the album's id; the tracks are looked up again when Play is
        // tapped.
        arguments.putLong("album", album.getId());
        MediaContextMenu menu = new MediaContextMenu();
        menu.setArguments(arguments);
        menu.show(activity.getSupportFragmentManager(), "context_menu");
    }

    /** The options for the media, in the order they are listed. */
    List<ContextItem> options(MediaWrapper media) {
        List<ContextItem> options = new ArrayList<>();
        options.add(new ContextItem(PLAY, getString(R.string.play), 0));
        options.add(new ContextItem(INFORMATION, getString(R.string.information), 0));
        options.add(new ContextItem(ADD_TO_PLAYLIST, getString(R.string.add_to_playlist), 0));
        // Group and Identify options appear only for videos, so audio files get Play, Information
        // and Add to playlist, plus Remove when they have no file.
        if (media.getType() == MediaWrapper.TYPE_VIDEO) options.add(new ContextItem(ADD_TO_GROUP, getString(R.string.add_to_group), 0));
        if (media.getType() == MediaWrapper.TYPE_VIDEO) options.add(new ContextItem(IDENTIFY, getString(R.string.identify), 0));
        if (media.getFile() == null) {
            // a stream: off the recent streams
            options.add(new ContextItem(REMOVE, getString(R.string.remove), 0));
        }
        return options;
    }

    /**
     * An id that matches no case does nothing.
     */
    void onOption(int id, MediaWrapper media) {
        switch (id) {
            case PLAY:
                // Plays only this media, as a queue of one.
                PlaybackService.load(requireContext(), Collections.singletonList(media), 0);
                break;
            case INFORMATION:
                InfoActivity.start(requireContext(), media);
                break;
            case ADD_TO_PLAYLIST:
                AddToPlaylistDialog.show(requireActivity(), media);
                break;
            case ADD_TO_GROUP:
                AddToGroupDialog.show(requireActivity(), media);
                break;
            case REMOVE:
                Medialibrary.getInstance().removeFromHistory(media);
                break;
            case IDENTIFY:
                MediaScrapingActivity.start(requireActivity(), media);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A media menu has no "album" key, so getLong gives 0, and the menu is treated as a media
        // menu whenever no album comes back for that id.
        Album album = Medialibrary.getInstance().getAlbum(requireArguments().getLong("album"));
        // The media is looked up only when there is no album, and it stays null in an album menu,
        // where options() is never called.
        MediaWrapper media = album != null ? null : Medialibrary.getInstance().findMedia(new MediaWrapper(Uri.parse(requireArguments().getString("location"))));
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // An album gets only a Play row, so onOption is never reached for it.
        for (ContextItem option : album != null ? Collections.singletonList(new ContextItem(PLAY, getString(R.string.play), 0)) : options(media)) {
            ContextItemBinding row = ContextItemBinding.inflate(inflater, list, true);
            row.setContextItem(option);
            row.executePendingBindings();
            // Each row's listener captures its own option, so the tap knows which id to run.
            row.getRoot().setOnClickListener(v -> {
                if (album != null) {
                    // Album tracks are queued in the library's order, starting from the first.
                    PlaybackService.load(requireContext(), Arrays.asList(album.getTracks()), 0);
                } else {
                    onOption(option.id, media);
                }
                // The option runs before dismiss, because onOption needs the fragment's context
                // and activity while it is still attached.
                dismiss();
            });
        }
        return list;
    }
}

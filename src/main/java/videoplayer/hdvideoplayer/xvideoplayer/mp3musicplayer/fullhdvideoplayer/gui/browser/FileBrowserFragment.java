/*
 * Browses storage folders and an extension's directories one level at a time. The current place
 * lives in location and earlier places in history: browse() pushes onto history and moves, the
 * back callback pops, and both end in show(). show() rebuilds a flat list of separators and items
 * from location and hands it to the BrowserAdapter. The adapter calls back into open(),
 * showContextMenu() and playAll(). setGrid() swaps the RecyclerView's layout manager between a
 * grid and a plain list.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.browser;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.videolan.medialibrary.Medialibrary;
import org.videolan.medialibrary.interfaces.media.MediaWrapper;
import org.videolan.medialibrary.media.DummyItem;
import org.videolan.medialibrary.media.Storage;
import org.videolan.vlc.extensions.api.PlaylistFilesExtension;
import org.videolan.vlc.extensions.api.VLCExtensionItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.resources.Layout;
import app.ui.components.browser.BrowserAdapter;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs.MediaContextMenu;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.EmptyLoadingStateView;

/**
 * The file browser tab: it starts at the storage roots and the extension's items, and shows one
 * folder (or extension directory) at a time, its folders and then its media files. Tapping a folder
 * opens it, tapping a file plays it with the folder's files as the queue; back goes up.
 */
public class FileBrowserFragment extends Fragment implements BrowserAdapter.Browser {
    /**
     * The adapter gets this fragment as its Browser, so taps on rows arrive in open(),
     * showContextMenu() and playAll() below.
     */
    private final BrowserAdapter adapter = new BrowserAdapter(this);
    private final PlaylistFilesExtension extension = new PlaylistFilesExtension();
    // null: the roots; a File: a folder; a VLCExtensionItem: an extension's directory.
    private Object location;
    /**
     * Places visited before location, oldest first, with null standing for the roots; browse()
     * appends and the back callback removes the last entry.
     */
    private final ArrayList<Object> history = new ArrayList<>();
    private RecyclerView list;
    private TextView title;
    private Button viewMode;
    private EmptyLoadingStateView empty;
    /**
     * Starts disabled and show() enables it only while history has an entry, so
     * handleOnBackPressed never removes from an empty list and back at the roots goes to the
     * activity instead.
     */
    private final OnBackPressedCallback back = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            location = history.remove(history.size() - 1);
            show();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Layout.directory_browser, container, false);
        list = view.findViewById(R.id.browser_list);
        title = view.findViewById(R.id.browser_location);
        viewMode = view.findViewById(R.id.browser_view_mode);
        empty = view.findViewById(R.id.browser_empty);
        empty.setEmptyText(getString(R.string.empty_directory));
        list.setAdapter(adapter);
        viewMode.setOnClickListener(v -> setGrid(!adapter.grid));
        // Applies the adapter's current mode, so the button label and the layout manager match it
        // each time the view is created.
        setGrid(adapter.grid);
        // Registered with the view's lifecycle owner, so the callback goes away with the view and
        // is added again when the view is recreated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), back);
        // location is a field and outlives the view, so a recreated view reopens at the same
        // place.
        show();
        return view;
    }

    private void setGrid(boolean grid) {
        adapter.grid = grid;
        viewMode.setText(grid ? R.string.view_list : R.string.view_grid);
        if (grid) {
            // Column count is the screen width in dp divided by 160, never below 2: 360 dp gives
            // 2, 600 dp gives 3, 800 dp gives 5.
            GridLayoutManager layout = new GridLayoutManager(requireContext(), Math.max(2, getResources().getConfiguration().screenWidthDp / 160));
            // Cards share a line; separators and other rows take a whole one.
            layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return adapter.getItemViewType(position) == BrowserAdapter.CARD ? 1 : layout.getSpanCount();
                }
            });
            list.setLayoutManager(layout);
        } else {
            list.setLayoutManager(new LinearLayoutManager(requireContext()));
        }
        // Every row is rebound, because the rows drawn so far were laid out for the previous mode.
        adapter.notifyDataSetChanged();
    }

    private void browse(Object to) {
        // The current place is pushed before moving, so back returns exactly here, and that
        // includes null for the roots.
        history.add(location);
        location = to;
        show();
    }

    private void show() {
        back.setEnabled(!history.isEmpty());
        List<Object> items = new ArrayList<>();
        if (location == null) {
            title.setText(R.string.browse);
            // The root list always has one row for the external storage directory, even when the
            // extension has nothing.
            Storage storage = new Storage(Uri.fromFile(Environment.getExternalStorageDirectory()));
            storage.setTitle(getString(R.string.internal_storage));
            items.add(storage);
            // The extension's top-level items follow under a separator with its title; with no
            // items, section() adds neither the separator nor anything else.
            section(items, extension.getTitle(), extension.browse(null));
        } else if (location instanceof File) {
            title.setText(((File) location).getName());
            List<Object> folders = new ArrayList<>();
            List<Object> files = new ArrayList<>();
            // listFiles gives null when the path is not a readable directory; the list then shows
            // as empty.
            File[] children = ((File) location).listFiles();
            if (children != null) {
                // Sorting before the split keeps folders and files each in case-insensitive name
                // order, so "alpha", "Beta" and "gamma" come out in that order.
                Arrays.sort(children, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
                for (File child : children) {
                    int type = MediaWrapper.typeOf(Uri.fromFile(child));
                    // Hidden entries are skipped whatever their type, and entries that are neither
                    // folders nor audio or video files are dropped.
                    if (child.isHidden()) {
                        continue;
                    } else if (type == MediaWrapper.TYPE_DIR) {
                        folders.add(new Storage(Uri.fromFile(child)));
                    } else if (type == MediaWrapper.TYPE_VIDEO || type == MediaWrapper.TYPE_AUDIO) {
                        // Media files go through the library's findMedia, so the row carries what
                        // the library returns for that file's URI.
                        files.add(Medialibrary.getInstance().findMedia(new MediaWrapper(Uri.fromFile(child))));
                    }
                }
            }
            // Folders come before media files, and an empty group gets no separator.
            section(items, getString(R.string.browser_folders), folders);
            section(items, getString(R.string.browser_media_files), files);
        } else {
            title.setText(((VLCExtensionItem) location).title);
            // An extension directory is shown as it comes, without separators.
            items.addAll(extension.browse(((VLCExtensionItem) location).link));
        }
        // The second argument is true only for the roots list.
        adapter.update(items, location == null);
        // The empty state is based on the final list, separators included.
        empty.setState(items.isEmpty() ? EmptyLoadingStateView.EMPTY : EmptyLoadingStateView.NONE);
    }

    /** A separator with the section's name, then its items; nothing for no items. */
    private static void section(List<Object> items, String name, List<?> section) {
        if (!section.isEmpty()) {
            items.add(new DummyItem(name));
            items.addAll(section);
        }
    }

    /** The media that a file or an extension's media item plays; null for a folder. */
    private static MediaWrapper media(Object item) {
        // Files reach the list as MediaWrapper objects and play as they are.
        if (item instanceof MediaWrapper) {
            return (MediaWrapper) item;
        } else if (item instanceof VLCExtensionItem && ((VLCExtensionItem) item).type != VLCExtensionItem.TYPE_DIRECTORY) {
            // Extension items that are not directories are played from their link.
            return new MediaWrapper(Uri.parse(((VLCExtensionItem) item).link));
        }
        return null;
    }

    @Override
    public void open(Object item) {
        if (item instanceof Storage) {
            // Storage rows, both the root one and every subfolder, are opened as a File built from
            // the URI's path.
            browse(new File(((Storage) item).getUri().getPath()));
        } else if (media(item) == null) {
            // Anything else without media, such as an extension directory, becomes the new
            // location, and show() then treats it as a VLCExtensionItem.
            browse(item);
        } else {
            List<MediaWrapper> queue = new ArrayList<>();
            int position = 0;
            // The queue holds every playable row of the current list, in order. position is the
            // queue size at the moment the tapped row is met, found by identity: for rows
            // [separator, folder, separator, x, y, z], tapping y gives the queue [x, y, z] and
            // position 1.
            for (Object other : adapter.items) {
                if (other == item) {
                    position = queue.size();
                }
                if (media(other) != null) {
                    queue.add(media(other));
                }
            }
            // Playback starts at the tapped item, with the rest of the folder's media before and
            // after it.
            PlaybackService.load(requireContext(), queue, position);
        }
    }

    @Override
    public boolean showContextMenu(Object item) {
        MediaWrapper media = media(item);
        if (media != null) {
            MediaContextMenu.show(requireActivity(), media);
        }
        // Returns false for rows without media, so no menu is shown for them.
        return media != null;
    }

    @Override
    public void playAll(VLCExtensionItem directory) {
        List<MediaWrapper> queue = new ArrayList<>();
        // The directory's children are fetched again from the extension; subdirectories are
        // skipped and nothing plays when no child is playable.
        for (VLCExtensionItem item : extension.browse(directory.link)) {
            if (media(item) != null) {
                queue.add(media(item));
            }
        }
        if (!queue.isEmpty()) {
            PlaybackService.load(requireContext(), queue, 0);
        }
    }
}

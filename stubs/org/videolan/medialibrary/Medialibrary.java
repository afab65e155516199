// Stand-in for the media library (native in the real app): scans the device's media folders for video and audio files and keeps them in memory;
// the history of played locations is kept in a text file in the folder the app gives it at start.
package org.videolan.medialibrary;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;

import org.videolan.medialibrary.interfaces.media.Album;
import org.videolan.medialibrary.interfaces.media.Artist;
import org.videolan.medialibrary.interfaces.media.Folder;
import org.videolan.medialibrary.interfaces.media.Genre;
import org.videolan.medialibrary.interfaces.media.MediaWrapper;
import org.videolan.medialibrary.interfaces.media.Playlist;
import org.videolan.medialibrary.interfaces.media.VideoGroup;
import org.videolan.medialibrary.media.MediaLibraryItem;
import org.videolan.medialibrary.media.SearchAggregate;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.LongFunction;

public class Medialibrary {
    public interface OnUpdatedListener {
        void onMedialibraryUpdated();
    }

    public static final String UNKNOWN_ALBUM = "Unknown Album";
    public static final String UNKNOWN_ARTIST = "Unknown Artist";
    public static final String UNKNOWN_GENRE = "Unknown Genre";
    private static final String[] MEDIA_DIRS = { Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_MOVIES,
            Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PODCASTS };
    private static final Comparator<MediaLibraryItem> BY_TITLE = Comparator.comparing(MediaLibraryItem::getTitle, String.CASE_INSENSITIVE_ORDER);

    private static Medialibrary sInstance;

    private final ArrayList<File> mRoots = new ArrayList<>();
    private final LinkedHashMap<String, MediaWrapper> mMedia = new LinkedHashMap<>();
    // Albums, artists, genres, folders and video groups by name, so that they keep their ids from one scan to the next.
    private final HashMap<String, MediaLibraryItem> mGroups = new HashMap<>();
    private final ArrayList<Playlist> mPlaylists = new ArrayList<>();
    private final ArrayList<VideoGroup> mVideoGroups = new ArrayList<>();
    private final ArrayList<MediaWrapper> mHistory = new ArrayList<>();
    private final CopyOnWriteArrayList<OnUpdatedListener> mListeners = new CopyOnWriteArrayList<>();
    private long mLastId;
    private File mHistoryFile;
    private boolean mHistoryRead;

    public static synchronized Medialibrary getInstance() {
        if (sInstance == null) {
            sInstance = new Medialibrary();
        }
        return sInstance;
    }

    // The app's files folder, where the history is kept; the history is read back from it on first use.
    public synchronized void setDir(File dir) {
        // This stub keeps the history as a plain text file of locations, one per line, while the
        // native library keeps its history in its own database.
        mHistoryFile = new File(dir, "history.txt");
        mHistoryRead = false;
    }

    private ArrayList<MediaWrapper> history() {
        if (!mHistoryRead && mHistoryFile != null && mHistoryFile.exists()) {
            try {
                mHistory.clear();
                for (String location : Files.readAllLines(mHistoryFile.toPath())) {
                    mHistory.add(new MediaWrapper(Uri.parse(location)));
                }
            } catch (IOException e) {
                // an unreadable file leaves the history empty
            }
        }
        mHistoryRead = true;
        return mHistory;
    }

    private void saveHistory() {
        if (mHistoryFile == null) {
            return;
        }
        ArrayList<String> locations = new ArrayList<>();
        for (MediaWrapper media : mHistory) {
            locations.add(media.getLocation());
        }
        try {
            Files.write(mHistoryFile.toPath(), locations);
        } catch (IOException e) {
            // the history stays in memory
        }
    }

    public void addOnUpdatedListener(OnUpdatedListener listener) {
        mListeners.add(listener);
    }

    public void removeOnUpdatedListener(OnUpdatedListener listener) {
        mListeners.remove(listener);
    }

    private void notifyUpdated() {
        for (OnUpdatedListener listener : mListeners) {
            listener.onMedialibraryUpdated();
        }
    }

    // The public media folders of the device's storage, then the folders given to scan(File...).
    public synchronized File[] getRoots() {
        ArrayList<File> roots = new ArrayList<>();
        for (String dir : MEDIA_DIRS) {
            roots.add(Environment.getExternalStoragePublicDirectory(dir));
        }
        roots.addAll(mRoots);
        return roots.toArray(new File[0]);
    }

    // Adds the given folders to the scanned ones and scans them all again: new files come in, removed ones go.
    public void scan(File... dirs) {
        // This stub walks the folders synchronously on the calling thread and tells the listeners
        // only after the walk ends, whereas the native library discovers and parses media in the
        // background and reports progress through its own callbacks.
        synchronized (this) {
            for (File dir : dirs) {
                if (!mRoots.contains(dir)) {
                    mRoots.add(dir);
                }
            }
            LinkedHashMap<String, MediaWrapper> found = new LinkedHashMap<>();
            for (File root : getRoots()) {
                walk(root, new ArrayList<>(), found);
            }
            mMedia.clear();
            mMedia.putAll(found);
            // The videos of one folder that holds two or more form a group named after the folder.
            LinkedHashMap<File, Integer> videos = new LinkedHashMap<>();
            // Videos are grouped here by their parent folder, while the native library groups
            // videos by a shared title prefix.
            for (MediaWrapper video : getVideos()) {
                videos.merge(video.getFile().getParentFile(), 1, Integer::sum);
            }
            mVideoGroups.clear();
            videos.forEach((dir, count) -> {
                if (count > 1) {
                    mVideoGroups.add(group("videogroup\n" + dir.getPath(), id -> new VideoGroup(id, dir)));
                }
            });
            sorted(mVideoGroups);
        }
        notifyUpdated();
    }

    // Forgets the media, the scanned folders, playlists, groups and history.
    public void clear() {
        synchronized (this) {
            mRoots.clear();
            mMedia.clear();
            mGroups.clear();
            mPlaylists.clear();
            mVideoGroups.clear();
            mHistory.clear();
            mHistoryRead = true;
            saveHistory();
        }
        notifyUpdated();
    }

    private void walk(File dir, ArrayList<String> folders, LinkedHashMap<String, MediaWrapper> found) {
        File[] files = dir.listFiles();
        if (files == null || new File(dir, ".nomedia").exists()) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                folders.add(file.getName());
                walk(file, folders, found);
                folders.remove(folders.size() - 1);
                continue;
            }
            Uri uri = Uri.fromFile(file);
            String key = uri.toString();
            int type = MediaWrapper.typeOf(uri);
            if (found.containsKey(key) || type != MediaWrapper.TYPE_VIDEO && type != MediaWrapper.TYPE_AUDIO) {
                continue;
            }
            MediaWrapper media = mMedia.get(key);
            if (media == null) {
                // Ids come from an in-memory counter, so they start again at 1 in each process.
                // The native library's media ids persist in its database.
                media = new MediaWrapper(++mLastId, uri);
                readTags(media, folders);
            }
            found.put(key, media);
        }
    }

    // The folders below the scanned one name the album, artist and genre, nearest first; the file's own tags win
    // where the platform can read them.
    private static void readTags(MediaWrapper media, List<String> folders) {
        // Folder names stand in for tags in this stub. The native library takes album, artist and
        // genre from its own parser of each file.
        int n = folders.size();
        boolean audio = media.getType() == MediaWrapper.TYPE_AUDIO;
        if (audio) {
            media.setAlbum(n > 0 ? folders.get(n - 1) : UNKNOWN_ALBUM);
            media.setArtist(n > 1 ? folders.get(n - 2) : UNKNOWN_ARTIST);
            media.setGenre(n > 2 ? folders.get(n - 3) : UNKNOWN_GENRE);
        }
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(media.getFile().getPath());
            String title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            String length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String album = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
            String artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
            String genre = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE);
            if (title != null) {
                media.setTitle(title);
            }
            if (length != null) {
                media.setLength(Long.parseLong(length));
            }
            if (audio && album != null) {
                media.setAlbum(album);
            }
            if (audio && artist != null) {
                media.setArtist(artist);
            }
            if (audio && genre != null) {
                media.setGenre(genre);
            }
        } catch (RuntimeException | IOException e) {
            // A file the platform cannot read keeps its name and folder names.
        }
    }

    private static <T extends MediaLibraryItem> List<T> sorted(List<T> items) {
        items.sort(BY_TITLE);
        return items;
    }

    private MediaWrapper[] mediaOfType(int type) {
        ArrayList<MediaWrapper> list = new ArrayList<>();
        for (MediaWrapper media : mMedia.values()) {
            if (media.getType() == type) {
                list.add(media);
            }
        }
        return sorted(list).toArray(new MediaWrapper[0]);
    }

    public synchronized MediaWrapper[] getVideos() {
        return mediaOfType(MediaWrapper.TYPE_VIDEO);
    }

    public synchronized MediaWrapper[] getAudio() {
        return mediaOfType(MediaWrapper.TYPE_AUDIO);
    }

    // The library's media that the item holds (album, artist, genre, folder), by title.
    public synchronized MediaWrapper[] getTracks(MediaLibraryItem item) {
        ArrayList<MediaWrapper> list = new ArrayList<>();
        for (MediaWrapper media : mMedia.values()) {
            if (item.holds(media)) {
                list.add(media);
            }
        }
        return sorted(list).toArray(new MediaWrapper[0]);
    }

    @SuppressWarnings("unchecked")
    private <T extends MediaLibraryItem> T group(String key, LongFunction<T> create) {
        MediaLibraryItem item = mGroups.get(key);
        if (item == null) {
            item = create.apply(++mLastId);
            mGroups.put(key, item);
        }
        return (T) item;
    }

    public synchronized Album[] getAlbums() {
        LinkedHashSet<Album> albums = new LinkedHashSet<>();
        for (MediaWrapper media : getAudio()) {
            albums.add(group("album\n" + media.getArtist() + "\n" + media.getAlbum(),
                    id -> new Album(id, media.getAlbum(), media.getArtist())));
        }
        return sorted(new ArrayList<>(albums)).toArray(new Album[0]);
    }

    public synchronized Album getAlbum(long id) {
        for (Album album : getAlbums()) {
            if (album.getId() == id) {
                return album;
            }
        }
        return null;
    }

    public synchronized Artist[] getArtists() {
        LinkedHashSet<Artist> artists = new LinkedHashSet<>();
        for (MediaWrapper media : getAudio()) {
            artists.add(group("artist\n" + media.getArtist(), id -> new Artist(id, media.getArtist())));
        }
        return sorted(new ArrayList<>(artists)).toArray(new Artist[0]);
    }

    public synchronized Genre[] getGenres() {
        LinkedHashSet<Genre> genres = new LinkedHashSet<>();
        for (MediaWrapper media : getAudio()) {
            genres.add(group("genre\n" + media.getGenre(), id -> new Genre(id, media.getGenre())));
        }
        return sorted(new ArrayList<>(genres)).toArray(new Genre[0]);
    }

    public synchronized Folder[] getFolders() {
        LinkedHashSet<Folder> folders = new LinkedHashSet<>();
        for (MediaWrapper media : mMedia.values()) {
            File dir = media.getFile().getParentFile();
            folders.add(group("folder\n" + dir.getPath(), id -> new Folder(id, dir)));
        }
        return sorted(new ArrayList<>(folders)).toArray(new Folder[0]);
    }

    // Titles that contain the query, case-insensitive, in every kind of item.
    public synchronized SearchAggregate search(String query) {
        // This is a plain case-insensitive substring test on titles, whereas the native library
        // runs its searches against its database.
        String q = query.toLowerCase(Locale.ROOT);
        return new SearchAggregate(matching(getAlbums(), q), matching(getArtists(), q), matching(getGenres(), q),
                matching(getPlaylists(), q), matching(getVideos(), q), matching(getAudio(), q));
    }

    private static <T extends MediaLibraryItem> T[] matching(T[] items, String query) {
        ArrayList<T> list = new ArrayList<>();
        for (T item : items) {
            if (item.getTitle().toLowerCase(Locale.ROOT).contains(query)) {
                list.add(item);
            }
        }
        return list.toArray(Arrays.copyOf(items, 0));
    }

    public synchronized MediaWrapper getMedia(long id) {
        for (MediaWrapper media : mMedia.values()) {
            if (media.getId() == id) {
                return media;
            }
        }
        return null;
    }

    public synchronized MediaWrapper getMedia(Uri uri) {
        return mMedia.get(uri.toString());
    }

    // The library's own entry for the media (by id, else by location), or the media itself when the library lacks it.
    public synchronized MediaWrapper findMedia(MediaWrapper media) {
        if (media == null) {
            return null;
        }
        MediaWrapper found = media.getId() != 0 ? getMedia(media.getId()) : getMedia(media.getUri());
        return found != null ? found : media;
    }

    // Media by file date, newest first.
    public synchronized MediaWrapper[] getRecentlyAdded() {
        ArrayList<MediaWrapper> list = new ArrayList<>(mMedia.values());
        list.sort(Comparator.comparingLong(MediaWrapper::getLastModified).reversed());
        return list.toArray(new MediaWrapper[0]);
    }

    public synchronized Playlist[] getPlaylists() {
        return mPlaylists.toArray(new Playlist[0]);
    }

    public Playlist createPlaylist(String name) {
        Playlist playlist;
        synchronized (this) {
            // Playlists are held only in this list and are lost with the process, while the native
            // library stores them in its database.
            playlist = new Playlist(++mLastId, name);
            mPlaylists.add(playlist);
        }
        notifyUpdated();
        return playlist;
    }

    public synchronized VideoGroup[] getVideoGroups() {
        return mVideoGroups.toArray(new VideoGroup[0]);
    }

    // Puts the media first in the history of played media, once per location.
    public void addToHistory(MediaWrapper media) {
        synchronized (this) {
            removeLocation(media);
            mHistory.add(0, media);
            saveHistory();
        }
        notifyUpdated();
    }

    public void removeFromHistory(MediaWrapper media) {
        synchronized (this) {
            removeLocation(media);
            saveHistory();
        }
        notifyUpdated();
    }

    private void removeLocation(MediaWrapper media) {
        history();
        for (int i = mHistory.size() - 1; i >= 0; i--) {
            if (mHistory.get(i).getLocation().equals(media.getLocation())) {
                mHistory.remove(i);
            }
        }
    }

    public synchronized MediaWrapper[] lastMediaPlayed() {
        return history().toArray(new MediaWrapper[0]);
    }

    // The played locations that are not local files, newest first.
    public synchronized MediaWrapper[] lastStreamsPlayed() {
        ArrayList<MediaWrapper> list = new ArrayList<>();
        for (MediaWrapper media : history()) {
            if (media.getFile() == null) {
                list.add(media);
            }
        }
        return list.toArray(new MediaWrapper[0]);
    }
}

// Stand-in for an extension, an outside program that lists items for the player to browse and play. This one
// lists the .m3u playlists in the device's Music and Download folders; a playlist opens to its entries.
package org.videolan.vlc.extensions.api;

import android.net.Uri;
import android.os.Environment;

import org.videolan.medialibrary.interfaces.media.MediaWrapper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PlaylistFilesExtension {
    private static final String[] DIRS = { Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_DOWNLOADS };

    public String getTitle() {
        return "Playlist files";
    }

    // The items under link: the playlists for null, else the entries of the playlist file at link.
    public List<VLCExtensionItem> browse(String link) {
        List<VLCExtensionItem> items = new ArrayList<>();
        if (link == null) {
            for (String dir : DIRS) {
                File[] files = Environment.getExternalStoragePublicDirectory(dir).listFiles((parent, name) -> name.toLowerCase(Locale.US).endsWith(".m3u"));
                if (files != null) {
                    Arrays.sort(files);
                    for (File file : files) {
                        String name = file.getName();
                        items.add(new VLCExtensionItem(Uri.fromFile(file).toString(), name.substring(0, name.length() - 4),
                                file.getParent(), null, VLCExtensionItem.TYPE_DIRECTORY, 1));
                    }
                }
            }
            return items;
        }
        File playlist = new File(Uri.parse(link).getPath());
        List<String> lines;
        try {
            lines = Files.readAllLines(playlist.toPath());
        } catch (IOException e) {
            return items;
        }
        // "#EXTINF:<seconds>,<title>" names the entry on the next line; an entry is a URL or a path, relative to the playlist.
        String title = null;
        for (String line : lines) {
            line = line.trim();
            if (line.startsWith("#EXTINF:")) {
                title = line.substring(line.indexOf(',') + 1);
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                File file = new File(line);
                Uri uri = line.contains("://") ? Uri.parse(line) : Uri.fromFile(file.isAbsolute() ? file : new File(playlist.getParentFile(), line));
                int type = MediaWrapper.typeOf(uri);
                items.add(new VLCExtensionItem(uri.toString(), title != null ? title : uri.getLastPathSegment(), uri.toString(), null,
                        type == MediaWrapper.TYPE_VIDEO ? VLCExtensionItem.TYPE_VIDEO : type == MediaWrapper.TYPE_AUDIO ? VLCExtensionItem.TYPE_AUDIO : VLCExtensionItem.TYPE_OTHER, 0));
                title = null;
            }
        }
        return items;
    }
}

/*
 * Runs subtitle searches and downloads against an HTTP service whose base address comes from the
 * settings. Network work runs on the IO executor and results come back through observable fields
 * and LiveData. Search parses a JSON array of items into result. Download writes one file under
 * the app's files directory, then on the main thread marks the item and appends it to a JSON
 * history kept as a single settings string; every request goes through read().
 */
package app.ui.viewmodels;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.core.text.HtmlCompat;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.Settings;
import app.gui.subtitles.SubtitleDownloadItem;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;

/**
 * The subtitle downloader's state: the search form (name, query, hint), the status line and the
 * empty message; it searches the subtitle service and downloads from it off the main thread, and
 * keeps the downloaded subtitles in the settings as history.
 */
public class SubtitleViewModel {
    /** Setting: the subtitle service's address. */
    public static final String KEY_SERVICE = "subtitles_service";
    public static final String DEFAULT_SERVICE = "http://127.0.0.1:8457";
    /**
     * A JSON array string of objects with id, name, lang, file and path keys, appended in download
     * order.
     */
    private static final String KEY_HISTORY = "subtitles_history";

    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> query = new ObservableField<>();
    public final ObservableField<String> status = new ObservableField<>();
    public final ObservableField<String> hint = new ObservableField<>();
    public final ObservableField<Spanned> emptyMessage = new ObservableField<>();
    /** The subtitles the last search found. */
    public final MutableLiveData<List<SubtitleDownloadItem>> result = new MutableLiveData<>();
    private final Context context;
    private final SharedPreferences settings;

    public SubtitleViewModel(Context context) {
        // The application context is kept so that holding it does not keep an activity alive;
        // strings are read from it on background threads.
        this.context = context.getApplicationContext();
        this.settings = Settings.INSTANCE.getPrefs(context);
    }

    /** Searches the service for the subtitles of the words in the language. */
    public void search(String words, String language) {
        status.set(context.getString(R.string.subtitles_searching));
        // Clears the previous empty message at once; the status stays on searching until the
        // background task replaces it.
        emptyMessage.set(null);
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
            List<SubtitleDownloadItem> found = new ArrayList<>();
            try {
                // The words are URL-encoded but the language is appended as given. For example,
                // words "the movie" with language "en" request /search?name=the+movie&lang=en.
                JSONArray array = new JSONArray(new String(read("/search?name=" + URLEncoder.encode(words, "UTF-8") + "&lang=" + language), "UTF-8"));
                for (int i = 0; i < array.length(); i++) {
                    found.add(item(array.getJSONObject(i)));
                }
                status.set(null);
                // The words are HTML-escaped before the message is parsed as HTML, so a query such
                // as a<b shows literally.
                emptyMessage.set(found.isEmpty() ? HtmlCompat.fromHtml(context.getString(R.string.subtitles_not_found, TextUtils.htmlEncode(words)), HtmlCompat.FROM_HTML_MODE_LEGACY) : null);
            } catch (IOException | JSONException e) {
                status.set(context.getString(R.string.subtitles_service_error));
            }
            // Posted on every outcome, so observers always get a list, possibly empty, never null.
            result.postValue(found);
        });
    }

    /** Downloads the item's file into the app's files and keeps it in history; done runs on the main thread. */
    public void download(SubtitleDownloadItem item, Runnable done) {
        // Set before the work starts and cleared only in the main-thread callback, so the flag
        // covers the whole download.
        item.downloading = true;
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
            // The item's file name is used as given under a subtitles folder; a second download
            // with the same name overwrites the file.
            File file = new File(context.getFilesDir(), "subtitles/" + item.fileName);
            boolean saved;
            try {
                byte[] bytes = read("/file/" + item.id);
                // The folder is created only after a successful fetch; mkdirs returning false
                // because the folder exists is ignored.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(bytes);
                }
                saved = true;
            } catch (IOException e) {
                status.set(context.getString(R.string.subtitles_service_error));
                saved = false;
            }
            // An effectively final copy so the main-thread lambda can read it.
            boolean downloaded = saved;
            // The item's fields and the history change only on the main thread, and done runs
            // whether the download succeeded or not.
            ArchTaskExecutor.getInstance().postToMainThread(() -> {
                item.downloading = false;
                if (downloaded) {
                    item.path = file.getPath();
                    addToHistory(item);
                }
                done.run();
            });
        });
    }

    /** The subtitles downloaded so far, oldest first. */
    public List<SubtitleDownloadItem> history() {
        // With nothing stored the default empty array gives an empty list. A stored entry that
        // item() cannot read throws IllegalStateException instead of being skipped.
        List<SubtitleDownloadItem> items = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(settings.getString(KEY_HISTORY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                items.add(item(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return items;
    }

    private void addToHistory(SubtitleDownloadItem item) {
        try {
            // Rewrites the whole array on each call. download calls this only from its main-thread
            // callback, so two finishing downloads do not overwrite each other's entries.
            JSONArray array = new JSONArray(settings.getString(KEY_HISTORY, "[]"));
            // The keys match those item() reads back, so history entries round-trip.
            array.put(new JSONObject().put("id", item.id).put("name", item.name).put("lang", item.language)
                    .put("file", item.fileName).put("path", item.path));
            settings.edit().putString(KEY_HISTORY, array.toString()).apply();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SubtitleDownloadItem item(JSONObject json) throws JSONException {
        SubtitleDownloadItem item = new SubtitleDownloadItem(json.getString("id"), json.getString("name"), json.getString("lang"), json.getString("file"));
        // Search results have no path, so a missing key gives null; history entries carry the
        // saved file path.
        item.path = json.optString("path", null);
        return item;
    }

    private byte[] read(String path) throws IOException {
        // The base address is read on every request, so a changed setting applies to the next
        // call.
        HttpURLConnection connection = (HttpURLConnection) new URL(settings.getString(KEY_SERVICE, DEFAULT_SERVICE) + path).openConnection();
        // getInputStream throws for HTTP error statuses, so a 404 reaches the callers' catch
        // blocks just like a network failure.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads 8 KiB chunks until the stream ends, collecting the whole body in memory.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Disconnects after the stream has closed, on success and on error alike.
            connection.disconnect();
        }
    }
}

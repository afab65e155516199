/*
 * Runs the metadata search screen against a local metadata server, with the app's base URL
 * preference pointed at it. All background work of the architecture components goes to one
 * executor. settle drains that executor and the main looper in turns, so assertions see finished
 * searches. The stored result is checked by reading it back through MediaDetailQuery, and tearDown
 * restores the default executor and stops the server.
 */
package org.videolan.moviepedia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.room.RoomSQLiteQuery;

import app.media.dao.MediaDatabase;
import app.media.dao.MediaDetailQuery;
import app.media.dao.model.ImageType;
import app.media.dao.model.MediaImage;
import app.media.dao.model.MediaMetadataWithImages;
import app.misato.databinding.MisatoItemBindingImpl;
import app.modules.misato.data.MediaScrapingApi;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import misato.server.MetadataServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.videolan.medialibrary.interfaces.media.MediaWrapper;

@RunWith(RobolectricTestRunner.class)
public class MediaScrapingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private MetadataServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks for any free port; the real one is read back with getPort.
        server = new MetadataServer(0);
        videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.Settings.INSTANCE.getPrefs(app).edit().putString(MediaScrapingApi.BASE_URL_KEY, "http://127.0.0.1:" + server.getPort() + "/").commit();
        // The screen's background work runs on one thread here, so a test can wait for all of it.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                // A single thread runs tasks in order, so an empty task submitted later completes
                // only after everything queued before it.
                io.execute(runnable);
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                new Handler(Looper.getMainLooper()).post(runnable);
            }

            @Override
            public boolean isMainThread() {
                return Looper.getMainLooper().isCurrentThread();
            }
        });
    }

    // Runs the background work and what it hands back to the main thread, until none is left.
    private void settle() throws Exception {
        // Three rounds let work that passes from the worker to the main thread and back finish; a
        // longer chain would still be pending when settle returns.
        for (int i = 0; i < 3; i++) {
            io.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void tearDown() {
        // Setting null puts back the library's default executor for later tests.
        ArchTaskExecutor.getInstance().setDelegate(null);
        io.shutdown();
        server.stop();
    }

    private MediaScrapingActivity open(long id, String file) throws Exception {
        // A plain activity to launch from, so the started intent can be captured and handed to the
        // screen.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MediaScrapingActivity.start(caller, new MediaWrapper(id, Uri.parse("file:///sdcard/Movies/" + file)));
        // visible() attaches the window, so the results list lays out rows whose view holders can
        // be looked up.
        MediaScrapingActivity activity = Robolectric.buildActivity(MediaScrapingActivity.class, shadowOf(caller).getNextStartedActivity()).setup().visible().get();
        settle();
        return activity;
    }

    @Test
    public void pickingAFoundTitleStoresItsMetadata() throws Exception {
        MediaScrapingActivity activity = open(42, "sintel.2010.mkv");
        // The file name's extension is dropped to form the first search, which runs as the screen
        // opens.
        assertEquals("sintel.2010", activity.binding.searchEditText.getText().toString());
        assertEquals(1, activity.adapter.getItemCount());
        MisatoItemBindingImpl row = (MisatoItemBindingImpl) ((MediaScrapingActivity.ResultsAdapter.ViewHolder) activity.binding.resultsList.findViewHolderForAdapterPosition(0)).binding;
        assertEquals("Sintel", row.titleText.getText().toString());
        assertEquals("2010", row.subtitleText.getText().toString());
        // The thumbnail was loaded from the server's images.
        assertNotNull(row.thumbnail.getDrawable());

        row.container.performClick();
        // Picking a result closes the screen; the metadata is stored in the background, hence the
        // settle that follows.
        assertTrue(activity.isFinishing());
        settle();
        // Looked up by the library id 42 that the screen was opened with.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM media_metadata WHERE ml_id = ?", 1);
        query.bindLong(1, 42);
        MediaDatabase database = new MediaDatabase(app);
        // Run on the worker thread, like the screen's own database work.
        MediaMetadataWithImages detail = io.submit(() -> new MediaDetailQuery(database, query).call()).get();
        database.db.close();
        assertEquals("movie-sintel", detail.metadata.misatoId);
        assertEquals("Sintel", detail.metadata.title);
        String images = "http://127.0.0.1:" + server.getPort() + "/images/";
        assertEquals(images + "sintel-poster.png", detail.metadata.currentPoster);
        assertEquals(images + "sintel-backdrop.png", detail.metadata.currentBackdrop);
        assertEquals(2, detail.images.size());
        for (MediaImage image : detail.images) {
            // Each stored image's URL equals the current poster or backdrop of its type.
            assertEquals(image.imageType == ImageType.POSTER ? detail.metadata.currentPoster : detail.metadata.currentBackdrop, image.url);
        }
    }

    @Test
    public void aTitleNotInTheCatalogueListsNothing() throws Exception {
        // The first search, from "holidays", finds nothing.
        MediaScrapingActivity activity = open(7, "holidays.mp4");
        assertEquals(0, activity.adapter.getItemCount());

        activity.binding.searchEditText.setText("tears of steel");
        // The editor's search action runs a new search with the typed text.
        activity.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(1, activity.adapter.getItemCount());

        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}

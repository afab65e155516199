/*
 * Checks that a detail query returns a media row with its parent show and its images, both by id
 * and through the paged data source, and that an unknown id gives null. Every database call runs
 * on one worker thread through off. After each test the executor is shut down and the database
 * closed.
 */
package app.media.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.media.dao.model.ImageType;
import app.media.dao.model.MediaImage;
import app.media.dao.model.MediaMetadataWithImages;
import app.media.dao.model.MediaMetadata;
import app.media.dao.model.MediaType;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaDetailQueryTest {
  private final MediaDatabase database = new MediaDatabase(RuntimeEnvironment.getApplication());

  // Room refuses queries on the main thread, so they run where the app runs them: off it.
  private final ExecutorService io = Executors.newSingleThreadExecutor();

  /**
   * Blocks the test until the work finishes; an exception thrown inside comes back wrapped in an
   * ExecutionException.
   */
  private <T> T off(Callable<T> work) throws Exception {
    return io.submit(work).get();
  }

  @After
  public void close() {
    io.shutdown();
    database.db.close();
  }

  /**
   * Every image made here belongs to media "ep1".
   */
  private static MediaImage image(String url, ImageType type) {
    MediaImage image = new MediaImage();
    image.url = url;
    image.mediaId = "ep1";
    image.imageType = type;
    return image;
  }

  private static RoomSQLiteQuery byId(String id) {
    // One bind argument, filled with the given id below.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM media_metadata WHERE misato_id = ?", 1);
    query.bindString(1, id);
    return query;
  }

  @Test
  public void storedEpisodeComesBackWithItsShowAndImages() throws Exception {
    MediaMetadata show = new MediaMetadata("show1", null, MediaType.TV_SHOW, "The Show", null, "Drama", null, null, null, null, null, null, null, true, null);
    // The episode names "show1", so the query can attach the show row to it.
    MediaMetadata episode = new MediaMetadata("ep1", 42L, MediaType.TV_EPISODE, "Pilot", "First", "Drama", new Date(1000L), "FR", 1, 2, "p.jpg", null, "show1", false, new Date(2000L));
    MediaImage poster = image("p.jpg", ImageType.POSTER);
    MediaImage backdrop = image("b.jpg", ImageType.BACKDROP);
    MediaMetadataWithImages found = off(() -> {
      new MediaMetadataDaoImpl(database.db).insertAdapter.insert(Arrays.asList(show, episode));
      MediaImageDao images = new MediaImageDao(database.db);
      images.insertAdapter.insert(Arrays.asList(poster, backdrop));
      // The backdrop is deleted after insertion, so only the poster should remain.
      images.deleteAdapter.handle(backdrop);
      return new MediaDetailQuery(database, byId("ep1")).call();
    });
    assertEquals("Pilot", found.metadata.title);
    assertEquals(Long.valueOf(42L), found.metadata.mlId);
    assertEquals(MediaType.TV_EPISODE, found.metadata.type);
    assertEquals(new Date(1000L), found.metadata.releaseDate);
    assertEquals(Integer.valueOf(2), found.metadata.episode);
    // Left null in the constructor, so it stays null when read back.
    assertNull(found.metadata.currentBackdrop);
    assertEquals("The Show", found.show.title);
    assertEquals(true, found.show.hasCast);
    assertEquals(1, found.images.size());
    assertEquals("p.jpg", found.images.get(0).url);
    assertEquals(ImageType.POSTER, found.images.get(0).imageType);

    // Ordered by misato_id, "ep1" sorts before "show1": row 0 is the episode with its show and
    // poster, and row 1 is the show, which has no show of its own.
    List<MediaMetadataWithImages> page = off(() -> ((LimitOffsetDataSource<MediaMetadataWithImages>) new MediaMetadataDataSourceFactory(database, new SimpleSQLiteQuery("SELECT * FROM media_metadata ORDER BY misato_id")).create()).loadRange(0, 10));
    assertEquals(2, page.size());
    assertEquals("The Show", page.get(0).show.title);
    assertEquals("p.jpg", page.get(0).images.get(0).url);
    assertNull(page.get(1).show);
  }

  @Test
  public void unknownIdGivesNoDetail() throws Exception {
    // An id with no row gives null, not an empty result.
    assertNull(off(() -> new MediaDetailQuery(database, byId("nothing")).call()));
  }
}

/*
 * Maps the rows of one bound statement to MediaMetadataWithImages objects, reading the cursor
 * twice. A key pass records every non-null show_id and each misato_id in two ArrayMaps. The
 * database's fillMediaMetadata and fillMediaImages are then given those maps, and a build pass
 * reads each row's columns together with the map entries for its keys. Rewinding between the
 * passes is required, the cursor is closed in a finally block, and the statement itself is
 * released only from finalize().
 */
package app.media.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.media.dao.model.MediaImage;
import app.media.dao.model.MediaMetadataWithImages;
import app.media.dao.model.MediaMetadata;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs the bound query and returns an ArrayList of MediaMetadataWithImages in cursor order, each pairing a
 * row's own metadata with its show's metadata and its image list.
 */
public class MediaMetadataQuery implements Callable {
  /**
   * Provides the db handle passed to DBUtil.query, the mConverters used for the type and date
   * columns, and the bulk fill methods.
   */
  public final MediaDatabase database;

  /**
   * Reused on every call(); release() happens only when this object is finalized.
   */
  public final RoomSQLiteQuery statement;

  public MediaMetadataQuery(MediaDatabase mediaDatabase, RoomSQLiteQuery statement) {
    this.database = mediaDatabase;
    this.statement = statement;
  }

  @Override
  public void finalize() {
    this.statement.release();
  }

  @Override
  public Object call() {
    // Declared outside the loop and reassigned for each row in the build pass below.
    ArrayList<MediaImage> images;
    Cursor cursor = DBUtil.query(this.database.db, this.statement, true, null);
    try {
      // getColumnIndexOrThrow throws if the result has no column of that name, so the statement
      // must select all fifteen columns; the finally block still closes the cursor.
      int misatoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "misato_id");
      int mlIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ml_id");
      int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      int summaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "summary");
      int genresIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genres");
      int releaseDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
      int countriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countries");
      int seasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "season");
      int episodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
      int currentPosterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "current_poster");
      int currentBackdropIndex = CursorUtil.getColumnIndexOrThrow(cursor, "current_backdrop");
      int showIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_id");
      int hasCastIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_cast");
      int insertDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "insertDate");
      // Starts with keys only; for example, rows with show_id s1, null and s1 leave one key, s1,
      // whose value stays null until the fill.
      ArrayMap<String, MediaMetadata> showMap = new ArrayMap<>();
      ArrayMap<String, ArrayList<MediaImage>> imagesMap = new ArrayMap<>();
      // Collect the keys of related rows first so they can be loaded in bulk.
      while (cursor.moveToNext()) {
        if (!cursor.isNull(showIdIndex)) {
          showMap.put(cursor.getString(showIdIndex), null);
        }
        String misatoId = cursor.getString(misatoIdIndex);
        // Rows sharing a misato_id get one list instance, so their results share the same
        // image list.
        if (imagesMap.get(misatoId) == null) {
          imagesMap.put(misatoId, new ArrayList<>());
        }
      }
      // Puts the cursor before the first row again; the key pass left it past the end, so the
      // build pass would otherwise add nothing.
      cursor.moveToPosition(-1);
      // Must run before the build pass, which only reads values out of these maps.
      this.database.fillMediaMetadata(showMap);
      this.database.fillMediaImages(imagesMap);
      // Capacity equals the row count because every row yields one entry, even an all-null row.
      ArrayList<MediaMetadataWithImages> result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        MediaMetadata mediaMetadata;
        // A row whose columns are all null carries no embedded metadata.
        if (cursor.isNull(misatoIdIndex) && cursor.isNull(mlIdIndex) && cursor.isNull(typeIndex) && cursor.isNull(titleIndex) && cursor.isNull(summaryIndex) && cursor.isNull(genresIndex) && cursor.isNull(releaseDateIndex) && cursor.isNull(countriesIndex) && cursor.isNull(seasonIndex) && cursor.isNull(episodeIndex) && cursor.isNull(currentPosterIndex) && cursor.isNull(currentBackdropIndex) && cursor.isNull(showIdIndex) && cursor.isNull(hasCastIndex) && cursor.isNull(insertDateIndex)) {
          mediaMetadata = null;
        } else {
          // has_cast turns 0 into false and anything else into true; ml_id, season and episode
          // stay null when their column is null, and the two date columns pass through toDate as
          // nullable longs.
          mediaMetadata = new MediaMetadata(cursor.getString(misatoIdIndex), cursor.isNull(mlIdIndex) ? null : Long.valueOf(cursor.getLong(mlIdIndex)), this.database.mConverters.toMediaType(cursor.getInt(typeIndex)), cursor.getString(titleIndex), cursor.getString(summaryIndex), cursor.getString(genresIndex), this.database.mConverters.toDate(cursor.isNull(releaseDateIndex) ? null : Long.valueOf(cursor.getLong(releaseDateIndex))), cursor.getString(countriesIndex), cursor.isNull(seasonIndex) ? null : Integer.valueOf(cursor.getInt(seasonIndex)), cursor.isNull(episodeIndex) ? null : Integer.valueOf(cursor.getInt(episodeIndex)), cursor.getString(currentPosterIndex), cursor.getString(currentBackdropIndex), cursor.getString(showIdIndex), cursor.getInt(hasCastIndex) != 0, this.database.mConverters.toDate(cursor.isNull(insertDateIndex) ? null : Long.valueOf(cursor.getLong(insertDateIndex))));
        }
        // Rows lacking show_id get a null show; others get the map's value, which is null if the
        // map still holds null for that id.
        MediaMetadata show = cursor.isNull(showIdIndex) ? null : showMap.get(cursor.getString(showIdIndex));
        ArrayList<MediaImage> cachedImages = imagesMap.get(cursor.getString(misatoIdIndex));
        // The first pass gave every id a list; this fallback keeps images non-null if the map
        // holds no list for the id.
        if (cachedImages == null) {
          images = new ArrayList<>();
        } else {
          images = cachedImages;
        }
        MediaMetadataWithImages metadataWithImages = new MediaMetadataWithImages();
        metadataWithImages.metadata = mediaMetadata;
        metadataWithImages.show = show;
        metadataWithImages.images = images;
        // Results keep cursor order, since each is appended as its row is read.
        result.add(metadataWithImages);
      }
      return result;
    } finally {
      cursor.close();
    }
  }
}

/*
 * Turns one query's rows into MediaMetadataWithImages values in two passes over a single cursor.
 * The first pass only gathers show ids and misato ids as keys in two maps. The maps are then
 * handed to the database's fillMediaMetadata and fillMediaImages, and the second pass builds each
 * result from the row's own columns plus whatever those calls left under its keys. The cursor must
 * be rewound between passes and is closed by the finally block, while the bound query stays live
 * until finalization, so call() can run more than once.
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
 * Runs the bound query and returns an ArrayList of MediaMetadataWithImages in cursor order, each joining the
 * row's metadata, its show and its images.
 */
public class MediaMetadataFetcher implements Callable {
  /**
   * Supplies the SQLite handle, the column converters and the two fill methods that call() relies
   * on.
   */
  public final MediaDatabase database;
  /**
   * Bound statement run by each call(); it is released only in finalize(), so it stays usable for
   * repeated calls.
   */
  public final RoomSQLiteQuery query;

  public MediaMetadataFetcher(MediaDatabase database, RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public void finalize() {
    this.query.release();
  }

  @Override
  public Object call() {
    Cursor cursor = DBUtil.query(this.database.db, this.query, true, null);
    try {
      // Each index lookup throws if the query's result has no column of that name; the finally
      // block still closes the cursor.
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
      // Values start as null and only the keys matter until the fill runs; for example, show_id
      // values s1, s1 and s2 leave two keys.
      ArrayMap<String, MediaMetadata> showMap = new ArrayMap<>();
      ArrayMap<String, ArrayList<MediaImage>> imagesMap = new ArrayMap<>();
      // Collect the keys of related rows first so they can be loaded in bulk.
      while (cursor.moveToNext()) {
        if (!cursor.isNull(showIdIndex)) {
          showMap.put(cursor.getString(showIdIndex), null);
        }
        String misatoId = cursor.getString(misatoIdIndex);
        // Duplicate misato_id values map to one shared list, reused by every such row.
        if (imagesMap.get(misatoId) == null) {
          imagesMap.put(misatoId, new ArrayList<>());
        }
      }
      // Rewinds to before the first row so the second loop sees every row again; without it that
      // loop would find the cursor past the end and return an empty list.
      cursor.moveToPosition(-1);
      // Both fills run after the key pass and before any result is built, since the second pass
      // only reads from these maps.
      this.database.fillMediaMetadata(showMap);
      this.database.fillMediaImages(imagesMap);
      // Sized to the row count: exactly one result per row, including rows whose metadata is null.
      ArrayList<MediaMetadataWithImages> result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        MediaMetadata metadata;
        // A row whose columns are all null carries no embedded metadata.
        if (cursor.isNull(misatoIdIndex) && cursor.isNull(mlIdIndex) && cursor.isNull(typeIndex) && cursor.isNull(titleIndex) && cursor.isNull(summaryIndex) && cursor.isNull(genresIndex) && cursor.isNull(releaseDateIndex) && cursor.isNull(countriesIndex) && cursor.isNull(seasonIndex) && cursor.isNull(episodeIndex) && cursor.isNull(currentPosterIndex) && cursor.isNull(currentBackdropIndex) && cursor.isNull(showIdIndex) && cursor.isNull(hasCastIndex) && cursor.isNull(insertDateIndex)) {
          metadata = null;
        } else {
          // Nullable columns become null boxed values; has_cast maps 0 to false and any other
          // value to true, and both dates go through the converters as nullable longs.
          metadata = new MediaMetadata(cursor.getString(misatoIdIndex), cursor.isNull(mlIdIndex) ? null : Long.valueOf(cursor.getLong(mlIdIndex)), this.database.mConverters.toMediaType(cursor.getInt(typeIndex)), cursor.getString(titleIndex), cursor.getString(summaryIndex), cursor.getString(genresIndex), this.database.mConverters.toDate(cursor.isNull(releaseDateIndex) ? null : Long.valueOf(cursor.getLong(releaseDateIndex))), cursor.getString(countriesIndex), cursor.isNull(seasonIndex) ? null : Integer.valueOf(cursor.getInt(seasonIndex)), cursor.isNull(episodeIndex) ? null : Integer.valueOf(cursor.getInt(episodeIndex)), cursor.getString(currentPosterIndex), cursor.getString(currentBackdropIndex), cursor.getString(showIdIndex), cursor.getInt(hasCastIndex) != 0, this.database.mConverters.toDate(cursor.isNull(insertDateIndex) ? null : Long.valueOf(cursor.getLong(insertDateIndex))));
        }
        // A row without show_id gets no show; otherwise it gets whatever the map holds for that
        // id, which stays null if the fill left that entry empty.
        MediaMetadata show = cursor.isNull(showIdIndex) ? null : showMap.get(cursor.getString(showIdIndex));
        ArrayList<MediaImage> images = imagesMap.get(cursor.getString(misatoIdIndex));
        // Normally unreached, since the first pass added a list per id; it keeps images non-null.
        if (images == null) {
          images = new ArrayList<>();
        }
        MediaMetadataWithImages metadataWithImages = new MediaMetadataWithImages();
        metadataWithImages.metadata = metadata;
        metadataWithImages.show = show;
        metadataWithImages.images = images;
        result.add(metadataWithImages);
      }
      return result;
    } finally {
      cursor.close();
    }
  }
}

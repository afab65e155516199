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
 * row's own metadata with its show's metadata and its detail list.
 */
public class MediaMetadataQuery implements Callable {
  public final MediaDatabase database;

  public final RoomSQLiteQuery statement;

  public MediaMetadataQuery(MediaDatabase mediaDatabase, RoomSQLiteQuery statement) {
    this.database = mediaDatabase;
    this.statement = statement;
  }

  /**
   * The statement is released only when this object is collected, not after call(), so call() can
   * run more than once on the same bound statement.
   */
  @Override
  public void finalize() {
    this.statement.release();
  }

  @Override
  public Object call() {
    ArrayList<MediaImage> details;
    Cursor cursor = DBUtil.query(this.database.db, this.statement, true, null);
    try {
      // Each lookup throws if the result lacks that column, so the query must select all fifteen
      // columns.
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "misato_id");
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "ml_id");
      int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "summary");
      int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "genres");
      int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
      int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "countries");
      int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "season");
      int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
      int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "current_poster");
      int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "current_backdrop");
      int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "show_id");
      int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "has_cast");
      int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "insertDate");
      ArrayMap<String, MediaMetadata> showMap = new ArrayMap<>();
      ArrayMap<String, ArrayList<MediaImage>> detailsMap = new ArrayMap<>();
      // Collect the keys of related rows first so they can be loaded in bulk.
      while (cursor.moveToNext()) {
        if (!cursor.isNull(columnIndexOrThrow13)) {
          // Entries start as null, so a show id that fillMediaMetadata leaves unset gives a null
          // show for that row.
          showMap.put(cursor.getString(columnIndexOrThrow13), null);
        }
        String string = cursor.getString(columnIndexOrThrow);
        // Rows sharing a misato_id get one list instance, so their results share the same
        // details list.
        if (detailsMap.get(string) == null) {
          detailsMap.put(string, new ArrayList<>());
        }
      }
      // Rewinds to before the first row so the second pass reads every row again.
      cursor.moveToPosition(-1);
      // Both maps must be filled before the second pass, which reads its values from them.
      this.database.fillMediaMetadata(showMap);
      this.database.fillMediaImages(detailsMap);
      ArrayList<MediaMetadataWithImages> result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        MediaMetadata mediaMetadata;
        // A row whose columns are all null carries no embedded metadata.
        if (cursor.isNull(columnIndexOrThrow) && cursor.isNull(columnIndexOrThrow2) && cursor.isNull(columnIndexOrThrow3) && cursor.isNull(columnIndexOrThrow4) && cursor.isNull(columnIndexOrThrow5) && cursor.isNull(columnIndexOrThrow6) && cursor.isNull(columnIndexOrThrow7) && cursor.isNull(columnIndexOrThrow8) && cursor.isNull(columnIndexOrThrow9) && cursor.isNull(columnIndexOrThrow10) && cursor.isNull(columnIndexOrThrow11) && cursor.isNull(columnIndexOrThrow12) && cursor.isNull(columnIndexOrThrow13) && cursor.isNull(columnIndexOrThrow14) && cursor.isNull(columnIndexOrThrow15)) {
          mediaMetadata = null;
        } else {
          // Nullable numbers go through isNull so a missing value stays null instead of reading as
          // 0. type and has_cast are read directly, so null there gives type 0 and has_cast false.
          mediaMetadata = new MediaMetadata(cursor.getString(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow2)), this.database.mConverters.toMediaType(cursor.getInt(columnIndexOrThrow3)), cursor.getString(columnIndexOrThrow4), cursor.getString(columnIndexOrThrow5), cursor.getString(columnIndexOrThrow6), this.database.mConverters.toDate(cursor.isNull(columnIndexOrThrow7) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow7))), cursor.getString(columnIndexOrThrow8), cursor.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow9)), cursor.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow10)), cursor.getString(columnIndexOrThrow11), cursor.getString(columnIndexOrThrow12), cursor.getString(columnIndexOrThrow13), cursor.getInt(columnIndexOrThrow14) != 0, this.database.mConverters.toDate(cursor.isNull(columnIndexOrThrow15) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow15))));
        }
        MediaMetadata mediaMetadata2 = cursor.isNull(columnIndexOrThrow13) ? null : showMap.get(cursor.getString(columnIndexOrThrow13));
        ArrayList<MediaImage> cachedDetails = detailsMap.get(cursor.getString(columnIndexOrThrow));
        // The first pass gave every id a list; this fallback keeps details non-null if the map
        // holds no list for the id.
        if (cachedDetails == null) {
          details = new ArrayList<>();
        } else {
          details = cachedDetails;
        }
        MediaMetadataWithImages metadataWithImages = new MediaMetadataWithImages();
        metadataWithImages.metadata = mediaMetadata;
        metadataWithImages.show = mediaMetadata2;
        metadataWithImages.images = details;
        result.add(metadataWithImages);
      }
      return result;
    } finally {
      cursor.close();
    }
  }
}

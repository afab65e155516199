/*
 * Turns each page of a LimitOffsetDataSource into MediaMetadataWithImages in two passes over the
 * cursor. The first pass gathers show ids and media ids as map keys, and the database fills those
 * maps with one query each. The second pass builds one item per row from the row and the filled
 * maps, so a page needs at most three queries whatever its size.
 */
package app.media.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.media.dao.model.MediaImage;
import app.media.dao.model.MediaMetadataWithImages;
import app.media.dao.model.MediaMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the factory's query as MediaMetadataWithImages items, each with its show and images. The
 * source is invalidated when either table changes.
 */
public class MediaMetadataDataSource extends LimitOffsetDataSource<MediaMetadataWithImages> {
  public final MediaMetadataDataSourceFactory factory;

  public MediaMetadataDataSource(MediaMetadataDataSourceFactory factory, RoomDatabase db, SupportSQLiteQuery query, boolean inTransaction, String... tables) {
    super(db, query, inTransaction, tables);
    this.factory = factory;
  }

  @Override
  protected List<MediaMetadataWithImages> convertRows(Cursor cursor) {
    final MediaDatabase database = factory.database;
    final int misatoIdIndex = cursor.getColumnIndexOrThrow("misato_id");
    final int showIdIndex = cursor.getColumnIndexOrThrow("show_id");
    final ArrayMap<String, MediaMetadata> shows = new ArrayMap<>();
    final ArrayMap<String, ArrayList<MediaImage>> images = new ArrayMap<>();
    while (cursor.moveToNext()) {
      if (!cursor.isNull(showIdIndex)) {
        // Only non-null show ids are collected, each with a null placeholder that
        // fillMediaMetadata replaces when a row exists.
        shows.put(cursor.getString(showIdIndex), null);
      }
      // Each row gets a fresh empty list, so a media row with no images ends up with an empty
      // list, not null.
      images.put(cursor.getString(misatoIdIndex), new ArrayList<>());
    }
    // Moves back to before the first row so the second loop's moveToNext starts again at row 0.
    cursor.moveToPosition(-1);
    database.fillMediaMetadata(shows);
    database.fillMediaImages(images);
    final List<MediaMetadataWithImages> result = new ArrayList<>(cursor.getCount());
    while (cursor.moveToNext()) {
      final MediaMetadataWithImages item = new MediaMetadataWithImages();
      item.metadata = database.readMetadata(cursor);
      // A show id with no matching metadata row leaves show null.
      item.show = cursor.isNull(showIdIndex) ? null : shows.get(cursor.getString(showIdIndex));
      item.images = images.get(cursor.getString(misatoIdIndex));
      result.add(item);
    }
    return result;
  }
}

/*
 * Builds a Room database by hand. An anonymous RoomDatabase creates the two tables on first open,
 * tracks them for invalidation and can clear them, and init opens the result as media_metadata.db.
 * The two fill methods each load the rows related to a batch of keys with one IN query and store
 * them in maps the caller supplies. readMetadata turns the cursor's current row into a
 * MediaMetadata, and MediaMetadataDataSource calls all three while converting a page.
 */
package app.media.dao;

import android.content.Context;
import android.database.Cursor;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.collection.ArrayMap;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.media.dao.model.MediaImage;
import app.media.dao.model.MediaMetadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

/**
 * The metadata database: tables media_metadata and media_metadata_image in the Room database db,
 * the converters of their columns, and the loads of the rows the queries relate to a result row.
 */
public class MediaDatabase {
  /**
   * Built and initialised once in the constructor and never reassigned.
   */
  public final RoomDatabase db;

  /**
   * One shared instance that readMetadata and fillMediaImages both use to turn stored numbers back
   * into enums and dates.
   */
  public final Converters mConverters = new Converters();

  public MediaDatabase(Context context) {
    db = new RoomDatabase() {
      @Override
      protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Callback(1) sets schema version 1, so onCreate runs only for a new file and onUpgrade
        // only for a file at an older version.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(new SupportSQLiteOpenHelper.Callback(1) {
          @Override
          public void onCreate(SupportSQLiteDatabase _db) {
            // misato_id is the primary key, so each id has at most one row; ml_id, season, episode
            // and the dates are nullable INTEGER columns.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `media_metadata` (`misato_id` TEXT NOT NULL, `ml_id` INTEGER, `type` INTEGER NOT NULL, `title` TEXT, `summary` TEXT, `genres` TEXT, `releaseDate` INTEGER, `countries` TEXT, `season` INTEGER, `episode` INTEGER, `current_poster` TEXT, `current_backdrop` TEXT, `show_id` TEXT, `has_cast` INTEGER NOT NULL, `insertDate` INTEGER, PRIMARY KEY(`misato_id`))");
            // The key is the pair of url and media_id, so the same url can appear once for each
            // media row.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `media_metadata_image` (`url` TEXT NOT NULL, `media_id` TEXT NOT NULL, `image_type` INTEGER NOT NULL, `image_language` TEXT, PRIMARY KEY(`url`, `media_id`))");
          }

          @Override
          public void onUpgrade(SupportSQLiteDatabase _db, int oldVersion, int newVersion) {
          }

          @Override
          public void onOpen(SupportSQLiteDatabase _db) {
            // Room's own open step: the tracker's table feeds the paged sources' invalidation.
            mDatabase = _db;
            internalInitInvalidationTracker(_db);
          }
        }).build());
      }

      @Override
      protected InvalidationTracker createInvalidationTracker() {
        // Names the two tables whose writes invalidate observers, such as the paged data source
        // built on them.
        return new InvalidationTracker(this, "media_metadata", "media_metadata_image");
      }

      @Override
      public void clearAllTables() {
        // Both deletes run in one transaction, so if the second fails the first is rolled back
        // too.
        runInTransaction(() -> {
          getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `media_metadata_image`");
          getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `media_metadata`");
        });
      }
    };
    // allowMainThreadQueries is false, so Room refuses queries made through db on the main thread,
    // the fill methods included. Room's query and transaction work both use the I/O executor.
    db.init(new DatabaseConfiguration(context, "media_metadata.db", new FrameworkSQLiteOpenHelperFactory(), new RoomDatabase.MigrationContainer(), null, false, RoomDatabase.JournalMode.TRUNCATE, ArchTaskExecutor.getIOThreadExecutor(), ArchTaskExecutor.getIOThreadExecutor(), false, false, false, null));
  }

  /**
   * Puts into the map, for each of its keys, the media_metadata row with that misato_id. Keys with
   * no row keep their null.
   */
  public void fillMediaMetadata(ArrayMap<String, MediaMetadata> map) {
    // Nothing to look up, so it returns without opening a cursor.
    if (map.isEmpty()) {
      return;
    }
    // keyQuery binds every key as an argument: for keys a and b the SQL ends in IN (?,?), with a
    // and b bound in that order.
    final Cursor cursor = DBUtil.query(db, keyQuery("SELECT * FROM `media_metadata` WHERE `misato_id` IN (", map.keySet()), false, null);
    try {
      while (cursor.moveToNext()) {
        final MediaMetadata row = readMetadata(cursor);
        // Each row's misato_id is one of the keys, so put only overwrites an entry already there
        // and the map never grows.
        map.put(row.misatoId, row);
      }
    } finally {
      // Closed in finally so the cursor is released even if reading a row throws.
      cursor.close();
    }
  }

  /**
   * Adds to each list of the map the media_metadata_image rows whose media_id is its key.
   */
  public void fillMediaImages(ArrayMap<String, ArrayList<MediaImage>> map) {
    if (map.isEmpty()) {
      return;
    }
    final Cursor cursor = DBUtil.query(db, keyQuery("SELECT `url`,`media_id`,`image_type`,`image_language` FROM `media_metadata_image` WHERE `media_id` IN (", map.keySet()), false, null);
    try {
      while (cursor.moveToNext()) {
        // Column 1 is media_id; because the query filters on the map's keys, each row finds the
        // caller's list here.
        final ArrayList<MediaImage> images = map.get(cursor.getString(1));
        if (images != null) {
          // Columns are read by position, in the order the SELECT names them: url, media_id,
          // image_type, image_language.
          final MediaImage image = new MediaImage();
          image.url = cursor.getString(0);
          image.mediaId = cursor.getString(1);
          // image_type holds the constant's position, so 1 becomes BACKDROP.
          image.imageType = mConverters.toImageType(cursor.getInt(2));
          image.imageLanguage = cursor.getString(3);
          images.add(image);
        }
      }
    } finally {
      cursor.close();
    }
  }

  /**
   * The media_metadata row under the cursor, read by column name.
   */
  public MediaMetadata readMetadata(Cursor cursor) {
    // season and episode go through nullableLong so that a NULL stays null, then they are narrowed
    // to Integer.
    final Long season = nullableLong(cursor, "season");
    final Long episode = nullableLong(cursor, "episode");
    // Every column is looked up by name, so the order of columns in the cursor does not matter;
    // has_cast reads as true for any nonzero value.
    return new MediaMetadata(cursor.getString(cursor.getColumnIndexOrThrow("misato_id")), nullableLong(cursor, "ml_id"), mConverters.toMediaType(cursor.getInt(cursor.getColumnIndexOrThrow("type"))), cursor.getString(cursor.getColumnIndexOrThrow("title")), cursor.getString(cursor.getColumnIndexOrThrow("summary")), cursor.getString(cursor.getColumnIndexOrThrow("genres")), mConverters.toDate(nullableLong(cursor, "releaseDate")), cursor.getString(cursor.getColumnIndexOrThrow("countries")), season == null ? null : season.intValue(), episode == null ? null : episode.intValue(), cursor.getString(cursor.getColumnIndexOrThrow("current_poster")), cursor.getString(cursor.getColumnIndexOrThrow("current_backdrop")), cursor.getString(cursor.getColumnIndexOrThrow("show_id")), cursor.getInt(cursor.getColumnIndexOrThrow("has_cast")) != 0, mConverters.toDate(nullableLong(cursor, "insertDate")));
  }

  private static Long nullableLong(Cursor cursor, String column) {
    final int index = cursor.getColumnIndexOrThrow(column);
    // getLong cannot return null, so isNull is checked first to keep a missing value as null.
    return cursor.isNull(index) ? null : cursor.getLong(index);
  }

  private static SimpleSQLiteQuery keyQuery(String select, Set<String> keys) {
    // Example: three keys turn the select into ... IN (?,?,?), with nCopies building the
    // placeholders and the keys bound as the arguments.
    return new SimpleSQLiteQuery(select + String.join(",", Collections.nCopies(keys.size(), "?")) + ")", keys.toArray());
  }
}

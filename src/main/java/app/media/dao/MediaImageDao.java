/*
 * Maps MediaImage objects to rows of the media_metadata_image table through two Room adapters
 * built on one database. One adapter inserts or replaces a row from all four fields; the other
 * deletes the row matched by url and media_id. Both bind null fields as SQL NULL.
 */
package app.media.dao;

import app.media.dao.model.MediaImage;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class MediaImageDao implements ImageDao {
  public final RoomDatabase database;

  /**
   * Converts imageType into the number bound by the insert.
   */
  public final Converters converters = new Converters();

  public final EntityInsertionAdapter<MediaImage> insertAdapter;

  public final EntityDeletionOrUpdateAdapter<MediaImage> deleteAdapter;

  public MediaImageDao(RoomDatabase database) {
    this.database = database;
    insertAdapter = new EntityInsertionAdapter<MediaImage>(database) {
      @Override
      public String createQuery() {
        // A row that clashes with an existing row on a unique key replaces that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `media_metadata_image` (`url`,`media_id`,`image_type`,`image_language`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaImage value) {
        if (value.url == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.url);
        }
        if (value.mediaId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mediaId);
        }
        // The image type is always stored as its numeric value
        final long _tmp;
        _tmp = converters.fromImageType(value.imageType);
        stmt.bindLong(3, _tmp);
        if (value.imageLanguage == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imageLanguage);
        }
      }
    };
    deleteAdapter = new EntityDeletionOrUpdateAdapter<MediaImage>(database) {
      @Override
      public String createQuery() {
        // A null url or media_id binds NULL, and because `= NULL` is never true in SQL, such an
        // image deletes no row.
        return "DELETE FROM `media_metadata_image` WHERE `url` = ? AND `media_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaImage value) {
        if (value.url == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.url);
        }
        if (value.mediaId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mediaId);
        }
      }
    };
  }
}

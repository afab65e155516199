/*
 * Writes MediaMetadata objects to the media_metadata table through one Room insertion adapter,
 * which replaces any clashing row. bind() fills all fifteen placeholders in column order. It turns
 * nullable fields into SQL NULL, the media type and both dates into numbers through the
 * converters, and hasCast into 1 or 0. These are the same encodings the detail loaders read back.
 */
package app.media.dao;

import app.media.dao.model.MediaMetadata;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class MediaMetadataDaoImpl implements MediaMetadataDao {
  public final RoomDatabase database;

  /**
   * This instance is separate from the one the loaders read through; bind() uses it for the type
   * and both dates.
   */
  public final Converters converters = new Converters();

  public final EntityInsertionAdapter<MediaMetadata> insertAdapter;

  public MediaMetadataDaoImpl(RoomDatabase database) {
    this.database = database;
    insertAdapter = new EntityInsertionAdapter<MediaMetadata>(database) {
      @Override
      public String createQuery() {
        // Binding is by position, so the fifteen column names here and the indexes used in bind()
        // must stay in the same order.
        return "INSERT OR REPLACE INTO `media_metadata` (`misato_id`,`ml_id`,`type`,`title`,`summary`,`genres`,`releaseDate`,`countries`,`season`,`episode`,`current_poster`,`current_backdrop`,`show_id`,`has_cast`,`insertDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaMetadata entity) {
        // A null field binds NULL, so the stored column keeps null instead of a default value.
        if (entity.misatoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.misatoId);
        }
        final Long _tmp;
        _tmp = entity.mlId;
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // The media type is always stored as its numeric value
        final long _tmp_1;
        _tmp_1 = converters.fromMediaType(entity.type);
        stmt.bindLong(3, _tmp_1);
        if (entity.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.title);
        }
        if (entity.summary == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.summary);
        }
        if (entity.genres == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.genres);
        }
        final Long _tmp_2;
        // fromDate may return null, which binds NULL instead of a number; insertDate at index 15
        // follows the same rule.
        _tmp_2 = converters.fromDate(entity.releaseDate);
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        if (entity.countries == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.countries);
        }
        // season and episode are bound as longs, but the loaders read them back with getInt.
        if (entity.season == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, entity.season);
        }
        if (entity.episode == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, entity.episode);
        }
        if (entity.currentPoster == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.currentPoster);
        }
        if (entity.currentBackdrop == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.currentBackdrop);
        }
        if (entity.showId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.showId);
        }
        final int _tmp_3;
        // true is stored as 1 and false as 0; the loaders treat any nonzero value as true.
        _tmp_3 = entity.hasCast ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final Long _tmp_4;
        _tmp_4 = converters.fromDate(entity.insertDate);
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_4);
        }
      }
    };
  }
}

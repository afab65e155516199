package app.media.dao;

import app.media.dao.model.MediaDetail;

import n.a0.a.f.f;
import n.y.c;
import n.y.d_2;
import n.y.j;

public final class MediaImageDao implements ImageDao {
  public final j database;

  public final Converters converters = new Converters();

  public final d_2<MediaDetail> insertAdapter;

  public final c<MediaDetail> deleteAdapter;

  public MediaImageDao(j database) {
    this.database = database;
    insertAdapter = new d_2<MediaDetail>(database) {
      @Override
      public String b() {
        // INSERT OR REPLACE overwrites a row that collides on a key instead of failing.
        // Placeholders 1 to 4 follow this column order.
        return "INSERT OR REPLACE INTO `media_metadata_image` (`url`,`media_id`,`image_type`,`image_language`) VALUES (?,?,?,?)";
      }

      @Override
      public void d(f stmt, MediaDetail value) {
        if (value.url == null) {
          stmt.f.bindNull(1);
        } else {
          stmt.f.bindString(1, value.url);
        }
        if (value.mediaId == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value.mediaId);
        }
        // The image type is always stored as its numeric value
        final long _tmp;
        // imageType is not null-checked and fromImageType returns a primitive, so column 3 is
        // never bound as NULL.
        _tmp = converters.fromImageType(value.imageType);
        stmt.f.bindLong(3, _tmp);
        if (value.imageLanguage == null) {
          stmt.f.bindNull(4);
        } else {
          stmt.f.bindString(4, value.imageLanguage);
        }
      }
    };
    deleteAdapter = new c<MediaDetail>(database) {
      @Override
      public String b() {
        // A NULL url or media_id never satisfies `= ?` in SQL, so an entity with either one null
        // deletes no row.
        return "DELETE FROM `media_metadata_image` WHERE `url` = ? AND `media_id` = ?";
      }

      @Override
      public void d(f stmt, MediaDetail value) {
        if (value.url == null) {
          stmt.f.bindNull(1);
        } else {
          stmt.f.bindString(1, value.url);
        }
        if (value.mediaId == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value.mediaId);
        }
      }
    };
  }
}

package app.media.dao;

import app.media.dao.model.MediaMetadata;

import n.a0.a.f.f;
import n.y.d_2;
import n.y.j;

public final class MediaMetadataDaoImpl implements MediaMetadataDao {
  public final j database;

  public final Converters converters = new Converters();

  public final d_2<MediaMetadata> insertAdapter;

  public MediaMetadataDaoImpl(j database) {
    this.database = database;
    insertAdapter = new d_2<MediaMetadata>(database) {
      @Override
      public String b() {
        // Fifteen columns and fifteen placeholders. The binder below numbers parameters 1 to 15 in
        // this order, so any column change must renumber every later bind.
        return "INSERT OR REPLACE INTO `media_metadata` (`misato_id`,`ml_id`,`type`,`title`,`summary`,`genres`,`releaseDate`,`countries`,`season`,`episode`,`current_poster`,`current_backdrop`,`show_id`,`has_cast`,`insertDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(f stmt, MediaMetadata entity) {
        if (entity.misatoId == null) {
          stmt.f.bindNull(1);
        } else {
          stmt.f.bindString(1, entity.misatoId);
        }
        final Long _tmp;
        _tmp = entity.mlId;
        if (_tmp == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindLong(2, _tmp);
        }
        // The media type is always stored as its numeric value
        final long _tmp_1;
        _tmp_1 = converters.fromMediaType(entity.type);
        stmt.f.bindLong(3, _tmp_1);
        if (entity.title == null) {
          stmt.f.bindNull(4);
        } else {
          stmt.f.bindString(4, entity.title);
        }
        if (entity.summary == null) {
          stmt.f.bindNull(5);
        } else {
          stmt.f.bindString(5, entity.summary);
        }
        if (entity.genres == null) {
          stmt.f.bindNull(6);
        } else {
          stmt.f.bindString(6, entity.genres);
        }
        final Long _tmp_2;
        // The null check must come before bindLong, because unboxing a null Long there would throw
        // NullPointerException.
        _tmp_2 = converters.fromDate(entity.releaseDate);
        if (_tmp_2 == null) {
          stmt.f.bindNull(7);
        } else {
          stmt.f.bindLong(7, _tmp_2);
        }
        if (entity.countries == null) {
          stmt.f.bindNull(8);
        } else {
          stmt.f.bindString(8, entity.countries);
        }
        if (entity.season == null) {
          stmt.f.bindNull(9);
        } else {
          // season and episode are boxed, so the null check has to precede the unboxing in
          // bindLong.
          stmt.f.bindLong(9, entity.season);
        }
        if (entity.episode == null) {
          stmt.f.bindNull(10);
        } else {
          stmt.f.bindLong(10, entity.episode);
        }
        if (entity.currentPoster == null) {
          stmt.f.bindNull(11);
        } else {
          stmt.f.bindString(11, entity.currentPoster);
        }
        if (entity.currentBackdrop == null) {
          stmt.f.bindNull(12);
        } else {
          stmt.f.bindString(12, entity.currentBackdrop);
        }
        if (entity.showId == null) {
          stmt.f.bindNull(13);
        } else {
          stmt.f.bindString(13, entity.showId);
        }
        final int _tmp_3;
        // hasCast is stored as 1 or 0, and the readers treat any nonzero value as true.
        _tmp_3 = entity.hasCast ? 1 : 0;
        stmt.f.bindLong(14, _tmp_3);
        final Long _tmp_4;
        _tmp_4 = converters.fromDate(entity.insertDate);
        if (_tmp_4 == null) {
          stmt.f.bindNull(15);
        } else {
          stmt.f.bindLong(15, _tmp_4);
        }
      }
    };
  }
}

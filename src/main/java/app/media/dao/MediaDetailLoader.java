/*
 * Runs a query on the media database and builds one MediaMetadataWithImages from its result.
 * call() makes two passes over the cursor. The first pass gathers the show_id and misato_id keys
 * from every row into two maps. innerDb's fill methods then load the related shows and images into
 * those maps in bulk. The second pass reads only the first row and attaches the show and image
 * list found under that row's keys. call() never releases the query; only finalize() does.
 */
package app.media.dao;

import android.database.Cursor;

import app.media.dao.model.MediaImage;
import app.media.dao.model.MediaMetadataWithImages;
import app.media.dao.model.MediaMetadata;
import app.media.dao.model.MediaType;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;

/**
 * Builds a MediaMetadataWithImages from the first row of roomSql's result, with its show and images attached.
 * Returns null when the result has no row.
 */
public class MediaDetailLoader implements Callable<MediaMetadataWithImages> {
  /**
   * Supplies the database handle the query runs on, the converters for the type and date columns,
   * and the two bulk fill methods.
   */
  public final MediaDatabase innerDb;

  /**
   * The prepared query whose rows call() reads; its result must contain every column named below,
   * under exactly that name.
   */
  public final RoomSQLiteQuery roomSql;

  public MediaDetailLoader(final MediaDatabase innerDb, final RoomSQLiteQuery roomSql) {
    this.innerDb = innerDb;
    this.roomSql = roomSql;
  }

  /**
   * roomSql.release() is called only when the collector finalizes this object, which may be late or
   * never. call() itself never calls it.
   */
  @Override
  public void finalize() {
    roomSql.release();
  }

  /**
   * Opens a cursor for roomSql. The finally block closes it on every path, including a missing
   * column or a failing fill call.
   */
  @Override
  public MediaMetadataWithImages call() {
    final Cursor _cursor = androidx.room.util.DBUtil.query(innerDb.db, roomSql, true, null);
    try {
      // Each lookup throws if the result lacks the named column, so a query that selects fewer
      // columns fails here before any row is read.
      final int _cursorIndexOfMisatoId = CursorUtil.getColumnIndexOrThrow(_cursor, "misato_id");
      final int _cursorIndexOfMlId = CursorUtil.getColumnIndexOrThrow(_cursor, "ml_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "countries");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
      final int _cursorIndexOfCurrentPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "current_poster");
      final int _cursorIndexOfCurrentBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "current_backdrop");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
      final int _cursorIndexOfHasCast = CursorUtil.getColumnIndexOrThrow(_cursor, "has_cast");
      final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insertDate");
      // Keys map to null until the fill runs. The map holds each key once, so rows that share a
      // show_id produce a single entry.
      final ArrayMap<String, MediaMetadata> _collectionshow = new ArrayMap<String, MediaMetadata>();
      // Holds one empty list per distinct misato_id, so each id has a list under its key before
      // the image fill runs.
      final ArrayMap<String, ArrayList<MediaImage>> _collectionimages = new ArrayMap<String, ArrayList<MediaImage>>();
      // Collect the keys of related shows and images before loading them in bulk
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfShowId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfShowId);
          _collectionshow.put(_tmpKey, null);
        }
        // misato_id is read with no null check, so a row with a null id still gets a list, stored
        // under a null key.
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfMisatoId);
        ArrayList<MediaImage> _tmpImagesCollection = _collectionimages.get(_tmpKey_1);
        if (_tmpImagesCollection == null) {
          _tmpImagesCollection = new ArrayList<MediaImage>();
          _collectionimages.put(_tmpKey_1, _tmpImagesCollection);
        }
      }
      // Rewinds to before the first row, where a freshly opened cursor would start.
      _cursor.moveToPosition(-1);
      // The fills must run after the first pass, which built the maps, and before the second,
      // which reads from them. A show key that the fill leaves mapped to null gives a null show
      // below.
      innerDb.fillMediaMetadata(_collectionshow);
      innerDb.fillMediaImages(_collectionimages);
      final MediaMetadataWithImages _result;
      // With no row the result is null, not an empty MediaMetadataWithImages.
      if (_cursor.moveToFirst()) {
        final MediaMetadata _tmpMetadata;
        // The metadata stays null only when every one of its columns is null
        if(!(_cursor.isNull(_cursorIndexOfMisatoId) && _cursor.isNull(_cursorIndexOfMlId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfGenres) && _cursor.isNull(_cursorIndexOfReleaseDate) && _cursor.isNull(_cursorIndexOfCountries) && _cursor.isNull(_cursorIndexOfSeason) && _cursor.isNull(_cursorIndexOfEpisode) && _cursor.isNull(_cursorIndexOfCurrentPoster) && _cursor.isNull(_cursorIndexOfCurrentBackdrop) && _cursor.isNull(_cursorIndexOfShowId) && _cursor.isNull(_cursorIndexOfHasCast) && _cursor.isNull(_cursorIndexOfInsertDate))) {
          final String _tmpMisatoId;
          _tmpMisatoId = _cursor.getString(_cursorIndexOfMisatoId);
          final Long _tmpMlId;
          if (_cursor.isNull(_cursorIndexOfMlId)) {
            _tmpMlId = null;
          } else {
            _tmpMlId = _cursor.getLong(_cursorIndexOfMlId);
          }
          final MediaType _tmpType;
          final int _tmp;
          // type is read with getInt and no null check, then turned into a MediaType by the
          // converter.
          _tmp = _cursor.getInt(_cursorIndexOfType);
          _tmpType = innerDb.mConverters.toMediaType(_tmp);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpSummary;
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
          final String _tmpGenres;
          _tmpGenres = _cursor.getString(_cursorIndexOfGenres);
          final Date _tmpReleaseDate;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfReleaseDate);
          }
          // A null releaseDate column passes null to toDate instead of a number.
          _tmpReleaseDate = innerDb.mConverters.toDate(_tmp_1);
          final String _tmpCountries;
          _tmpCountries = _cursor.getString(_cursorIndexOfCountries);
          final Integer _tmpSeason;
          if (_cursor.isNull(_cursorIndexOfSeason)) {
            _tmpSeason = null;
          } else {
            _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
          }
          final Integer _tmpEpisode;
          if (_cursor.isNull(_cursorIndexOfEpisode)) {
            _tmpEpisode = null;
          } else {
            _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
          }
          final String _tmpCurrentPoster;
          _tmpCurrentPoster = _cursor.getString(_cursorIndexOfCurrentPoster);
          final String _tmpCurrentBackdrop;
          _tmpCurrentBackdrop = _cursor.getString(_cursorIndexOfCurrentBackdrop);
          final String _tmpShowId;
          _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
          final boolean _tmpHasCast;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfHasCast);
          // Any nonzero stored value counts as true: 1 or 2 gives true, and 0 gives false.
          _tmpHasCast = _tmp_2 != 0;
          final Date _tmpInsertDate;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfInsertDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfInsertDate);
          }
          _tmpInsertDate = innerDb.mConverters.toDate(_tmp_3);
          _tmpMetadata = new MediaMetadata(_tmpMisatoId,_tmpMlId,_tmpType,_tmpTitle,_tmpSummary,_tmpGenres,_tmpReleaseDate,_tmpCountries,_tmpSeason,_tmpEpisode,_tmpCurrentPoster,_tmpCurrentBackdrop,_tmpShowId,_tmpHasCast,_tmpInsertDate);
        }  else  {
          _tmpMetadata = null;
        }
        final MediaMetadata _tmpShow;
        // A null show_id skips the lookup, since the first pass collected no key for it.
        if (!_cursor.isNull(_cursorIndexOfShowId)) {
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfShowId);
          _tmpShow = _collectionshow.get(_tmpKey_2);
        }  else  {
          _tmpShow = null;
        }
        final ArrayList<MediaImage> _tmpImagesCollection_1;
        final String _tmpKey_3;
        // Every row's misato_id got a list in the first pass, so the fresh empty list below is
        // used only if the fill left no list under this key. Either way, images is never null.
        _tmpKey_3 = _cursor.getString(_cursorIndexOfMisatoId);
        final ArrayList<MediaImage> _tmp_4 = _collectionimages.get(_tmpKey_3);
        if (_tmp_4 != null) {
          _tmpImagesCollection_1 = _tmp_4;
        }  else  {
          _tmpImagesCollection_1 = new ArrayList<MediaImage>();
        }
        // Only the first row builds the result; later rows serve only to add keys to the bulk
        // loads.
        _result = new MediaMetadataWithImages();
        _result.metadata = _tmpMetadata;
        _result.show = _tmpShow;
        _result.images = _tmpImagesCollection_1;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}

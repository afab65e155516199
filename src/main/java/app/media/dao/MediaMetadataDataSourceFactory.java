/*
 * Builds paging data sources over one SQL query: each create() call returns a new
 * MediaMetadataDataSource bound to the shared database and query, naming the media_metadata and
 * media_metadata_image tables.
 */
package app.media.dao;

import androidx.paging.DataSource;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.media.dao.model.MediaMetadataWithImages;

public class MediaMetadataDataSourceFactory extends DataSource.Factory<Integer, MediaMetadataWithImages> {
  public final MediaDatabase database;

  public final SupportSQLiteQuery query;

  public MediaMetadataDataSourceFactory(MediaDatabase mediaDatabase, SupportSQLiteQuery query) {
    this.database = mediaDatabase;
    this.query = query;
  }

  @Override
  public DataSource<Integer, MediaMetadataWithImages> create() {
    return new MediaMetadataDataSource(this, this.database.db, this.query, false, "media_metadata", "media_metadata_image");
  }
}

package app.media.dao;

/**
 * The metadata rows' DAO. MediaMetadataDaoImpl holds its insert adapter.
 */
public interface MediaMetadataDao {
}

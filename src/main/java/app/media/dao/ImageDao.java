package app.media.dao;

/**
 * The image rows' DAO. MediaImageDao holds its insert and delete adapters.
 */
public interface ImageDao {
}

/*
 * Filled for each row by MediaMetadataDataSource; show is null when show_id is null or matches no
 * row.
 */
package app.media.dao.model;

import java.util.List;

/**
 * A metadata row with the row its show_id points to and its images.
 */
public class MediaMetadataWithImages {
  public MediaMetadata metadata;
  public MediaMetadata show;
  public List<MediaImage> images;
}

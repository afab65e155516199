/*
 * Mutable holder; fillMediaImages sets all four fields from its query's columns in order.
 */
package app.media.dao.model;

/**
 * One row of media_metadata_image: an image of the metadata row whose misato_id is mediaId.
 */
public class MediaImage {
  public String url;
  public String mediaId;
  public ImageType imageType;
  public String imageLanguage;
}

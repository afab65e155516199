/*
 * Two image kinds; their order fixes the stored numbers, POSTER 0 and BACKDROP 1.
 */
package app.media.dao.model;

/**
 * Kind of an image row. Stored as its ordinal in the image_type column of media_metadata_image.
 */
public enum ImageType {
  POSTER,
  BACKDROP
}

/*
 * The order of the constants sets the stored numbers: MOVIE 0, TV_SHOW 1, TV_EPISODE 2.
 */
package app.media.dao.model;

/**
 * Kind of a scraped metadata row. Stored as its ordinal in the type column of media_metadata.
 */
public enum MediaType {
  MOVIE,
  TV_SHOW,
  TV_EPISODE
}

/*
 * Immutable value class: every field is final and set once by the constructor. readMetadata passes
 * each column to the constructor in its parameter order.
 */
package app.media.dao.model;

import java.util.Date;

/**
 * One row of media_metadata. The fields follow the column order of the table.
 */
public class MediaMetadata {
  public final String misatoId;
  /**
   * Boxed types mark the nullable columns: mlId, season and episode can be null, while the
   * primitive hasCast always has a value.
   */
  public final Long mlId;
  public final MediaType type;
  public final String title;
  public final String summary;
  public final String genres;
  public final Date releaseDate;
  public final String countries;
  public final Integer season;
  public final Integer episode;
  public final String currentPoster;
  public final String currentBackdrop;
  public final String showId;
  public final boolean hasCast;
  public final Date insertDate;

  public MediaMetadata(String misatoId, Long mlId, MediaType type, String title, String summary, String genres, Date releaseDate, String countries, Integer season, Integer episode, String currentPoster, String currentBackdrop, String showId, boolean hasCast, Date insertDate) {
    this.misatoId = misatoId;
    this.mlId = mlId;
    this.type = type;
    this.title = title;
    this.summary = summary;
    this.genres = genres;
    this.releaseDate = releaseDate;
    this.countries = countries;
    this.season = season;
    this.episode = episode;
    this.currentPoster = currentPoster;
    this.currentBackdrop = currentBackdrop;
    this.showId = showId;
    this.hasCast = hasCast;
    this.insertDate = insertDate;
  }
}

/*
 * Each to method undoes its matching from method, so a value written and then read back is the
 * same.
 */
package app.media.dao;

import app.media.dao.model.ImageType;
import app.media.dao.model.MediaType;

import java.util.Date;

/**
 * Column values for the types SQLite lacks: enums as their ordinals, dates as epoch milliseconds.
 */
public class Converters {
  public int fromMediaType(MediaType type) {
    return type.ordinal();
  }

  public MediaType toMediaType(int value) {
    // The stored number is the constant's position in MediaType, so reordering those constants
    // changes what rows already stored mean.
    return MediaType.values()[value];
  }

  public int fromImageType(ImageType type) {
    return type.ordinal();
  }

  public ImageType toImageType(int value) {
    return ImageType.values()[value];
  }

  public Long fromDate(Date date) {
    // Null passes through in both directions, so a NULL date column stays null.
    return date == null ? null : date.getTime();
  }

  public Date toDate(Long value) {
    return value == null ? null : new Date(value);
  }
}

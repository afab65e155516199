/*
 * Mutable holder with two public fields, both null until they are set.
 */
package app.media.dao;

/**
 * An image card: its title and the URL of its picture (null for none).
 */
public class CardItem {
  public String title;
  public String imageUrl;
}

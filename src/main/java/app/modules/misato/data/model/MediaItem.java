/*
 * JSON model with public fields; getTitle and getSubtitle give the title and the release year for
 * display.
 */
package app.modules.misato.data.model;

import app.media.dao.model.MediaImage;
import app.media.dao.model.MediaType;

import java.util.List;

/**
 * One result of the metadata service's search, as its JSON gives it: a movie or show with its
 * images (their mediaId is left for the one who stores them).
 */
public class MediaItem {
    public String id;
    public MediaType type;
    public String title;
    public String summary;
    public String genres;
    /** yyyy-MM-dd, or null when unknown. */
    public String releaseDate;
    public String countries;
    public List<MediaImage> images;

    public String getTitle() {
        return title;
    }

    /** The release year, or null when the date is unknown. */
    public String getSubtitle() {
        // Example: 2019-05-03 gives 2019, and a value shorter than four characters, such as 99,
        // gives null.
        return releaseDate == null || releaseDate.length() < 4 ? null : releaseDate.substring(0, 4);
    }
}

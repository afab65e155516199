/*
 * The three modes have no fields or behaviour; only which constant is chosen matters.
 */
package app.ui.screens.subtitles;

/**
 * What the subtitle downloader dialog shows: the search form, the results of a search, or the
 * subtitles downloaded before.
 */
public enum ContentType {
    Search,
    History,
    Download
}

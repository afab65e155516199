/*
 * Holds one subtitle entry; the four identifying fields are final, while path and downloading are
 * the only fields that can change.
 */
package app.gui.subtitles;

import java.util.Locale;

/**
 * One subtitle file of the subtitle service: its id there, the title it is for, its language
 * (ISO 639-1) and file name; path is the downloaded copy, null until then.
 */
public class SubtitleDownloadItem {
    public final String id;
    public final String name;
    public final String language;
    public final String fileName;
    public String path;
    public boolean downloading;

    public SubtitleDownloadItem(String id, String name, String language, String fileName) {
        this.id = id;
        this.name = name;
        this.language = language;
        this.fileName = fileName;
    }

    public String getLanguageName() {
        // Example: language fr gives French under an English default locale, and a code Locale
        // does not know comes back as the code itself.
        return new Locale(language).getDisplayLanguage();
    }
}

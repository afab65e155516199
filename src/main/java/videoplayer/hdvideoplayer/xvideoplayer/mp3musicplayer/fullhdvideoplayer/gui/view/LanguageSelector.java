/*
 * Offers a fixed list of language codes, shown by their names, and returns the code at the
 * selected position.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.Arrays;
import java.util.Locale;

/**
 * Picks the language subtitles are searched in; the device's language is chosen at first.
 */
public class LanguageSelector extends AppCompatSpinner {
    private static final String[] LANGUAGES = { "en", "fr", "de", "es", "it", "pt", "nl" };

    public LanguageSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] names = new String[LANGUAGES.length];
        for (int i = 0; i < LANGUAGES.length; i++) {
            // Each name is given in the device's own language.
            names[i] = new Locale(LANGUAGES[i]).getDisplayLanguage();
        }
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names));
        // A device language that is not in the list gives index -1, which max turns into 0, the
        // first entry.
        setSelection(Math.max(0, Arrays.asList(LANGUAGES).indexOf(Locale.getDefault().getLanguage())));
    }

    /** The chosen language's ISO 639-1 code. */
    public String getLanguage() {
        return LANGUAGES[getSelectedItemPosition()];
    }
}

/*
 * Adds no behavior to AppCompatCheckBox. Its only constructor is the two-argument one that layout
 * inflation calls.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.helpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The check box of the browser's rows: checked while its item is selected.
 */
public class ThreeStatesCheckbox extends AppCompatCheckBox {
    public ThreeStatesCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Shows the first-start wizard layout with a scan switch. The validate button writes the switch
 * state under KEY_SCAN, starts a library scan through the main activity when the switch is on, and
 * closes the wizard.
 */
package app.ui.screens.wizard;

import android.os.Bundle;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.Settings;

import app.resources.Layout;
import app.resources.ViewIds;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.MainActivity;

/**
 * The media library wizard of the first start: whether the library scans the device. Validate
 * stores the choice and starts the scan only when it is on.
 */
public class WizardActivity extends AppCompatActivity {
    /** The stored choice; the wizard is done once it is there. */
    public static final String KEY_SCAN = "medialibrary_scan";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, Layout.ml_wizard_activity);
        Switch checkScan = findViewById(ViewIds.wizard_check_scan);
        findViewById(ViewIds.wizard_validate).setOnClickListener(v -> {
            // A false value is stored as well, so declining also completes the wizard. apply()
            // writes in the background, so finish() does not wait for the write.
            Settings.INSTANCE.getPrefs(this).edit().putBoolean(KEY_SCAN, checkScan.isChecked()).apply();
            if (checkScan.isChecked()) {
                MainActivity.scan(this, true, false);
            }
            finish();
        });
    }
}

/*
 * Shows a one-time welcome screen on beta builds. showIfNeeded checks the beta_build resource and
 * a preference flag, and records the flag before starting the activity. The activity only inflates
 * its layout and closes when OK is tapped.
 */
package app.ui.screens.beta;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.Settings;

import app.resources.Layout;
import app.ui.binding.BetaDialogBaseBinding;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;

/**
 * The welcome screen of a beta build (the bool resource beta_build), shown once; OK closes it.
 */
public class BetaWelcomeActivity extends AppCompatActivity {
    private static final String KEY_SHOWN = "beta_welcome_shown";

    public static void showIfNeeded(Activity activity) {
        SharedPreferences prefs = Settings.INSTANCE.getPrefs(activity);
        if (activity.getResources().getBoolean(R.bool.beta_build) && !prefs.getBoolean(KEY_SHOWN, false)) {
            // Written before the start, so the screen is not shown again even if it is closed some
            // other way.
            prefs.edit().putBoolean(KEY_SHOWN, true).apply();
            activity.startActivity(new Intent(activity, BetaWelcomeActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BetaDialogBaseBinding binding = DataBindingUtil.setContentView(this, Layout.activity_beta_welcome);
        binding.betaOkButton.setOnClickListener(v -> finish());
    }
}

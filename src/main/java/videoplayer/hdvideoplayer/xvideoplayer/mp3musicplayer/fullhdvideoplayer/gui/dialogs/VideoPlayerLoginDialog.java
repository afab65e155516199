/*
 * Shows the engine's login request and answers it. onCreateView binds this fragment and the engine
 * dialog to the layout, and store gives the layout the saved choice. onLogin posts the user name,
 * password and store choice back to the engine before closing.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import org.videolan.libvlc.Dialog;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.Settings;
import app.resources.Layout;
import app.ui.binding.LoginBindingBase;

/**
 * The engine asks for credentials: its text, the default user name, a password and, when the engine
 * asks, whether to store them (the last choice is kept in the settings).
 */
public class VideoPlayerLoginDialog extends VideoPlayerDialog<Dialog.LoginDialog> {
    private static final String KEY_STORE = "store_credentials";
    private LoginBindingBase binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, Layout.video_player_login_dialog, container, false);
        binding.setVariable(17, this);
        binding.setVariable(10, dialog);
        return binding.getRoot();
    }

    public boolean store() {
        // Returns true when no choice has been saved yet.
        return Settings.INSTANCE.getPrefs(requireContext()).getBoolean(KEY_STORE, true);
    }

    public void onLogin(View view) {
        boolean store = binding.storeCheckBox.isChecked();
        // The choice is remembered only when the engine offered it; otherwise the box's state is
        // still passed on but not saved.
        if (dialog.asksStore()) {
            Settings.INSTANCE.getPrefs(requireContext()).edit().putBoolean(KEY_STORE, store).apply();
        }
        // The user name is trimmed and the password is passed as typed. Posting happens before
        // dismiss, so the engine has its answer before onDismiss dismisses the engine dialog.
        dialog.postLogin(binding.usernameView.getText().toString().trim(), binding.password.getText().toString(), store);
        dismiss();
    }
}

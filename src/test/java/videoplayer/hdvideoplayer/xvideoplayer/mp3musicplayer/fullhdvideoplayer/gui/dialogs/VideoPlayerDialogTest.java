package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.videolan.libvlc.Dialog;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.LoginBindingBase;
import app.ui.binding.ProgressDialogBinding;
import app.ui.binding.QuestionDialogBinding;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerDialogTest {
    private final List<Integer> answers = new ArrayList<>();
    private final Dialog.OnAnswerListener listener = (dialog, action) -> answers.add(action);
    private MainActivity activity;

    @Before
    public void start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void loginShowsTextAndDefaultUserAndReturnsPassword() {
        Dialog.LoginDialog dialog = Dialog.displayLogin("Sign in", "The server asks for a password", "alice", true, listener);
        LoginBindingBase binding = binding();
        assertEquals("The server asks for a password", binding.dialogTextView.getText().toString());
        assertEquals("alice", binding.usernameView.getText().toString());
        assertEquals(View.VISIBLE, binding.storeCheckBox.getVisibility());
        assertEquals(View.GONE, binding.storeNoteView.getVisibility());
        binding.password.setText("secret");
        click(binding.loginButton);
        assertEquals(List.of(1), answers);
        assertEquals("alice", dialog.getUsername());
        assertEquals("secret", dialog.getPassword());
        assertNull(shown());
    }

    @Test
    public void questionSecondButtonAnswersAction2() {
        Dialog.displayQuestion(Dialog.QuestionDialog.TYPE_WARNING, "Certificate", "The certificate is not trusted",
                null, "Accept once", "Accept always", listener);
        QuestionDialogBinding binding = binding();
        assertEquals("Accept always", binding.action2Button.getText().toString());
        assertEquals("Cancel", binding.cancelButton.getText().toString());
        click(binding.action2Button);
        assertEquals(List.of(2), answers);
        assertNull(shown());
    }

    @Test
    public void progressMovesAndCancelDismissesWithNoAnswer() {
        Dialog.ProgressDialog dialog = Dialog.displayProgress("Preparing", "Buffering", false, 0f, "Stop", listener);
        ProgressDialogBinding binding = binding();
        dialog.update(0.5f, "Half way");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(50, binding.progressBar.getProgress());
        assertEquals("Half way", binding.progressText.getText().toString());
        click(binding.cancel);
        assertEquals(List.of(0), answers);
        assertNull(shown());
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentByTag("engine_dialog");
    }

    private <T extends androidx.databinding.ViewDataBinding> T binding() {
        shadowOf(Looper.getMainLooper()).idle();
        return DataBindingUtil.bind(shown().getView());
    }

    private static void click(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

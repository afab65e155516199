/*
 * Tests how libvlc engine dialogs (login, question and progress) are shown as a DialogFragment
 * tagged "engine_dialog" on the activity in front, and how clicks turn into answers. The listener
 * records every action int into answers; the tests expect 1 and 2 for the two actions and 0 for
 * cancelling a progress dialog. Most tests call the Dialog.display methods directly with
 * MainActivity in front. The first drives a stream location from the network tab into
 * VideoPlayerActivity and expects the login to appear there. binding() and click() idle the looper
 * because fragment adds and removals are posted.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.videolan.libvlc.Dialog;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.LoginBindingBase;
import app.ui.binding.MrlPanelBinding;
import app.ui.binding.ProgressDialogBinding;
import app.ui.binding.QuestionDialogBinding;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.MainActivity;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.video.VideoPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerDialogTest {
    /**
     * JUnit makes a new instance per test, so answers only ever holds the current test's actions.
     */
    private final List<Integer> answers = new ArrayList<>();
    private final Dialog.OnAnswerListener listener = (dialog, action) -> answers.add(action);
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private FragmentActivity activity;

    @Before
    public void start() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The controller is kept so the first test can pause and stop MainActivity around starting
        // the player.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void theLoginOfAStreamShowsOnThePlayerAndPlaysIt() {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_network);
        shadowOf(Looper.getMainLooper()).idle();
        MrlPanelBinding panel = DataBindingUtil.bind(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder).getView());
        // The location carries a user name but no password, so a login dialog is expected.
        panel.mrlInputLayout.getEditText().setText("http://user@127.0.0.1:1/v.mp4");
        panel.playButton.performClick();
        PlaybackService service = Robolectric.buildService(PlaybackService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        // MainActivity is paused before the player activity is built and stopped afterwards, so
        // the dialog has to land on the player. activity is reassigned so that shown() searches
        // the player's fragment manager.
        controller.pause();
        activity = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        controller.stop();
        LoginBindingBase binding = binding();
        assertTrue(((DialogFragment) shown()).getDialog().isShowing());
        binding.password.setText("secret");
        click(binding.loginButton);
        assertTrue(service.mediaPlayer.isPlaying());
        // After login, the media URI carries the user and the typed password as its user info.
        assertEquals("user:secret", service.mediaPlayer.getMedia().getUri().getUserInfo());
    }

    @Test
    public void loginShowsTextAndDefaultUserAndReturnsPassword() {
        // With the fourth argument true, the test expects the store checkbox to be visible and the
        // note hidden.
        Dialog.LoginDialog dialog = Dialog.displayLogin("Sign in", "The server asks for a password", "alice", true, listener);
        LoginBindingBase binding = binding();
        TextView title = ((DialogFragment) shown()).getDialog().findViewById(R.id.title);
        assertTrue(title.isShown());
        assertEquals("Sign in", title.getText().toString());
        assertEquals("The server asks for a password", binding.dialogTextView.getText().toString());
        assertEquals("alice", binding.usernameView.getText().toString());
        assertEquals(View.VISIBLE, binding.storeCheckBox.getVisibility());
        assertEquals(View.GONE, binding.storeNoteView.getVisibility());
        binding.password.setText("secret");
        click(binding.loginButton);
        // Login answers action 1. The dialog keeps the given user and the typed password, and the
        // fragment is removed.
        assertEquals(List.of(1), answers);
        assertEquals("alice", dialog.getUsername());
        assertEquals("secret", dialog.getPassword());
        assertNull(shown());
    }

    @Test
    public void questionSecondButtonAnswersAction2() {
        // The cancel label is null here, and the button is expected to read "Cancel" anyway. The
        // second action answers 2.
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void threeLongButtonLabelsStayReadable() {
        Dialog.displayQuestion(Dialog.QuestionDialog.TYPE_WARNING, "Insecure site", "The certificate is not trusted",
                "Cancel", "Accept permanently", "View certificate", listener);
        QuestionDialogBinding binding = binding();
        for (Button button : new Button[] { binding.cancelButton, binding.action1Button, binding.action2Button }) {
            assertTrue(button.getText() + ": " + button.getLineCount(), button.getLineCount() <= 2);
        }
        click(binding.cancelButton);
    }

    @Test
    public void progressMovesAndCancelDismissesWithNoAnswer() {
        // The progress starts at 0. update(0.5f) is expected to show as 50 on the bar once the
        // looper is idled, and Stop answers 0.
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

    /**
     * Gives null when no engine dialog is attached to the current activity.
     */
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentByTag("engine_dialog");
    }

    /**
     * Idles first so a pending show transaction has committed before the view is bound. The
     * caller's type argument picks the binding class.
     */
    private <T extends androidx.databinding.ViewDataBinding> T binding() {
        shadowOf(Looper.getMainLooper()).idle();
        return DataBindingUtil.bind(shown().getView());
    }

    private static void click(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

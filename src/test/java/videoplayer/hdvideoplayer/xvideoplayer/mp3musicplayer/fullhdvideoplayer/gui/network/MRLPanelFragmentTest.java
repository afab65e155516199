/*
 * Tests the network tab's location panel. Typing a stream location and pressing play starts
 * PlaybackService on it and adds it to a list under the field. Blank input is ignored, the last
 * row of an entry's context menu removes it, and on wide screens a placeholder card fills the
 * empty list. Setup clears the library, grants read access, sets the wizard scan flag and opens
 * the network tab. panel() and item() bind anew on every call, so they follow the current fragment
 * view after a recreate or a list update.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import org.videolan.medialibrary.Medialibrary;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.Settings;

import app.ui.binding.ContextItemBinding;
import app.ui.binding.MrlDummyItemBinding;
import app.ui.binding.MrlCardItemBinding;
import app.ui.binding.MrlItemBaseBinding;
import app.ui.binding.MrlPanelBinding;
import app.ui.screens.wizard.WizardActivity;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MRLPanelFragmentTest {
    /**
     * The list title is expected to be "news", the last path segment without its extension.
     */
    private static final String LOCATION = "http://example.org/live/news.m3u8";
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        Medialibrary.getInstance().clear();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Settings.INSTANCE.getPrefs(app).edit().putBoolean(WizardActivity.KEY_SCAN, true).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) controller.get().findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_network);
        idle();
    }

    @Test
    public void playingATypedLocationStartsItAndListsItAfterARestart() throws Exception {
        panel().mrlInputLayout.getEditText().setText(LOCATION);
        panel().playButton.performClick();
        // Playing only records the service start, so the service is built from that intent before
        // checking its media.
        PlaybackService service = Robolectric.buildService(PlaybackService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        assertEquals(Uri.parse(LOCATION), service.mediaPlayer.getMedia().getUri());
        assertTrue(service.mediaPlayer.isPlaying());

        // a new process starts with a new library, which reads the history back from the app's files
        Field library = Medialibrary.class.getDeclaredField("sInstance");
        // setAccessible lets the write to the private static through. Setting it to null makes the
        // next getInstance build a new library, and renaming sInstance makes getDeclaredField
        // throw NoSuchFieldException.
        library.setAccessible(true);
        library.set(null, null);
        // recreate rebuilds the activity and its fragments, and row 0 must then show the saved
        // stream.
        controller.recreate();
        idle();
        MrlItemBaseBinding row = item(0);
        assertEquals("news", row.mrlItemTitle.getText().toString());
        assertEquals(LOCATION, row.mrlItemUri.getText().toString());
    }

    @Test
    public void anEmptyFieldPlaysNothing() {
        // Whitespace-only input counts as empty: no service start is recorded and no entry is
        // added.
        panel().mrlInputLayout.getEditText().setText("  ");
        panel().playButton.performClick();
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(0, panel().mrlList.getAdapter().getItemCount());
    }

    @Test
    public void theContextMenuRemovesAStream() {
        panel().mrlInputLayout.getEditText().setText(LOCATION);
        panel().playButton.performClick();
        idle();
        ((MrlItemBaseBinding) item(0)).mrlCtx.performClick();
        idle();
        DialogFragment menu = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("context_menu");
        ViewGroup rows = (ViewGroup) menu.getView();
        ContextItemBinding remove = DataBindingUtil.bind(rows.getChildAt(rows.getChildCount() - 1));
        assertEquals("Remove", remove.titleView.getText().toString());
        remove.getRoot().performClick();
        idle();
        assertEquals(0, panel().mrlList.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w600dp")
    public void theDummyCardShowsWhileThereIsNoStream() {
        assertTrue(item(0) instanceof MrlDummyItemBinding);
        panel().mrlInputLayout.getEditText().setText(LOCATION);
        panel().playButton.performClick();
        idle();
        assertEquals(1, panel().mrlList.getAdapter().getItemCount());
        assertEquals(LOCATION, ((MrlCardItemBinding) item(0)).subtitleView.getText().toString());
    }

    private MrlPanelBinding panel() {
        return DataBindingUtil.bind(controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder).getView());
    }

    /**
     * Binds the row laid out at the position; a row that is not attached gives a null holder and
     * throws.
     */
    private <T extends ViewDataBinding> T item(int position) {
        return DataBindingUtil.bind(panel().mrlList.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

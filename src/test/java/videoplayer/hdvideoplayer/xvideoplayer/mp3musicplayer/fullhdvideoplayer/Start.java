/*
 * Builds the chosen launcher activity, drains the main looper, and prints every shown non-empty
 * text depth-first. It then draws the activity window and each showing dialog into one bitmap
 * before saving it as PNG. The screen qualifiers decide the bitmap size, so the TV switch has to
 * happen before anything is built.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import org.videolan.television.ui.MainTvActivity;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.MainActivity;

/**
 * The start command, not a test: runs the launcher activity under Robolectric, prints the texts on
 * the screen and writes the screen to target/start.png. Run it with
 * {@code mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false}; with {@code -Dstart=tv} it
 * runs the TV launcher (MainTvActivity) on a TV screen instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        boolean tv = "tv".equals(System.getProperty("start"));
        if (tv) {
            // The qualifiers must change before the activity is built, so that its resources and
            // layout resolve for the TV screen.
            RuntimeEnvironment.setQualifiers("w960dp-h540dp-land-television-mdpi");
        }
        Class<? extends Activity> launcher = tv ? MainTvActivity.class : MainActivity.class;
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        // Drains posted work so the screen is laid out and in its loaded state; a zero width or
        // height would make createBitmap throw.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        print(screen);
        screen.draw(canvas);
        // Dialogs have their own windows outside the activity's decor view, so each one still
        // showing is printed and painted over the screen separately.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View window = dialog.getWindow().getDecorView();
                print(window);
                // Dims what is already drawn with translucent black and then centers the dialog;
                // save and restore keep the translation from shifting the next dialog.
                canvas.drawColor(0x99000000);
                canvas.save();
                canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
        }
        // The path is relative to the working directory, so a target folder must exist there; PNG
        // is lossless and ignores the quality of 100.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/start.png");
    }

    private static void print(View view) {
        // A hidden view ends the walk for its whole subtree, and empty texts are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

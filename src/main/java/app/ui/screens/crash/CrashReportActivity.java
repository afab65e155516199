/*
 * Keeps a crash log across restarts and offers to send it. install puts a CrashLogWriter in front
 * of the default uncaught exception handler and opens this activity when a log file exists.
 * onCreate reads the log once and deletes the file. send builds the report text on a worker
 * thread, then opens a share chooser on the UI thread.
 */
package app.ui.screens.crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import org.videolan.medialibrary.Medialibrary;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;

import app.resources.Layout;
import app.ui.binding.CrashReportBaseBinding;

import okio.BufferedSource;
import okio.Okio;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.R;

/**
 * The crash report of the start after a crash: step one asks whether to report, step two sends the
 * saved crash log (and the media library's state when its switch is on) through the send intent.
 */
public class CrashReportActivity extends AppCompatActivity {
    private CrashReportBaseBinding binding;
    /**
     * Empty until onCreate reads the file, and stays empty if the reading fails.
     */
    private String log = "";

    /** Saves the log of an uncaught exception from now on; opens the report if the last run left one. */
    public static void install(Activity activity) {
        File file = logFile(activity);
        // An earlier CrashLogWriter is unwrapped to its own previous handler, so calling install
        // again never chains two writers for the same file.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous instanceof CrashLogWriter) {
            previous = ((CrashLogWriter) previous).previous;
        }
        Thread.setDefaultUncaughtExceptionHandler(new CrashLogWriter(file, previous));
        // CrashLogWriter writes the file and onCreate deletes it, so the file marks a crash that
        // has not been reported yet.
        if (file.exists()) {
            activity.startActivity(new Intent(activity, CrashReportActivity.class));
        }
    }

    static File logFile(Context context) {
        // A single path in the app's files directory, shared by the writer and the reader.
        return new File(context.getFilesDir(), "crash.log");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, Layout.send_crash_activity);
        File file = logFile(this);
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            log = source.readUtf8();
        } catch (IOException e) {
            // No log left: the report holds what the library switch adds.
        }
        // Deleted whether the reading worked or not, so the report opens only once for each logged
        // crash.
        file.delete();
        View.OnClickListener secondStep = v -> {
            binding.crashFirstStepContainer.setVisibility(View.GONE);
            binding.crashSecondStepContainer.setVisibility(View.VISIBLE);
        };
        binding.reportBugButton.setOnClickListener(secondStep);
        binding.reportCrashButton.setOnClickListener(secondStep);
        binding.sendCrashButton.setOnClickListener(v -> send());
    }

    private void send() {
        boolean withLibrary = binding.includeMedialibSwitch.isChecked();
        // Disabled so that a second tap cannot start another send while the worker runs.
        binding.sendCrashButton.setEnabled(false);
        binding.sendCrashProgress.setVisibility(View.VISIBLE);
        // The library queries run off the UI thread; the UI is touched again only inside
        // runOnUiThread.
        new Thread(() -> {
            StringBuilder text = new StringBuilder(log);
            if (withLibrary) {
                Medialibrary library = Medialibrary.getInstance();
                text.append("\n\nMedia library: ").append(library.getVideos().length).append(" videos, ")
                        .append(library.getAudio().length).append(" audio files in ").append(Arrays.toString(library.getRoots()));
            }
            runOnUiThread(() -> {
                binding.sendCrashProgress.setVisibility(View.GONE);
                Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.crash_report))
                        .putExtra(Intent.EXTRA_TEXT, text.toString());
                startActivity(Intent.createChooser(intent, getString(R.string.crash_report)));
                finish();
            });
        }).start();
    }

    /** Writes the stack trace of an uncaught exception to the log, then hands it on. */
    static final class CrashLogWriter implements Thread.UncaughtExceptionHandler {
        private final File file;
        private final Thread.UncaughtExceptionHandler previous;

        CrashLogWriter(File file, Thread.UncaughtExceptionHandler previous) {
            this.file = file;
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            // A new PrintWriter on the file replaces any earlier log.
            try (PrintWriter writer = new PrintWriter(file)) {
                throwable.printStackTrace(writer);
            } catch (IOException e) {
                // The crash goes on to the previous handler without a log.
            }
            // Handing the exception on keeps whatever the previous handler did; with no previous
            // handler, nothing more happens here.
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}

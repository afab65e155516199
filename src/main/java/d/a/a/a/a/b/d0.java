package d.a.a.a.a.b;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

/**
 * The path taken when the user has declined storage access before: the app's page in the system
 * settings opens, where access can be granted.
 */
public final class d0 {
    public static final d0 b_4 = new d0();

    public static void a(d0 d0, FragmentActivity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}

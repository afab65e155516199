// Stand-in for the media library's small helpers.
package org.videolan.medialibrary;

import java.util.Locale;

public class Tools {
    public static boolean isArrayEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    // 75000 gives "1:15", 3725000 gives "1:02:05".
    public static String millisToString(long millis) {
        long seconds = Math.abs(millis) / 1000;
        String sign = millis < 0 ? "-" : "";
        if (seconds >= 3600) {
            return String.format(Locale.US, "%s%d:%02d:%02d", sign, seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%s%d:%02d", sign, seconds / 60, seconds % 60);
    }
}

// Stand-in for the extension API's item: one entry that an extension (an outside program) lists.
package org.videolan.vlc.extensions.api;

import android.net.Uri;

public class VLCExtensionItem {
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_DIRECTORY = 2;
    public static final int TYPE_OTHER = 3;

    public String title;
    public String subtitle;
    public Uri imageUri;
    // Non-zero when the item offers an action.
    public int action;
    // What opening the item plays or browses.
    public String link;
    public int type;

    public VLCExtensionItem(String link, String title, String subtitle, Uri imageUri, int type, int action) {
        this.link = link;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUri = imageUri;
        this.type = type;
        this.action = action;
    }
}

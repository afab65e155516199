/*
 * Holds layout resource ids as compile-time int constants, so their values are inlined into
 * callers and a changed value only reaches classes that are recompiled. Every id here shares the
 * 0x7f0d prefix, and each must stay distinct, since a duplicate would make two names resolve to
 * the same value.
 */
package app.resources;

// Layout resource ids.
public final class ResourceIds {

    public static final int player_remote = 0x7f0d00fe ;

    public static final int surface_view = 0x7f0d0125 ;
    public static final int texture_view = 0x7f0d0134 ;

    public static final int vlc_video_layout = 0x7f0d014f ;

    /**
     * The fifteen notification ids are consecutive, 0x7f0d00de through 0x7f0d00ec, and sit
     * numerically below the player and view ids declared above.
     */
    public static final int notification_action = 0x7f0d00de;
    public static final int notification_action_tombstone = 0x7f0d00df;
    public static final int notification_media_action = 0x7f0d00e0;
    public static final int notification_media_cancel_action = 0x7f0d00e1;
    public static final int notification_template_big_media = 0x7f0d00e2;
    public static final int notification_template_big_media_custom = 0x7f0d00e3;
    public static final int notification_template_big_media_narrow = 0x7f0d00e4;
    public static final int notification_template_big_media_narrow_custom = 0x7f0d00e5;
    public static final int notification_template_custom_big = 0x7f0d00e6;
    public static final int notification_template_icon_group = 0x7f0d00e7;
    public static final int notification_template_lines_media = 0x7f0d00e8;
    public static final int notification_template_media = 0x7f0d00e9;
    public static final int notification_template_media_custom = 0x7f0d00ea;
    public static final int notification_template_part_chronometer = 0x7f0d00eb;
    public static final int notification_template_part_time = 0x7f0d00ec;

}

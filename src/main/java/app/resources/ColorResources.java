/*
 * Holds color resource ids as compile-time int constants; callers get the values inlined, so
 * changing one requires recompiling them.
 */
package app.resources;

// Color resource ids.
public final class ColorResources {

    public static final int black = 0x7f060021 ;

    /**
     * The first three notification ids run consecutively, 0x7f060120 to 0x7f060122.
     */
    public static final int notification_action_color_filter = 0x7f060120;
    public static final int notification_icon_bg_color = 0x7f060121;
    public static final int notification_material_background_media_default_color = 0x7f060122;
    public static final int primary_text_default_material_dark = 0x7f06013d;
    public static final int ripple_material_light = 0x7f060144;
    public static final int secondary_text_default_material_dark = 0x7f060146;
    public static final int secondary_text_default_material_light = 0x7f060147;
}

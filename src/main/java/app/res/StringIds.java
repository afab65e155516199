/*
 * Holds named int identifiers for text entries as public static final fields of a class with no
 * methods. Most fields are compile-time constants, which the Java compiler copies into any class
 * that reads them, so a value changed here reaches those callers only after they are recompiled.
 * The six fields set in the static block are not constants; callers read them at run time, once
 * this class has been initialized.
 */
package app.res;

public final class StringIds {
    public static final int lb_control_display_fast_forward_multiplier = 2131886440;

    public static final int lb_control_display_rewind_multiplier = 2131886441;

    public static final int lb_guidedaction_continue_title = 2131886442;

    public static final int lb_guidedaction_finish_title = 2131886443;

    public static final int lb_media_player_error = 2131886444;

    public static final int lb_navigation_menu_contentDescription = 2131886445;

    public static final int lb_onboarding_accessibility_next = 2131886446;

    public static final int lb_onboarding_get_started = 2131886447;

    public static final int lb_playback_controls_closed_captioning_disable = 2131886448;

    public static final int lb_playback_controls_closed_captioning_enable = 2131886449;

    public static final int lb_playback_controls_fast_forward = 2131886450;

    public static final int lb_playback_controls_fast_forward_multiplier = 2131886451;

    /**
     * The value 2131886452 is skipped here, between the fast forward multiplier and this field; it
     * is assigned to lb_playback_controls_hidden in the static block below.
     */
    public static final int lb_playback_controls_high_quality_disable = 2131886453;

    public static final int lb_playback_controls_high_quality_enable = 2131886454;

    public static final int lb_playback_controls_more_actions = 2131886455;

    public static final int lb_playback_controls_pause = 2131886456;

    public static final int lb_playback_controls_picture_in_picture = 2131886457;

    public static final int lb_playback_controls_play = 2131886458;

    public static final int lb_playback_controls_repeat_all = 2131886459;

    public static final int lb_playback_controls_repeat_none = 2131886460;

    public static final int lb_playback_controls_repeat_one = 2131886461;

    public static final int lb_playback_controls_rewind = 2131886462;

    public static final int lb_playback_controls_rewind_multiplier = 2131886463;

    /**
     * 2131886464 is skipped between the rewind multiplier and this field; the static block assigns
     * it to lb_playback_controls_shown.
     */
    public static final int lb_playback_controls_shuffle_disable = 2131886465;

    public static final int lb_playback_controls_shuffle_enable = 2131886466;

    public static final int lb_playback_controls_skip_next = 2131886467;

    public static final int lb_playback_controls_skip_previous = 2131886468;

    public static final int lb_playback_controls_thumb_down = 2131886469;

    public static final int lb_playback_controls_thumb_down_outline = 2131886470;

    public static final int lb_playback_controls_thumb_up = 2131886471;

    public static final int lb_playback_controls_thumb_up_outline = 2131886472;

    public static final int lb_playback_time_separator = 2131886473;

    /**
     * Values jump here from 2131886473 to 2131886610; the four search bar hint fields set in the
     * static block take 2131886474 through 2131886477.
     */
    public static final int orb_search_action = 2131886610;

    public static final int status_bar_notification_info_overflow = 2131886790;

    /**
     * Blank finals: each must be assigned exactly once in the static block or the class fails to
     * compile. Because they are not constant expressions, they cannot serve as switch case labels
     * or annotation values.
     */
    public static final int lb_search_bar_hint_speech;

    public static final int lb_search_bar_hint_with_title;

    public static final int lb_search_bar_hint_with_title_speech;

    public static final int lb_search_bar_hint;

    public static final int lb_playback_controls_shown;

    public static final int lb_playback_controls_hidden;

    static {
        // Assigned in ascending value order, which differs from the declaration order above, so
        // each value can be checked against the gap it fills.
        lb_playback_controls_hidden = 2131886452;
        lb_playback_controls_shown = 2131886464;
        lb_search_bar_hint = 2131886474;
        lb_search_bar_hint_speech = 2131886475;
        lb_search_bar_hint_with_title = 2131886476;
        lb_search_bar_hint_with_title_speech = 2131886477;
    }
}

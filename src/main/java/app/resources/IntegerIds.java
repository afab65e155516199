/*
 * Declares fifty-nine int constants and no methods. Reading one needs no instance and does not
 * initialize the class, because a constant field's value is fixed in the class that reads it.
 */
package app.resources;

/**
 * Holds only static final int fields with constant initializers, so each value is copied into
 * every class that reads it when that class is compiled. Changing a number here does not reach
 * callers that were already compiled until they are rebuilt. The class is final, so no subclass
 * can add to or shadow these names.
 */
public final class IntegerIds {
    /**
     * Values rise in declaration order from 2131427328 (0x7F0B0000) to 2131427387 (0x7F0B003B).
     * They differ only in the low 16 bits, and their upper half never matches the Layout (0x7F0D)
     * or Menu (0x7F0E) blocks, so no value here equals one there.
     */
    public static final int abc_config_activityDefaultDur = 2131427328;
    /**
     * All values here are distinct, so any group of these fields can appear together as case
     * labels in one switch without a duplicate-label error.
     */
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int app_bar_elevation_anim_duration = 2131427330;
    public static final int bottom_sheet_slide_duration = 2131427331;
    public static final int cancel_button_image_alpha = 2131427332;
    public static final int config_tooltipAnimTime = 2131427333;
    public static final int design_snackbar_text_max_lines = 2131427334;
    public static final int design_tab_indicator_anim_duration_ms = 2131427335;
    /**
     * 2131427336 is skipped between this field and the one above, so the sequence is not
     * contiguous. An id can never be worked out by adding an offset to a neighbouring field; each
     * must be read by name.
     */
    public static final int hide_password_duration = 2131427337;
    /**
     * From hide_password_duration to show_password_duration the values run without a gap:
     * 2131427337 plus 45 gives 2131427382.
     */
    public static final int lb_browse_headers_transition_delay = 2131427338;
    public static final int lb_browse_headers_transition_duration = 2131427339;
    public static final int lb_browse_rows_anim_duration = 2131427340;
    public static final int lb_card_activated_animation_duration = 2131427341;
    public static final int lb_card_selected_animation_delay = 2131427342;
    public static final int lb_card_selected_animation_duration = 2131427343;
    public static final int lb_details_description_body_max_lines = 2131427344;
    public static final int lb_details_description_body_min_lines = 2131427345;
    public static final int lb_details_description_subtitle_max_lines = 2131427346;
    public static final int lb_details_description_title_max_lines = 2131427347;
    public static final int lb_error_message_max_lines = 2131427348;
    public static final int lb_guidedactions_item_animation_duration = 2131427349;
    public static final int lb_guidedactions_item_description_min_lines = 2131427350;
    public static final int lb_guidedactions_item_title_max_lines = 2131427351;
    public static final int lb_guidedactions_item_title_min_lines = 2131427352;
    public static final int lb_guidedstep_activity_background_fade_duration_ms = 2131427353;
    public static final int lb_onboarding_header_description_delay = 2131427354;
    public static final int lb_onboarding_header_title_delay = 2131427355;
    public static final int lb_playback_bg_fade_in_ms = 2131427356;
    public static final int lb_playback_bg_fade_out_ms = 2131427357;
    public static final int lb_playback_controls_fade_in_ms = 2131427358;
    public static final int lb_playback_controls_fade_out_ms = 2131427359;
    public static final int lb_playback_controls_show_time_ms = 2131427360;
    public static final int lb_playback_controls_tickle_timeout_ms = 2131427361;
    public static final int lb_playback_description_fade_in_ms = 2131427362;
    public static final int lb_playback_description_fade_out_ms = 2131427363;
    public static final int lb_playback_rows_fade_delay_ms = 2131427364;
    public static final int lb_playback_rows_fade_in_ms = 2131427365;
    public static final int lb_playback_rows_fade_out_ms = 2131427366;
    public static final int lb_search_bar_speech_mode_background_alpha = 2131427367;
    public static final int lb_search_bar_text_mode_background_alpha = 2131427368;
    public static final int lb_search_orb_pulse_duration_ms = 2131427369;
    public static final int lb_search_orb_scale_duration_ms = 2131427370;
    /**
     * Every value is positive and below Integer.MAX_VALUE (2147483647), so the difference of any
     * two fields fits in an int without overflow.
     */
    public static final int mobile_card_columns = 2131427371;
    public static final int mtrl_badge_max_character_count = 2131427372;
    public static final int mtrl_btn_anim_delay_ms = 2131427373;
    public static final int mtrl_btn_anim_duration_ms = 2131427374;
    public static final int mtrl_calendar_header_orientation = 2131427375;
    public static final int mtrl_calendar_selection_text_lines = 2131427376;
    public static final int mtrl_calendar_year_selector_span = 2131427377;
    public static final int mtrl_card_anim_delay_ms = 2131427378;
    public static final int mtrl_card_anim_duration_ms = 2131427379;
    public static final int mtrl_chip_anim_duration = 2131427380;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131427381;
    /**
     * Its partner hide_password_duration is 45 below it; names that form a pair do not have
     * adjacent values.
     */
    public static final int show_password_duration = 2131427382;
    /**
     * These two names are mixed case while their neighbours are lower case with underscores.
     * Callers compile against the exact spelling, so renaming either one means changing every
     * reference to it.
     */
    public static final int slideEdgeEnd = 2131427383;
    public static final int slideEdgeStart = 2131427384;
    public static final int status_bar_notification_info_maxnum = 2131427385;
    public static final int tv_songs_col_count = 2131427386;
    /**
     * Field names run in alphabetical order and the values rise in the same order, so this last
     * name holds the largest value.
     */
    public static final int tv_videos_col_count = 2131427387;
}

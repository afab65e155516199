/*
 * Gives named int constants for layouts: each field maps one name to one fixed int, and no methods
 * or state exist, so readers only compare or pass these ints along. Every value is 2131558400 plus
 * a small offset, and offsets rise strictly in declaration order, so no two fields in this class
 * are equal. The 314 fields use offsets 0 to 337, with 24 offsets left unused. Because readers
 * hold inlined copies, a changed value reaches a reader only when that reader is recompiled, and a
 * stale copy keeps the old number.
 */
package app.resources;

/**
 * The same rules as IntegerIds apply: every field is a compile-time constant inlined into its readers.
 * Values run from 2131558400 (0x7F0D0000) to 2131558737 (0x7F0D0151) and all share the upper half
 * 0x7F0D, so none equals an IntegerIds or Menu value. Any value added here must stay distinct from every
 * other value in this class and in IntegerIds and Menu.
 */
public final class Layout {
    /**
     * The low 16 bits rise in declaration order. This field has 0 and the next has 1, but several
     * numbers further down are unused, so position in the list does not give the value.
     */
    public static final int ab_repeat_controls = 2131558400;
    /**
     * The value is 2131558400 plus the field's offset. Here that is 2131558401 − 2131558400 = 1,
     * so the low half is 0x0001. Only the offset varies between fields, and the upper half stays
     * 0x7F0D throughout.
     */
    public static final int abc_action_bar_title_item = 2131558401;
    public static final int abc_action_bar_up_container = 2131558402;
    public static final int abc_action_menu_item_layout = 2131558403;
    public static final int abc_action_menu_layout = 2131558404;
    public static final int abc_action_mode_bar = 2131558405;
    public static final int abc_action_mode_close_item_material = 2131558406;
    /**
     * Offset 7 (0x0007). Renaming or moving a field in the source does not change its number; only
     * editing the literal does.
     */
    public static final int abc_activity_chooser_view = 2131558407;
    public static final int abc_activity_chooser_view_list_item = 2131558408;
    public static final int abc_alert_dialog_button_bar_material = 2131558409;
    public static final int abc_alert_dialog_material = 2131558410;
    public static final int abc_alert_dialog_title_material = 2131558411;
    public static final int abc_cascading_menu_item_layout = 2131558412;
    public static final int abc_dialog_title_material = 2131558413;
    public static final int abc_expanded_menu_layout = 2131558414;
    public static final int abc_list_menu_item_checkbox = 2131558415;
    public static final int abc_list_menu_item_icon = 2131558416;
    public static final int abc_list_menu_item_layout = 2131558417;
    public static final int abc_list_menu_item_radio = 2131558418;
    public static final int abc_popup_menu_header_item_layout = 2131558419;
    public static final int abc_popup_menu_item_layout = 2131558420;
    /**
     * Each field is a constant expression, so it can serve as a switch case label. Two labels in
     * one switch with equal values would not compile, which is one more reason the values must
     * stay distinct.
     */
    public static final int abc_screen_content_include = 2131558421;
    public static final int abc_screen_simple = 2131558422;
    public static final int abc_screen_simple_overlay_action_mode = 2131558423;
    public static final int abc_screen_toolbar = 2131558424;
    public static final int abc_search_dropdown_item_icons_2line = 2131558425;
    public static final int abc_search_view = 2131558426;
    public static final int abc_select_dialog_material = 2131558427;
    public static final int abc_tooltip = 2131558428;
    /**
     * Offset 29 (0x1D). "about" comes before "about_licence" and "about_main" because a name that
     * is a prefix of another sorts first in this list.
     */
    public static final int about = 2131558429;
    public static final int about_licence = 2131558430;
    public static final int about_main = 2131558431;
    public static final int about_policy = 2131558432;
    /**
     * Offset 33 (0x21), the last value before the unused 34 and 35.
     */
    public static final int activity_beta_welcome = 2131558433;
    /**
     * 2131558434 and 2131558435 are not used, so this field is two higher than its position alone
     * would suggest.
     */
    public static final int activity_onboarding = 2131558436;
    /**
     * The run resumes at offset 37, one past activity_onboarding's 36, and stays consecutive up to
     * audio_media_switcher_item at 43.
     */
    public static final int adv_option_item = 2131558437;
    public static final int audio_albums_songs = 2131558438;
    public static final int audio_browser = 2131558439;
    public static final int audio_browser_card_item = 2131558440;
    public static final int audio_browser_item = 2131558441;
    public static final int audio_browser_separator = 2131558442;
    /**
     * Offset 43. The next field is the Layout copy of audio_player at 44, which sits between this
     * name and audio_player_header in character order.
     */
    public static final int audio_media_switcher_item = 2131558443;
    /**
     * Menu also has a field named audio_player, with the value 2131623943 instead of 2131558444.
     * Only the class qualifier tells the two apart, and a reference through static imports of both
     * would be ambiguous.
     */
    public static final int audio_player = 2131558444;
    /**
     * Offset 45, one after audio_player, so that field's shared name did not shift any numbering
     * here.
     */
    public static final int audio_player_header = 2131558445;
    public static final int audio_player_tips = 2131558446;
    public static final int audio_playlist_tips = 2131558447;
    public static final int audio_recyclerview = 2131558448;
    /**
     * "audioplayer" follows "audio_recyclerview" because the names are compared character by
     * character and '_' (0x5F) sorts before 'p' (0x70). Its offset is 49.
     */
    public static final int audioplayer = 2131558449;
    /**
     * Offset 50 (0x32), the last value before the unused 51 and 52.
     */
    public static final int audioplayercontainer = 2131558450;
    /**
     * 2131558451 and 2131558452 are skipped here.
     */
    public static final int browser_item = 2131558453;
    /**
     * Offset 54, one above browser_item's 53, so the run after the gap is consecutive again.
     */
    public static final int browser_item_separator = 2131558454;
    public static final int browser_path_item = 2131558455;
    public static final int button_search = 2131558456;
    public static final int card_browser_item = 2131558457;
    public static final int chapter_list_item = 2131558458;
    public static final int context_item = 2131558459;
    public static final int contextual_sheet = 2131558460;
    public static final int custom_dialog = 2131558461;
    public static final int custom_simple_spinner_dropdown_item = 2131558462;
    public static final int debug_log = 2131558463;
    public static final int debug_log_item = 2131558464;
    /**
     * 2131558465 − 2131558400 = 65, so the low half is 0x0041.
     */
    public static final int design_bottom_navigation_item = 2131558465;
    public static final int design_bottom_sheet_dialog = 2131558466;
    public static final int design_layout_snackbar = 2131558467;
    public static final int design_layout_snackbar_include = 2131558468;
    public static final int design_layout_tab_icon = 2131558469;
    public static final int design_layout_tab_text = 2131558470;
    public static final int design_menu_item_action_area = 2131558471;
    public static final int design_navigation_item = 2131558472;
    public static final int design_navigation_item_header = 2131558473;
    public static final int design_navigation_item_separator = 2131558474;
    public static final int design_navigation_item_subheader = 2131558475;
    public static final int design_navigation_menu = 2131558476;
    public static final int design_navigation_menu_item = 2131558477;
    public static final int design_text_input_end_icon = 2131558478;
    public static final int design_text_input_start_icon = 2131558479;
    public static final int dialog_add_to_group = 2131558480;
    public static final int dialog_download = 2131558481;
    public static final int dialog_ext_device = 2131558482;
    public static final int dialog_playback_speed = 2131558483;
    public static final int dialog_playlist = 2131558484;
    public static final int dialog_rename = 2131558485;
    public static final int dialog_renderers = 2131558486;
    public static final int dialog_sd_write = 2131558487;
    public static final int dialog_select_chapter = 2131558488;
    public static final int dialog_time_picker = 2131558489;
    /**
     * Offset 90 (0x5A). The dialog_ fields just above it take offsets 80 to 89 in name order.
     */
    public static final int directory_browser = 2131558490;
    public static final int donation_sku = 2131558491;
    public static final int dropdown_item = 2131558492;
    public static final int equalizer = 2131558493;
    public static final int equalizer_bar = 2131558494;
    public static final int expand_button = 2131558495;
    public static final int extension_item_view = 2131558496;
    public static final int fastscroller = 2131558497;
    public static final int file_picker_activity = 2131558498;
    public static final int history_item = 2131558499;
    public static final int history_item_card = 2131558500;
    public static final int history_list = 2131558501;
    public static final int image_frame = 2131558502;
    public static final int info_activity = 2131558503;
    public static final int info_item = 2131558504;
    public static final int item_renderer = 2131558505;
    public static final int language_spinner = 2131558506;
    /**
     * Offset 107 (0x6B). "lb_action_1_line" precedes "lb_action_2_lines" because the character '1'
     * sorts before '2'.
     */
    public static final int lb_action_1_line = 2131558507;
    public static final int lb_action_2_lines = 2131558508;
    public static final int lb_background_window = 2131558509;
    public static final int lb_browse_fragment = 2131558510;
    public static final int lb_browse_title = 2131558511;
    public static final int lb_control_bar = 2131558512;
    public static final int lb_control_button_primary = 2131558513;
    public static final int lb_control_button_secondary = 2131558514;
    public static final int lb_details_description = 2131558515;
    public static final int lb_details_fragment = 2131558516;
    public static final int lb_details_overview = 2131558517;
    public static final int lb_divider = 2131558518;
    public static final int lb_error_fragment = 2131558519;
    public static final int lb_fullwidth_details_overview = 2131558520;
    public static final int lb_fullwidth_details_overview_logo = 2131558521;
    public static final int lb_guidance = 2131558522;
    public static final int lb_guidedactions = 2131558523;
    public static final int lb_guidedactions_datepicker_item = 2131558524;
    public static final int lb_guidedactions_item = 2131558525;
    public static final int lb_guidedbuttonactions = 2131558526;
    public static final int lb_guidedstep_background = 2131558527;
    public static final int lb_guidedstep_fragment = 2131558528;
    public static final int lb_header = 2131558529;
    public static final int lb_headers_fragment = 2131558530;
    public static final int lb_image_card_view = 2131558531;
    public static final int lb_image_card_view_themed_badge_left = 2131558532;
    public static final int lb_image_card_view_themed_badge_right = 2131558533;
    public static final int lb_image_card_view_themed_content = 2131558534;
    public static final int lb_image_card_view_themed_title = 2131558535;
    /**
     * Offset 136 (0x88), in the middle of the long unbroken lb_ run, which covers offsets 107 to
     * 165.
     */
    public static final int lb_list_row = 2131558536;
    public static final int lb_list_row_hovercard = 2131558537;
    public static final int lb_media_item_number_view_flipper = 2131558538;
    public static final int lb_media_list_header = 2131558539;
    public static final int lb_onboarding_fragment = 2131558540;
    public static final int lb_picker = 2131558541;
    public static final int lb_picker_column = 2131558542;
    public static final int lb_picker_item = 2131558543;
    public static final int lb_picker_separator = 2131558544;
    public static final int lb_playback_controls = 2131558545;
    public static final int lb_playback_controls_row = 2131558546;
    public static final int lb_playback_fragment = 2131558547;
    public static final int lb_playback_now_playing_bars = 2131558548;
    public static final int lb_playback_transport_controls = 2131558549;
    public static final int lb_playback_transport_controls_row = 2131558550;
    public static final int lb_row_container = 2131558551;
    public static final int lb_row_header = 2131558552;
    public static final int lb_row_media_item = 2131558553;
    public static final int lb_row_media_item_action = 2131558554;
    public static final int lb_rows_fragment = 2131558555;
    public static final int lb_search_bar = 2131558556;
    public static final int lb_search_fragment = 2131558557;
    public static final int lb_search_orb = 2131558558;
    public static final int lb_section_header = 2131558559;
    public static final int lb_shadow = 2131558560;
    public static final int lb_speech_orb = 2131558561;
    public static final int lb_title_view = 2131558562;
    public static final int lb_vertical_grid = 2131558563;
    public static final int lb_vertical_grid_fragment = 2131558564;
    public static final int lb_video_surface = 2131558565;
    /**
     * Offset 166. The "lb_" names all come before "leanback" because 'b' sorts before 'e' at the
     * second character.
     */
    public static final int leanback_list_preference_fragment = 2131558566;
    public static final int leanback_list_preference_item_multi = 2131558567;
    public static final int leanback_list_preference_item_single = 2131558568;
    public static final int leanback_preference = 2131558569;
    public static final int leanback_preference_category = 2131558570;
    public static final int leanback_preference_fragment = 2131558571;
    public static final int leanback_preference_information = 2131558572;
    public static final int leanback_preference_widget_seekbar = 2131558573;
    public static final int leanback_preferences_list = 2131558574;
    public static final int leanback_settings_fragment = 2131558575;
    /**
     * Offset 176 (0xB0). The shorter name "main" sorts before "main_browser_fragment".
     */
    public static final int main = 2131558576;
    /**
     * Offset 177, the last value before the unused 178 and 179.
     */
    public static final int main_browser_fragment = 2131558577;
    /**
     * 2131558578 and 2131558579 are skipped here.
     */
    public static final int ml_wizard_activity = 2131558580;
    /**
     * Offset 181, the last value before the five unused offsets 182 to 186.
     */
    public static final int more_fragment = 2131558581;
    /**
     * Five values, 2131558582 to 2131558586, are skipped between the previous field and this one.
     */
    public static final int mrl_card_item = 2131558587;
    /**
     * Offset 188. From here the values run without a gap up to offset 240.
     */
    public static final int mrl_dummy_item = 2131558588;
    public static final int mrl_item = 2131558589;
    public static final int mrl_panel = 2131558590;
    /**
     * Offset 191 (0xBF). The "mrl_" names come before "mtrl_" because 'r' sorts before 't' at the
     * second character.
     */
    public static final int mtrl_alert_dialog = 2131558591;
    public static final int mtrl_alert_dialog_actions = 2131558592;
    public static final int mtrl_alert_dialog_title = 2131558593;
    public static final int mtrl_alert_select_dialog_item = 2131558594;
    public static final int mtrl_alert_select_dialog_multichoice = 2131558595;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131558596;
    public static final int mtrl_calendar_day = 2131558597;
    public static final int mtrl_calendar_day_of_week = 2131558598;
    public static final int mtrl_calendar_days_of_week = 2131558599;
    public static final int mtrl_calendar_horizontal = 2131558600;
    public static final int mtrl_calendar_month = 2131558601;
    public static final int mtrl_calendar_month_labeled = 2131558602;
    public static final int mtrl_calendar_month_navigation = 2131558603;
    public static final int mtrl_calendar_months = 2131558604;
    public static final int mtrl_calendar_vertical = 2131558605;
    public static final int mtrl_calendar_year = 2131558606;
    public static final int mtrl_layout_snackbar = 2131558607;
    public static final int mtrl_layout_snackbar_include = 2131558608;
    public static final int mtrl_picker_actions = 2131558609;
    public static final int mtrl_picker_dialog = 2131558610;
    public static final int mtrl_picker_fullscreen = 2131558611;
    public static final int mtrl_picker_header_dialog = 2131558612;
    public static final int mtrl_picker_header_fullscreen = 2131558613;
    public static final int mtrl_picker_header_selection_text = 2131558614;
    public static final int mtrl_picker_header_title_text = 2131558615;
    public static final int mtrl_picker_header_toggle = 2131558616;
    public static final int mtrl_picker_text_input_date = 2131558617;
    public static final int mtrl_picker_text_input_date_range = 2131558618;
    /**
     * 2131558619 − 2131558400 = 219, so the low half is 0x00DB.
     */
    public static final int native_crash = 2131558619;
    public static final int nav_drawer_header = 2131558620;
    public static final int network_server_dialog = 2131558621;
    public static final int notification_action = 2131558622;
    public static final int notification_action_tombstone = 2131558623;
    public static final int notification_media_action = 2131558624;
    public static final int notification_media_cancel_action = 2131558625;
    public static final int notification_template_big_media = 2131558626;
    public static final int notification_template_big_media_custom = 2131558627;
    public static final int notification_template_big_media_narrow = 2131558628;
    public static final int notification_template_big_media_narrow_custom = 2131558629;
    public static final int notification_template_custom_big = 2131558630;
    public static final int notification_template_icon_group = 2131558631;
    public static final int notification_template_lines_media = 2131558632;
    /**
     * Offset 233, in the notification_ group, which takes offsets 222 to 236.
     */
    public static final int notification_template_media = 2131558633;
    public static final int notification_template_media_custom = 2131558634;
    public static final int notification_template_part_chronometer = 2131558635;
    public static final int notification_template_part_time = 2131558636;
    public static final int onboarding_folders = 2131558637;
    public static final int onboarding_scanning = 2131558638;
    public static final int onboarding_theme = 2131558639;
    /**
     * Offset 240 (0xF0), the last value before the single unused offset 241.
     */
    public static final int onboarding_welcome = 2131558640;
    /**
     * 2131558641 is skipped here.
     */
    public static final int player = 2131558642;
    /**
     * Offset 243, one above player's 242.
     */
    public static final int player_hud = 2131558643;
    public static final int player_hud_right = 2131558644;
    public static final int player_option_item = 2131558645;
    public static final int player_options = 2131558646;
    public static final int player_overlay_brightness = 2131558647;
    public static final int player_overlay_info = 2131558648;
    public static final int player_overlay_seek = 2131558649;
    public static final int player_overlay_settings = 2131558650;
    public static final int player_overlay_track_item = 2131558651;
    public static final int player_overlay_tracks = 2131558652;
    public static final int player_overlay_volume = 2131558653;
    public static final int player_remote = 2131558654;
    /**
     * Offset 255 (0xFF), the highest offset whose low half fits in a single byte.
     */
    public static final int player_remote_control = 2131558655;
    /**
     * Offset 256, so the low half becomes 0x0100 and its upper byte is no longer zero. The upper
     * half 0x7F0D is untouched and would only change if offsets passed 65535.
     */
    public static final int player_tips = 2131558656;
    public static final int playlist_activity = 2131558657;
    public static final int playlist_item = 2131558658;
    public static final int playlists_fragment = 2131558659;
    /**
     * 2131558660 − 2131558400 = 260, so the low half is 0x0104.
     */
    public static final int preference = 2131558660;
    public static final int preference_category = 2131558661;
    public static final int preference_category_material = 2131558662;
    public static final int preference_dialog_edittext = 2131558663;
    public static final int preference_dropdown = 2131558664;
    public static final int preference_dropdown_material = 2131558665;
    public static final int preference_information = 2131558666;
    public static final int preference_information_material = 2131558667;
    public static final int preference_list_fragment = 2131558668;
    public static final int preference_material = 2131558669;
    public static final int preference_recyclerview = 2131558670;
    public static final int preference_widget_checkbox = 2131558671;
    public static final int preference_widget_seekbar = 2131558672;
    public static final int preference_widget_seekbar_material = 2131558673;
    public static final int preference_widget_switch = 2131558674;
    public static final int preference_widget_switch_compat = 2131558675;
    public static final int preferences_activity = 2131558676;
    public static final int recycler_section_header = 2131558677;
    public static final int recycler_section_header_tv = 2131558678;
    public static final int scan_progress = 2131558679;
    public static final int search_activity = 2131558680;
    public static final int search_item = 2131558681;
    /**
     * Offset 282, between search_item at 281 and the select_dialog_ fields at 283 to 285.
     */
    public static final int secondary = 2131558682;
    public static final int select_dialog_item_material = 2131558683;
    public static final int select_dialog_multichoice_material = 2131558684;
    public static final int select_dialog_singlechoice_material = 2131558685;
    public static final int send_crash_activity = 2131558686;
    /**
     * Offset 287, the last value before the unused 288 and 289.
     */
    public static final int simple_item = 2131558687;
    /**
     * 2131558688 and 2131558689 are skipped here.
     */
    public static final int subtitle_download_item = 2131558690;
    public static final int subtitle_downloader_dialog = 2131558691;
    public static final int support_simple_spinner_dropdown_item = 2131558692;
    public static final int surface_view = 2131558693;
    public static final int swipe_to_unlock = 2131558694;
    public static final int tab_layout = 2131558695;
    public static final int test_action_chip = 2131558696;
    public static final int test_design_checkbox = 2131558697;
    public static final int test_reflow_chipgroup = 2131558698;
    /**
     * Offset 299. "test_toolbar" precedes "test_toolbar_custom_background" because a name that is
     * a prefix of another sorts first.
     */
    public static final int test_toolbar = 2131558699;
    public static final int test_toolbar_custom_background = 2131558700;
    public static final int test_toolbar_elevation = 2131558701;
    public static final int test_toolbar_surface = 2131558702;
    public static final int text_view_with_line_height_from_appearance = 2131558703;
    public static final int text_view_with_line_height_from_layout = 2131558704;
    public static final int text_view_with_line_height_from_style = 2131558705;
    public static final int text_view_with_theme_line_height = 2131558706;
    public static final int text_view_without_line_height = 2131558707;
    /**
     * 2131558708 − 2131558400 = 308, so the low half is 0x0134.
     */
    public static final int texture_view = 2131558708;
    public static final int title_list_view = 2131558709;
    public static final int toolbar = 2131558710;
    /**
     * Offset 311 (0x137). The next field, tv_time, jumps to offset 320.
     */
    public static final int transparent = 2131558711;
    /**
     * This is the widest gap in the class: eight values, 2131558712 to 2131558719, are unused
     * between the previous field and this one.
     */
    public static final int tv_time = 2131558720;
    /**
     * 2131558721 and 2131558722 are skipped here.
     */
    public static final int video_grid = 2131558723;
    /**
     * Offset 324, one above video_grid's 323. From here the run stays consecutive to the end of
     * the class.
     */
    public static final int video_grid_card = 2131558724;
    public static final int video_list_card = 2131558725;
    public static final int video_player_login_dialog = 2131558726;
    public static final int video_player_progress_dialog = 2131558727;
    public static final int video_player_question_dialog = 2131558728;
    public static final int video_popup = 2131558729;
    public static final int video_surface_fragment = 2131558730;
    public static final int video_track_item = 2131558731;
    public static final int view_empty_loading = 2131558732;
    public static final int view_empty_loading_compact = 2131558733;
    public static final int view_mini_visualizer = 2131558734;
    /**
     * Offset 335. Its value sits 65201 below Menu's first value, 2131623936.
     */
    public static final int vlc_video_layout = 2131558735;
    /**
     * Offset 336 (0x150), one below widget_w's 0x151. A new field placed after widget_w would take
     * 338 or above, unless it fills one of the unused offsets.
     */
    public static final int widget_b = 2131558736;
    /**
     * This is the highest value in the class. It is still below every Menu value, which starts at
     * 2131623936.
     */
    public static final int widget_w = 2131558737;
}

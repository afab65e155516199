/*
 * Registers data binding layouts with their binding classes. The constructor fills the
 * LayoutTableMapper table once. Each call pairs a layout id with its tag string, which is
 * "layout/", then the layout's name, then "_0", and with a constructor reference that builds the
 * binding class.
 */
package shared.common.resources.ui.binding;

import app.medialibrary.databinding.LayoutTableMapper;
import app.resources.Layout;
import app.ui.binding.BetaDialogBinding;
import app.ui.binding.BrowserSeparatorBindingImpl;
import app.ui.binding.LoginDialogBinding;
import app.ui.binding.ProgressDialogBindingImpl;
import app.ui.binding.QuestionDialogBindingImpl;
import app.ui.binding.CrashReportBinding;
import app.ui.binding.ExtDeviceSummaryBinding;
import app.ui.binding.WizardBindingImpl;
import app.ui.binding.ContextItemBindingImpl;
import app.ui.binding.VideoGridCardBindingImpl;
import app.ui.binding.MediaDetailBindingImpl;
import app.ui.binding.VideoGridBindingImpl;
import app.ui.binding.PlaylistsFragmentBindingImpl;
import app.ui.binding.PlaylistDialogBindingImpl;
import app.ui.binding.DialogAddToGroupBindingImpl;
import app.ui.binding.MrlPanelBindingImpl;
import app.ui.binding.MrlItemBinding;
import app.ui.binding.MrlCardItemBindingImpl;
import app.ui.binding.MrlDummyItemBindingImpl;
import app.ui.binding.AudioBrowserCardItemBindingImpl;
import app.ui.binding.AudioBrowserItemBindingImpl;
import app.ui.binding.AudioBrowserSeparatorBindingImpl;
import app.ui.binding.AlbumDetailBindingImpl;
import app.ui.binding.PlayerOverlayTrackItemBindingImpl;
import app.ui.binding.PlayerOverlayBinding;
import app.ui.binding.PlayerTracksBinding;
import app.ui.binding.RendererItemBindingImpl;
import app.ui.binding.RenderersDialogBindingImpl;
import app.ui.binding.SelectChapterBindingImpl;
import app.ui.binding.VideoTrackItemBindingImpl;
import app.ui.binding.SubtitleDownloadItemBindingImpl;
import app.ui.binding.SubtitleSearchBinding;
import app.ui.binding.ExtensionItemViewBindingImpl;
import app.ui.binding.SimpleItemBindingImpl;
import app.ui.binding.BrowserItemBindingImpl;
import app.ui.binding.CardBrowserItemBindingImpl;
import app.ui.binding.SearchActivityBindingImpl;
import app.ui.binding.SearchItemBindingImpl;
import app.ui.binding.AudioPlayerBindingImpl;
import app.ui.binding.PlaylistItemBindingImpl;
import app.ui.binding.EqualizerBindingImpl;

/**
 * Maps the layouts of app.ui.binding to their bindings.
 */
public class Resources2DataBinderMapper extends LayoutTableMapper {
    public Resources2DataBinderMapper() {
        // Every entry repeats the layout's name between "layout/" and "_0". A renamed layout
        // therefore needs both its Layout id and this string changed; for example,
        // browser_item_separator becomes "layout/browser_item_separator_0".
        add(Layout.browser_item_separator, "layout/browser_item_separator_0", BrowserSeparatorBindingImpl::new);
        // Many binding names do not follow the layout names. The video_player_ dialogs bind to
        // LoginDialogBinding, ProgressDialogBindingImpl and QuestionDialogBindingImpl, and
        // activity_beta_welcome binds to BetaDialogBinding, so find a layout's binding through
        // this table rather than by file name.
        add(Layout.video_player_login_dialog, "layout/video_player_login_dialog_0", LoginDialogBinding::new);
        add(Layout.video_player_progress_dialog, "layout/video_player_progress_dialog_0", ProgressDialogBindingImpl::new);
        add(Layout.video_player_question_dialog, "layout/video_player_question_dialog_0", QuestionDialogBindingImpl::new);
        add(Layout.activity_beta_welcome, "layout/activity_beta_welcome_0", BetaDialogBinding::new);
        add(Layout.dialog_ext_device, "layout/dialog_ext_device_0", ExtDeviceSummaryBinding::new);
        add(Layout.ml_wizard_activity, "layout/ml_wizard_activity_0", WizardBindingImpl::new);
        // send_crash_activity binds to CrashReportBinding and, two lines down, info_activity binds
        // to MediaDetailBindingImpl.
        add(Layout.send_crash_activity, "layout/send_crash_activity_0", CrashReportBinding::new);
        add(Layout.context_item, "layout/context_item_0", ContextItemBindingImpl::new);
        add(Layout.info_activity, "layout/info_activity_0", MediaDetailBindingImpl::new);
        // The grid and its card are separate layouts with separate bindings, so changing one
        // leaves the other's tag and binding as they are.
        add(Layout.video_grid, "layout/video_grid_0", VideoGridBindingImpl::new);
        add(Layout.video_grid_card, "layout/video_grid_card_0", VideoGridCardBindingImpl::new);
        add(Layout.playlists_fragment, "layout/playlists_fragment_0", PlaylistsFragmentBindingImpl::new);
        add(Layout.dialog_playlist, "layout/dialog_playlist_0", PlaylistDialogBindingImpl::new);
        add(Layout.dialog_add_to_group, "layout/dialog_add_to_group_0", DialogAddToGroupBindingImpl::new);
        add(Layout.mrl_panel, "layout/mrl_panel_0", MrlPanelBindingImpl::new);
        // Each of the three mrl layouts has its own binding; mrl_item is the only one registered
        // with a non-Impl class.
        add(Layout.mrl_item, "layout/mrl_item_0", MrlItemBinding::new);
        add(Layout.mrl_card_item, "layout/mrl_card_item_0", MrlCardItemBindingImpl::new);
        add(Layout.mrl_dummy_item, "layout/mrl_dummy_item_0", MrlDummyItemBindingImpl::new);
        add(Layout.audio_browser_card_item, "layout/audio_browser_card_item_0", AudioBrowserCardItemBindingImpl::new);
        add(Layout.audio_browser_item, "layout/audio_browser_item_0", AudioBrowserItemBindingImpl::new);
        add(Layout.audio_browser_separator, "layout/audio_browser_separator_0", AudioBrowserSeparatorBindingImpl::new);
        // playlist_activity binds to AlbumDetailBindingImpl and player_hud_right to
        // PlayerOverlayBinding; further down, chapter_list_item binds to SelectChapterBindingImpl
        // and subtitle_downloader_dialog to SubtitleSearchBinding.
        add(Layout.playlist_activity, "layout/playlist_activity_0", AlbumDetailBindingImpl::new);
        add(Layout.player_hud_right, "layout/player_hud_right_0", PlayerOverlayBinding::new);
        add(Layout.player_overlay_tracks, "layout/player_overlay_tracks_0", PlayerTracksBinding::new);
        add(Layout.player_overlay_track_item, "layout/player_overlay_track_item_0", PlayerOverlayTrackItemBindingImpl::new);
        add(Layout.video_track_item, "layout/video_track_item_0", VideoTrackItemBindingImpl::new);
        add(Layout.chapter_list_item, "layout/chapter_list_item_0", SelectChapterBindingImpl::new);
        add(Layout.dialog_renderers, "layout/dialog_renderers_0", RenderersDialogBindingImpl::new);
        add(Layout.item_renderer, "layout/item_renderer_0", RendererItemBindingImpl::new);
        add(Layout.subtitle_download_item, "layout/subtitle_download_item_0", SubtitleDownloadItemBindingImpl::new);
        add(Layout.subtitle_downloader_dialog, "layout/subtitle_downloader_dialog_0", SubtitleSearchBinding::new);
        // The list and card forms of the browser item are separate layouts, each with its own
        // binding.
        add(Layout.browser_item, "layout/browser_item_0", BrowserItemBindingImpl::new);
        add(Layout.card_browser_item, "layout/card_browser_item_0", CardBrowserItemBindingImpl::new);
        add(Layout.simple_item, "layout/simple_item_0", SimpleItemBindingImpl::new);
        add(Layout.extension_item_view, "layout/extension_item_view_0", ExtensionItemViewBindingImpl::new);
        add(Layout.search_activity, "layout/search_activity_0", SearchActivityBindingImpl::new);
        add(Layout.search_item, "layout/search_item_0", SearchItemBindingImpl::new);
        add(Layout.audio_player, "layout/audio_player_0", AudioPlayerBindingImpl::new);
        add(Layout.playlist_item, "layout/playlist_item_0", PlaylistItemBindingImpl::new);
        add(Layout.equalizer, "layout/equalizer_0", EqualizerBindingImpl::new);
    }
}

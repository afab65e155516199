package shared.common.resources.ui.binding;

import app.medialibrary.databinding.LayoutTableMapper;
import app.resources2.Layout;
import app.ui.binding.BetaDialogBinding;
import app.ui.binding.BrowserSeparatorBindingImpl;
import app.ui.binding.LoginDialogBinding;
import app.ui.binding.ProgressDialogBindingImpl;
import app.ui.binding.QuestionDialogBindingImpl;
import app.ui.binding.CrashReportBinding;
import app.ui.binding.ExtDeviceSummaryBinding;
import app.ui.binding.WizardBindingImpl;
import app.ui.binding.ContextItemBindingImpl;
import app.ui.binding.MediaCardBinding2;
import app.ui.binding.MediaDetailBindingImpl;
import app.ui.binding.VideoGridBindingImpl;
import app.ui.binding.AudioPlayerBinding2;
import app.ui.binding.MiniPlayerBindingImpl;
import app.ui.binding.EqualizerBindingImpl;

/**
 * Maps the layouts of app.ui.binding to their bindings.
 */
public class Resources2DataBinderMapper extends LayoutTableMapper {
    public Resources2DataBinderMapper() {
        add(Layout.browser_item_separator, "layout/browser_item_separator_0", BrowserSeparatorBindingImpl::new);
        add(Layout.video_player_login_dialog, "layout/video_player_login_dialog_0", LoginDialogBinding::new);
        add(Layout.video_player_progress_dialog, "layout/video_player_progress_dialog_0", ProgressDialogBindingImpl::new);
        add(Layout.video_player_question_dialog, "layout/video_player_question_dialog_0", QuestionDialogBindingImpl::new);
        add(Layout.activity_beta_welcome, "layout/activity_beta_welcome_0", BetaDialogBinding::new);
        add(Layout.dialog_ext_device, "layout/dialog_ext_device_0", ExtDeviceSummaryBinding::new);
        add(Layout.ml_wizard_activity, "layout/ml_wizard_activity_0", WizardBindingImpl::new);
        add(Layout.send_crash_activity, "layout/send_crash_activity_0", CrashReportBinding::new);
        add(Layout.context_item, "layout/context_item_0", ContextItemBindingImpl::new);
        add(Layout.info_activity, "layout/info_activity_0", MediaDetailBindingImpl::new);
        add(Layout.video_grid, "layout/video_grid_0", VideoGridBindingImpl::new);
        add(Layout.video_grid_card, "layout/video_grid_card_0", MediaCardBinding2::new);
        add(Layout.audio_player, "layout/audio_player_0", AudioPlayerBinding2::new);
        add(Layout.playlist_item, "layout/playlist_item_0", MiniPlayerBindingImpl::new);
        add(Layout.equalizer, "layout/equalizer_0", EqualizerBindingImpl::new);
    }
}

package shared.common.resources.ui.binding;

import app.medialibrary.databinding.LayoutTableMapper;
import app.resources2.Layout;
import app.ui.binding.BrowserSeparatorBindingImpl;
import app.ui.binding.ContextItemBindingImpl;
import app.ui.binding.MediaCardBinding2;
import app.ui.binding.MediaDetailBindingImpl;
import app.ui.binding.VideoGridBindingImpl;

/**
 * Maps the layouts of app.ui.binding to their bindings.
 */
public class Resources2DataBinderMapper extends LayoutTableMapper {
    public Resources2DataBinderMapper() {
        add(Layout.browser_item_separator, "layout/browser_item_separator_0", BrowserSeparatorBindingImpl::new);
        add(Layout.context_item, "layout/context_item_0", ContextItemBindingImpl::new);
        add(Layout.info_activity, "layout/info_activity_0", MediaDetailBindingImpl::new);
        add(Layout.video_grid, "layout/video_grid_0", VideoGridBindingImpl::new);
        add(Layout.video_grid_card, "layout/video_grid_card_0", MediaCardBinding2::new);
    }
}

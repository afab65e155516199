package shared.common.resources.ui.binding;

import app.medialibrary.databinding.LayoutTableMapper;
import app.resources2.Layout;
import app.ui.binding.BrowserSeparatorBindingImpl;

/**
 * Maps the layouts of app.ui.binding to their bindings.
 */
public class Resources2DataBinderMapper extends LayoutTableMapper {
    public Resources2DataBinderMapper() {
        add(Layout.browser_item_separator, "layout/browser_item_separator_0", BrowserSeparatorBindingImpl::new);
    }
}

/*
 * Registers three TV layouts with LayoutTableMapper; each root tag must equal the tag on the
 * inflated view, or getDataBinder throws.
 */
package app.modules.style;

import app.medialibrary.databinding.LayoutTableMapper;
import app.resources.style.LayoutRes;
import app.ui.tv.item.MediaItemBindingImpl;
import app.ui.tv.item.MediaListItemBindingImpl;
import app.ui.tv.item.MovieItemBindingImpl;

/**
 * Maps the TV layouts to their bindings.
 */
public class StyleDataBinderMapper extends LayoutTableMapper {
    public StyleDataBinderMapper() {
        // These layout ids come from LayoutRes, not from the module's own R as in the scraping
        // mapper.
        add(LayoutRes.media_browser_tv_item, "layout/media_browser_tv_item_0", MediaItemBindingImpl::new);
        add(LayoutRes.media_browser_tv_item_list, "layout/media_browser_tv_item_list_0", MediaListItemBindingImpl::new);
        add(LayoutRes.movie_browser_tv_item, "layout/movie_browser_tv_item_0", MovieItemBindingImpl::new);
    }
}

/*
 * Registers two layouts in the LayoutTableMapper tables, each root tag paired with its binding
 * constructor passed as a Factory reference.
 */
package app.modules.misato;

import app.medialibrary.databinding.LayoutTableMapper;
import app.misato.databinding.MediaScrapingBindingImpl;
import app.misato.databinding.MisatoItemBindingImpl;

/**
 * Maps the scraping screen's layouts to their bindings.
 */
public class ResourcesDataBinderMapper extends LayoutTableMapper {
    public ResourcesDataBinderMapper() {
        add(R.layout.media_scraping, "layout/media_scraping_0", MediaScrapingBindingImpl::new);
        add(R.layout.misato_item, "layout/misato_item_0", MisatoItemBindingImpl::new);
    }
}

package app.modules.misato;

import app.medialibrary.databinding.LayoutTableMapper;

/**
 * Maps the scraping screen's layouts to their bindings.
 */
public class ResourcesDataBinderMapper extends LayoutTableMapper {
    public ResourcesDataBinderMapper() {
    }
}

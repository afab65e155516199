package app.modules.style;

import app.medialibrary.databinding.LayoutTableMapper;

/**
 * Maps the TV layouts to their bindings.
 */
public class StyleDataBinderMapper extends LayoutTableMapper {
    public StyleDataBinderMapper() {
    }
}

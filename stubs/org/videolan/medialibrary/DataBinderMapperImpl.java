package org.videolan.medialibrary;

/**
 * Stands in for the media library module's data binding mapper. That module brings no layouts
 * here, so, like the adapters library's mapper, it binds nothing.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}

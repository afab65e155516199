/*
 * Registers MisatoDataBinderMapper with the merged mapper when it is built, so that mapper's
 * layouts can be found.
 */
package androidx.databinding;

import app.medialibrary.databinding.MisatoDataBinderMapper;

/**
 * The app's mapper, the one DataBindingUtil asks: the app module's mapper and, through its
 * collectDependencies, every module mapper of the app.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new MisatoDataBinderMapper());
    }
}

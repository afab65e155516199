/*
 * Re-exports three TV item layout resource ids from app.R as constants, so binding code can name
 * them through this class.
 */
package app.resources.style;

import app.R;

/**
 * Layout ids of the TV item bindings.
 */
public final class LayoutRes {
    public static final int media_browser_tv_item = R.layout.media_browser_tv_item;
    public static final int media_browser_tv_item_list = R.layout.media_browser_tv_item_list;
    public static final int movie_browser_tv_item = R.layout.movie_browser_tv_item;
}

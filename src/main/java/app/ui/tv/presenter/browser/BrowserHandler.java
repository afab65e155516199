/*
 * Card bindings forward root clicks here through their shared click listener.
 */
package app.ui.tv.presenter.browser;

import android.view.View;

/**
 * A tap on a movie card; the card's root view carries its binding, and so the movie.
 */
public interface BrowserHandler {
    void onClick(View v);
}

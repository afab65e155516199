/*
 * Holds one context-menu option as three immutable public fields, set once by the constructor and
 * read directly by callers.
 */
package app.ui.common.menu;

/**
 * One option of a context menu: which option it is, its label and its icon (0 for none).
 */
public class ContextItem {
    public final int id;
    public final String title;
    public final int iconRes;

    public ContextItem(int id, String title, int iconRes) {
        this.id = id;
        this.title = title;
        this.iconRes = iconRes;
    }
}

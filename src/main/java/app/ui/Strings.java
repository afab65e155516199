/*
 * Re-exports the cancel string resource id as a constant for binding code.
 */
package app.ui;

/**
 * String ids the bindings name.
 */
public final class Strings {
    public static final int cancel = R.string.cancel;
}

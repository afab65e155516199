/*
 * Gives the binding code two R.color ids under the same names.
 */
package app;

/**
 * Colour resource ids the bindings use.
 */
public final class Colors {
    public static final int white = R.color.white;
    public static final int white_transparent_50 = R.color.white_transparent_50;
}

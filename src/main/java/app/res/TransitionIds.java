/*
 * Holds integer ids in two groups: eleven constant fields and seven blank finals set in a static
 * block. Together their eighteen values fill the run from 2132082688 to 2132082705 with no gaps or
 * repeats.
 */
package app.res;

/**
 * The first eleven fields are compile-time constants copied into every class that reads them.
 * Changing one needs those readers recompiled.
 */
public final class TransitionIds {
    /**
     * Because they are constant fields, these eleven can serve as switch case labels; the seven
     * blank finals below cannot.
     */
    public static final int lb_browse_enter_transition = 2132082688;

    public static final int lb_browse_return_transition = 2132082692;

    public static final int lb_details_return_transition = 2132082694;

    public static final int lb_enter_transition = 2132082695;

    public static final int lb_guidedstep_activity_enter = 2132082696;

    public static final int lb_guidedstep_activity_enter_bottom = 2132082697;

    public static final int lb_return_transition = 2132082698;

    public static final int lb_shared_element_enter_transition = 2132082699;

    public static final int lb_shared_element_return_transition = 2132082700;

    public static final int lb_vertical_grid_enter_transition = 2132082703;

    public static final int lb_vertical_grid_return_transition = 2132082705;

    /**
     * These seven are blank finals set below, so they are not constant expressions. Their values
     * fill the gaps above: for example, 2132082689 lies between 2132082688 and 2132082692.
     */
    public static final int lb_browse_entrance_transition;

    public static final int lb_browse_headers_in;

    public static final int lb_browse_headers_out;

    public static final int lb_details_enter_transition;

    public static final int lb_title_in;

    public static final int lb_title_out;

    public static final int lb_vertical_grid_entrance_transition;

    static {
        // Reading any of these seven initializes the class and runs this block, while reading one
        // of the first eleven does not, since its value is already fixed in the reading class.
        // Each blank final must be assigned exactly once here, or the class does not compile.
        lb_browse_entrance_transition = 2132082689;
        lb_browse_headers_in = 2132082690;
        lb_browse_headers_out = 2132082691;
        lb_details_enter_transition = 2132082693;
        lb_title_in = 2132082701;
        lb_title_out = 2132082702;
        lb_vertical_grid_entrance_transition = 2132082704;
    }
}

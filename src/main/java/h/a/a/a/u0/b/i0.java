package h.a.a.a.u0.b;

/**
 * The type unnamed.ItemSourceFunction hands back; the first commit calls no member of it.
 */
public class i0 {
}

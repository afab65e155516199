package unnamed;

import h.a.a.a.u0.b.i0;
import h.z.b.a_2;
import h.z.c.j;

/**
 * Both kinds return the target cast to i0. A target of another type fails when d() is called, not
 * at construction.
 */
public final class ItemSourceFunction extends j implements a_2 {
    public final int kind;
    public final Object target;

    public ItemSourceFunction(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override // h.z.b.a_2
    public final Object d() {
        switch (this.kind) {
            case 0:
                return (i0) this.target;
            case 1:
                return (i0) this.target;
            default:
                throw null;
        }
    }
}

package unnamed;

import h.s_2;
import h.z.b.a_2;
import h.z.c.j;

/**
 * The target must be a _q. Both kinds act on its overlay delegate and return s_2.a.
 */
public final class OverlayToggleAction extends j implements a_2 {
    public final int kind;
    public final Object target;

    public OverlayToggleAction(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override // h.z.b.a_2
    public final Object d() {
        switch (this.kind) {
            case 0:
                ((_q) this.target).this$0.getOverlayDelegate().u(-1);
                return s_2.a;
            case 1:
                ((_q) this.target).this$0.getOverlayDelegate().s(true);
                return s_2.a;
            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }
    }
}

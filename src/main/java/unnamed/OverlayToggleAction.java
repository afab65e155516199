package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The target must be a _q. Both kinds act on its overlay delegate and return Unit.INSTANCE.
 */
public final class OverlayToggleAction extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Object target;

    public OverlayToggleAction(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((_q) this.target).this$0.getOverlayDelegate().showOverlay(-1);
                return Unit.INSTANCE;
            case 1:
                ((_q) this.target).this$0.getOverlayDelegate().hideOverlay(true);
                return Unit.INSTANCE;
            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }
    }
}

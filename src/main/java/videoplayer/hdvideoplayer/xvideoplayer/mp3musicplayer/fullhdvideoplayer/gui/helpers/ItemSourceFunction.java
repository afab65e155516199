package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.helpers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Both kinds return the target cast to ItemSource. A target of another type fails when invoke() is called, not
 * at construction.
 */
public final class ItemSourceFunction extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Object target;

    public ItemSourceFunction(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (ItemSource) this.target;
            case 1:
                return (ItemSource) this.target;
            default:
                throw null;
        }
    }
}

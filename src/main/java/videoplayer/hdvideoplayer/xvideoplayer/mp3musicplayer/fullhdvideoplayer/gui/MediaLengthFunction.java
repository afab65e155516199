/*
 * Kotlin one-argument function that maps a MediaWrapper to its length, boxed as a Long; both
 * kinds, and so both shared instances, return the same value.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.videolan.medialibrary.interfaces.media.MediaWrapper;

public final class MediaLengthFunction extends Lambda<Object> implements Function1<Object, Object> {
    public static final MediaLengthFunction ITEM_LENGTH = new MediaLengthFunction(0);
    public static final MediaLengthFunction MEDIA_LENGTH = new MediaLengthFunction(1);
    public final int kind;

    public MediaLengthFunction(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.kind) {
            case 0:
                // An argument that is not a MediaWrapper fails this cast with ClassCastException.
                MediaWrapper it2 = (MediaWrapper) it;
                if (it2 != null) {
                    return Long.valueOf(it2.getLength());
                }
                // Reached only when the argument is null, so this call throws and the throw null
                // after it is never hit.
                Intrinsics.checkNotNullParameter(it2, "it");
                throw null;
            case 1:
                MediaWrapper it3 = (MediaWrapper) it;
                if (it3 != null) {
                    return Long.valueOf(it3.getLength());
                }
                Intrinsics.checkNotNullParameter(it3, "it");
                throw null;
            default:
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }
}

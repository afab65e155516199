/*
 * Runs as a coroutine body. invoke receives the scope and completion and, without suspending,
 * passes the stored activity, write flag, callback and scan flags to StoragePermissionsDelegate's
 * companion, then returns Unit.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.helpers.hf;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The storage access request, launched in the activity's lifecycle scope: it hands the request to
 * {@link StoragePermissionsDelegate}.
 */
public final class StoragePermissionRequest implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final FragmentActivity activity;
    private final boolean write;
    private final Runnable callback;
    private final boolean firstRun;
    private final boolean upgrade;

    public StoragePermissionRequest(FragmentActivity activity, boolean write, Runnable callback, boolean firstRun, boolean upgrade, Continuation<?> completion) {
        this.activity = activity;
        this.write = write;
        this.callback = callback;
        this.firstRun = firstRun;
        this.upgrade = upgrade;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // invoke must run on the main thread, because the companion adds the delegate with
        // commitNow.
        StoragePermissionsDelegate.Companion.askStoragePermission(this.activity, this.write, this.callback, this.firstRun, this.upgrade);
        return Unit.INSTANCE;
    }
}

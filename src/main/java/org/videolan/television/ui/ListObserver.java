/*
 * Updates the TV main screen rows when LiveData lists change. Each instance is registered as an
 * Observer, and its kind picks which MainTvFragment adapter receives the new list. Every branch
 * submits the list with the ITEMS diff callback and then passes a per-kind number to
 * addAndCheckLoadedLines. The now-playing and playlist branches also record on the fragment
 * whether their list was empty, and the playlist branch calls resetLines before adding its number.
 */
package org.videolan.television.ui;

import app.ui.presenter.TvDiffCallbacks;

import java.util.List;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ListObserver<T> implements Observer {
    /**
     * Chooses the branch in onChanged. Only 0 to 4 are handled, and any other value reaches throw
     * null, which raises a NullPointerException.
     */
    public final int kind;
    /**
     * Cast to MainTvFragment on every change, so a target of another type fails in onChanged with
     * ClassCastException, not at construction.
     */
    public final Object target;

    public ListObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                List it = (List) obj;
                MainTvFragment.getBrowserAdapter((MainTvFragment) this.target).setItems(it, TvDiffCallbacks.ITEMS);
                MainTvFragment.addAndCheckLoadedLines((MainTvFragment) this.target, 3);
                return;
            case 1:
                List it2 = (List) obj;
                ArrayObjectAdapter categoriesAdapter = MainTvFragment.getCategoriesAdapter((MainTvFragment) this.target);
                // A null list fails here, before the adapter is touched; the first branch passes
                // its list on with no such check.
                Intrinsics.checkExpressionValueIsNotNull(it2, "it");
                // Only this kind passes the list through toList before submitting it.
                categoriesAdapter.setItems(CollectionsKt.toList(it2), TvDiffCallbacks.ITEMS);
                MainTvFragment.addAndCheckLoadedLines((MainTvFragment) this.target, 1);
                return;
            case 2:
                MainTvFragment.getVideoAdapter((MainTvFragment) this.target).setItems((List) obj, TvDiffCallbacks.ITEMS);
                MainTvFragment.addAndCheckLoadedLines((MainTvFragment) this.target, 0);
                return;
            case 3:
                List list = (List) obj;
                MainTvFragment mainTvFragment = (MainTvFragment) this.target;
                Intrinsics.checkExpressionValueIsNotNull(list, "it");
                // An empty list sets the flag false; a list with one or more items sets it true.
                mainTvFragment.hasNowPlaying = !list.isEmpty();
                MainTvFragment.getNowPlayingAdapter((MainTvFragment) this.target).setItems(list, TvDiffCallbacks.ITEMS);
                MainTvFragment.addAndCheckLoadedLines((MainTvFragment) this.target, 34);
                return;
            case 4:
                List list2 = (List) obj;
                MainTvFragment mainTvFragment2 = (MainTvFragment) this.target;
                Intrinsics.checkExpressionValueIsNotNull(list2, "it");
                mainTvFragment2.hasPlaylists = !list2.isEmpty();
                MainTvFragment.getPlaylistAdapter((MainTvFragment) this.target).setItems(list2, TvDiffCallbacks.ITEMS);
                // Only this branch resets, after the adapter update and before
                // addAndCheckLoadedLines.
                MainTvFragment.resetLines((MainTvFragment) this.target);
                MainTvFragment.addAndCheckLoadedLines((MainTvFragment) this.target, 8);
                return;
            default:
                throw null;
        }
    }
}

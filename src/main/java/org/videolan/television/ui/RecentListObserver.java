/*
 * Updates the recently played and recently added rows of the TV main screen when their LiveData
 * lists change. Each kind records on the fragment whether its list is non-empty, submits the list
 * with the MEDIA_BY_LOCATION diff callback, calls resetLines, and then passes a number to
 * addAndCheckLoadedLines.
 */
package org.videolan.television.ui;

import app.ui.presenter.TvDiffCallbacks;

import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class RecentListObserver<T> implements Observer {
    /**
     * 0 selects the history row and 1 the recently added row; other values reach throw null.
     */
    public final int kind;
    public final Object target;

    public RecentListObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                MainTvFragment mainTvFragment = (MainTvFragment) this.target;
                Intrinsics.checkExpressionValueIsNotNull(list, "it");
                mainTvFragment.hasHistory = !list.isEmpty();
                MainTvFragment.getRecentlyPlayedAdapter((MainTvFragment) this.target).setItems(list, TvDiffCallbacks.MEDIA_BY_LOCATION);
                // resetLines runs after the adapter update and before addAndCheckLoadedLines, and
                // both branches keep this order.
                MainTvFragment.resetLines((MainTvFragment) this.target);
                MainTvFragment.addAndCheckLoadedLines((MainTvFragment) this.target, 32);
                return;
            case 1:
                List list2 = (List) obj;
                MainTvFragment mainTvFragment2 = (MainTvFragment) this.target;
                Intrinsics.checkExpressionValueIsNotNull(list2, "it");
                mainTvFragment2.hasRecentlyAdded = !list2.isEmpty();
                MainTvFragment.getRecentlyAddedAdapter((MainTvFragment) this.target).setItems(list2, TvDiffCallbacks.MEDIA_BY_LOCATION);
                MainTvFragment.resetLines((MainTvFragment) this.target);
                MainTvFragment.addAndCheckLoadedLines((MainTvFragment) this.target, 33);
                return;
            default:
                throw null;
        }
    }
}

/*
 * Binds a scrollable track panel made of three included track-row bindings and two separator
 * views, with no variables of its own. Its dirty bits are 1, 2 and 4 for changes reported by the
 * first, second and third row, and 8 for invalidateAll. Each refresh, pending check, invalidation
 * and lifecycle owner is passed on to the three rows, so this binding mainly coordinates their
 * updates.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.resources.Layout;
import app.resources.ViewIds;

public class PlayerTracksBinding extends TracksBindingBase {

    /**
     * Seven binding slots; the view at slot 1 includes three track-row layouts that become slots
     * 2, 3 and 4.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray viewIdIndexes;
    // Each bit marks a variable whose bindings still have to be refreshed.
    public long dirtyFlags = -1L;
    public final NestedScrollView scrollView;

    static {
        // The three track rows are included layouts placed at binding indexes 2, 3 and 4.
        String[] layouts = {"player_overlay_track_item", "player_overlay_track_item", "player_overlay_track_item"};

        int[] layoutIds = {Layout.player_overlay_track_item, Layout.player_overlay_track_item, Layout.player_overlay_track_item};
        includedLayouts.layouts[1] = layouts;
        includedLayouts.indexes[1] = new int[]{2, 3, 4};
        includedLayouts.layoutIds[1] = layoutIds;
        viewIdIndexes = new SparseIntArray();
        // The two separators are found by id and go to slots 5 and 6.
        viewIdIndexes.put(ViewIds.tracks_separator_2, 5);

        viewIdIndexes.put(ViewIds.tracks_separator_3, 6);
    }

    public PlayerTracksBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewIdIndexes));
    }

    private PlayerTracksBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Three local fields are observed; onFieldChange maps ids 0, 1 and 2 to the first, second
        // and third row.
        super(bindingComponent, view, 3, (PlayerOverlayTrackItemBinding) bindings[2], (ConstraintLayout) bindings[1], (PlayerOverlayTrackItemBinding) bindings[3], (View) bindings[5], (View) bindings[6], (PlayerOverlayTrackItemBinding) bindings[4]);
        scrollView = (NestedScrollView) bindings[0];
        scrollView.setTag(null);
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the bits; this binding sets no values on its own views, so a pass
            // consists of running each row's pending bindings.
            this.dirtyFlags = 0L;
        }
        firstTrack.executePendingBindings();
        secondTrack.executePendingBindings();
        thirdTrack.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has bits set or any row reports pending work, checked in row
        // order and stopping at the first true.
        return firstTrack.hasPendingBindings() || secondTrack.hasPendingBindings() ||
                thirdTrack.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 replaces any row bits; the rows are then invalidated one by one before a single
            // rebind is requested for this binding.
            dirtyFlags = 8;
        }
        firstTrack.invalidateAll();
        secondTrack.invalidateAll();
        thirdTrack.invalidateAll();
        requestRebind();
    }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
       switch (localFieldId) {
           case 0:
               return onChangeFirstTrack((PlayerOverlayTrackItemBinding) object, fieldId);
           case 1:
               return onChangeSecondTrack((PlayerOverlayTrackItemBinding) object, fieldId);
           case 2:
               return onChangeThirdTrack((PlayerOverlayTrackItemBinding) object, fieldId);
           default:
               return false;
       }
   }


    private boolean onChangeFirstTrack(PlayerOverlayTrackItemBinding firstTrack, int fieldId) {
        // Only field id 0 marks the first row dirty; other ids return false and request nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSecondTrack(PlayerOverlayTrackItemBinding secondTrack, int fieldId) {
        // Same rule as the first row, setting bit 2.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeThirdTrack(PlayerOverlayTrackItemBinding thirdTrack, int fieldId) {
        // Same rule as the first row, setting bit 4.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;

        }
        return true;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing the value or setting a dirty bit.
        return true;
    }

 @Override
 public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on to each included row so all four bindings share it.
        super.setLifecycleOwner(lifecycleOwner);
     firstTrack.setLifecycleOwner(lifecycleOwner);
     secondTrack.setLifecycleOwner(lifecycleOwner);
     thirdTrack.setLifecycleOwner(lifecycleOwner);
 }


}

/*
 * Ties an equalizer state to the panel's enable switch. setVariable() or setEqualizer() stores the
 * state, sets bit 0x1 and requests a rebind. executeBindings() then snapshots and clears the
 * flags, and when bit 0x1 or 0x2 is set it checks the switch from the state's enabled field. The
 * other views are only located for the base class and are not bound here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.audio.EqualizerFragment;

/**
 * Binds the equalizer panel: the enable switch shows whether the equalizer is on.
 */
public class EqualizerBindingImpl extends EqualizerBinding {

  /**
   * Maps layout ids to binding slots for views found by id. mapBindings() puts each view in the
   * slot given here.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.equalizer_bands, 2);
    sViewsWithIds.put(R.id.equalizer_apply, 3);
    sViewsWithIds.put(R.id.equalizer_preamp, 4);
    sViewsWithIds.put(R.id.equalizer_presets, 5);
    sViewsWithIds.put(R.id.equalizer_reset, 6);
    sViewsWithIds.put(R.id.equalizer_close, 7);
    sViewsWithIds.put(R.id.equalizer_bass, 8);
  }

  // dirty flag: 0x1 equalizer, 0x2 rebind everything
  public long dirtyFlags = -1;

  public EqualizerBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    // Nine slots: 0 root, 1 enable switch, 2-8 the views found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private EqualizerBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The slot numbers in these casts must match sViewsWithIds. Reordering either side can cast a
    // view to the wrong type.
    super(bindingComponent, root, 0, null, (LinearLayout) bindings[2], (SwitchCompat) bindings[1],
        (ConstraintLayout) bindings[0], (Button) bindings[3], (SeekBar) bindings[4], (AppCompatSpinner) bindings[5],
        (Button) bindings[6], (Button) bindings[7], (SwitchCompat) bindings[8], null, null);
    this.content.setTag(null);
    this.enableSwitch.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Replaces the -1 initial value with 0x2, so the first pass sets the switch even before any
    // state is given.
    invalidateAll();
  }

  @Override
  public void setEqualizer(final EqualizerFragment.EqualizerState equalizer) {
    this.equalizer = equalizer;
    synchronized (this) {
      dirtyFlags |= 0x1;
    }
    // This uses id 46, the same id setVariable() dispatches on.
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The state is read once, after the flags are cleared. A setter that runs after this point
    // marks a new bit for the next pass.
    EqualizerFragment.EqualizerState state = equalizer;
    // With no state the switch shows off.
    if ((dirtyFlags & 0x3) != 0) {
      this.enableSwitch.setChecked(state != null && state.enabled);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  /**
   * This assigns rather than ORs, and 0x2 alone satisfies the 0x3 mask in executeBindings().
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  /**
   * A value of another type for id 46 throws ClassCastException. Other ids return false.
   */
  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    if (46 == variableId) {
      setEqualizer((EqualizerFragment.EqualizerState) variable);
      return true;
    }
    return false;
  }
}

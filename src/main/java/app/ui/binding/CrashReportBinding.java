/*
 * Binds the crash report layout, whose twelve views are found by id once and passed to the base
 * class; no variables are bound, so rebinding only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class CrashReportBinding extends CrashReportBaseBinding {

	/**
	 * Holds slots 1 to 12, with slot 0 left for the root; the casts in the private constructor
	 * rely on this order, for example slots 3 and 7 must be ConstraintLayouts.
	 */
	public static final SparseIntArray idMap = new SparseIntArray();

	static {
		idMap.put(ViewIds.textView15, 1);
		idMap.put(ViewIds.imageView5, 2);
		idMap.put(ViewIds.crashFirstStepContainer, 3);
		idMap.put(ViewIds.textView21, 4);
		idMap.put(ViewIds.reportBugButton, 5);
		idMap.put(ViewIds.reportCrashButton, 6);
		idMap.put(ViewIds.crashSecondStepContainer, 7);
		idMap.put(ViewIds.textView18, 8);
		idMap.put(ViewIds.textView19, 9);
		idMap.put(ViewIds.includeMedialibSwitch, 10);
		idMap.put(ViewIds.send_crash_button, 11);
		idMap.put(ViewIds.sendCrashProgress, 12);
	}

	public final ConstraintLayout rootLayout;
	public long mDirtyFlags = -1;

	public CrashReportBinding(DataBindingComponent bindingComponent, View root) {
		// 13 slots are requested so that index 12, the highest in idMap, exists.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, idMap));
	}

	private CrashReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments reach the base class in its parameter order, not in slot order, so slot 10,
		// the Switch, comes fourth.
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[7], (ImageView) bindings[2], (Switch) bindings[10], (Button) bindings[5], (Button) bindings[6], (Button) bindings[11], (ProgressBar) bindings[12], (TextView) bindings[1], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[4]);


		this.rootLayout = (ConstraintLayout) bindings[0];
		// Clears the layout tag on the root once the slots are mapped.
		this.rootLayout.setTag(null);


		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// Marks everything dirty and schedules a rebind through requestRebind.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;

		return variableSet;
	}


	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}


	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			default:
				return false;
		}
	}
}

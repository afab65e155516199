/*
 * Binds the beta dialog layout, which has no bound variables: views are found once by id, handed
 * to the base class, and each rebind only resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class BetaDialogBinding extends BetaDialogBaseBinding {

	/**
	 * Maps view ids to slots in the array returned by mapBindings; slot 0 is the root, so seven
	 * ids give eight slots.
	 */
	public static final SparseIntArray idMap = new SparseIntArray();

	static {
		idMap.put(ViewIds.imageView6, 1);
		idMap.put(ViewIds.textView20, 2);
		idMap.put(ViewIds.textView23, 3);
		idMap.put(ViewIds.textView24, 4);
		idMap.put(ViewIds.textView25, 5);
		idMap.put(ViewIds.imageView7, 6);
		idMap.put(ViewIds.betaOkButton, 7);
	}

	public final ConstraintLayout rootLayout;
	public long mDirtyFlags = -1;

	public BetaDialogBinding(DataBindingComponent bindingComponent, View root) {
		// The count 8 must be at least the highest slot in idMap plus one, or the casts in the
		// private constructor would index past the array.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, idMap));
	}

	private BetaDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (Button) bindings[7], (ImageView) bindings[1], (ImageView) bindings[6], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);


		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);


		// Tagging the root with this binding lets the library's lookup methods return this
		// instance for the view later.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x1 is the only flag; once set, hasPendingBindings reports true until
			// executeBindings clears it.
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

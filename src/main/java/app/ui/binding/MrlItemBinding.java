/*
 * Binds an MRL list item layout with no variables: the title, URI and context views are found by
 * id and handed to the base class, and each rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class MrlItemBinding extends MrlItemBaseBinding {

	public static final SparseIntArray idMap = new SparseIntArray();

	static {
		// Slot numbers must match the casts in the private constructor: 1 and 2 are TextViews, 3
		// is an ImageView.
		idMap.put(ViewIds.mrl_item_title, 1);
		idMap.put(ViewIds.mrl_item_uri, 2);
		idMap.put(ViewIds.mrl_ctx, 3);
	}

	public final ConstraintLayout rootLayout;
	public long mDirtyFlags = -1;

	public MrlItemBinding(DataBindingComponent bindingComponent, View root) {
		// Four slots: index 0 for the root plus the three mapped ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, idMap));
	}

	private MrlItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);


		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);


		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// Marks the binding dirty and schedules the first rebind.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x1 is the only flag; it keeps hasPendingBindings true until executeBindings runs.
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

/*
 * Binds the external device summary layout to an ExtDeviceViewModel, wiring three buttons to its
 * browse, scan and ignore actions. setViewModel, or setVariable with id 17, stores the model, sets
 * a dirty bit and schedules a rebind; executeBindings then points three reusable listener objects
 * at the current model and attaches them. The listeners are created lazily and kept in fields, so
 * later rebinds only retarget them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;
import app.ui.screens.extdevice.ExtDeviceViewModel;

public class ExtDeviceSummaryBinding extends ExtDeviceSummaryBaseBinding {

	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		// Only the summary text needs an id; slots 1 to 3 are not in this map, so mapBindings
		// finds those buttons by their layout tags, which the constructor then clears.
		viewIdMap.put(ViewIds.ext_device_summary, 4);
	}

	public final ConstraintLayout rootLayout;
	public ExtDeviceSummaryBinding.SecondClickListener secondClickListener;
	public ExtDeviceSummaryBinding.FirstClickListener firstClickListener;
	public ExtDeviceSummaryBinding.ThirdClickListener thirdClickListener;
	public long mDirtyFlags = -1;

	public ExtDeviceSummaryBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
	}

	private ExtDeviceSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (Button) bindings[3], (Button) bindings[1], (Button) bindings[2], (TextView) bindings[4]);
		this.firstButton.setTag(null);
		this.secondButton.setTag(null);
		this.thirdButton.setTag(null);


		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);


		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x2 marks a full bind and 0x1 is set by setViewModel; executeBindings tests both
			// with the mask 0x3.
			mDirtyFlags = 0x2L;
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
		// Any other id is rejected by returning false, and the model is left unchanged.
		if (17 == variableId) {
			setViewModel((ExtDeviceViewModel) variable);
		} else {
			variableSet = false;
		}


		return variableSet;
	}

	@Override
	public void setViewModel(ExtDeviceViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(17);
		super.requestRebind();
	}


	@Override
	public void executeBindings() {
		// Flags are read and reset under the lock, so a setViewModel arriving during binding sets
		// a fresh bit and triggers another pass.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}


		ExtDeviceViewModel viewModel = this.viewModel;
		ExtDeviceSummaryBinding.SecondClickListener secondListener = null;
		ExtDeviceSummaryBinding.FirstClickListener firstListener = null;
		ExtDeviceSummaryBinding.ThirdClickListener thirdListener = null;

		if ((dirtyFlags & 0x3L) != 0) {

			// With a null model all three listeners stay null, so the buttons below lose their
			// click listeners.
			if (viewModel != null) {
				secondListener = this.secondClickListener;
				if (secondListener == null) {
					secondListener = new ExtDeviceSummaryBinding.SecondClickListener();
					this.secondClickListener = secondListener;
				}
				secondListener.viewModel = viewModel;
			}

			if (viewModel != null) {
				firstListener = this.firstClickListener;
				if (firstListener == null) {
					firstListener = new ExtDeviceSummaryBinding.FirstClickListener();
					this.firstClickListener = firstListener;
				}
				firstListener.viewModel = viewModel;
			}

			if (viewModel != null) {
				thirdListener = this.thirdClickListener;
				if (thirdListener == null) {
					thirdListener = new ExtDeviceSummaryBinding.ThirdClickListener();
					thirdClickListener = thirdListener;
				}
				thirdListener.viewModel = viewModel;
			}
		}
		// Example: setViewModel(vm) sets 0x1, and 0x1 & 0x3 is non-zero, so the buttons get
		// listeners that call vm.
		if ((dirtyFlags & 0x3L) != 0) {
			this.firstButton.setOnClickListener(firstListener);
			this.secondButton.setOnClickListener(secondListener);
			this.thirdButton.setOnClickListener(thirdListener);
		}
	}


	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			default:
				return false;
		}
	}

	/**
	 * Forwards clicks to onScanClick. Its viewModel is always set before it is attached, so the
	 * field is non-null by then.
	 */
	public static class SecondClickListener implements View.OnClickListener {


		public ExtDeviceViewModel viewModel;


		@Override
		public void onClick(View arg0) {
			this.viewModel.onScanClick(arg0);
		}
	}

	/**
	 * Forwards clicks to onBrowseClick on the model assigned in executeBindings.
	 */
	public static class FirstClickListener implements View.OnClickListener {


		public ExtDeviceViewModel viewModel;


		@Override
		public void onClick(View arg0) {
			this.viewModel.onBrowseClick(arg0);
		}
	}

	/**
	 * Forwards clicks to onIgnoreClick on the model assigned in executeBindings.
	 */
	public static class ThirdClickListener implements View.OnClickListener {


		public ExtDeviceViewModel viewModel;


		@Override
		public void onClick(View arg0) {
			this.viewModel.onIgnoreClick(arg0);
		}
	}
}

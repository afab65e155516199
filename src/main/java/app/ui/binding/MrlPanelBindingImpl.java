/*
 * Keeps the MRL edit field in two-way sync with viewModel.mrlText. setViewModel stores the model
 * and schedules a rebind; executeBindings then re-registers an observer on mrlText, copies its
 * value into the EditText, and on a full bind attaches a text watcher whose inverse listener
 * writes typed text back. When mrlText changes, onFieldChange marks it dirty so the next rebind
 * refreshes the field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import app.resources.ViewIds;
import app.ui.viewmodel.MrlViewModel;

public class MrlPanelBindingImpl extends MrlPanelBinding {

	public static final SparseIntArray idMap = new SparseIntArray();

	static {
		idMap.put(ViewIds.mrl_root, 2);
		idMap.put(ViewIds.mrlbar, 3);
		idMap.put(ViewIds.mrl_edit, 4);
		idMap.put(ViewIds.play, 5);
		idMap.put(ViewIds.mrl_list, 6);
	}

	/**
	 * Slots 0 and 1 are not in idMap; they are found by their layout tags, which the constructor
	 * clears.
	 */
	public final NestedScrollView rootScroll;
	public final EditText mrlEdit;
	// writes the edited text back into viewModel.mrlText
	public InverseBindingListener inputListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String newval = TextViewBindingAdapter.getTextString(mrlEdit);

			MrlViewModel vm = viewModel;
			if (vm != null) {
				ObservableField<String> mrlText = vm.mrlText;
				if (mrlText != null) {
					mrlText.set(newval);
				}
			}
		}
	};
	public long mDirtyFlags = -1;

	public MrlPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, idMap));
	}

	private MrlPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 passed as localFieldCount reserves the single observer slot used by
		// updateRegistration(0, ...).
		super(bindingComponent, root, 1, (TextInputLayout) bindings[4], (RecyclerView) bindings[6], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3], (ImageView) bindings[5]);


		this.rootScroll = (NestedScrollView) bindings[0];
		this.rootScroll.setTag(null);


		this.mrlEdit = (EditText) bindings[1];
		this.mrlEdit.setTag(null);


		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bits: 0x1 for an mrlText value change, 0x2 for a replaced view model, 0x4 for a full
			// bind; only 0x4 also installs the text watcher.
			mDirtyFlags = 0x4L;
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
		if (54 == variableId) {
			setViewModel((MrlViewModel) variable);
		} else {
			variableSet = false;
		}


		return variableSet;
	}

	@Override
	public void setViewModel(MrlViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(54);
		super.requestRebind();
	}


	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}


		MrlViewModel viewModel = this.viewModel;
		ObservableField<String> viewModelMrlText = null;
		String viewModelMrlTextG = null;

		if ((dirtyFlags & 0x7L) != 0) {

			if (viewModel != null) {
				// read viewModel.mrlText
				viewModelMrlText = viewModel.mrlText;
			}
			// Registering a null field drops the observer on a previous model's mrlText, so
			// changes in an old model no longer mark this binding dirty.
			updateRegistration(0, viewModelMrlText);


			if (viewModelMrlText != null) {
				// read the value of viewModel.mrlText
				viewModelMrlTextG = viewModelMrlText.get();
			}
		}
		if ((dirtyFlags & 0x7L) != 0) {

			TextViewBindingAdapter.setText(this.mrlEdit, viewModelMrlTextG);
		}
		// Example: invalidateAll sets 0x4, so the first pass both sets the text and installs the
		// watcher; a later setViewModel sets only 0x2, which updates the text but keeps the
		// existing watcher.
		if ((dirtyFlags & 0x4L) != 0) {

			TextViewBindingAdapter.setTextWatcher(this.mrlEdit,
					null,
					null,
					null,
					inputListener);
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeViewModelMrlText((ObservableField<String>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelMrlText(ObservableField<String> viewModelMrlText, int fieldId) {
		// field id 0 means the whole observable changed
		if (fieldId == 0) {
			synchronized (this) {
				// Sets only the text bit, which is inside the 0x7 mask, so the next pass refreshes
				// the field without reinstalling the watcher.
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
}

/*
 * Drives the playlist dialog from two variables: name fills the title and name texts, and
 * showEmpty switches between showing those texts with an enabled create button and showing the
 * progress bar. Each setter sets its own dirty bit and schedules a rebind; executeBindings then
 * recomputes only the views whose bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import app.resources.ViewIds;

public class PlaylistDialogBindingImpl extends PlaylistDialogBinding {

	public static final SparseIntArray idMap = new SparseIntArray();

	static {
		// Slots 5 to 10 are found by id; slots 0 to 4 are absent here and found through their
		// layout tags, which the constructor clears.
		idMap.put(ViewIds.textView8, 5);
		idMap.put(ViewIds.dialog_list_container, 6);
		idMap.put(android.R.id.list, 7);
		idMap.put(android.R.id.empty, 8);
		idMap.put(ViewIds.textView9, 9);
		idMap.put(ViewIds.dialog_playlist_name, 10);
	}

	public final NestedScrollView scrollView;
	public long mDirtyFlags = -1;

	public PlaylistDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, idMap));
	}

	private PlaylistDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The base constructor stores slot 1 as titleText and slot 3 as nameText. Those views, the
		// button, the progress bar and the root get their tags cleared below.
		super(bindingComponent,
				root,
				0,
				(FrameLayout) bindings[6],
				(TextInputLayout) bindings[10],
				(Button) bindings[4],
				(TextView) bindings[8],
				(RecyclerView) bindings[7],
				(TextView) bindings[1],
				(TextView) bindings[3],
				(ProgressBar) bindings[2],
				(TextView) bindings[5],
				(TextView) bindings[9]);

		this.createButton.setTag(null);


		this.scrollView = (NestedScrollView) bindings[0];
		this.scrollView.setTag(null);


		this.titleText.setTag(null);
		this.nameText.setTag(null);
		this.progressBar.setTag(null);


		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bits: 0x1 for name, 0x2 for showEmpty, 0x4 for a full bind; the masks in
			// executeBindings combine them, so 0x5 means name or a full bind.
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
		// Ids 15 and 24 match those passed to notifyPropertyChanged in the setters; any other id
		// returns false.
		if (15 == variableId) {
			setName((String) variable);
		} else if (24 == variableId) {
			setShowEmpty((Boolean) variable);
		} else {
			variableSet = false;
		}


		return variableSet;
	}

	@Override
	public void setName(String name) {

		this.name = name;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(15);
		super.requestRebind();
	}

	@Override
	public void setShowEmpty(Boolean showEmpty) {

		this.showEmpty = showEmpty;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(24);
		super.requestRebind();
	}


	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}


		String name = this.name;
		boolean createEnabled = false;

		Boolean showEmpty = this.showEmpty;
		boolean showEmptyBoolean = false;
		boolean notEmpty = false;

		int textVisibility = 0;
		int progressBarVisibility = 0;

		if ((dirtyFlags & 0x6L) != 0) {

			// safeUnbox turns a null showEmpty into false, so a dialog with no value set shows the
			// texts and hides the progress bar.
			showEmptyBoolean = ViewDataBinding.safeUnbox(showEmpty);
			if ((dirtyFlags & 0x6L) != 0) {
				if (showEmptyBoolean) {
					dirtyFlags |= 0x10L | 0x40L;
				} else {
					dirtyFlags |= 0x8L | 0x20L;
				}
			}
			// 8 is View.GONE and 0 is View.VISIBLE.
			if (showEmptyBoolean) {
				textVisibility = 8;
			} else {
				textVisibility = 0;
			}
			notEmpty = !showEmptyBoolean;
			// The progress bar starts at 0, visible, and is hidden only when the list is not
			// empty, the opposite of the texts.
			if (!showEmptyBoolean) {
				progressBarVisibility = 8;
			}
			// the create button is enabled while the list is not empty
			createEnabled = ViewDataBinding.safeUnbox(notEmpty);
		}

		// Example: setShowEmpty(true) sets 0x2, and 0x2 & 0x6 is non-zero, so both texts become
		// GONE, the progress bar stays VISIBLE and the create button is disabled; 0x2 & 0x5 is
		// zero, so the texts keep their content.
		if ((dirtyFlags & 0x6L) != 0) {
			this.createButton.setEnabled(createEnabled);
			this.titleText.setVisibility(textVisibility);
			this.nameText.setVisibility(textVisibility);
			this.progressBar.setVisibility(progressBarVisibility);
		}
		// Both views receive the same name, and a null name is passed to the adapter as it is.
		if ((dirtyFlags & 0x5L) != 0) {
			TextViewBindingAdapter.setText(this.titleText, name);
			TextViewBindingAdapter.setText(this.nameText, name);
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

/*
 * Declares the MRL panel binding: it keeps the input layout, list and play button from the
 * constructor and leaves setViewModel to a subclass, while inflate builds the mrl_panel layout
 * through the library and casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import app.resources.Layout;
import app.ui.viewmodel.MrlViewModel;

public abstract class MrlPanelBinding extends ViewDataBinding {
	public final TextInputLayout mrlInputLayout;
	public final RecyclerView mrlList;
	public final ImageView playButton;
	/**
	 * Not assigned in this class; only a subclass setter writes it.
	 */
	public MrlViewModel viewModel;

	/**
	 * mrlRoot and mrlbar are accepted but not stored, so they cannot be reached through this
	 * binding.
	 */
	public MrlPanelBinding(Object bindingComponent, View root, int localFieldCount, TextInputLayout mrlEdit, RecyclerView mrlList, ConstraintLayout mrlRoot, ConstraintLayout mrlbar, ImageView play) {
		super(bindingComponent, root, localFieldCount);
		this.mrlInputLayout = mrlEdit;
		this.mrlList = mrlList;
		this.playButton = play;
	}

	public static MrlPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
		return (MrlPanelBinding) ViewDataBinding.inflateInternal(inflater, Layout.mrl_panel, root, attachToRoot, bindingComponent);
	}

	public abstract void setViewModel(MrlViewModel viewModel);
}

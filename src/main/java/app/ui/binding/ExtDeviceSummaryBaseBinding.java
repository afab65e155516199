/*
 * Declares the views of the external device summary dialog and a slot for its view model, and
 * leaves the binding logic to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.screens.extdevice.ExtDeviceViewModel;

/**
 * Base for the external device dialog binding: the summary text, the three choice buttons and the
 * view model their clicks go to.
 */
public abstract class ExtDeviceSummaryBaseBinding extends ViewDataBinding {
	public final Button firstButton;
	public final Button secondButton;
	public final Button thirdButton;
	public final TextView extDeviceSummary;
	/**
	 * This field is public and not final. This class never assigns it, so it stays null until
	 * something else sets it.
	 */
	public ExtDeviceViewModel viewModel;

	public ExtDeviceSummaryBaseBinding(Object bindingComponent, View root, int localFieldCount, Button firstButton, Button secondButton, Button thirdButton, TextView extDeviceSummary) {
		super(bindingComponent, root, localFieldCount);
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
		this.extDeviceSummary = extDeviceSummary;
	}

	/**
	 * Implemented by the subclass that binds the layout.
	 */
	public abstract void setViewModel(ExtDeviceViewModel viewModel);
}

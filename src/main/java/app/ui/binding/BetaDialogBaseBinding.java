/*
 * Abstract data-binding base for a dialog layout: a subclass passes the root view and its child
 * views up, and callers reach the OK button through the public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the beta dialog binding. Of the views passed in, only the OK button is kept in a field.
 */
public abstract class BetaDialogBaseBinding extends ViewDataBinding {
	public final Button betaOkButton;
	public BetaDialogBaseBinding(Object bindingComponent, View root, int localFieldCount, Button betaOkButton, ImageView imageView6, ImageView imageView7, TextView textView20, TextView textView23, TextView textView24, TextView textView25) {
		// The binding component, root and local field count go to ViewDataBinding, which runs the
		// rebind cycle.
		super(bindingComponent, root, localFieldCount);
		this.betaOkButton = betaOkButton;
	}
}

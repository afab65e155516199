/*
 * Declares the abstract binding base for a recent stream row. It stores the context menu icon, the
 * title and the location text views as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a row of the recent streams: title, location and the context menu icon.
 */
public abstract class MrlItemBaseBinding extends ViewDataBinding {
	public final ImageView mrlCtx;
	public final TextView mrlItemTitle;
	public final TextView mrlItemUri;

	/**
	 * Views are stored by position, in the order icon, title, location.
	 */
	public MrlItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView mrlCtx, TextView mrlItemTitle, TextView mrlItemUri) {
		super(bindingComponent, root, localFieldCount);
		this.mrlCtx = mrlCtx;
		this.mrlItemTitle = mrlItemTitle;
		this.mrlItemUri = mrlItemUri;
	}
}

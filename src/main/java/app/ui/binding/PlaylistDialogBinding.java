/*
 * Declares the playlist dialog binding: the constructor keeps seven views, the name and showEmpty
 * variables are plain fields written by subclass setters, and inflate builds the dialog_playlist
 * layout through the library and casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import app.resources.Layout;

public abstract class PlaylistDialogBinding extends ViewDataBinding {
	public final Button createButton;
	public final TextView emptyView;
	public final RecyclerView list;
	public final TextInputLayout nameLayout;
	public final ProgressBar progressBar;
	public final TextView titleText;
	/**
	 * Written by setName in the implementation, which shows it in both titleText and nameText.
	 */
	public String name;
	public final TextView nameText;
	/**
	 * A boxed Boolean, so it may be null; the implementation unboxes null as false.
	 */
	public Boolean showEmpty;

	/**
	 * The dialogListContainer, textView8 and textView9 arguments are not kept.
	 */
	public PlaylistDialogBinding(Object bindingComponent,
	                             View root,
	                             int localFieldCount,
	                             FrameLayout dialogListContainer,
	                             TextInputLayout dialogPlaylistName,
	                             Button createButton,
	                             TextView emptyView,
	                             RecyclerView list,
	                             TextView titleText,
	                             TextView nameText,
	                             ProgressBar progressBar,
	                             TextView textView8,
	                             TextView textView9) {

		super(bindingComponent, root, localFieldCount);
		this.nameLayout = dialogPlaylistName;
		this.createButton = createButton;
		this.emptyView = emptyView;
		this.list = list;
		this.titleText = titleText;
		this.nameText = nameText;
		this.progressBar = progressBar;
	}

	/**
	 * The cast fails with a ClassCastException if the inflated layout is not bound by a subclass
	 * of this type.
	 */
	public static PlaylistDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
		return (PlaylistDialogBinding) ViewDataBinding.inflateInternal(inflater, Layout.dialog_playlist, root, attachToRoot, bindingComponent);
	}

	/**
	 * Both setters are implemented in PlaylistDialogBindingImpl, where each marks a dirty bit and
	 * schedules a rebind.
	 */
	public abstract void setName(String name);
	public abstract void setShowEmpty(Boolean showEmpty);
}

/*
 * Declares the binding for a simple media row: the constructor keeps the icon, title and subtitle
 * views, and three abstract setters pass in the click handler, position and media for a subclass
 * to bind. inflate builds the simple_item layout through the library with the default
 * DataBindingComponent and casts the result to this type.
 */
package app.ui.binding;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.Layout;
import app.ui.screens.browser.MediaItemClickHandler;

import org.videolan.medialibrary.media.MediaLibraryItem;

public abstract class SimpleItemBinding extends ViewDataBinding {
	public final ImageView iconView;
	public MediaLibraryItem media;
	public int position;
	public final TextView subtitleView;
	public final TextView titleView;
	/**
	 * Has no setter here, unlike media, position and viewModel, so only direct assignment changes
	 * it.
	 */
	public BitmapDrawable thumbnail;
	public MediaItemClickHandler viewModel;

	public SimpleItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView title, TextView subtitle) {
		super(bindingComponent, root, localFieldCount);
		this.iconView = icon;
		this.titleView = title;
		this.subtitleView = subtitle;
	}

	public static SimpleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
		return (SimpleItemBinding) ViewDataBinding.inflateInternal(inflater, Layout.simple_item, root, attachToRoot, bindingComponent);
	}

	public abstract void setViewModel(MediaItemClickHandler viewModel);
	public abstract void setPosition(int position);
	public abstract void setMedia(MediaLibraryItem media);
}

/*
 * Holds the views of one audio browser card and declares the setters through which a subclass
 * receives the card's data. The constructor keeps references to seven views, while the variables
 * sit in public fields that this class never assigns itself. inflate asks the library to build the
 * card layout and casts the result to this type, so callers work only with this base and its
 * abstract setters.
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

import com.google.android.material.card.MaterialCardView;

import org.videolan.medialibrary.media.MediaLibraryItem;

import app.resources.Layout;
import app.gui.audio.AudioBrowserAdapter;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.FadableImageView;

/**
 * Base binding for an audio browser card. Thumbnail, view model, position, media and scale type
 * come in through abstract setters, while backgroundColor is a plain field.
 */
public abstract class AudioBrowserCardItemBinding extends ViewDataBinding {
	public final MaterialCardView cardView;
	public final FadableImageView coverImage;
	public final ImageView iconView;
	public final FadableImageView backgroundImage;
	public final ImageView overlay;
	public final TextView titleView;
	public MediaLibraryItem media;
	public int position;
	public final TextView subtitleView;
	/**
	 * Unlike the other variables it has no abstract setter, so it changes only by direct
	 * assignment.
	 */
	public int backgroundColor;
	public BitmapDrawable thumbnail;
	public AudioBrowserAdapter.CardViewModel viewModel;
	public ImageView.ScaleType scaleType;


	/**
	 * The card itself comes in as cardView. The selected view is accepted
	 * but not stored.
	 */
	public AudioBrowserCardItemBinding(Object bindingComponent,
	                                   View root,
	                                   int localFieldCount,

	                                   MaterialCardView cardView,
	                                   FadableImageView coverImg,
	                                   ImageView iconImage,
	                                   FadableImageView backgroundImage,
	                                   ImageView overlay,
	                                   TextView cardTitle,
	                                   TextView cardSubtitle,
	                                   View selected) {

		super(bindingComponent, root, localFieldCount);
		this.cardView = cardView;
		this.coverImage = coverImg;
		this.iconView = iconImage;
		this.backgroundImage = backgroundImage;
		this.overlay = overlay;
		this.titleView = cardTitle;
		this.subtitleView = cardSubtitle;
	}

	/**
	 * Looks up the library's default DataBindingComponent and lets inflateInternal build the card
	 * layout; the cast fails with a ClassCastException if that layout is not bound by a subclass
	 * of this type.
	 */
	public static AudioBrowserCardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
		return (AudioBrowserCardItemBinding) ViewDataBinding.inflateInternal(inflater, Layout.audio_browser_card_item, root, attachToRoot, bindingComponent);
	}

	/**
	 * None of these setters has a body here, so storing each value and scheduling a rebind are
	 * left wholly to the subclass.
	 */
	public abstract void setThumbnail(BitmapDrawable thumbnail);
	public abstract void setViewModel(AudioBrowserAdapter.CardViewModel viewModel);
	public abstract void setPosition(int position);
	public abstract void setMedia(MediaLibraryItem media);
	public abstract void setScaleType(ImageView.ScaleType scaleType);
}

/*
 * Holds typed references to the views of the audio browser row layout and to the variables bound
 * into it: the media item, its position, a callback, a drawable and a view type. The setters are
 * abstract, so a concrete subclass decides how a new value reaches the views. Callers get an
 * instance from inflate, which inflates the layout through the data binding library and casts the
 * result to this type. The constructor only stores the view references it is given, so each final
 * view field is set once and never changes.
 */
package app.ui.binding;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.videolan.medialibrary.media.MediaLibraryItem;

import app.resources.Layout;
import app.gui.audio.AudioBrowserAdapter.AudioBrowserCallback;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.FadableImageView;

public abstract class AudioBrowserItemBinding extends ViewDataBinding {
    /**
     * These are binding variables, not views; the constructor leaves them unset, so they hold null
     * or 0 until something assigns them.
     */
    public AudioBrowserCallback callback;
    public final FadableImageView cover;
    public final ImageView icon;
    public MediaLibraryItem item;
    public final ImageView mediaIcon;
    public int position;
    public final ImageView thumbnail;
    public final TextView title;
    public BitmapDrawable drawable;
    public final TextView subtitle;
    public int viewType;

    public abstract void setCallback(AudioBrowserCallback callback);

    public abstract void setDrawable(BitmapDrawable drawable);

    public abstract void setItem(MediaLibraryItem item);

    public abstract void setPosition(int position);

    public AudioBrowserItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, ImageView mediaIcon, FadableImageView cover, ImageView thumbnail, TextView title, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.mediaIcon = mediaIcon;
        this.cover = cover;
        this.thumbnail = thumbnail;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Inflates audio_browser_item with the default binding component. When attachToParent is true the root is
     * attached to parent.
     */
    public static AudioBrowserItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast holds only while audio_browser_item is bound to a subtype of this class. The
        // default component comes from DataBindingUtil, so a component set there applies to every
        // row inflated here.
        return (AudioBrowserItemBinding) ViewDataBinding.inflateInternal(inflater, Layout.audio_browser_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}

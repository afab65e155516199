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

/**
 * Abstract binding for one audio browser row. Concrete subclasses implement the four setters and
 * bind the views.
 */
public abstract class AudioBrowserItemBinding extends ViewDataBinding {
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
    /**
     * viewType has no abstract setter, so subclasses assign it directly.
     */
    public int viewType;

    public abstract void setCallback(AudioBrowserCallback audioBrowserCallback);

    public abstract void setDrawable(BitmapDrawable bitmapDrawable);

    public abstract void setItem(MediaLibraryItem mediaLibraryItem);

    public abstract void setPosition(int i);

    /**
     * Argument order fixes which view lands in which field. Swapping two ImageView arguments would
     * still compile but bind the wrong views.
     */
    public AudioBrowserItemBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, FadableImageView fadableImageView, ImageView imageView3, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.icon = imageView;
        this.mediaIcon = imageView2;
        this.cover = fadableImageView;
        this.thumbnail = imageView3;
        this.title = textView;
        this.subtitle = textView2;
    }

    /**
     * Inflates audio_browser_item with the default binding component. When z is true the root is
     * attached to viewGroup.
     */
    public static AudioBrowserItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (AudioBrowserItemBinding) ViewDataBinding.inflateInternal(layoutInflater, Layout.audio_browser_item, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}

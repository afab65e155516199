/*
 * Declares the three row views and the five variables that a misato_item row binds, plus an
 * inflate helper that builds the row through the library's default binding component. Subclasses
 * supply setHandler, setImageUri and setItem, while backgroundColor and placeholder have no
 * abstract setters here.
 */
package app.misato.databinding;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.videolan.moviepedia.ui.MediaScrapingActivity;

import app.modules.misato.R;
import app.modules.misato.data.model.MediaItem;

/**
 * Base binding for one misato_item row. It holds the variables the generated subclass reads in
 * executeBindings.
 */
public abstract class MisatoItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView subtitleText;

    /**
     * Read both when the row binds its texts and when a click listener saves the item's metadata.
     */
    public MediaItem item;

    /**
     * Read at click time; a null handler makes a row click do nothing.
     */
    public MediaScrapingActivity.Handler handler;

    public Uri imageUri;

    /**
     * Defaults to 0, so until it is set the row background is built from color value 0.
     */
    public int backgroundColor;

    public BitmapDrawable placeholder;

    public MisatoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView thumbnail, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.thumbnail = thumbnail;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static MisatoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates R.layout.misato_item and returns the binding created for it
        // with the default component; with attachToRoot false, the row is not added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.misato_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setHandler(@Nullable MediaScrapingActivity.Handler handler);

    public abstract void setImageUri(@Nullable Uri imageUri);

    public abstract void setItem(@Nullable MediaItem item);

}

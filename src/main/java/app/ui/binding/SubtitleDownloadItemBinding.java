/*
 * Holds the thumbnail, title, subtitle and progress bar of a subtitle download row, along with the
 * SubtitleDownloadItem bound to it; setItem is abstract. inflate builds the row through the data
 * binding library with the default component and casts it to this type. The constructor only
 * stores the four view references it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.Layout;
import app.gui.subtitles.SubtitleDownloadItem;

public abstract class SubtitleDownloadItemBinding extends ViewDataBinding {
    /**
     * The constructor does not assign this field, so it is null until an item is set.
     */
    public SubtitleDownloadItem item;
    public final ImageView thumbnail;
    public final ProgressBar progress;
    public final TextView title;
    public final TextView subtitle;

    public abstract void setItem(SubtitleDownloadItem subtitleDownloadItem);

    public SubtitleDownloadItemBinding(Object bindingComponent, View view, int localFieldCount, Barrier barrier, ImageView thumbnailView, TextView titleView, ProgressBar progressBar, TextView subtitleView) {
        super(bindingComponent, view, localFieldCount);
        this.thumbnail = thumbnailView;
        this.title = titleView;
        this.progress = progressBar;
        this.subtitle = subtitleView;
    }

    /**
     * Uses the default binding component. When attachToRoot is true the root is attached to
     * viewGroup.
     */
    public static SubtitleDownloadItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // The cast holds only while subtitle_download_item is bound to a subtype of this class.
        return (SubtitleDownloadItemBinding) ViewDataBinding.inflateInternal(layoutInflater, Layout.subtitle_download_item, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

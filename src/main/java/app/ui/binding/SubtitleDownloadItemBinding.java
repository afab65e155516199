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

/**
 * Abstract binding for one subtitle download row. Subclasses implement setItem and decide which
 * views it updates.
 */
public abstract class SubtitleDownloadItemBinding extends ViewDataBinding {
    public SubtitleDownloadItem item;
    public final ImageView thumbnail;
    public final ProgressBar progress;
    public final TextView title;
    public final TextView subtitle;

    public abstract void setItem(SubtitleDownloadItem subtitleDownloadItem);

    /**
     * The barrier is a layout guide with no data to bind, so no field keeps it.
     */
    public SubtitleDownloadItemBinding(Object obj, View view, int i, Barrier barrier, ImageView imageView, TextView textView, ProgressBar progressBar, TextView textView2) {
        super(obj, view, i);
        this.thumbnail = imageView;
        this.title = textView;
        this.progress = progressBar;
        this.subtitle = textView2;
    }

    /**
     * Uses the default binding component. When z is true the root is attached to viewGroup.
     */
    public static SubtitleDownloadItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (SubtitleDownloadItemBinding) ViewDataBinding.inflateInternal(layoutInflater, Layout.subtitle_download_item, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Declares the bound row for one video track. It exposes the icon, root layout and title views,
 * and it holds the libVLC track description and a selected flag as bindable variables. Its inflate
 * call creates the concrete binding for Layout.video_track_item through the data binding library
 * with the default component. A subclass implements the two setters and turns the variables into
 * view updates.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import org.videolan.libvlc.MediaPlayer;

import app.resources.Layout;

public abstract class VideoTrackItemBinding extends ViewDataBinding {
    public MediaPlayer.TrackDescription track;
    /**
     * Boxed, so null is allowed; the subclass treats null as false when binding.
     */
    public Boolean selected;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;

    public VideoTrackItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView iconView, ConstraintLayout rootLayout, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    public static VideoTrackItemBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        return (VideoTrackItemBinding) ViewDataBinding.inflateInternal(inflater, Layout.video_track_item, root, attachToRoot, bindingComponent);
    }

         public abstract void setTrack(MediaPlayer.TrackDescription track);
         public abstract void setSelected(Boolean selected);
}

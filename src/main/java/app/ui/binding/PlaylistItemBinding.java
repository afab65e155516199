/*
 * Declares the abstract binding base for a playlist row. It holds six final views fixed by the
 * constructor and five public value fields that a subclass fills through the abstract setters. A
 * view is refreshed only when a setter marks its bit, so writing a field directly leaves the view
 * stale until another change or a full invalidate covers it.
 */
package app.ui.binding;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.videolan.medialibrary.interfaces.media.MediaWrapper;

import app.ui.components.playlist.PlaylistAdapter;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.MiniVisualizer;

/**
 * View references and bound values for a playlist row. The views are fixed at construction.
 * Each value field pairs with an abstract setter, and the subclass uses that setter to mark the
 * field's dirty bit.
 */
public abstract class PlaylistItemBinding extends ViewDataBinding {

  public ImageView.ScaleType scaleType;

  /**
   * Drives both click targets in the subclass, and clicks are dropped while it is null.
   */
  public PlaylistAdapter.MediaViewHolder viewHolder;

  public String title;

  /**
   * When set, this drawable is applied after the media's image load in the same pass and replaces
   * it.
   */
  public BitmapDrawable coverArt;

  public MediaWrapper media;

  /**
   * The argument order must match the slots the subclass reads from its mapped bindings array.
   */
  public PlaylistItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
      , final TextView titleView, final TextView artistView, final ImageView coverView,
      final ImageButton playButton, final MiniVisualizer visualizer, final View background) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.artistView = artistView;
    this.coverView = coverView;
    this.playButton = playButton;
    this.visualizer = visualizer;
    this.background = background;
  }

  /**
   * In the subclass, each setter stores its value, ORs its dirty bit, notifies its property id and
   * requests a rebind.
   */
  public abstract void setScaleType(ImageView.ScaleType bean);

  public abstract void setViewHolder(PlaylistAdapter.MediaViewHolder bean);

  public abstract void setTitle(String bean);

  public abstract void setCoverArt(BitmapDrawable bean);

  public final TextView titleView;

  public abstract void setMedia(MediaWrapper bean);

  public final TextView artistView;

  public final ImageView coverView;

  public final ImageButton playButton;

  public final MiniVisualizer visualizer;

  public final View background;
}

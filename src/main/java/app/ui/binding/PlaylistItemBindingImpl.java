/*
 * Implements the playlist row binding. Each setter stores a value, sets its dirty bit, notifies
 * the property id and requests a rebind, and executeBindings later copies and clears the flags and
 * writes only the views whose masks match. The title sets text and visibility, media supplies the
 * artist line and the cover load, and scale type and cover art act on the cover view. Background
 * clicks go through a BindingClickListener back to onClick, while the play button uses one reused
 * PlayClickListener pointed at the current holder.
 */
package app.ui.binding;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.videolan.medialibrary.interfaces.media.MediaWrapper;

import app.BindingAdapters;
import app.resources.ViewIds;
import app.gui.helpers.ImageLoader;
import app.ui.components.playlist.PlaylistAdapter;
import app.ui.generated.callback.BindingClickListener;
import kotlin.jvm.internal.Intrinsics;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.MiniVisualizer;

/**
 * Binds a playlist row: the title and its visibility, an artist line taken from the media
 * title, the cover image and its scale type, and the background and play button click targets.
 */
public class PlaylistItemBindingImpl extends PlaylistItemBinding implements BindingClickListener.ItemClickCallback {

  /**
   * Static and built once for all rows; slots not listed here must be filled from binding tags in
   * the layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The playing view is found by its id and put in slot 6, the visualizer argument.
    sViewsWithIds.put(ViewIds.playing, 6);
  }

  /**
   * Created once in the constructor and set on the background only during a full rebind with bit
   * 0x20.
   */
  public final View.OnClickListener clickListener;
  // views
  public final ConstraintLayout root;
  /**
   * Reused on every rebind; only its holder is swapped.
   */
  public PlaylistItemBindingImpl.PlayClickListener listener;
  // dirty flag: 0x1 title, 0x2 coverArt, 0x4 viewHolder, 0x8 media, 0x10 scaleType, 0x20 rebind everything
  public long dirtyFlags = -1;

  public PlaylistItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    // Seven slots: 0 root, 1 background, 2 cover, 3 artist, 4 title, 5 play button, 6 visualizer.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private PlaylistItemBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The casts assume the layout's view types, and a slot that holds another type throws
    // ClassCastException here.
    super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3], (ImageView) bindings[2]
        , (ImageButton) bindings[5], (MiniVisualizer) bindings[6], (View) bindings[1]);
    this.artistView.setTag(null);
    this.background.setTag(null);
    this.coverView.setTag(null);
    this.playButton.setTag(null);
    // The root layout is kept in its own field because the base class has no slot for it.
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.titleView.setTag(null);
    // Registers this binding on the root view so it can be looked up from the view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Background clicks arrive at onClick with id 1.
    clickListener = new BindingClickListener(this, 1);
    // Sets 0x20 and requests a pass, so every view is written once with whatever values are set by
    // then.
    invalidateAll();
  }

  @Override
  public void setScaleType(final ImageView.ScaleType scaleType) {
    this.scaleType = scaleType;
    synchronized (this) {
      // The OR keeps earlier pending bits, and 0x10 matches mask 0x30, the scale type write.
      dirtyFlags |= 0x10;
    }
    // 38 is the same id that setVariable routes to this setter.
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  public void setViewHolder(final PlaylistAdapter.MediaViewHolder viewHolder) {
    this.viewHolder = viewHolder;
    synchronized (this) {
      // 0x4 matches mask 0x24, which rebuilds the play button listener.
      dirtyFlags |= 0x4;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setTitle(final String title) {
    this.title = title;
    synchronized (this) {
      // 0x1 matches mask 0x21, so the title text and its visibility are rewritten.
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public void setCoverArt(final BitmapDrawable coverArt) {
    this.coverArt = coverArt;
    synchronized (this) {
      // 0x2 matches mask 0x22, so the cover drawable is replaced on the next pass.
      dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setMedia(final MediaWrapper media) {
    this.media = media;
    synchronized (this) {
      // 0x8 matches mask 0x28, so the artist line and the cover load are redone.
      dirtyFlags |= 0x8;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public final void onClick(final int viewHolderPosition, final View v) {
    // catch possible null
    final MediaWrapper media = this.media;
    // Both fields are read once into locals, so the check and the use see the same values.
    final PlaylistAdapter.MediaViewHolder viewHolder = this.viewHolder;
    // Clicks are ignored until a holder is set. After that media must be non-null, or
    // checkParameterIsNotNull throws.
    if ((viewHolder != null)) {
      Intrinsics.checkParameterIsNotNull(v, "v");
      Intrinsics.checkParameterIsNotNull(media, "media");
      // play the clicked entry at the holder's position
      int layoutPosition = viewHolder.getLayoutPosition();
      // getLayoutPosition gives the row's current position; a row shown fourth passes 3 to
      // playItem together with this row's media.
      viewHolder.adapter.player.playItem(layoutPosition, media);
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter that runs during this pass marks a new
    // pass and its change is not lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Every value is read into a local once, so the whole pass uses one snapshot.
    String title2 = title;
    BitmapDrawable coverArt2 = coverArt;
    PlaylistAdapter.MediaViewHolder viewHolder2 = viewHolder;
    MediaWrapper media2 = media;
    ImageView.ScaleType scaleType2 = scaleType;
    int titleVisibility;
    // Mask 0x21 covers a title change or a full rebind. A null or empty title hides the title view
    // with GONE, so no blank line is left.
    if ((dirtyFlags & 0x21) != 0) {
      boolean titleEmpty = TextUtils.isEmpty(title2);
      if ((dirtyFlags & 0x21) != 0) {
        dirtyFlags |= titleEmpty ? 0x80L : 0x40L;
      }
      // For example, a title of "" gives GONE and "Intro" gives VISIBLE.
      if (titleEmpty) {
        titleVisibility = View.GONE;
      } else {
        titleVisibility = View.VISIBLE;
      }
    } else {
      // This value is never applied, because titleView is written only under mask 0x21.
      titleVisibility = 0;
    }
    PlaylistItemBindingImpl.PlayClickListener playClickListener;
    // Mask 0x24 covers a holder change or a full rebind. With no holder the play button gets a
    // null listener, which removes any earlier one.
    if ((dirtyFlags & 0x24) != 0 && viewHolder2 != null) {
      playClickListener = listener;
      if (playClickListener == null) {
        playClickListener = new PlaylistItemBindingImpl.PlayClickListener();
        listener = playClickListener;
      }
      // The single listener object is pointed at the new holder, so any reference already held to
      // it now calls that holder.
      playClickListener.value = viewHolder2;
    } else {
      playClickListener = null;
    }
    // read media.title
    String mediaTitle = (dirtyFlags & 0x28) != 0 && media2 != null ? media2.getTitle() : null;
    if ((0x21 & dirtyFlags) != 0) {
      TextViewBindingAdapter.setText(this.titleView, title2);
      this.titleView.setVisibility(titleVisibility);
    }
    // Mask 0x28 covers a media change or a full rebind. A null media writes a null artist line.
    if ((0x28 & dirtyFlags) != 0) {
      TextViewBindingAdapter.setText(this.artistView, mediaTitle);
      // The cover load follows the media bit, not coverArt, and it is called with media2 even when
      // that is null.
      ImageLoader.loadImage(this.coverView, media2, 0, false, true);
    }
    // Marquee and the background click are set only on a full rebind.
    if ((0x20 & dirtyFlags) != 0) {
      BindingAdapters.setTextSelected(this.artistView, true);
      this.background.setOnClickListener(clickListener);
    }
    // Mask 0x30 covers a scale type change or a full rebind.
    if ((0x30 & dirtyFlags) != 0) {
      this.coverView.setScaleType(scaleType2);
    }
    // This runs after loadImage in the same pass. A coverArt set here replaces anything loadImage
    // has put in the view by then.
    if ((0x22 & dirtyFlags) != 0) {
      this.coverView.setImageDrawable(coverArt2);
    }
    // For example, flag 0x8 alone skips this, so a media change keeps the current play listener.
    if ((0x24 & dirtyFlags) != 0) {
      this.playButton.setOnClickListener(playClickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // False means no setter and no invalidateAll has run since the last pass cleared the flags.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Every mask in executeBindings includes 0x20, so this bit alone refreshes every view.
      dirtyFlags = 0x20;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    // Unknown ids return false and change nothing.
    boolean variableSet = true;
    // Each id here matches the notifyPropertyChanged id used by its setter, for example 47 for
    // title.
    if (47 == variableId) {
      // A variable of the wrong type throws ClassCastException from this cast.
      setTitle((java.lang.String) variable);
    } else if (8 == variableId) {
      setCoverArt((android.graphics.drawable.BitmapDrawable) variable);
    } else if (21 == variableId) {
      setViewHolder((PlaylistAdapter.MediaViewHolder) variable);
    } else if (29 == variableId) {
      setMedia((MediaWrapper) variable);
    } else if (38 == variableId) {
      setScaleType((ImageView.ScaleType) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public static class PlayClickListener implements View.OnClickListener {

    /**
     * Reassigned on each pass that matches mask 0x24 while a holder is set.
     */
    public PlaylistAdapter.MediaViewHolder value;

    @Override
    public void onClick(final View arg0) {
      // value has to be set before a click arrives. executeBindings sets it before attaching this
      // listener.
      this.value.onPlayClick(arg0);
    }
  }
}

/*
 * Declares the data binding for one browser card. The card's checkbox, title, cover, icon,
 * subtitle and duration views are handed in once by the constructor and never replaced. A concrete
 * subclass fills the bindable state (item, view holder, title, subtitle, cover art, selection
 * flags) through the abstract setters. Callers get an instance from inflate, which builds the card
 * layout with the default binding component.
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

import org.videolan.medialibrary.media.MediaLibraryItem;

import app.resources.Layout;
import app.ui.components.browser.BrowserAdapter;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.helpers.ThreeStatesCheckbox;

public abstract class CardBrowserItemBinding extends ViewDataBinding {

  public MediaLibraryItem item;

  public BrowserAdapter.ItemViewHolder viewHolder;

  public String title;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding. Each view argument is stored in a
   * final field, so the binding keeps pointing at the views it was built with.
   */
  public CardBrowserItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
      , final ThreeStatesCheckbox checkbox, final TextView titleView, final ImageView coverView,
      final ImageView iconView, final TextView subtitleView, final TextView durationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.titleView = titleView;
    this.coverView = coverView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.durationView = durationView;
  }

  public abstract void setViewHolder(BrowserAdapter.ItemViewHolder viewHolder);

  public abstract void setTitle(String title);

  public abstract void setItem(MediaLibraryItem item);

  public abstract void setCoverArt(BitmapDrawable coverArt);

  /**
   * When attach is true the inflated card is added to root. The cast throws ClassCastException if
   * the card layout's generated binding is not a CardBrowserItemBinding.
   */
  public static CardBrowserItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attach) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return (CardBrowserItemBinding) ViewDataBinding.inflateInternal(inflater, Layout.card_browser_item, root,
        attach, component);
  }

  public BitmapDrawable coverArt;

  public final ThreeStatesCheckbox checkbox;

  public abstract void setSelected(boolean selected);

  public final TextView titleView;

  public final ImageView coverView;

  public final ImageView iconView;

  public final TextView subtitleView;

  public final TextView durationView;

  /**
   * selected and selectionMode hold the last values given to setSelected and setSelectionMode,
   * which a subclass applies to the views.
   */
  public boolean selected;

  public abstract void setSelectionMode(boolean selectionMode);

  public int viewMode;

  public boolean selectionMode;

  public String subtitle;

  public abstract void setSubtitle(String subtitle);
}

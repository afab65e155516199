/*
 * Declares the binding for one renderer list row. It has a single name view fixed at construction
 * and two variables: the renderer item to show and the listener told about clicks. The
 * implementing class applies these through setItem and setListener. inflate builds the row from
 * the renderer item layout with the default binding component and casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.videolan.libvlc.RendererItem;

import app.resources.Layout;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs.RenderersDialog.RendererListener;

public abstract class RendererItemBinding extends ViewDataBinding {

  public RendererListener listener;
  public RendererItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
      , final TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
  }

  public abstract void setListener(RendererListener bean);

  public abstract void setItem(RendererItem bean);

  public RendererItem item;

  public final TextView nameView;

  /**
   * When attach is true the row is added to root. The cast fails with ClassCastException if that
   * layout is bound to a different binding class.
   */
  public static RendererItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attach) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return (RendererItemBinding) ViewDataBinding.inflateInternal(inflater, Layout.item_renderer, root, attach,
        component);
  }
}

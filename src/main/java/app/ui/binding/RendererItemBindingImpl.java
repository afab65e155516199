/*
 * Concrete binding for a renderer row. setItem and setListener store their value, set dirty bit 1
 * or 2 and request a rebind; executeBindings then writes the item's display name into the name
 * view. Clicks reach onClick through a BindingClickListener created once with id 1. onClick reads
 * the current listener and item at click time, so later setter calls take effect without
 * reattaching. Only the full-rebind bit 4 attaches the listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.videolan.libvlc.RendererItem;

import app.ui.generated.callback.BindingClickListener;
import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs.RenderersDialog.RendererListener;

public class RendererItemBindingImpl extends RendererItemBinding implements BindingClickListener.ItemClickCallback {

  public final View.OnClickListener clickListener;
  // views
  public final LinearLayout rootLayout;
  // dirty flag: 0x1 item, 0x2 listener, 0x4 rebind everything
  public long dirtyFlags = -1;

  public RendererItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    // mapBindings finds 2 views: the root LinearLayout at index 0 and the name view at index 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private RendererItemBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // The listener is built once in the constructor, so every full rebind attaches the same
    // instance.
    clickListener = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setListener(final RendererListener listener) {
    this.listener = listener;
    synchronized (this) {
      dirtyFlags |= 2;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setItem(final RendererItem item) {
    this.item = item;
    synchronized (this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public final void onClick(final int viewHolderPosition, final View v) {
    // catch possible null
    final RendererListener listener = this.listener;
    // With no listener set, clicks do nothing. The item is passed as it is, even when it is null.
    if ((listener != null)) {
      listener.onRendererClick(item);
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String itemDisplayName = null;
    RendererItem rendererItem = item;

    // Mask 5 means the item changed or a full rebind is pending. A listener change alone (bit 2)
    // leaves the text untouched. A null item sets the name to null.
    if ((dirtyFlags & 0x5L) != 0 && rendererItem != null) {
      // read item.displayName
      itemDisplayName = rendererItem.displayName;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.nameView, itemDisplayName);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.nameView.setOnClickListener(this.clickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // Ids 36 and 7 go to the typed setters, which also notify and request a rebind. Any other id
    // returns false.
    if (36 == variableId) {
      setItem((RendererItem) variable);
    } else if (7 == variableId) {
      setListener((RendererListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}

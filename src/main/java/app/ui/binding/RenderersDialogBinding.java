/*
 * Holds the button and renderer list views of the renderers dialog layout, together with a
 * listener variable whose setter is left abstract. Two static factories inflate dialog_renderers
 * through the data binding library and cast the result to this type. inflate uses the default
 * binding component and an optional parent. inflateLegacy uses no parent and a null component. The
 * constructor stores only the button and the list.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.Layout;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs.RenderersDialog;

public abstract class RenderersDialogBinding extends ViewDataBinding {
    public final Button button;
    /**
     * The constructor does not assign this field, so it is null until a listener is written.
     */
    public RenderersDialog.RendererListener listener;
    public final RecyclerView renderersList;

    public abstract void setListener(RenderersDialog.RendererListener rendererListener);

    public RenderersDialogBinding(Object bindingComponent, View root, int localFieldCount, Button button, RecyclerView renderersList, TextView renderersTitle) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.renderersList = renderersList;
    }

    @Deprecated
    public static RenderersDialogBinding inflateLegacy(LayoutInflater layoutInflater, Object bindingComponent) {
        // With a null parent the root is not attached and gets no layout params from a container.
        // The bindingComponent argument is not passed on; null is used in its place.
        return (RenderersDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, Layout.dialog_renderers, null, false, null);
    }

    /**
     * When attachToRoot is true the root is attached to viewGroup. Otherwise viewGroup only
     * supplies layout params.
     */
    public static RenderersDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // The cast holds only while dialog_renderers is bound to a subtype of this class.
        return (RenderersDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, Layout.dialog_renderers, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

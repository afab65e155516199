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

/**
 * Base for the renderer dialog layout. Subclasses store the listener and decide when the button's
 * click wiring is bound.
 */
public abstract class RenderersDialogBinding extends ViewDataBinding {
    public final Button button;
    public RenderersDialog.RendererListener listener;
    public final RecyclerView renderersList;

    public abstract void setListener(RenderersDialog.RendererListener rendererListener);

    public RenderersDialogBinding(Object obj, View view, int i, Button button2, RecyclerView recyclerView, TextView textView) {
        super(obj, view, i);
        this.button = button2;
        this.renderersList = recyclerView;
    }

    @Deprecated
    public static RenderersDialogBinding inflateLegacy(LayoutInflater layoutInflater, Object obj) {
        return (RenderersDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, Layout.dialog_renderers, (ViewGroup) null, false, null);
    }

    /**
     * When z is true the root is attached to viewGroup. Otherwise viewGroup only supplies layout
     * params.
     */
    public static RenderersDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (RenderersDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, Layout.dialog_renderers, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}

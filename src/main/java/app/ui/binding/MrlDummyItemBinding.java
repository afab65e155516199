/*
 * Declares the abstract binding base for the placeholder stream card. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding and stores the container layout
 * so callers can reach it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the card shown when there is no recent stream. The subclass finds the views, and only
 * container is exposed.
 */
public abstract class MrlDummyItemBinding extends ViewDataBinding {
    public final ConstraintLayout container;

    public MrlDummyItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container,
                             ImageView imageView,
                             TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}

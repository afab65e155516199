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

    public MrlDummyItemBinding(Object obj, View view, int anInt, ConstraintLayout container,
                             ImageView imageView,
                             TextView title) {
        super(obj, view, anInt);
        this.container = container;
    }
}

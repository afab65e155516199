/*
 * Declares the abstract binding base for a stream card layout. The root constraint layout, icon,
 * title and subtitle are final fields, set once in the constructor before any binding pass runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a stream card, exposing the root layout, icon, title and subtitle views as final
 * fields.
 */
public abstract class MrlCardItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final ImageView iconView;

    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * Views are matched by position, so a subclass that passes its mapped slots in another order
     * stores the wrong view in a field.
     */
    public MrlCardItemBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout, ImageView leftIcon, ImageView iconView, TextView titleView
        , TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;


        this.iconView = iconView;


        this.titleView = titleView;


        this.subtitleView = subtitleView;

    }

}

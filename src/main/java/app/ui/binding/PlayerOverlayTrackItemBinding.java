/*
 * Declares the abstract binding base for a track section in the player overlay. It stores the
 * title, content layout, list, icon and description views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base type holding this layout's views. Each field is final and is assigned once from the views
 * the subclass passes in.
 */
public abstract class PlayerOverlayTrackItemBinding extends ViewDataBinding {
    public final TextView descriptionView;
    public final ImageView iconView;
    public final RecyclerView listView;
    public final ConstraintLayout contentLayout;
    public final TextView titleView;

    /**
     * The parameter order differs from the field declaration order, so subclasses must pass views
     * in this signature's order.
     */
    public PlayerOverlayTrackItemBinding(Object component, View root, int localFieldCount
            , TextView titleView, ConstraintLayout contentLayout, RecyclerView listView, ImageView iconView, TextView descriptionView) {
        // The five views are each assigned once here, so callers can read them as soon as
        // construction returns.
        super(component, root, localFieldCount);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.iconView = iconView;
        this.descriptionView = descriptionView;
    }
}

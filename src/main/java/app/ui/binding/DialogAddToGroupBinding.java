/*
 * Holds the views of an add-to-group dialog: a list, an empty-state text and a progress bar, plus
 * a nullable flag saying whether progress should show. A caller inflates the dialog with inflate
 * and toggles the spinner through setShowProgress. The concrete subclass maps that flag onto the
 * progress bar's visibility when it rebinds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.resources.Layout;

public abstract class DialogAddToGroupBinding extends ViewDataBinding {
    /**
     * This is the last value given to setShowProgress. A null value is treated as false when the
     * dialog binds, which hides the progress bar.
     */
    public @Nullable
    Boolean showProgress;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    /**
     * The constructor keeps references to only three of the views it receives. The list container
     * and the title text are accepted, but no field is kept for them.
     */
    public DialogAddToGroupBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout dialogList,
                                   TextView emptyText, RecyclerView recyclerView, ProgressBar progressBar,
                                   TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    /**
     * Inflates the dialog layout with the default binding component and casts the result, so the
     * layout's binding must be a DialogAddToGroupBinding.
     */
    @NonNull
    public static DialogAddToGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean shouldAttachToParentImmediately) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (DialogAddToGroupBinding) ViewDataBinding.inflateInternal(inflater, Layout.dialog_add_to_group, parent,
                shouldAttachToParentImmediately, component);
    }

    /**
     * The implementation records the change and requests a rebind, so the progress bar updates on
     * the next binding pass rather than at once.
     */
    public abstract void setShowProgress(@Nullable Boolean showProgress);
}

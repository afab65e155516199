/*
 * Concrete binding for the wizard layout. mapBindings fills a four-slot array using the id table,
 * and the constructor passes the switch, description and button to the base class and keeps the
 * scroll root. It then tags the root and requests a first pass. With no variables or observed
 * fields, executeBindings only clears the single dirty bit that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;

public class WizardBindingImpl extends WizardBinding  {

    /**
     * Slot 1 is the switch, slot 2 the validate button and slot 3 the description; the private
     * constructor reads them in the base constructor's order 1, 3, 2, so the two must change
     * together.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.wizard_check_scan, 1);
        sViewsWithIds.put(ViewIds.wizard_validate, 2);
        sViewsWithIds.put(ViewIds.wizard_description, 3);
    }
    public final NestedScrollView rootScroll;


    public WizardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 holds the root scroll view and indexes 1 to 3 hold the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private WizardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                     , (Switch) bindings[1]
                     , (TextView) bindings[3]
                     , (Button) bindings[2]
                );
        this.rootScroll = (NestedScrollView) bindings[0];
        // Clears the root's marker tag, then tags root with this binding so the library can look
        // it up.
        this.rootScroll.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Reports every id as handled even though nothing is stored, since the layout has no
        // variables.
        return variableSet;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

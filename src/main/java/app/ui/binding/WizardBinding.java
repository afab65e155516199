/*
 * Declares the binding for a layout with a switch, a description text view and a button, and
 * exposes them as final fields so callers can wire them up directly; it declares no bindable
 * variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WizardBinding extends ViewDataBinding {

    public final Switch checkScan;

    public final TextView description;

    public final Button validate;

    public WizardBinding(Object bindingComponent, View root, int localFieldCount
        , Switch checkScan, TextView description, Button validate) {
        super(bindingComponent, root, localFieldCount);
        this.checkScan = checkScan;
        this.description = description;
        this.validate = validate;
    }
}

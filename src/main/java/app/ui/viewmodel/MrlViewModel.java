/*
 * Keeps the typed location in an observable field that two-way binding can update, inside a
 * ViewModel that survives configuration changes.
 */
package app.ui.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

/**
 * The streams panel's state: the location typed in its field.
 */
public class MrlViewModel extends ViewModel {
    public final ObservableField<String> mrlText = new ObservableField<>();
}

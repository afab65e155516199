package androidx.databinding;

/**
 * Stands in for the data binding library's DataBindingComponent: the interface that hands
 * instance binding adapters to the bindings. This app has none, so it holds no getters.
 */
public interface DataBindingComponent {
}

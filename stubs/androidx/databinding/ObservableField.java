package androidx.databinding;

/**
 * Stands in for the data binding runtime's ObservableField: a value that tells its observers
 * (property 0, _all) when set to another object.
 */
public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyPropertyChanged(0);
        }
    }
}

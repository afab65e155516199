/*
 * Answers DataBinderMapper lookups from three tables that add fills: layout id to factory, layout
 * id to expected root tag, and tag back to layout id. getDataBinder checks the view's tag against
 * the registered one before it builds the binding, and getLayoutId does the reverse lookup from a
 * tag.
 */
package app.medialibrary.databinding;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * A module mapper whose layouts stand in a table: each subclass adds one line per layout, with
 * the layout id, the root tag the layout carries and the Impl's constructor.
 */
public abstract class LayoutTableMapper extends DataBinderMapper {
    public interface Factory {
        ViewDataBinding create(DataBindingComponent bindingComponent, View root);
    }

    private final SparseArray<Factory> factories = new SparseArray<>();
    private final SparseArray<String> tags = new SparseArray<>();
    private final HashMap<String, Integer> layoutIds = new HashMap<>();

    /**
     * A later add with the same layout id or tag replaces the earlier entry.
     */
    protected void add(int layoutId, String tag, Factory factory) {
        factories.put(layoutId, factory);
        tags.put(layoutId, tag);
        layoutIds.put(tag, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        Factory factory = factories.get(layoutId);
        if (factory == null) {
            // Null tells the merged mapper that this module does not own the layout, so it asks
            // the next mapper.
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Only an exact match passes: with layout/misato_item_0 registered, a root tagged
        // layout/misato_item_1 throws.
        if (!tags.get(layoutId).equals(tag)) {
            throw new IllegalArgumentException("The tag for " + tags.get(layoutId) + " is invalid. Received: " + tag);
        }
        return factory.create(bindingComponent, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout of this app has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : layoutIds.get(tag);
        // 0 stands for no layout and is returned for a null or unknown tag.
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        // The one BR table is the app module's.
        return null;
    }
}

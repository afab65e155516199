/*
 * Resolves data-binding lookups for this module: variable ids become names through a fixed table,
 * layout tags become layout ids through a map that starts empty, and layout ids become binding
 * objects through switches that have only a default branch. Both getDataBinder overloads first
 * consult sViewsRequiringTag and demand a tagged root view when the entry is positive. Because
 * that array is created empty, the tag check is skipped. collectDependencies builds and returns
 * five further mappers each time it is called.
 */
package app.medialibrary.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shared.common.resources.ui.binding.Resources2DataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.videolan.medialibrary.DataBinderMapperImpl;

import app.modules.style.StyleDataBinderMapper;

import app.modules.misato.ResourcesDataBinderMapper;

public class MisatoDataBinderMapper extends DataBinderMapper {
    // layouts whose root view must carry a tag; empty for this module
    public static final SparseIntArray sViewsRequiringTag = new SparseIntArray(0);

    @Override
    public String convertBrIdToString(int id) {
        // Unknown ids return null, since SparseArray.get yields null for a missing key; for
        // example id 17 returns "handler" and id 55 returns null.
        return MisatoDataBinderMapper.InnerBrLookup.sKeys.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list holding new mapper instances is built on each call; the initial capacity of 5
        // matches the five entries added.
        ArrayList<DataBinderMapper> result = new ArrayList<>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new DataBinderMapperImpl());
        result.add(new ResourcesDataBinderMapper());
        result.add(new StyleDataBinderMapper());
        result.add(new Resources2DataBinderMapper());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag short-circuits to 0 rather than reaching the HashMap lookup.
        if (tag == null) {
            return 0;
        } else {
            // The map is created empty and nothing in this class fills it, so the lookup yields
            // null and the method returns 0 unless other code adds entries.
            Integer tmpVal = MisatoDataBinderMapper.InnerLayoutIdLookup.sKeys.get(tag);
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so with the empty array every layout id
        // gives 0 and the tag check does not run.
        int localizedLayoutId = MisatoDataBinderMapper.sViewsRequiringTag.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        // The switch has only a default branch, so every layout id, including 0, returns null.
        switch(layoutId) {
        default:
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, which keeps the index access
        // in bounds.
        if (views != null && views.length != 0) {
            int localizedLayoutId = MisatoDataBinderMapper.sViewsRequiringTag.get(layoutId);
            if (localizedLayoutId > 0) {
                // Only the first view's tag is checked, however many views are passed.
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }

            switch(layoutId) {
            default:
                return null;
            }
        } else {
            return null;
        }
    }

    public static class InnerBrLookup {
        /**
         * Id 0 is "_all" and ids 1 to 54 follow the names in sorted order, so the 55 entries
         * exactly fill the initial capacity; the binding classes use the same numbers, such as 17
         * for handler and 26 for item.
         */
        public static final SparseArray<String> sKeys = new SparseArray<>(55);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "ab_repeat_a");
            sKeys.put(2, "ab_repeat_b");
            sKeys.put(3, "badge");
            sKeys.put(4, "bgColor");
            sKeys.put(5, "chapter");
            sKeys.put(6, "checkEnabled");
            sKeys.put(7, "clicHandler");
            sKeys.put(8, "cover");
            sKeys.put(9, "description");
            sKeys.put(10, "dialog");
            sKeys.put(11, "empty");
            sKeys.put(12, "extraTitleText");
            sKeys.put(13, "extraValueText");
            sKeys.put(14, "filename");
            sKeys.put(15, "filesText");
            sKeys.put(16, "fragment");
            sKeys.put(17, "handler");
            sKeys.put(18, "hasContent");
            sKeys.put(19, "hasContextMenu");
            sKeys.put(20, "headerText");
            sKeys.put(21, "holder");
            sKeys.put(22, "imageUrl");
            sKeys.put(23, "imageWidth");
            sKeys.put(24, "isLoading");
            sKeys.put(25, "isSquare");
            sKeys.put(26, "item");
            sKeys.put(27, "length");
            sKeys.put(28, "max");
            sKeys.put(29, "media");
            sKeys.put(30, "option");
            sKeys.put(31, "path");
            sKeys.put(32, "player");
            sKeys.put(33, "playlist");
            sKeys.put(34, "progress");
            sKeys.put(35, "protocol");
            sKeys.put(36, "renderer");
            sKeys.put(37, "resolution");
            sKeys.put(38, "scaleType");
            sKeys.put(39, "scanned");
            sKeys.put(40, "searchAggregate");
            sKeys.put(41, "seen");
            sKeys.put(42, "selected");
            sKeys.put(43, "showFavorites");
            sKeys.put(44, "sizeTitleText");
            sKeys.put(45, "sizeValueText");
            sKeys.put(46, "state");
            sKeys.put(47, "subTitle");
            sKeys.put(48, "subtitle");
            sKeys.put(49, "subtitleItem");
            sKeys.put(50, "time");
            sKeys.put(51, "title");
            sKeys.put(52, "totalTime");
            sKeys.put(53, "track");
            sKeys.put(54, "viewmodel");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Created with capacity 0 and left empty, so getLayoutId finds no tag here.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<>(0);
    }
}

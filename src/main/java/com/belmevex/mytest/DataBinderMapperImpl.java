/*
 * Data binding mapper for a module that binds no layouts of its own. Both binder lookups return
 * null, every tag maps to layout id 0, and only binding id 0 has a name. collectDependencies hands
 * the library's base adapters mapper to the data binding framework, so bindings from that library
 * are still found.
 */
package com.belmevex.mytest;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Mappers of the data binding libraries this module depends on
    @Override
    public final List collectDependencies() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    public static class EmptyMapHolder {
        static { final HashMap<String, Integer> result = new HashMap<>(0); }
    }
    public static class AllKeyHolder {
        static { final SparseArray<String> result = new SparseArray<>(1);
            result.put(0, "_all"); }
    }
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Returns null for every layout id, so no binding is created through this mapper.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 names the catch-all "_all" entry, and any other id yields null.
        return localId == 0 ? "_all" : null;
    }
}

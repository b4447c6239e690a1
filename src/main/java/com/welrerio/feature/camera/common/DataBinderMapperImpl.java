/*
 * Implements the mapper contract for a module whose lookup tables start empty. While the tables
 * stay empty, every getDataBinder call returns null and getLayoutId returns 0 for every tag. The
 * only real work is collectDependencies, which names three other modules' mappers for the runtime
 * to search instead.
 */
package com.welrerio.feature.camera.common;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    public static final class LayoutLookup {
        public static final HashMap<String, Integer> keyToLayoutId = new HashMap<>(0);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A fresh list is built on every call, sized for the three mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welrerio.resources.DataBinderMapperImpl());
        result.add(new com.welrerio.view.util.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for any key it lacks, so with the empty table the tag check
        // never runs and null is returned.
        if (layoutIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before views[0] would be read.
        if(views.length == 0) {
            return null;
        }
        // The same 0 default applies here, so no registered id means no tag check.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // This module's bindings declare no BR variables of their own.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Null and unmatched tags both map to 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutLookup.keyToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}

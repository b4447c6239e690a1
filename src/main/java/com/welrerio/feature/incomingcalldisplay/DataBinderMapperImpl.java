/*
 * Registers no layouts and defers binding to the three mappers collectDependencies returns. Its
 * two tables are created empty, so as they stand every layout id looks up to 0. Both getDataBinder
 * overloads therefore return null, and getLayoutId returns 0.
 */
package com.welrerio.feature.incomingcalldisplay;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing is put into this array here, so get returns 0 for any id.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  public static final class IncomingCallDisplayLayoutIds {
    public static final HashMap<String, Integer> tagToLayoutId;
    static {
      tagToLayoutId = new HashMap<String, Integer>(0);
    }
  }


  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welrerio.resources.DataBinderMapperImpl());
    result.add(new com.welrerio.view.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Reached only if layoutIds gains an entry; with no switch, a tagged view still yields null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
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
    // Null and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = IncomingCallDisplayLayoutIds.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}

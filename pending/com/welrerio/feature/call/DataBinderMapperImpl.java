/*
 * Resolves data-binding objects for activity_call, the one layout this module binds. A caller
 * passes a layout resource id, and layoutIds turns it into a local case number. The root view's
 * tag is then checked against "layout/activity_call_0" before a ContactCardBindingImpl is built.
 * getLayoutId does the reverse lookup from tag string to resource id, and collectDependencies
 * lists the mappers of four other modules.
 */
package com.welrerio.feature.call;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.R;

import app.call.databinding.ContactCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The case number must stay above 0, because 0 is what layoutIds returns for an id it does not
   * hold, and getDataBinder reads 0 as "not registered here".
   */
  private static final int LAYOUT_ACTIVITYCALL = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.activity_call, LAYOUT_ACTIVITYCALL);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.privacysetting.DataBinderMapperImpl());
    result.add(new com.welrerio.resources.DataBinderMapperImpl());
    result.add(new com.welrerio.view.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not registered yields 0, skips the tag checks and ends in return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged root throws instead of returning null, because without the tag the layout
        // variant cannot be checked.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCALL: {
          // Only the tag ending in _0 is accepted; any other tag throws IllegalArgumentException
          // with the received tag in its message.
          if ("layout/activity_call_0".equals(tag)) {
            return new ContactCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for activity_call is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This is checked before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Even for activity_call this path returns null; a match only adds the exception for an
    // untagged first view.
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
    // Both null and unknown tags give 0, the same value layoutIds uses for unregistered ids.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Because the table sits in a nested class, its static block runs on first access to sKeys,
   * which is the first getLayoutId call, and not when the mapper itself loads.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_call_0", R.layout.activity_call);
    }
  }
}

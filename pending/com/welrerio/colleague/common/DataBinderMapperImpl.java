/*
 * Turns an inflated view of the single item_user_sub_header layout into its ItemDalveRoBinding,
 * and maps that layout's tag string back to its resource id. getDataBinder first translates the
 * resource id through layoutIdCodes, then checks the root view's tag before it builds the binding.
 * getLayoutId goes the other way through InnerLayoutIdLookup. Layouts of other modules are reached
 * through the mappers listed by collectDependencies.
 */
package com.welrerio.colleague.common;

import androidx.databinding.ViewDataBindingAccess;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import colleaguebinding.ItemDalveRoBinding;

import com.welrerio.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMUSERSUBHEADER = 1;

  /**
   * Keys are R.layout ids and values are local codes starting at 1. SparseIntArray.get yields 0
   * for a missing key, so 0 always means the layout is not this module's.
   */
  public static final SparseIntArray layoutIdCodes = new SparseIntArray(1);

  static {
    layoutIdCodes.put(R.layout.item_user_sub_header, LAYOUT_ITEMUSERSUBHEADER);
  }
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no tag is an error here; it does not fall through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMUSERSUBHEADER: {
          if ("layout/item_user_sub_header_0".equals(tag)) {
            // Two slots: index 0 is the root view and index 1 is the TextView passed to the
            // constructor.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null, ItemDalveRoBinding.viewsWithIds);
            ItemDalveRoBinding binding = new ItemDalveRoBinding(component, view, (TextView) bindings[1]);
            // -1L sets all 64 flag bits, marking every bound value stale before the first rebind.
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          // A view tagged for another layout or variant fails here, before any view is cast to the
          // wrong widget type.
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag,
              "The tag for item_user_sub_header is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Never builds a binding. An empty array or an unknown layout gives null, and a known layout
    // either throws for a missing tag or gives null.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdCodes.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_user_sub_header_0" yields R.layout.item_user_sub_header, and any other
    // tag yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welrerio.resources.DataBinderMapperImpl());
    result.add(new com.welrerio.view.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the map is filled when getLayoutId first touches it, not when the
   * mapper class is initialized.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/item_user_sub_header_0", R.layout.item_user_sub_header);
    }
  }
}

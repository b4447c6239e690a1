/*
 * Maps fragment_biz_card_selection, the one layout this module binds, to a
 * RecyclerViewBindingImpl. getDataBinder converts the resource id to a local case through
 * layoutIds and requires the root view's tag to equal "layout/fragment_biz_card_selection_0". It
 * then collects two view slots with ViewDataBindingAccess.mapBindings and passes the RecyclerView
 * in slot 1 to the binding's constructor. getLayoutId maps that tag string back to the resource
 * id, and collectDependencies lists four other mappers.
 */
package com.welrerio.feature.ixrarix;

import androidx.databinding.ViewDataBindingAccess;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrerio.R;

import app.ixrarix.databinding.RecyclerViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The case number must stay above 0, because 0 is what layoutIds returns for an unregistered id,
   * and that case ends in return null.
   */
  private static final int LAYOUT_FRAGMENTBIZCARDSELECTION = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.fragment_biz_card_selection, LAYOUT_FRAGMENTBIZCARDSELECTION);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.telvavia.common.DataBinderMapperImpl());
    result.add(new com.welrerio.resources.DataBinderMapperImpl());
    result.add(new com.welrerio.view.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged root throws instead of returning null, because without the tag the layout
        // variant cannot be checked.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBIZCARDSELECTION: {
          if ("layout/fragment_biz_card_selection_0".equals(tag)) {
            // Two slots: index 0 is cast to LinearLayout below and index 1 to RecyclerView. The
            // layout's root and its collected child must have those types, or a ClassCastException
            // follows.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null, RecyclerViewBindingImpl.viewsWithIds);
            RecyclerViewBindingImpl binding = new RecyclerViewBindingImpl(component, view, (RecyclerView) bindings[1]);
            // -1L sets all 64 flag bits. The flags, the root's tag reset and setRootTag all happen
            // before the binding's final E call.
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.E();
            return binding;
          }
          // Any tag other than the _0 string throws, and the received tag goes into the message.
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for fragment_biz_card_selection is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read, so no ArrayIndexOutOfBoundsException
    // can occur here.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // This layout also returns null on this path; a match only adds the exception for an untagged
    // first view.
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
    // Both null and unknown tags give 0, matching the value layoutIds uses for ids it does not
    // hold.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Because the table sits in a nested class, sKeys is filled on the first getLayoutId call, not
   * when the mapper class loads.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_biz_card_selection_0", R.layout.fragment_biz_card_selection);
    }
  }
}

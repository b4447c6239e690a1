/*
 * Data binding mapper that owns one layout, view_user_chips. layoutIds turns its resource id into
 * local id 1, and getDataBinder switches on that local id. It checks the root view's tag, maps the
 * four tagged views and returns a ViewUserChipsBindingImpl that is ready to bind. sKeys maps the
 * tag string back to the resource id, and the single dependency is the base adapters mapper.
 */
package com.welrerio.resources;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingAccess;

import databinding.ViewUserChipsBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // Local id 1 is the value the switch below matches. 0 cannot be used as a local id because
    // SparseIntArray.get returns 0 for keys it does not hold.
    layoutIds.put(com.welrerio.R.layout.view_user_chips, 1);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal this exact string, so a view inflated from some other layout
          // variant fails at once and is not bound with the wrong cast types.
          if (!"layout/view_user_chips_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for view_user_chips is invalid. Received: " + tag);
          }
          // Maps the layout's views and sets up the binding on them
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, ViewUserChipsBindingImpl.sViewsWithIds);
          // The slots are: 0 is the root FrameLayout, 1 the ConstraintLayout, 2 the TextView and 3
          // the ImageView. This matches the count of 4 passed to mapBindings.
          ConstraintLayout chipsLayout = (ConstraintLayout) bindings[1];
          ImageView imageView = (ImageView) bindings[3];
          TextView textView = (TextView) bindings[2];
          ViewUserChipsBindingImpl binding = new ViewUserChipsBindingImpl(view, imageView, textView, component);
          // -1L sets every bit, so all binding expressions start dirty and invalidateAll leads to
          // a full first bind.
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          // Attaches the binding to the root view so that a later lookup on that view can find the
          // binding again.
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    // The array form checks only that views[0] has a tag. view_user_chips is bound only through
    // the single-view method, so this returns null even for that layout.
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
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // This module declares no binding variables of its own.
    return null;
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // The key matches the tag checked in getDataBinder. For example,
      // getLayoutId("layout/view_user_chips_0") returns R.layout.view_user_chips, which layoutIds
      // maps to 1.
      sKeys.put("layout/view_user_chips_0", com.welrerio.R.layout.view_user_chips);
    }
  }
}

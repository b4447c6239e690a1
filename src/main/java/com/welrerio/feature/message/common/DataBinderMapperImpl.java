/*
 * Maps this module's two message user list layouts to their binding classes. layoutCodes turns a
 * layout resource id into a local code, 1 or 2. getDataBinder checks the root's tag for that
 * layout, collects the child views with mapBindings, builds the binding and marks it fully dirty
 * before attaching it to the root ConstraintLayout. getLayoutId maps a tag string back to the
 * resource id, and collectDependencies lists the base adapters, resources and view util mappers.
 */
package com.welrerio.feature.message.common;

import androidx.databinding.ViewDataBindingAccess;

import app.ui.compose.LayoutIdMapHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.item.ContactItemCheckBinding;
import app.ui.item.DepartmentItemNoCheckBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout id to a local code. An absent id reads as 0, which skips the switch and returns
   * null.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(2);

  static {
    layoutCodes.put(R.layout.item_editable_message_user, 1);
    layoutCodes.put(R.layout.item_message_user, 2);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welrerio.resources.DataBinderMapperImpl());
    result.add(new com.welrerio.view.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.item_message_user gives code 2, which accepts only the tag
      // "layout/item_message_user_0" on the root; any other tag throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  1: {
          if (!"layout/item_editable_message_user_0".equals(tag)) {
            String message = androidx.datastore.preferences.protobuf.StringConcat.concat(tag,
                "The tag for item_editable_message_user is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // Six slots: the root at 0, the image at 1, texts at 2 and 3, the check box at 4 and a
          // plain View at 5.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null, ContactItemCheckBinding.viewIds);
          CheckBox checkBox = (CheckBox) bindings[4];
          TextView thirdText = (TextView) bindings[3];
          View trailingView = (View) bindings[5];
          ImageView image = (ImageView) bindings[1];
          TextView secondText = (TextView) bindings[2];
          ContactItemCheckBinding binding = new ContactItemCheckBinding(component, view, checkBox, thirdText, image, secondText);
          // Setting -1L marks every expression dirty, so the rebind that invalidateAll requests
          // fills every view.
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case  2: {
          if (!"layout/item_message_user_0".equals(tag)) {
            String message = androidx.datastore.preferences.protobuf.StringConcat.concat(tag,
                "The tag for item_message_user is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // Five slots holding the same views as code 1 without the check box, so the plain View
          // moves from index 5 to index 4.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, null, DepartmentItemNoCheckBinding.viewIds);
          TextView thirdText = (TextView) bindings[3];
          View trailingView = (View) bindings[4];
          ImageView image = (ImageView) bindings[1];
          TextView secondText = (TextView) bindings[2];
          // This constructor takes the root view first and the component last, unlike the one for
          // code 1, so the arguments must follow its own parameter order.
          DepartmentItemNoCheckBinding binding = new DepartmentItemNoCheckBinding(view, image, thirdText, secondText, component);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Ties the binding to the root view after the root's layout tag has been cleared.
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
    // An empty array returns null before views[0] is indexed, and every other path also ends in
    // null after the tag check.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<>(2);

    static {
      // One helper call gets both layout ids with their tag strings, matching the two entries the
      // map is sized for.
      LayoutIdMapHelper.putLayoutIds(R.layout.item_editable_message_user, sKeys, "layout/item_editable_message_user_0", R.layout.item_message_user, "layout/item_message_user_0");
    }
  }
}

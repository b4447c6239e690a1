/*
 * Turns a layout resource id into a binding for the one layout registered here,
 * activity_information_detail, and leaves every other layout to the mappers that
 * collectDependencies returns. getDataBinder maps the resource id to a local case number through
 * layoutIds. It then requires the root view's tag to equal the expected string before wrapping the
 * mapped views in an InformationDetailBinding. getLayoutId goes the other way, from that tag back
 * to the resource id, through tagToLayoutId.
 */
package com.welrerio.feature.information;

import androidx.databinding.ViewDataBindingAccess;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.welrerio.R;
import com.welrerio.viewcomponent.messageview.MessageView;

import informationbinding.InformationDetailBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers keyed by layout resource id. SparseIntArray.get returns 0 for an id that
   * was never put, and getDataBinder reads 0 as a layout it does not handle.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  public static final class InformationLayoutIds {
    public static final HashMap<String, Integer> tagToLayoutId;
    static {
      tagToLayoutId = new HashMap<String, Integer>(1);
      // This key must equal the tag compared in getDataBinder character for character; any other
      // string makes getLayoutId return 0.
      tagToLayoutId.put("layout/activity_information_detail_0", R.layout.activity_information_detail);
      // End of make pairs.
    }
  }

  static {
    layoutIds.put(R.layout.activity_information_detail, 1);
  }


  @Override
  public List<DataBinderMapper> collectDependencies() {
    return getDataBinderMappers();
  }

  /**
   * Each call builds a new list holding four newly created mapper instances.
   */
  public final List<DataBinderMapper> getDataBinderMappers() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welrerio.resources.DataBinderMapperImpl());
    result.add(new com.welrerio.view.util.DataBinderMapperImpl());
    result.add(new com.welrerio.viewcomponent.messageview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_information_detail gives 1 and reaches case 1; any other id gives
    // 0 and drops to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_information_detail_0".equals(tag)) {
            // Slots 0 to 5 are read below, so six is the smallest count these casts can use.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null,
                InformationDetailBinding.sViewsWithIds);
            InformationDetailBinding binding = new InformationDetailBinding(component, view,
                (MessageView) bindings[3], (ProgressBar) bindings[2], (Toolbar) bindings[1],
                (MessageView) bindings[4], (WebView) bindings[5]);
            // -1L sets every bit of the 64-bit flag field before invalidateAll runs.
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          // A registered layout id whose view carries a different tag throws here, whereas an
          // unregistered id only yields null.
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag,
              "The tag for activity_information_detail is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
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
    // No binding is built on any path; a registered layout only adds the rule that views[0]
    // carries a tag.
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
      // This module's bindings declare no BR variables of their own.
      return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Null and unregistered tags both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InformationLayoutIds.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}

/*
 * Maps the layout resource id and layout tag of main_galdaria_fragment_biz_card_list, the one
 * data-binding layout this module owns, to its GaldaRiaBindingImpl binding. getDataBinder first
 * translates the resource id into a local case number through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag and builds the binding from the mapped child views.
 * collectDependencies names the mappers of four other modules so their layouts can be resolved
 * too, and getLayoutId runs the other direction, from tag string back to resource id.
 */
package com.welrerio.feature.galdaria;

import androidx.databinding.ViewDataBindingAccess;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrerio.R;
import com.welrerio.feature.telvavia.common.SearchSortTextView;

import app.telvavia.binding2.GaldaRiaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case number for the switch in getDataBinder. It starts at 1 because SparseIntArray.get
   * returns 0 for a missing key, and 0 must mean that the layout does not belong to this module.
   */
  private static final int LAYOUT_MAINBIZCARDLISTFRAGMENTBIZCARDLIST = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_galdaria_fragment_biz_card_list, LAYOUT_MAINBIZCARDLISTFRAGMENTBIZCARDLIST);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // These four mappers cover the modules whose layouts this one can reach; a layout id unknown
    // here is resolved by one of them instead.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.telvavia.common.DataBinderMapperImpl());
    result.add(new com.welrerio.resources.DataBinderMapperImpl());
    result.add(new com.welrerio.view.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout from another module the key is absent, so get yields 0, the if is skipped and
    // the method returns null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root's tag names the layout variant that was inflated; without it the variant cannot
      // be checked, so the method fails loudly instead of guessing.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINBIZCARDLISTFRAGMENTBIZCARDLIST: {
          // Only the _0 variant appears in the tag table, so any other tag is rejected below
          // rather than bound to a view set it does not match.
          if ("layout/main_galdaria_fragment_biz_card_list_0".equals(tag)) {
            Object viewsWithIds = GaldaRiaBindingImpl.viewsWithIds;
            // Nine slots are mapped, indices 0 to 8; each cast below must name the type that sits
            // in its slot, and a wrong index shows up as a ClassCastException.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 9, null, GaldaRiaBindingImpl.viewsWithIds);
            ComposeView composeView = (ComposeView) bindings[8];
            Button primaryButton = (Button) bindings[1];
            RecyclerView recyclerView = (RecyclerView) bindings[7];
            Button secondaryButton = (Button) bindings[2];
            View separatorView = (View) bindings[3];
            SearchSortTextView sortTextView = (SearchSortTextView) bindings[5];
            View overlayView = (View) bindings[6];
            FrameLayout container = (FrameLayout) bindings[4];
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[0];
            GaldaRiaBindingImpl binding = new GaldaRiaBindingImpl(component, view, composeView, primaryButton, recyclerView, secondaryButton, sortTextView, overlayView, container, swipeRefreshLayout);
            // -1L sets every bit of the 64-bit dirty mask, so the first rebind treats every
            // binding expression as changed.
            binding.dirtyFlags = -1L;
            binding.swipeRefreshLayout.setTag(null);
            // Storing the binding under R.id.dataBinding lets it be found again from the root
            // view.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for main_galdaria_fragment_biz_card_list is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no first view to read a tag from, so null is returned before the lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A known layout with a null tag on the first view throws; every other path returns null.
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
    // A null tag gives 0, the same result as an unknown tag, so callers handle both as "no
    // layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = GaldaRiaLayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static final class GaldaRiaLayoutTags {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

    static {
      tagToLayoutId.put("layout/main_galdaria_fragment_biz_card_list_0", R.layout.main_galdaria_fragment_biz_card_list);
    }
  }
}

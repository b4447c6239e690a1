/*
 * Creates the bindings for two advanced-search list items: a card and an owner row with a radio
 * button. A resource id is first reduced to a local code through layoutIdCodes. getDataBinder then
 * requires the root view's tag to name the same layout, collects the tagged views into an array
 * with mapBindings and hands them to the binding's constructor. getLayoutId runs the reverse
 * direction, from tag to resource id, through AdvancedSearchLayoutLookup.
 */
package com.welrerio.feature.advancedsearch;

import app.cache.ItemAdvancedSearchTelvaViaBinding;
import app.cache.ItemAdvancedSearchSelectOwnerBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingAccess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.compose.LayoutIdMapHelper;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMADVANCEDSEARCHBIZCARD = 1;

  private static final int LAYOUT_ITEMADVANCEDSEARCHSELECTOWNER = 2;

  /**
   * Capacity 2 covers the two layouts. A lookup of any other id returns SparseIntArray's default
   * 0, which getDataBinder treats as not its own.
   */
  public static final SparseIntArray layoutIdCodes = new SparseIntArray(2);

  static {
    layoutIdCodes.put(R.layout.item_advanced_search_biz_card, LAYOUT_ITEMADVANCEDSEARCHBIZCARD);
    layoutIdCodes.put(R.layout.item_advanced_search_select_owner, LAYOUT_ITEMADVANCEDSEARCHSELECTOWNER);
  }
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_advanced_search_select_owner yields 2. The tag must then be
    // "layout/item_advanced_search_select_owner_0", or an IllegalArgumentException follows.
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMADVANCEDSEARCHBIZCARD: {
          if ("layout/item_advanced_search_biz_card_0".equals(tag)) {
            // Twelve slots, indices 0 to 11, with the root at index 0; the binding's own
            // viewIndexMap is passed as the id table.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 12, null, ItemAdvancedSearchTelvaViaBinding.viewIndexMap);
            ImageView imageView8 = (ImageView) bindings[8];
            TextView textView4 = (TextView) bindings[4];
            TextView textView6 = (TextView) bindings[6];
            TextView textView7 = (TextView) bindings[7];
            TextView textView11 = (TextView) bindings[11];
            RelativeLayout layout9 = (RelativeLayout) bindings[9];
            TextView textView10 = (TextView) bindings[10];
            TextView textView5 = (TextView) bindings[5];
            // Type-checked although the binding keeps no reference to it
            Space space1 = (Space) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            // Ten child views go to the constructor in its own parameter order; index 1 is the
            // only child left out.
            ItemAdvancedSearchTelvaViaBinding binding = new ItemAdvancedSearchTelvaViaBinding(component, view, imageView8,
                textView4, textView6, textView7, textView11, layout9, textView10, textView5, textView2, textView3);
            // -1L marks every flag bit dirty, so the first rebind evaluates all expressions.
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          // The received tag is passed along with the message prefix, so the failure shows what
          // the view actually carried.
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.StringConcat.concat(tag,
              "The tag for item_advanced_search_biz_card is invalid. Received: "));
        }
        case  LAYOUT_ITEMADVANCEDSEARCHSELECTOWNER: {
          if ("layout/item_advanced_search_select_owner_0".equals(tag)) {
            // Six slots, indices 0 to 5; index 5 is cast to a plain View and not passed on.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null, ItemAdvancedSearchSelectOwnerBinding.viewIndexMap);
            RadioButton radioButton4 = (RadioButton) bindings[4];
            TextView textView3 = (TextView) bindings[3];
            // Type-checked although the binding keeps no reference to it
            View view5 = (View) bindings[5];
            ImageView imageView1 = (ImageView) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            // Four of the five children are passed, in the constructor's order rather than by slot
            // index.
            ItemAdvancedSearchSelectOwnerBinding binding = new ItemAdvancedSearchSelectOwnerBinding(component, view,
                radioButton4, textView3, imageView1, textView2);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.StringConcat.concat(tag,
              "The tag for item_advanced_search_select_owner is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Apart from the tag check for a known layout, every path here returns null; no binding is
    // built from a view array.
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
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_advanced_search_biz_card_0" returns
    // R.layout.item_advanced_search_biz_card, and a null or unknown tag returns 0.
    Integer tmpVal = AdvancedSearchLayoutLookup.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // This module declares no binding variables of its own.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the module's mappers. Besides the shared ones, it depends on the
    // colleague.common and telvavia.common mappers, which the root mapper adds by name.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Each call constructs new mapper instances, and nothing is cached between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welrerio.resources.DataBinderMapperImpl());
    result.add(new com.welrerio.view.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested so its map is filled on first use by getLayoutId. Its tags must match the strings
   * getDataBinder compares, or getLayoutId returns 0.
   */
  public static final class AdvancedSearchLayoutLookup {
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(2);

    static {
      // Both tag and id pairs go through the helper together with the map, and no direct put
      // follows.
      LayoutIdMapHelper.putTwoEntries(R.layout.item_advanced_search_biz_card, layoutTags, "layout/item_advanced_search_biz_card_0", R.layout.item_advanced_search_select_owner, "layout/item_advanced_search_select_owner_0");
    }
  }
}

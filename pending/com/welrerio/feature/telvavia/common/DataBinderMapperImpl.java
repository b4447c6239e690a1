/*
 * Builds the bindings for three layouts: a multiple-language select dialog and two card items, one
 * of them with a check box. getDataBinder translates a resource id to a local code with
 * layoutIdCodes and requires the root view's tag to name that same layout. It then splits the view
 * tree into a fixed-size array with mapBindings and passes the needed entries to the binding's
 * constructor. getLayoutId resolves tags through TelvaViaLayoutLookup, and collectDependencies
 * lists the mappers of the modules these layouts rely on.
 */
package com.welrerio.feature.telvavia.common;

import androidx.databinding.ViewDataBindingAccess;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bizcardbinding.FragmentMultipleLanguagesSelectAlertDialogBinding;
import bizcardbinding.ItemTelvaViaBinding;
import bizcardbinding.ItemSelectableTelvaViaBinding;

import com.welrerio.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.compose.LayoutIdMapHelper;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because layoutIdCodes reports 0 for unknown ids, and getDataBinder
   * treats only codes above 0 as its own.
   */
  private static final int LAYOUT_FRAGMENTMULTIPLELANGUAGESSELECTALERTDIALOG = 1;

  private static final int LAYOUT_ITEMBIZCARD = 2;

  private static final int LAYOUT_ITEMSELECTABLEBIZCARD = 3;

  public static final SparseIntArray layoutIdCodes = new SparseIntArray(3);

  static {
    layoutIdCodes.put(R.layout.fragment_multiple_languages_select_alert_dialog, LAYOUT_FRAGMENTMULTIPLELANGUAGESSELECTALERTDIALOG);
    layoutIdCodes.put(R.layout.item_biz_card, LAYOUT_ITEMBIZCARD);
    layoutIdCodes.put(R.layout.item_selectable_biz_card, LAYOUT_ITEMSELECTABLEBIZCARD);
  }
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_biz_card gives 2 and selects the LAYOUT_ITEMBIZCARD case. An id from
    // another module gives 0, and the method returns null.
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Checked before the switch, so a missing tag fails the same way for all three layouts.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMULTIPLELANGUAGESSELECTALERTDIALOG: {
          if ("layout/fragment_multiple_languages_select_alert_dialog_0".equals(tag)) {
            // Seven slots, indices 0 to 6. Index 0 is the root view, and the cast below requires
            // it to be a ConstraintLayout.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 7, null, FragmentMultipleLanguagesSelectAlertDialogBinding.viewsWithIds);
            TextView textView5 = (TextView) bindings[5];
            // Type-checked although the binding keeps no reference to it
            TextView textView2 = (TextView) bindings[2];
            LinearLayout layout3 = (LinearLayout) bindings[3];
            CheckBox checkBox4 = (CheckBox) bindings[4];
            TextView textView6 = (TextView) bindings[6];
            // Type-checked although the binding keeps no reference to it
            TextView textView1 = (TextView) bindings[1];
            // The constructor takes only four of the mapped views, in an order that differs from
            // their slot indices. Arguments must follow the constructor's order, not the array's.
            FragmentMultipleLanguagesSelectAlertDialogBinding binding = new FragmentMultipleLanguagesSelectAlertDialogBinding(component,
                view, textView5, layout3, checkBox4, textView6);
            // All 64 bits are set, so every binding expression counts as changed until the first
            // rebind.
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Runs before invalidateAll, so the binding is tied to its root view by the time the
            // first rebind is requested.
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          // A tag for another layout or variant ends here, with the received tag in the message,
          // before any view is cast to the wrong type.
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag,
              "The tag for fragment_multiple_languages_select_alert_dialog is invalid. Received: "));
        }
        case  LAYOUT_ITEMBIZCARD: {
          if ("layout/item_biz_card_0".equals(tag)) {
            // Twelve slots, indices 0 to 11. The root at index 0 must be a RelativeLayout here,
            // while the selectable card below expects a ConstraintLayout.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 12, null, ItemTelvaViaBinding.viewsWithIds);
            ImageView imageView8 = (ImageView) bindings[8];
            TextView textView4 = (TextView) bindings[4];
            TextView textView6 = (TextView) bindings[6];
            TextView textView7 = (TextView) bindings[7];
            TextView textView11 = (TextView) bindings[11];
            // Type-checked although the binding keeps no reference to it
            RelativeLayout layout1 = (RelativeLayout) bindings[1];
            RelativeLayout layout9 = (RelativeLayout) bindings[9];
            TextView textView10 = (TextView) bindings[10];
            TextView textView5 = (TextView) bindings[5];
            TextView textView2 = (TextView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            // Ten of the eleven child views are passed; the RelativeLayout at index 1 is the one
            // left out.
            ItemTelvaViaBinding binding = new ItemTelvaViaBinding(component, view, imageView8, textView4, textView6,
                textView7, textView11, layout9, textView10, textView5, textView2, textView3);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag,
              "The tag for item_biz_card is invalid. Received: "));
        }
        case  LAYOUT_ITEMSELECTABLEBIZCARD: {
          if ("layout/item_selectable_biz_card_0".equals(tag)) {
            // Same slot count as item_biz_card but a different arrangement of types: the image
            // sits at index 7 and the check box at index 8.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 12, null, ItemSelectableTelvaViaBinding.viewsWithIds);
            ImageView imageView7 = (ImageView) bindings[7];
            TextView textView4 = (TextView) bindings[4];
            CheckBox checkBox8 = (CheckBox) bindings[8];
            TextView textView5 = (TextView) bindings[5];
            TextView textView6 = (TextView) bindings[6];
            TextView textView11 = (TextView) bindings[11];
            RelativeLayout layout9 = (RelativeLayout) bindings[9];
            TextView textView10 = (TextView) bindings[10];
            // Type-checked although the binding keeps no reference to it
            Space space1 = (Space) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            ItemSelectableTelvaViaBinding binding = new ItemSelectableTelvaViaBinding(component, view, imageView7,
                textView4, checkBox8, textView5, textView6, textView11, layout9, textView10, textView2, textView3);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag,
              "The tag for item_selectable_biz_card is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null on every path that does not throw. The tag check only rejects an untagged first
    // view of a known layout.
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
    // Example: "layout/item_selectable_biz_card_0" returns R.layout.item_selectable_biz_card. A
    // null tag, or one not in the map, returns 0.
    Integer tmpVal = TelvaViaLayoutLookup.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added, and each call creates fresh instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welrerio.resources.DataBinderMapperImpl());
    result.add(new com.welrerio.view.util.DataBinderMapperImpl());
    result.add(new com.welrerio.viewcomponent.bizcardimageview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested so its map is filled on the first getLayoutId call. It must hold the same three tags
   * that getDataBinder compares against, or getLayoutId returns 0 for any that is missing.
   */
  public static final class TelvaViaLayoutLookup {
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(3);

    static {
      // The helper receives the map together with two tag and id pairs; the third pair is put
      // directly below.
      LayoutIdMapHelper.putTwoEntries(R.layout.fragment_multiple_languages_select_alert_dialog, layoutTags, "layout/fragment_multiple_languages_select_alert_dialog_0", R.layout.item_biz_card, "layout/item_biz_card_0");
      layoutTags.put("layout/item_selectable_biz_card_0", R.layout.item_selectable_biz_card);
    }
  }
}

/*
 * Maps four data-binding layout resources to their binding classes. b turns the resource ID into a
 * local number 1 to 4 through INTERNAL_LAYOUT_ID_LOOKUP and requires the root view's tag to equal
 * that layout's expected string. It then constructs the matching binding from the component and
 * view alone. d answers the reverse question, tag to resource ID, from ObvaTecLayoutTags, which
 * LayoutIdMapHelper.putLayoutIds fills. c returns null for every multi-root request, and a lists
 * eight dependency mappers.
 */
package com.welrerio.feature.obvatec;

import app.binding.contact.TelvaViaBinding;
import app.binding.contact.CompanyCardBinding;
import app.binding.contact.ContactRowBinding;
import app.binding.contact.CountBinding;
import app.ui.compose.LayoutIdMapHelper;
import w5.d_2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrerio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends d_2 {
  /**
   * Numbering starts at 1 since SparseIntArray.get returns 0 for an absent key, the value b treats
   * as a layout not handled here.
   */
  private static final int LAYOUT_EXTERNALATTENDEEITEMEXTERNALATTENDEESELECTABLEBIZCARD = 1;

  private static final int LAYOUT_EXTERNALATTENDEEITEMEXTERNALATTENDEESELECTIONCOMPANYITEM = 2;

  private static final int LAYOUT_EXTERNALATTENDEEITEMSELECTEDBIZCARD = 3;

  private static final int LAYOUT_EXTERNALATTENDEEITEMSUBHEADERDATABINDING = 4;

  /**
   * Capacity 4 matches the four layouts put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.external_attendee_item_external_attendee_selectable_biz_card, LAYOUT_EXTERNALATTENDEEITEMEXTERNALATTENDEESELECTABLEBIZCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.external_attendee_item_external_attendee_selection_company_item, LAYOUT_EXTERNALATTENDEEITEMEXTERNALATTENDEESELECTIONCOMPANYITEM);
    // Worked case: R.layout.external_attendee_item_selected_biz_card maps to 3, so b takes the
    // third case and builds a TelvaViaBinding when the tag matches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.external_attendee_item_selected_biz_card, LAYOUT_EXTERNALATTENDEEITEMSELECTEDBIZCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.external_attendee_item_sub_header_databinding, LAYOUT_EXTERNALATTENDEEITEMSUBHEADERDATABINDING);
  }

  @Override
  public final ViewDataBinding b(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unregistered IDs read as 0 and fall through to the null return without reading the view's
    // tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout with an untagged root throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EXTERNALATTENDEEITEMEXTERNALATTENDEESELECTABLEBIZCARD: {
          if("layout/external_attendee_item_external_attendee_selectable_biz_card_0".equals(tag)) {
            // Every binding in this mapper comes straight from its constructor; no view array is
            // mapped here.
            return new ContactRowBinding(component, view);
          }
          // A known layout carrying any other tag string is an error, not a null result; the same
          // holds for the three cases below.
          throw new IllegalArgumentException("The tag for external_attendee_item_external_attendee_selectable_biz_card is invalid. Received: " + tag);
        }
        case  LAYOUT_EXTERNALATTENDEEITEMEXTERNALATTENDEESELECTIONCOMPANYITEM: {
          if("layout/external_attendee_item_external_attendee_selection_company_item_0".equals(tag)) {
            return new CompanyCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for external_attendee_item_external_attendee_selection_company_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EXTERNALATTENDEEITEMSELECTEDBIZCARD: {
          if("layout/external_attendee_item_selected_biz_card_0".equals(tag)) {
            return new TelvaViaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for external_attendee_item_selected_biz_card is invalid. Received: " + tag);
        }
        case  LAYOUT_EXTERNALATTENDEEITEMSUBHEADERDATABINDING: {
          if("layout/external_attendee_item_sub_header_databinding_0".equals(tag)) {
            return new CountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for external_attendee_item_sub_header_databinding is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding c(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] would be read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path returns null; the lookup only decides whether a missing tag on the first view
    // throws.
    return null;
  }

  @Override
  public final int d(String tag) {
    // A null tag yields 0 without consulting the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = ObvaTecLayoutTags.layoutTags.get(tag);
    // A tag not in the map also yields 0; otherwise the stored Integer is unboxed to the layout
    // resource ID.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<d_2> a() {
    // Capacity 8 matches the eight mappers added below.
    ArrayList<d_2> result = new ArrayList<d_2>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.telvavia.common.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.company.common.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.contact.common.DataBinderMapperImpl());
    result.add(new com.welrerio.resources.DataBinderMapperImpl());
    result.add(new com.welrerio.view.util.DataBinderMapperImpl());
    result.add(new com.welrerio.viewcomponent.bizcardimageview.DataBinderMapperImpl());
    return result;
  }

  public static final class ObvaTecLayoutTags {
    /**
     * Filled only by the two putLayoutIds calls below, each passing two layout IDs with their tag
     * strings, so d can return only what those calls store.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(4);

    static {
      // Argument order is first layout ID, map, first tag, then second layout ID and second tag;
      // the tag strings must equal the ones b compares.
      LayoutIdMapHelper.putLayoutIds(R.layout.external_attendee_item_external_attendee_selectable_biz_card, layoutTags, "layout/external_attendee_item_external_attendee_selectable_biz_card_0", R.layout.external_attendee_item_external_attendee_selection_company_item, "layout/external_attendee_item_external_attendee_selection_company_item_0");
      LayoutIdMapHelper.putLayoutIds(R.layout.external_attendee_item_selected_biz_card, layoutTags, "layout/external_attendee_item_selected_biz_card_0", R.layout.external_attendee_item_sub_header_databinding, "layout/external_attendee_item_sub_header_databinding_0");
    }
  }
}

/*
 * Maps this feature module's layout resources to their binding classes for the data binding
 * framework. Two static tables carry the lookup: one turns a layout resource id into a small local
 * index that drives the switch in the single-view getDataBinder, and the other turns a root view's
 * tag string back into a layout resource id for getLayoutId. The single-view getDataBinder checks
 * the view's tag against the one string expected for that layout and only then builds the binding.
 * Layouts absent from the tables give null or 0, and collectDependencies names six other mappers
 * for the framework to consult. The constants, both tables and the switch must all cover the same
 * thirteen layouts with the same tag strings.
 */
package com.welrerio.feature.persondetail;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.PersonBizCardTagListActivityBinding;
import binding.PersonBizcardHoldersActivityBinding;
import binding.PersonContactListActivityBinding;
import app.person.binding.MemoListFabRecyclerBindingImpl;
import binding.PersonRelatedUserListActivityBinding;
import app.person.binding.TelvaViaHistoryItemBinding;
import app.person.binding.PersonExchangeItemBinding;
import binding.PersonPersonnelChangeItemBinding;
import binding.PersonBizCardTagItemBinding;
import binding.PersonMemoItemBinding;
import binding.PersonContactItemBinding;
import binding.PersonBizCardHolderItemBinding;
import app.person.binding.PersonRelatedUserItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run from 1 to 13 and must stay distinct and nonzero, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder treats 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_PERSONDETAILACTIVITYBIZCARDTAGLIST = 1;

  private static final int LAYOUT_PERSONDETAILACTIVITYBIZCARDHOLDERS = 2;

  private static final int LAYOUT_PERSONDETAILACTIVITYCONTACTLIST = 3;

  private static final int LAYOUT_PERSONDETAILACTIVITYMEMOLIST = 4;

  private static final int LAYOUT_PERSONDETAILACTIVITYRELATEDUSERLIST = 5;

  private static final int LAYOUT_PERSONDETAILITEMBIZCARDHISTORYEIGHTSOURCE = 6;

  private static final int LAYOUT_PERSONDETAILITEMBIZCARDHISTORYEXCHANGESOURCE = 7;

  private static final int LAYOUT_PERSONDETAILITEMBIZCARDHISTORYPERSONNELCHANGENEWSSOURCE = 8;

  private static final int LAYOUT_PERSONDETAILITEMBIZCARDTAGLIST = 9;

  private static final int LAYOUT_PERSONDETAILITEMMEMOLIST = 10;

  private static final int LAYOUT_PERSONDETAILITEMPERSONCONTACT = 11;

  private static final int LAYOUT_PERSONDETAILITEMPERSONDETAILBIZCARDHOLDER = 12;

  private static final int LAYOUT_PERSONDETAILITEMPERSONDETAILRELATEDUSERLIST = 13;

  /**
   * Sized for its thirteen entries; each key is an R.layout id and each value is one of the local
   * indexes above, so adding a layout means adding a constant, a put here, a switch case and an
   * sKeys entry.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each put pairs a layout id with the case that builds its binding, e.g.
    // R.layout.person_detail_item_memo_list maps to 10, which selects
    // LAYOUT_PERSONDETAILITEMMEMOLIST below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_detail_activity_biz_card_tag_list, LAYOUT_PERSONDETAILACTIVITYBIZCARDTAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_detail_activity_telvavia_holders, LAYOUT_PERSONDETAILACTIVITYBIZCARDHOLDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_detail_activity_contact_list, LAYOUT_PERSONDETAILACTIVITYCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_detail_activity_memo_list, LAYOUT_PERSONDETAILACTIVITYMEMOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_detail_activity_related_user_list, LAYOUT_PERSONDETAILACTIVITYRELATEDUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_detail_item_biz_card_history_eight_source, LAYOUT_PERSONDETAILITEMBIZCARDHISTORYEIGHTSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_detail_item_biz_card_history_exchange_source, LAYOUT_PERSONDETAILITEMBIZCARDHISTORYEXCHANGESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_detail_item_biz_card_history_personnel_change_news_source, LAYOUT_PERSONDETAILITEMBIZCARDHISTORYPERSONNELCHANGENEWSSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_detail_item_biz_card_tag_list, LAYOUT_PERSONDETAILITEMBIZCARDTAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_detail_item_memo_list, LAYOUT_PERSONDETAILITEMMEMOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_detail_item_person_contact, LAYOUT_PERSONDETAILITEMPERSONCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_detail_item_person_detail_biz_card_holder, LAYOUT_PERSONDETAILITEMPERSONDETAILBIZCARDHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_detail_item_person_detail_related_user_list, LAYOUT_PERSONDETAILITEMPERSONDETAILRELATEDUSERLIST);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not registered here yields 0, which fails the check below and falls through to
    // return null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so views from
      // other modules are never required to carry a tag here.
      Object tag = view.getTag();
      if (tag == null) {
        // A known layout whose root view has no tag cannot be matched to any expected string, so
        // this is an error rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns or throws, so no case falls through to the next; the final return null
      // is reached only when the layout id is not in the table.
      switch(localizedLayoutId) {
        case  LAYOUT_PERSONDETAILACTIVITYBIZCARDTAGLIST: {
          // The comparison is exact: the tag must equal "layout/" plus the layout name plus "_0",
          // the same string stored for this layout in InnerLayoutIdLookup.sKeys, and any other
          // value reaches the throw on the following lines.
          if ("layout/person_detail_activity_biz_card_tag_list_0".equals(tag)) {
            return new PersonBizCardTagListActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for person_detail_activity_biz_card_tag_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONDETAILACTIVITYBIZCARDHOLDERS: {
          if ("layout/person_detail_activity_telvavia_holders_0".equals(tag)) {
            return new PersonBizcardHoldersActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for person_detail_activity_telvavia_holders is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONDETAILACTIVITYCONTACTLIST: {
          if ("layout/person_detail_activity_contact_list_0".equals(tag)) {
            return new PersonContactListActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for person_detail_activity_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONDETAILACTIVITYMEMOLIST: {
          if ("layout/person_detail_activity_memo_list_0".equals(tag)) {
            // This case builds MemoListFabRecyclerBindingImpl for
            // person_detail_activity_memo_list; each case pairs one layout with one binding class,
            // and that pairing is set only here.
            return new MemoListFabRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_detail_activity_memo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONDETAILACTIVITYRELATEDUSERLIST: {
          if ("layout/person_detail_activity_related_user_list_0".equals(tag)) {
            return new PersonRelatedUserListActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for person_detail_activity_related_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONDETAILITEMBIZCARDHISTORYEIGHTSOURCE: {
          if ("layout/person_detail_item_biz_card_history_eight_source_0".equals(tag)) {
            // The eight_source history item layout is bound by TelvaViaHistoryItemBinding, so a
            // change to that layout's variables has to match this class.
            return new TelvaViaHistoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for person_detail_item_biz_card_history_eight_source is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONDETAILITEMBIZCARDHISTORYEXCHANGESOURCE: {
          if ("layout/person_detail_item_biz_card_history_exchange_source_0".equals(tag)) {
            return new PersonExchangeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for person_detail_item_biz_card_history_exchange_source is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONDETAILITEMBIZCARDHISTORYPERSONNELCHANGENEWSSOURCE: {
          if ("layout/person_detail_item_biz_card_history_personnel_change_news_source_0".equals(tag)) {
            return new PersonPersonnelChangeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for person_detail_item_biz_card_history_personnel_change_news_source is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONDETAILITEMBIZCARDTAGLIST: {
          if ("layout/person_detail_item_biz_card_tag_list_0".equals(tag)) {
            return new PersonBizCardTagItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for person_detail_item_biz_card_tag_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONDETAILITEMMEMOLIST: {
          if ("layout/person_detail_item_memo_list_0".equals(tag)) {
            return new PersonMemoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for person_detail_item_memo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONDETAILITEMPERSONCONTACT: {
          if ("layout/person_detail_item_person_contact_0".equals(tag)) {
            return new PersonContactItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for person_detail_item_person_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONDETAILITEMPERSONDETAILBIZCARDHOLDER: {
          if ("layout/person_detail_item_person_detail_biz_card_holder_0".equals(tag)) {
            return new PersonBizCardHolderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for person_detail_item_person_detail_biz_card_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONDETAILITEMPERSONDETAILRELATEDUSERLIST: {
          if ("layout/person_detail_item_person_detail_related_user_list_0".equals(tag)) {
            return new PersonRelatedUserItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for person_detail_item_person_detail_related_user_list is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not handle the layout, leaving it to another mapper
    // such as those returned by collectDependencies.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no first view to inspect, so it returns null before the lookup and before
    // any tag check.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only views[0] is checked for a tag; the other views in the array are never read.
    if (localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in the table has a case on this multi-view path, so after the tag check every call
    // returns null, including for this module's own layouts.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, sized for the six mappers added below; they are listed in
    // a fixed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.contact.common.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.message.common.DataBinderMapperImpl());
    result.add(new com.welrerio.resources.DataBinderMapperImpl());
    result.add(new com.welrerio.view.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final String convertBrIdToString(int localId) {
      // This module's bindings declare no BR variables of their own.
      return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup, so callers receive the same 0 for a missing tag
    // as for an unknown one.
    if (tag == null) {
      return 0;
    }
    // Keys are the full tag strings, e.g. "layout/person_detail_item_memo_list_0" gives
    // R.layout.person_detail_item_memo_list.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional avoids unboxing a null Integer, which would throw a NullPointerException for
    // a tag not in the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the reverse of the switch's tag checks: every string compared in getDataBinder appears
   * here as a key, and every value is a layout id registered in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Sized for thirteen entries; the map is public, static and mutable, and getLayoutId only
     * reads it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // The key strings must match the tag strings checked in getDataBinder character for
      // character, or a layout resolved here would then be rejected there.
      sKeys.put("layout/person_detail_activity_biz_card_tag_list_0", R.layout.person_detail_activity_biz_card_tag_list);
      sKeys.put("layout/person_detail_activity_telvavia_holders_0", R.layout.person_detail_activity_telvavia_holders);
      sKeys.put("layout/person_detail_activity_contact_list_0", R.layout.person_detail_activity_contact_list);
      sKeys.put("layout/person_detail_activity_memo_list_0", R.layout.person_detail_activity_memo_list);
      sKeys.put("layout/person_detail_activity_related_user_list_0", R.layout.person_detail_activity_related_user_list);
      sKeys.put("layout/person_detail_item_biz_card_history_eight_source_0", R.layout.person_detail_item_biz_card_history_eight_source);
      sKeys.put("layout/person_detail_item_biz_card_history_exchange_source_0", R.layout.person_detail_item_biz_card_history_exchange_source);
      sKeys.put("layout/person_detail_item_biz_card_history_personnel_change_news_source_0", R.layout.person_detail_item_biz_card_history_personnel_change_news_source);
      sKeys.put("layout/person_detail_item_biz_card_tag_list_0", R.layout.person_detail_item_biz_card_tag_list);
      sKeys.put("layout/person_detail_item_memo_list_0", R.layout.person_detail_item_memo_list);
      sKeys.put("layout/person_detail_item_person_contact_0", R.layout.person_detail_item_person_contact);
      sKeys.put("layout/person_detail_item_person_detail_biz_card_holder_0", R.layout.person_detail_item_person_detail_biz_card_holder);
      sKeys.put("layout/person_detail_item_person_detail_related_user_list_0", R.layout.person_detail_item_person_detail_related_user_list);
    }
  }
}

/*
 * Maps the five feed item layouts of this module to their binding classes. layoutCodes first turns
 * a layout resource id into a local code from 1 to 5. getDataBinder then checks the root view's
 * tag string for that layout, collects the child views with mapBindings, builds the binding, marks
 * it fully dirty and attaches it to the root. getLayoutId works the other way, from tag string to
 * resource id, through InnerLayoutIdLookup, and collectDependencies names the mappers of the base
 * adapters library and two other app modules.
 */
package com.welrerio.feature.news.common;

import androidx.databinding.ViewDataBindingAccess;

import app.ui.compose.LayoutIdMapHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrerio.R;

import feedbinding.ItemFeedColleagueUpdatesBinding;
import feedbinding.ItemFeedCompanyNewsBinding;
import feedbinding.ItemFeedPersonnelChangeNewsBinding;
import feedbinding.ItemFeedRenewalBizCardNewsBinding;
import feedbinding.ItemFeedUnknownPersonnelChangeNewsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to a local code from 1 to 5. SparseIntArray.get returns 0 for an id
   * that was never put, so 0 means this mapper does not handle the layout, and each code here must
   * match a case in the switch below.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(5);

  static {
    layoutCodes.put(R.layout.item_feed_colleague_updates, 1);
    layoutCodes.put(R.layout.item_feed_company_news, 2);
    layoutCodes.put(R.layout.item_feed_personnel_change_news, 3);
    layoutCodes.put(R.layout.item_feed_renewal_biz_card_news, 4);
    layoutCodes.put(R.layout.item_feed_unknown_personnel_change_news, 5);
  }

  /**
   * Builds a new list on each call, sized for exactly the three mappers added: the base adapters
   * library, the resources module and the view util module.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welrerio.resources.DataBinderMapperImpl());
    result.add(new com.welrerio.view.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null when layoutId has no local code. For one of the five layouts, a root with a null
   * tag throws RuntimeException, and a tag other than the expected string throws
   * IllegalArgumentException with the received tag in the message.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.item_feed_company_news gives code 2, and case 2 accepts only the tag
      // "layout/item_feed_company_news_0" on the root.
      switch(localizedLayoutId) {
        case  1: {
          if (!"layout/item_feed_colleague_updates_0".equals(tag)) {
            String message = androidx.datastore.preferences.protobuf.e_2.c(tag,
                "The tag for item_feed_colleague_updates is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // The count 8 sizes the returned array: index 0 is the root CardView and indices 1 to 7
          // hold the child views, so the casts below depend on this exact layout order.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 8, null, ItemFeedColleagueUpdatesBinding.viewsWithIds);
          ImageView secondImage = (ImageView) bindings[6];
          TextView secondText = (TextView) bindings[2];
          TextView firstText = (TextView) bindings[1];
          LinearLayout container = (LinearLayout) bindings[7];
          TextView thirdText = (TextView) bindings[3];
          ImageView firstImage = (ImageView) bindings[4];
          TextView fifthText = (TextView) bindings[5];
          // The arguments follow the constructor's parameter order, not the index order of the
          // bindings array, so reordering them would hand views to the wrong fields.
          ItemFeedColleagueUpdatesBinding binding = new ItemFeedColleagueUpdatesBinding(component, view, secondImage, secondText, container, thirdText, firstImage, fifthText);
          // Setting -1L turns on every dirty bit, so the first rebind evaluates every binding
          // expression instead of only changed ones.
          binding.dirtyFlags = -1L;
          ((CardView) bindings[0]).setTag(null);
          // Stores the binding on the root view once the root's layout tag has been cleared, so
          // the binding can later be looked up from that view.
          ViewDataBindingAccess.setRootTag(binding, view);
          // Comes after the views are passed in and the flags are set, so the rebind it requests
          // sees a fully built binding.
          binding.invalidateAll();
          return binding;
        }
        case  2: {
          if (!"layout/item_feed_company_news_0".equals(tag)) {
            String message = androidx.datastore.preferences.protobuf.e_2.c(tag,
                "The tag for item_feed_company_news is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 8, null, ItemFeedCompanyNewsBinding.viewsWithIds);
          TextView fifthText = (TextView) bindings[5];
          TextView fourthText = (TextView) bindings[4];
          TextView secondText = (TextView) bindings[2];
          TextView firstText = (TextView) bindings[1];
          LinearLayout container = (LinearLayout) bindings[7];
          ShapeableImageView image = (ShapeableImageView) bindings[6];
          TextView thirdText = (TextView) bindings[3];
          ItemFeedCompanyNewsBinding binding = new ItemFeedCompanyNewsBinding(component, view, fifthText, fourthText, secondText, container, image, thirdText);
          binding.dirtyFlags = -1L;
          ((CardView) bindings[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case  3: {
          if (!"layout/item_feed_personnel_change_news_0".equals(tag)) {
            String message = androidx.datastore.preferences.protobuf.e_2.c(tag,
                "The tag for item_feed_personnel_change_news is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // Code 3 maps only 6 slots: the root at 0 and five children. Index 4 is a
          // PersonnelChangeInfoView, a view type from this same package.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null, ItemFeedPersonnelChangeNewsBinding.viewsWithIds);
          TextView secondText = (TextView) bindings[2];
          TextView firstText = (TextView) bindings[1];
          LinearLayout container = (LinearLayout) bindings[5];
          PersonnelChangeInfoView personnelChangeInfo = (PersonnelChangeInfoView) bindings[4];
          TextView thirdText = (TextView) bindings[3];
          ItemFeedPersonnelChangeNewsBinding binding = new ItemFeedPersonnelChangeNewsBinding(component, view, secondText, container, personnelChangeInfo, thirdText);
          binding.dirtyFlags = -1L;
          ((CardView) bindings[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case  4: {
          if (!"layout/item_feed_renewal_biz_card_news_0".equals(tag)) {
            String message = androidx.datastore.preferences.protobuf.e_2.c(tag,
                "The tag for item_feed_renewal_biz_card_news is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null, ItemFeedRenewalBizCardNewsBinding.viewsWithIds);
          ImageView image = (ImageView) bindings[4];
          TextView secondText = (TextView) bindings[2];
          TextView firstText = (TextView) bindings[1];
          LinearLayout container = (LinearLayout) bindings[5];
          TextView thirdText = (TextView) bindings[3];
          ItemFeedRenewalBizCardNewsBinding binding = new ItemFeedRenewalBizCardNewsBinding(component, view, image, secondText, container, thirdText);
          binding.dirtyFlags = -1L;
          ((CardView) bindings[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case  5: {
          if (!"layout/item_feed_unknown_personnel_change_news_0".equals(tag)) {
            String message = androidx.datastore.preferences.protobuf.e_2.c(tag,
                "The tag for item_feed_unknown_personnel_change_news is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // Code 5 maps 7 slots, but only the views at indices 2 and 3 are passed to the
          // constructor.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 7, null, ItemFeedUnknownPersonnelChangeNewsBinding.viewsWithIds);
          TextView secondText = (TextView) bindings[2];
          View trailingView = (View) bindings[6];
          TextView firstText = (TextView) bindings[1];
          LinearLayout container = (LinearLayout) bindings[4];
          TextView fifthText = (TextView) bindings[5];
          TextView thirdText = (TextView) bindings[3];
          ItemFeedUnknownPersonnelChangeNewsBinding binding = new ItemFeedUnknownPersonnelChangeNewsBinding(component, view, secondText, thirdText);
          binding.dirtyFlags = -1L;
          ((CardView) bindings[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      }
    }
    // Reached only when layoutId has no local code, so the null result leaves the layout to other
    // mappers.
    return null;
  }

  /**
   * An empty array returns null before views[0] is read, which would otherwise throw. For a known
   * layout, a null first tag still throws, and every other path ends in null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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

  /**
   * Reverse lookup from a layout tag string to its resource id. A null or unknown tag gives 0, the
   * same "no match" value that layoutCodes uses; "layout/item_feed_company_news_0", for example,
   * gives R.layout.item_feed_company_news.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeps the tag map in a nested class, so the map is built when getLayoutId first touches it and
   * not when the mapper class loads.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<>(5);

    static {
      // Each helper call gets two layout ids with their tag strings, and the fifth pair is put
      // directly, matching the five entries the map is sized for.
      LayoutIdMapHelper.putLayoutIds(R.layout.item_feed_colleague_updates, sKeys, "layout/item_feed_colleague_updates_0", R.layout.item_feed_company_news, "layout/item_feed_company_news_0");
      LayoutIdMapHelper.putLayoutIds(R.layout.item_feed_personnel_change_news, sKeys, "layout/item_feed_personnel_change_news_0", R.layout.item_feed_renewal_biz_card_news, "layout/item_feed_renewal_biz_card_news_0");
      sKeys.put("layout/item_feed_unknown_personnel_change_news_0", R.layout.item_feed_unknown_personnel_change_news);
    }
  }
}

/*
 * Turns call-history layout resource ids into binding objects for seven layouts: the call-history
 * screen and six list-item variants. layoutIds maps a resource id to a local case number, and
 * getDataBinder checks the root view's tag against the expected "layout/<name>_0" string. Some
 * cases then call a binding constructor directly. Others first collect child views into an array
 * with ViewDataBindingAccess.mapBindings and pass selected entries to the constructor. getLayoutId
 * does the reverse lookup from tag string to resource id through InnerLayoutIdLookup, and
 * collectDependencies names four other mappers, Epoxy's among them.
 */
package com.welrerio.feature.callhistory;

import androidx.databinding.ViewDataBindingAccess;

import app.ui.compose.LayoutIdMapHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import callhistorybinding.CallHistoryActivityBinding;
import callhistorybinding.CallHistoryItemColleagueBinding;
import callhistorybinding.CallHistoryItemPersonBinding;
import callhistorybinding.CallHistoryItemShortcutPromotionBinding;
import callhistorybinding.CallHistoryItemSimpleBinding;
import callhistorybinding.CallHistoryItemSpaceForFabBinding;
import callhistorybinding.CallHistoryItemWithheldBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers run from 1 to 7 with no gaps, and each must stay above 0 because 0 is what
   * layoutIds returns for an id it does not hold.
   */
  private static final int LAYOUT_CALLHISTORYACTIVITYCALLHISTORY = 1;

  private static final int LAYOUT_CALLHISTORYITEMCOLLEAGUE = 2;

  private static final int LAYOUT_CALLHISTORYITEMPERSON = 3;

  private static final int LAYOUT_CALLHISTORYITEMSHORTCUTPROMOTION = 4;

  private static final int LAYOUT_CALLHISTORYITEMSIMPLE = 5;

  private static final int LAYOUT_CALLHISTORYITEMSPACEFORFAB = 6;

  private static final int LAYOUT_CALLHISTORYITEMWITHHELD = 7;

  /**
   * The initial capacity of 7 matches the seven puts below, one for each layout constant.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    layoutIds.put(R.layout.call_history_activity_call_history, LAYOUT_CALLHISTORYACTIVITYCALLHISTORY);
    layoutIds.put(R.layout.call_history_item_colleague, LAYOUT_CALLHISTORYITEMCOLLEAGUE);
    layoutIds.put(R.layout.call_history_item_person, LAYOUT_CALLHISTORYITEMPERSON);
    layoutIds.put(R.layout.call_history_item_shortcut_promotion, LAYOUT_CALLHISTORYITEMSHORTCUTPROMOTION);
    layoutIds.put(R.layout.call_history_item_simple, LAYOUT_CALLHISTORYITEMSIMPLE);
    layoutIds.put(R.layout.call_history_item_space_for_fab, LAYOUT_CALLHISTORYITEMSPACEFORFAB);
    layoutIds.put(R.layout.call_history_item_withheld, LAYOUT_CALLHISTORYITEMWITHHELD);
  }

  /**
   * Each call builds a fresh list holding fresh mapper instances; the capacity of 4 matches the
   * four entries added.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.welrerio.resources.DataBinderMapperImpl());
    result.add(new com.welrerio.view.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.call_history_item_simple yields 5 and reaches that case. A layout this
    // class does not register yields 0 and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged root throws instead of returning null, because without the tag the layout
        // variant cannot be checked.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case accepts only the tag with the _0 suffix. A tagged root with any other value
        // throws IllegalArgumentException, and the received tag goes into the message.
        case  LAYOUT_CALLHISTORYACTIVITYCALLHISTORY: {
          if ("layout/call_history_activity_call_history_0".equals(tag)) {
            // The screen binding and the shortcut-promotion binding take only the component and
            // the root view, so no view array is collected for them here.
            return new CallHistoryActivityBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for call_history_activity_call_history is invalid. Received: "));
        }
        case  LAYOUT_CALLHISTORYITEMCOLLEAGUE: {
          if ("layout/call_history_item_colleague_0".equals(tag)) {
            Object viewIds = CallHistoryItemColleagueBinding.viewsWithIds;
            // The third argument sets the size of the returned array, so it must exceed the
            // highest index read below. Here 13 slots give indices 0 to 12, and 12 is the highest
            // index used.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 13, null, CallHistoryItemColleagueBinding.viewsWithIds);
            Barrier barrier = (Barrier) bindings[4];
            ImageView firstImage = (ImageView) bindings[8];
            ImageView secondImage = (ImageView) bindings[2];
            TextView firstText = (TextView) bindings[6];
            View areaView = (View) bindings[1];
            Guideline firstGuideline = (Guideline) bindings[12];
            Guideline secondGuideline = (Guideline) bindings[10];
            Guideline thirdGuideline = (Guideline) bindings[9];
            Guideline fourthGuideline = (Guideline) bindings[11];
            TextView secondText = (TextView) bindings[5];
            TextView thirdText = (TextView) bindings[7];
            TextView fourthText = (TextView) bindings[3];
            // Views are passed by position. Swapping two arguments of the same type, such as the
            // two ImageViews or any two TextViews, still compiles but binds the wrong view.
            CallHistoryItemColleagueBinding binding = new CallHistoryItemColleagueBinding(component, view, firstImage, secondImage, firstText, areaView, secondText, thirdText, fourthText);
            // -1L sets every bit of the 64-bit flag field before setRootTag and invalidateAll run.
            // The cast that follows requires this layout's root to be a LinearLayout, or it throws
            // ClassCastException.
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for call_history_item_colleague is invalid. Received: "));
        }
        case  LAYOUT_CALLHISTORYITEMPERSON: {
          if ("layout/call_history_item_person_0".equals(tag)) {
            Object viewIds = CallHistoryItemPersonBinding.viewsWithIds;
            // The same sizing rule applies with 15 slots: indices 0 to 14 are valid, and 14 is the
            // highest index read.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 15, null, CallHistoryItemPersonBinding.viewsWithIds);
            Barrier barrier = (Barrier) bindings[4];
            ImageView firstImage = (ImageView) bindings[10];
            ImageView secondImage = (ImageView) bindings[2];
            TextView firstText = (TextView) bindings[7];
            TextView secondText = (TextView) bindings[8];
            View areaView = (View) bindings[1];
            Guideline firstGuideline = (Guideline) bindings[14];
            Guideline secondGuideline = (Guideline) bindings[12];
            Guideline thirdGuideline = (Guideline) bindings[11];
            Guideline fourthGuideline = (Guideline) bindings[13];
            TextView thirdText = (TextView) bindings[5];
            TextView fourthText = (TextView) bindings[6];
            TextView fifthText = (TextView) bindings[9];
            TextView sixthText = (TextView) bindings[3];
            // The arguments are two ImageViews, two TextViews, the area View and then four more
            // TextViews. Their order must match the constructor's parameters exactly.
            CallHistoryItemPersonBinding binding = new CallHistoryItemPersonBinding(component, view, firstImage, secondImage, firstText, secondText, areaView, thirdText, fourthText, fifthText, sixthText);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for call_history_item_person is invalid. Received: "));
        }
        case  LAYOUT_CALLHISTORYITEMSHORTCUTPROMOTION: {
          if ("layout/call_history_item_shortcut_promotion_0".equals(tag)) {
            return new CallHistoryItemShortcutPromotionBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for call_history_item_shortcut_promotion is invalid. Received: "));
        }
        case  LAYOUT_CALLHISTORYITEMSIMPLE: {
          if ("layout/call_history_item_simple_0".equals(tag)) {
            Object viewIds = CallHistoryItemSimpleBinding.viewsWithIds;
            // Here 11 slots cover indices 0 to 10, and 10 is the highest index read below.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 11, null, CallHistoryItemSimpleBinding.viewsWithIds);
            Barrier barrier = (Barrier) bindings[4];
            ImageView firstImage = (ImageView) bindings[6];
            ImageView secondImage = (ImageView) bindings[2];
            TextView firstText = (TextView) bindings[5];
            View areaView = (View) bindings[1];
            Guideline firstGuideline = (Guideline) bindings[10];
            Guideline secondGuideline = (Guideline) bindings[8];
            Guideline thirdGuideline = (Guideline) bindings[7];
            Guideline fourthGuideline = (Guideline) bindings[9];
            TextView secondText = (TextView) bindings[3];
            // This variant passes only two ImageViews, one TextView, the area View and a second
            // TextView, in that order.
            CallHistoryItemSimpleBinding binding = new CallHistoryItemSimpleBinding(component, view, firstImage, secondImage, firstText, areaView, secondText);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for call_history_item_simple is invalid. Received: "));
        }
        case  LAYOUT_CALLHISTORYITEMSPACEFORFAB: {
          if ("layout/call_history_item_space_for_fab_0".equals(tag)) {
            // Only the root slot is collected: the size is 1 and no id table is given, so
            // bindings[0] is the only entry. Below, it is cast to FrameLayout rather than
            // LinearLayout.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 1, null, null);
            CallHistoryItemSpaceForFabBinding binding = new CallHistoryItemSpaceForFabBinding(component, view, 0);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for call_history_item_space_for_fab is invalid. Received: "));
        }
        case  LAYOUT_CALLHISTORYITEMWITHHELD: {
          if ("layout/call_history_item_withheld_0".equals(tag)) {
            Object viewIds = CallHistoryItemWithheldBinding.viewsWithIds;
            // Here 10 slots cover indices 0 to 9. This variant has a single ImageView, read from
            // index 2.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 10, null, CallHistoryItemWithheldBinding.viewsWithIds);
            Barrier barrier = (Barrier) bindings[4];
            ImageView firstImage = (ImageView) bindings[2];
            TextView firstText = (TextView) bindings[5];
            View areaView = (View) bindings[1];
            Guideline firstGuideline = (Guideline) bindings[9];
            Guideline secondGuideline = (Guideline) bindings[7];
            Guideline thirdGuideline = (Guideline) bindings[6];
            Guideline fourthGuideline = (Guideline) bindings[8];
            TextView secondText = (TextView) bindings[3];
            CallHistoryItemWithheldBinding binding = new CallHistoryItemWithheldBinding(component, view, firstImage, firstText, areaView, secondText);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for call_history_item_withheld is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This is checked before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For any of the seven layouts the method still returns null; a match only adds the exception
    // when the first view has no tag.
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
    // Both null and unknown tags give 0, the same value layoutIds uses for ids it does not hold.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Because the table sits in a nested class, its static block runs on first access to sKeys,
   * which is the first getLayoutId call, and not when the mapper class loads.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      // Each helper call registers two tag-to-layout entries.
      LayoutIdMapHelper.putPair(R.layout.call_history_activity_call_history, sKeys, "layout/call_history_activity_call_history_0",
          R.layout.call_history_item_colleague, "layout/call_history_item_colleague_0");
      LayoutIdMapHelper.putPair(R.layout.call_history_item_person, sKeys, "layout/call_history_item_person_0",
          R.layout.call_history_item_shortcut_promotion, "layout/call_history_item_shortcut_promotion_0");
      LayoutIdMapHelper.putPair(R.layout.call_history_item_simple, sKeys, "layout/call_history_item_simple_0",
          R.layout.call_history_item_space_for_fab, "layout/call_history_item_space_for_fab_0");
      // Three paired calls cover six layouts. The seventh, call_history_item_withheld, has no
      // partner and is put on its own.
      sKeys.put("layout/call_history_item_withheld_0", R.layout.call_history_item_withheld);
    }
  }
}

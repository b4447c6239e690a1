/*
 * Maps this module's data binding layouts to their binding classes. A layout resource id becomes a
 * small local index through layoutIds. The root view's tag is checked against the tag string
 * expected for that layout. The matching binding class is then built from the views that
 * ViewDataBindingAccess.mapBindings collects. getLayoutId does the reverse lookup, from a tag
 * string to a layout id, through the nested LayoutTagIds table. The two static tables list the
 * same twelve layouts, so changing one without the other makes the two directions disagree.
 */
package com.welrerio.view.util;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingAccess;

import com.welrerio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.binding.ButtonIconTitleBindingImpl;
import ui.binding.ClickableButtonBindingImpl;
import ui.binding.ClickableTextBindingImpl;
import ui.binding.FrameBindingImpl;
import ui.binding.IconTextBindingImpl;
import ui.binding.IconTitleValueBindingImpl;
import ui.binding.LayoutTextButtonBindingImpl;
import ui.binding.PlainBindingImpl;
import ui.binding.PlainFlagBindingImpl;
import ui.binding.TitleTextBindingImpl;
import ui.binding.SwitchBindingImpl;
import ui.binding.TextStringBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the local binding index used in getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(12);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
    // treats 0 as "not a layout of this module"; a layout mapped to 0 here would never be bound.
    layoutIds.put(R.layout.item_bottom_sheet, 1);
        layoutIds.put(R.layout.item_common_overlay_progress, 2);
        layoutIds.put(R.layout.item_content_error_epoxy, 3);
        layoutIds.put(R.layout.item_error_epoxy, 4);
        layoutIds.put(R.layout.item_list_message_with_retry_button, 5);
        layoutIds.put(R.layout.item_progress_epoxy, 6);
        layoutIds.put(R.layout.item_sub_header, 7);
        layoutIds.put(R.layout.item_sub_header_epoxy, 8);
        layoutIds.put(R.layout.view_common_network_error, 9);
        layoutIds.put(R.layout.view_follow_button, 10);
        layoutIds.put(R.layout.view_notification_setting_labeled_switch, 11);
        layoutIds.put(R.layout.view_util_item_progress, 12);
      }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three mappers added below; each covers layouts
    // declared outside this module.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.welrerio.resources.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.item_sub_header gives 7 and selects case 7, while a layout id missing
    // from the table gives 0, skips the whole block and reaches the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry a tag string naming its layout, with the "_0" suffix; a null tag
      // is rejected before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case follows one pattern: match the exact tag string, collect views, build the
        // binding, mark it fully dirty, attach it to the root and invalidate it. Any other tag for
        // a known layout throws IllegalArgumentException instead of returning null.
        case  1: {
          if ("layout/item_bottom_sheet_0".equals(tag)) {
            Object[] bindings = ViewDataBindingAccess.mapBindings(bindingComponent, view, 4, null,
                IconTitleValueBindingImpl.viewIdIndexes);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ImageView imageView = (ImageView) bindings[1];
            TextView textView = (TextView) bindings[2];
            TextView textView2 = (TextView) bindings[3];
            IconTitleValueBindingImpl binding = new IconTitleValueBindingImpl(bindingComponent, view,
                rootLayout, imageView, textView, textView2);
            // -1L sets every bit of the long, so each binding expression is marked dirty before
            // the first invalidateAll.
            binding.dirtyFlags = -1L;
            // Clears the layout tag string from the root now that it has been matched.
            binding.rootLayout.setTag(null);
            // This case attaches the binding under R.id.dataBinding directly, while most later
            // cases go through ViewDataBindingAccess.setRootTag; either way the root view ends up
            // linked to its binding.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_bottom_sheet is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/item_common_overlay_progress_0".equals(tag)) {
            // A count of 1 with no index table collects only the root, so element 0 is the whole
            // result.
            FrameLayout rootLayout = (FrameLayout) ViewDataBindingAccess.mapBindings(bindingComponent, view, 1,
                null, null)[0];
            FrameBindingImpl binding = new FrameBindingImpl(bindingComponent, view, rootLayout);
            binding.dirtyFlags = -1L;
            binding.container.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_common_overlay_progress is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/item_content_error_epoxy_0".equals(tag)) {
            Object[] bindings = ViewDataBindingAccess.mapBindings(bindingComponent, view, 4, null,
                LayoutTextButtonBindingImpl.viewIdIndexes);
            // All four slots are cast, but only the root, the text view and the button go to the
            // constructor.
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ImageView imageView = (ImageView) bindings[1];
            TextView textView = (TextView) bindings[2];
            Button button = (Button) bindings[3];
            LayoutTextButtonBindingImpl binding = new LayoutTextButtonBindingImpl(bindingComponent, view,
                rootLayout, textView, button);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_content_error_epoxy is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_error_epoxy_0".equals(tag)) {
            // Three slots are collected; slot 0 is the ConstraintLayout root, which is cleared of
            // its tag below without being stored in the binding.
            Object[] bindings = ViewDataBindingAccess.mapBindings(bindingComponent, view, 3, null,
                ClickableTextBindingImpl.viewIdIndexes);
            TextView textView = (TextView) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            ClickableTextBindingImpl binding = new ClickableTextBindingImpl(bindingComponent, view, textView);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.textView.setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_error_epoxy is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/item_list_message_with_retry_button_0".equals(tag)) {
            Object[] bindings = ViewDataBindingAccess.mapBindings(bindingComponent, view, 5, null,
                ClickableButtonBindingImpl.viewIdIndexes);
            // Slot positions come from ClickableButtonBindingImpl.viewIdIndexes, not from
            // declaration order. That is why the first TextView reads slot 4 and the second reads
            // slot 3.
            AppCompatButton button = (AppCompatButton) bindings[1];
            ImageView imageView = (ImageView) bindings[2];
            TextView textView = (TextView) bindings[4];
            TextView textView2 = (TextView) bindings[3];
            ClickableButtonBindingImpl binding = new ClickableButtonBindingImpl(bindingComponent, view,
                button, imageView, textView, textView2);
            binding.dirtyFlags = -1L;
            binding.button.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_list_message_with_retry_button is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_progress_epoxy_0".equals(tag)) {
            Object[] bindings = ViewDataBindingAccess.mapBindings(bindingComponent, view, 1, null, null);
            // Only the root is collected, and no child views are passed to the constructor.
            PlainBindingImpl binding = new PlainBindingImpl(bindingComponent, view, 0);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_progress_epoxy is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_sub_header_0".equals(tag)) {
            Object[] bindings = ViewDataBindingAccess.mapBindings(bindingComponent, view, 2, null,
                TitleTextBindingImpl.viewIdIndexes);
            TextView textView = (TextView) bindings[1];
            TitleTextBindingImpl binding = new TitleTextBindingImpl(bindingComponent, view, textView);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_sub_header is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_sub_header_epoxy_0".equals(tag)) {
            Object[] bindings = ViewDataBindingAccess.mapBindings(bindingComponent, view, 2, null, null);
            TextView textView = (TextView) bindings[1];
            TextStringBindingImpl binding = new TextStringBindingImpl(bindingComponent, view, 0);
            // The text view is assigned to the field after construction rather than through the
            // constructor. It must be set before the setTag call on it below.
            binding.textView = textView;
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ((TextView) binding.textView).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_sub_header_epoxy is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/view_common_network_error_0".equals(tag)) {
            Object[] bindings = ViewDataBindingAccess.mapBindings(bindingComponent, view, 5, null,
                ButtonIconTitleBindingImpl.viewIdIndexes);
            // Five slots are read, but only the button reaches ButtonIconTitleBindingImpl.
            ImageView imageView = (ImageView) bindings[1];
            TextView textView = (TextView) bindings[3];
            AppCompatButton button = (AppCompatButton) bindings[4];
            TextView textView2 = (TextView) bindings[2];
            ButtonIconTitleBindingImpl binding = new ButtonIconTitleBindingImpl(bindingComponent, view, button);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_common_network_error is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/view_follow_button_0".equals(tag)) {
            Object[] bindings = ViewDataBindingAccess.mapBindings(bindingComponent, view, 3, null,
                IconTextBindingImpl.viewIdIndexes);
            ImageView imageView = (ImageView) bindings[1];
            TextView textView = (TextView) bindings[2];
            // This constructor takes the root view first and the binding component last, unlike
            // the other binding classes here.
            IconTextBindingImpl binding = new IconTextBindingImpl(view, imageView, textView, bindingComponent);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_follow_button is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/view_notification_setting_labeled_switch_0".equals(tag)) {
            Object[] bindings = ViewDataBindingAccess.mapBindings(bindingComponent, view, 4, null,
                SwitchBindingImpl.viewIdIndexes);
            // As in case 5, slot order follows SwitchBindingImpl.viewIdIndexes: the first TextView
            // is slot 2, the switch slot 3 and the second TextView slot 1.
            TextView textView = (TextView) bindings[2];
            SwitchCompat switchCompat = (SwitchCompat) bindings[3];
            TextView textView2 = (TextView) bindings[1];
            SwitchBindingImpl binding = new SwitchBindingImpl(bindingComponent, view, textView, switchCompat,
                textView2);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_notification_setting_labeled_switch is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/view_util_item_progress_0".equals(tag)) {
            Object[] bindings = ViewDataBindingAccess.mapBindings(bindingComponent, view, 1, null, null);
            // Built like case 6, with a PlainFlagBindingImpl in place of a PlainBindingImpl.
            PlainFlagBindingImpl binding = new PlainFlagBindingImpl(bindingComponent, view, 0);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_util_item_progress is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutIds has no entry for layoutId.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null before the layout table is consulted.
    if(views.length == 0) {
      return null;
    }
    // A registered layout still has its first view's tag checked for null, but this overload
    // builds no binding and returns null whether or not the layout is known.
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
    // A null tag maps to 0, which this class uses throughout to mean "no layout".
    if (tag == null) {
      return 0;
    }
    // For example, "layout/view_follow_button_0" yields R.layout.view_follow_button, and an
    // unknown tag yields 0 because HashMap.get returns null for a missing key.
    Integer tmpVal = LayoutTagIds.layoutTagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // This module declares no binding variables of its own.
    return null;
  }

  /**
   * Holding the reverse table in a nested class means its static initializer runs only when
   * LayoutTagIds is first accessed, which here is the first getLayoutId call with a non-null tag.
   */
  public static final class LayoutTagIds {

    public static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(12);

    static {
      // Each key must equal the tag string tested in the matching getDataBinder case, and each
      // value must be a layout id present in layoutIds.
      layoutTagIds.put("layout/item_bottom_sheet_0", R.layout.item_bottom_sheet);
      layoutTagIds.put("layout/item_common_overlay_progress_0", R.layout.item_common_overlay_progress);
      layoutTagIds.put("layout/item_content_error_epoxy_0", R.layout.item_content_error_epoxy);
      layoutTagIds.put("layout/item_error_epoxy_0", R.layout.item_error_epoxy);
      layoutTagIds.put("layout/item_list_message_with_retry_button_0", R.layout.item_list_message_with_retry_button);
      layoutTagIds.put("layout/item_progress_epoxy_0", R.layout.item_progress_epoxy);
      layoutTagIds.put("layout/item_sub_header_0", R.layout.item_sub_header);
      layoutTagIds.put("layout/item_sub_header_epoxy_0", R.layout.item_sub_header_epoxy);
      layoutTagIds.put("layout/view_common_network_error_0", R.layout.view_common_network_error);
      layoutTagIds.put("layout/view_follow_button_0", R.layout.view_follow_button);
      layoutTagIds.put("layout/view_notification_setting_labeled_switch_0", R.layout.view_notification_setting_labeled_switch);
      layoutTagIds.put("layout/view_util_item_progress_0", R.layout.view_util_item_progress);
    }
  }
}

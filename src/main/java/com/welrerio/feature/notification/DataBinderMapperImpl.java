/*
 * Builds Android data-binding objects for the notification screen and its five kinds of
 * notification list item. A layout resource id is first turned into a local index of 1 to 6
 * through layoutIdToIndex. The root view's tag is then checked against the expected "layout/..._0"
 * string before the matching binding class is created. For the item layouts, the child views are
 * gathered with ViewDataBindingAccess.mapBindings and finished by bind. getLayoutId does the
 * reverse lookup, from tag string to resource id, through InnerLayoutIdLookup. collectDependencies
 * names the mappers of the libraries and modules this one builds on.
 */
package com.welrerio.feature.notification;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding2.CompanyLogoCardBindingImpl;
import app.ui.binding2.CompanyLogoItemBindingImpl;
import app.ui.binding2.MessageListBindingImpl;
import app.ui.binding2.NotificationItemBindingImpl;
import app.ui.binding2.NotificationUserCompactBindingImpl;
import app.ui.binding2.NotificationUserItemBindingImpl;

import com.welrerio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingAccess;

import com.welrerio.view.util.CompanyLogoImageView;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_NOTIFICATIONACTIVITYNOTIFICATIONLIST = 1;

  private static final int LAYOUT_NOTIFICATIONITEMNOTIFICATIONLISTWITHCOMPANYLOGOIMAGE = 2;

  private static final int LAYOUT_NOTIFICATIONITEMNOTIFICATIONLISTWITHIMAGE = 3;

  private static final int LAYOUT_NOTIFICATIONITEMNOTIFICATIONLISTWITHIMAGEANDCOMPANYLOGO = 4;

  private static final int LAYOUT_NOTIFICATIONITEMNOTIFICATIONLISTWITHNOIMAGEANDDYNAMICICON = 5;

  private static final int LAYOUT_NOTIFICATIONITEMNOTIFICATIONLISTWITHNOIMAGEANDSANSANICON = 6;

  // Maps layout resource ids to the local binding indices used below.
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(6);

  static {
    // Keys are the generated resource ids and values are the indices switched on in getDataBinder;
    // a layout added here also needs a case there and an entry in InnerLayoutIdLookup.
    layoutIdToIndex.put(R.layout.notification_activity_notification_list, LAYOUT_NOTIFICATIONACTIVITYNOTIFICATIONLIST);
    layoutIdToIndex.put(R.layout.notification_item_notification_list_with_company_logo_image, LAYOUT_NOTIFICATIONITEMNOTIFICATIONLISTWITHCOMPANYLOGOIMAGE);
    layoutIdToIndex.put(R.layout.notification_item_notification_list_with_image, LAYOUT_NOTIFICATIONITEMNOTIFICATIONLISTWITHIMAGE);
    layoutIdToIndex.put(R.layout.notification_item_notification_list_with_image_and_company_logo, LAYOUT_NOTIFICATIONITEMNOTIFICATIONLISTWITHIMAGEANDCOMPANYLOGO);
    layoutIdToIndex.put(R.layout.notification_item_notification_list_with_no_image_and_dynamic_icon, LAYOUT_NOTIFICATIONITEMNOTIFICATIONLISTWITHNOIMAGEANDDYNAMICICON);
    layoutIdToIndex.put(R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon, LAYOUT_NOTIFICATIONITEMNOTIFICATIONLISTWITHNOIMAGEANDSANSANICON);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module is not in the array, so it yields 0, skips the whole block and
    // ends at return null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The data-binding layout processing tags each root with its "layout/<name>_0" string, so a
      // root with no tag was not inflated from a binding layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NOTIFICATIONACTIVITYNOTIFICATIONLIST: {
          // The comparison is exact, so a root inflated from a layout whose tag ends in anything
          // other than "_0" throws IllegalArgumentException instead of returning null.
          if ("layout/notification_activity_notification_list_0".equals(tag)) {
            // The screen binding is built straight from the component and the root, with no
            // mapBindings pass and no call to bind.
            return new MessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_activity_notification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONITEMNOTIFICATIONLISTWITHCOMPANYLOGOIMAGE: {
          if ("layout/notification_item_notification_list_with_company_logo_image_0".equals(tag)) {
            // The count is the size of the returned array and must cover every index cast below,
            // here 0 to 4; the casts must match the view types at those positions, or a
            // ClassCastException follows.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, null, CompanyLogoItemBindingImpl.sViewsWithIds);
            CompanyLogoItemBindingImpl binding = new CompanyLogoItemBindingImpl(component, view, (CompanyLogoImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[3], (ImageView) bindings[2], (TextView) bindings[4]);
            return bind(binding, view, bindings);
          }
          throw new IllegalArgumentException("The tag for notification_item_notification_list_with_company_logo_image is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONITEMNOTIFICATIONLISTWITHIMAGE: {
          if ("layout/notification_item_notification_list_with_image_0".equals(tag)) {
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null, NotificationItemBindingImpl.sViewsWithIds);
            // This constructor takes the root first and the component last, and it reads index 5,
            // which is why the array size is 6.
            NotificationItemBindingImpl binding = new NotificationItemBindingImpl(view, (ImageView) bindings[1], (ImageView) bindings[5], (TextView) bindings[2], (TextView) bindings[3], component);
            return bind(binding, view, bindings);
          }
          throw new IllegalArgumentException("The tag for notification_item_notification_list_with_image is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONITEMNOTIFICATIONLISTWITHIMAGEANDCOMPANYLOGO: {
          if ("layout/notification_item_notification_list_with_image_and_company_logo_0".equals(tag)) {
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null, CompanyLogoCardBindingImpl.sViewsWithIds);
            // Index 0, the root, is not passed to this constructor; the views come from indices 1
            // to 5.
            CompanyLogoCardBindingImpl binding = new CompanyLogoCardBindingImpl(component, view, (ImageView) bindings[5], (CompanyLogoImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[4], (TextView) bindings[3]);
            return bind(binding, view, bindings);
          }
          throw new IllegalArgumentException("The tag for notification_item_notification_list_with_image_and_company_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONITEMNOTIFICATIONLISTWITHNOIMAGEANDDYNAMICICON: {
          if ("layout/notification_item_notification_list_with_no_image_and_dynamic_icon_0".equals(tag)) {
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, null, NotificationUserItemBindingImpl.sViewsWithIds);
            // Indices 1 to 4 are read, so the array of 5 is just large enough.
            NotificationUserItemBindingImpl binding = new NotificationUserItemBindingImpl(view, (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], component);
            return bind(binding, view, bindings);
          }
          throw new IllegalArgumentException("The tag for notification_item_notification_list_with_no_image_and_dynamic_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONITEMNOTIFICATIONLISTWITHNOIMAGEANDSANSANICON: {
          if ("layout/notification_item_notification_list_with_no_image_and_welrerio_icon_0".equals(tag)) {
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, null, NotificationUserCompactBindingImpl.sViewsWithIds);
            NotificationUserCompactBindingImpl binding = new NotificationUserCompactBindingImpl(view, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], component);
            return bind(binding, view, bindings);
          }
          throw new IllegalArgumentException("The tag for notification_item_notification_list_with_no_image_and_welrerio_icon is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * The item bindings take their views ready-made: the root's layout tag is cleared, the binding
   * is tagged on the root and everything is marked for the first bind.
   */
  private static ViewDataBinding bind(ViewDataBinding binding, View view, Object[] bindings) {
    ((View) bindings[0]).setTag(null);
    // Stores the binding on the root, so DataBindingUtil.getBinding on that view returns this
    // object after the layout tag has been cleared.
    ViewDataBindingAccess.setRootTag(binding, view);
    // Marks every field dirty, so the first executePendingBindings writes all bound values rather
    // than only changed ones.
    binding.invalidateAll();
    return binding;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // For any index of this module only the tag check runs; the method then reaches return null,
    // so multi-root inflation gets no binding from here.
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
    // A null tag and an unknown tag both give 0, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/notification_item_notification_list_with_image_0" yields
    // R.layout.notification_item_notification_list_with_image; the next line guards the unboxing
    // against a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each entry is a mapper of a module this one depends on: the binding base adapters, the Epoxy
    // binding support, and three of the app's own modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.welrerio.resources.DataBinderMapperImpl());
    result.add(new com.welrerio.view.util.DataBinderMapperImpl());
    result.add(new com.welrerio.viewcomponent.messageview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the map in a nested class means it is filled only when the class is first loaded,
   * which happens on the first getLayoutId call.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * The keys must match the tag strings compared in getDataBinder character for character, or
     * getLayoutId and getDataBinder disagree about which layouts exist.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/notification_activity_notification_list_0", R.layout.notification_activity_notification_list);
      sKeys.put("layout/notification_item_notification_list_with_company_logo_image_0", R.layout.notification_item_notification_list_with_company_logo_image);
      sKeys.put("layout/notification_item_notification_list_with_image_0", R.layout.notification_item_notification_list_with_image);
      sKeys.put("layout/notification_item_notification_list_with_image_and_company_logo_0", R.layout.notification_item_notification_list_with_image_and_company_logo);
      sKeys.put("layout/notification_item_notification_list_with_no_image_and_dynamic_icon_0", R.layout.notification_item_notification_list_with_no_image_and_dynamic_icon);
      sKeys.put("layout/notification_item_notification_list_with_no_image_and_welrerio_icon_0", R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon);
    }
  }
}

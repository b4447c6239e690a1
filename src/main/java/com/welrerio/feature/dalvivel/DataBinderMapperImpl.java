/*
 * Resolves nine data-binding layout resources to binding objects through the standard
 * DataBinderMapper contract. getDataBinder converts the resource ID to a local number 1 to 9 and
 * checks that the root carries the expected tag. Then it either calls a binding constructor
 * directly or, for four layouts, maps the views into a slot array with
 * ViewDataBindingAccess.mapBindings and assembles the binding by hand. Assembly runs in order:
 * dirty flags set, view tags cleared, root tag set, invalidateAll. getLayoutId reads
 * DalviVelLayoutTags, multi-root and BR lookups yield null, and collectDependencies lists five
 * mappers.
 */
package com.welrerio.feature.dalvivel;

import androidx.databinding.ViewDataBindingAccess;

import app.ui.compose.LayoutIdMapHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.R;
import com.welrerio.view.util.FollowButton;
import com.welrerio.view.util.balloon.Balloon;
import com.welrerio.viewcomponent.messageview.MessageView;

import app.ui.binding.BalloonBindingImpl;
import app.ui.binding.BulkFollowBindingImpl;
import app.ui.binding.ClickableDividerBinding;
import app.ui.binding.DividerBinding;
import app.ui.binding.FlagTextBindingImpl;
import app.ui.binding.FollowMemberBindingImpl;
import app.ui.binding.MessageListBindingImpl;
import app.ui.binding.SearchBindingImpl;
import app.ui.binding.TitleItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 because SparseIntArray.get yields 0 for a missing key, which
   * getDataBinder reads as a layout it does not own.
   */
  private static final int LAYOUT_FOLLOWMANAGEMENTACTIVITYBULKFOLLOWCOLLEAGUELIST = 1;

  private static final int LAYOUT_FOLLOWMANAGEMENTACTIVITYDEPARTMENTCOLLEAGUESEARCH = 2;

  private static final int LAYOUT_FOLLOWMANAGEMENTACTIVITYDEPARTMENTSEARCHRESULT = 3;

  private static final int LAYOUT_FOLLOWMANAGEMENTACTIVITYFOLLOWINGCOLLEAGUELIST = 4;

  private static final int LAYOUT_FOLLOWMANAGEMENTCOLLEAGUELISTITEM = 5;

  private static final int LAYOUT_FOLLOWMANAGEMENTDEPARTMENTLISTHEADER = 6;

  private static final int LAYOUT_FOLLOWMANAGEMENTSEARCHDEPARTMENTLISTITEM = 7;

  private static final int LAYOUT_FOLLOWMANAGEMENTSEARCHSEEMOREITEM = 8;

  private static final int LAYOUT_FOLLOWMANAGEMENTSEARCHSEPARATORITEM = 9;

  /**
   * Capacity 9 matches the nine layouts registered in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_management_activity_bulk_follow_colleague_list, LAYOUT_FOLLOWMANAGEMENTACTIVITYBULKFOLLOWCOLLEAGUELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_management_activity_department_colleague_search, LAYOUT_FOLLOWMANAGEMENTACTIVITYDEPARTMENTCOLLEAGUESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_management_activity_department_search_result, LAYOUT_FOLLOWMANAGEMENTACTIVITYDEPARTMENTSEARCHRESULT);
    // Worked case: follow_management_activity_following_colleague_list maps to 4, the case that
    // assembles a BalloonBindingImpl from nine mapped slots.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_management_activity_following_colleague_list, LAYOUT_FOLLOWMANAGEMENTACTIVITYFOLLOWINGCOLLEAGUELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_management_colleague_list_item, LAYOUT_FOLLOWMANAGEMENTCOLLEAGUELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_management_department_list_header, LAYOUT_FOLLOWMANAGEMENTDEPARTMENTLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_management_search_department_list_item, LAYOUT_FOLLOWMANAGEMENTSEARCHDEPARTMENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_management_search_see_more_item, LAYOUT_FOLLOWMANAGEMENTSEARCHSEEMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_management_search_separator_item, LAYOUT_FOLLOWMANAGEMENTSEARCHSEPARATORITEM);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unregistered IDs read as 0 and skip to the null return without reading the view's tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root has no tag throws rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FOLLOWMANAGEMENTACTIVITYBULKFOLLOWCOLLEAGUELIST: {
          // Each tag literal compared in this switch must match the key stored for it in
          // DalviVelLayoutTags, or getDataBinder and getLayoutId disagree.
          if("layout/follow_management_activity_bulk_follow_colleague_list_0".equals(tag)) {
            // This layout's binding is built by its constructor alone, with no slot array mapped
            // here.
            return new BulkFollowBindingImpl(component, view);
          }
          // A known layout with any other tag string is an error; each case below ends the same
          // way.
          throw new IllegalArgumentException("The tag for follow_management_activity_bulk_follow_colleague_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWMANAGEMENTACTIVITYDEPARTMENTCOLLEAGUESEARCH: {
          if("layout/follow_management_activity_department_colleague_search_0".equals(tag)) {
            return new SearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_management_activity_department_colleague_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWMANAGEMENTACTIVITYDEPARTMENTSEARCHRESULT: {
          if("layout/follow_management_activity_department_search_result_0".equals(tag)) {
            return new MessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_management_activity_department_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWMANAGEMENTACTIVITYFOLLOWINGCOLLEAGUELIST: {
          if("layout/follow_management_activity_following_colleague_list_0".equals(tag)) {
            Object viewsWithIds = BalloonBindingImpl.viewIds;
            // Nine slots, 0 through 8; null is passed where the other generated mappers pass an
            // include table.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 9, null, BalloonBindingImpl.viewIds);
            MessageView messageView = (MessageView) bindings[3];
            Balloon balloon = (Balloon) bindings[8];
            Space space = (Space) bindings[7];
            MessageView secondMessageView = (MessageView) bindings[4];
            MessageView thirdMessageView = (MessageView) bindings[2];
            ProgressBar progressBar = (ProgressBar) bindings[5];
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) bindings[1];
            Toolbar toolbar = (Toolbar) bindings[6];
            // The root in slot 0 is not handed to the constructor; it is only cast so its tag can
            // be cleared below.
            BalloonBindingImpl binding = new BalloonBindingImpl(component, view, messageView, balloon, secondMessageView, thirdMessageView, progressBar, recyclerView, toolbar);
            // Mark every binding as dirty.
            binding.dirtyFlags = -1L;
            // Tags on the bound views are cleared one by one before setRootTag and invalidateAll
            // run.
            binding.messageTop.setTag(null);
            binding.messageMiddle.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.messageBottom.setTag(null);
            binding.progressBar.setTag(null);
            binding.list.setTag(null);
            // Runs after the tags are cleared and before invalidateAll, keeping the same order in
            // every hand-built case.
            ViewDataBindingAccess.setRootTag(binding, view);
            // invalidateAll marks every expression invalid and requests a rebind, so the views get
            // their first values from the binding.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for follow_management_activity_following_colleague_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWMANAGEMENTCOLLEAGUELISTITEM: {
          if("layout/follow_management_colleague_list_item_0".equals(tag)) {
            Object viewsWithIds = FollowMemberBindingImpl.viewIds;
            // Five slots: the root at 0 and four child views at 1 to 4, all four of which go to
            // the constructor.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, null, FollowMemberBindingImpl.viewIds);
            ImageView imageView = (ImageView) bindings[1];
            TextView textView = (TextView) bindings[2];
            TextView secondTextView = (TextView) bindings[4];
            FollowButton followButton = (FollowButton) bindings[3];
            FollowMemberBindingImpl binding = new FollowMemberBindingImpl(component, view, imageView, textView, secondTextView, followButton);
            // -1L sets all 64 bits, marking every expression dirty just as the commented step in
            // the previous case does.
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for follow_management_colleague_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWMANAGEMENTDEPARTMENTLISTHEADER: {
          if("layout/follow_management_department_list_header_0".equals(tag)) {
            Object viewsWithIds = TitleItemBinding.viewIds;
            // Two slots: the root LinearLayout at 0 and a TextView at 1; the constructor receives
            // only the component, the view and 0.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null, TitleItemBinding.viewIds);
            TextView textView = (TextView) bindings[1];
            TitleItemBinding binding = new TitleItemBinding(component, view, 0);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for follow_management_department_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWMANAGEMENTSEARCHDEPARTMENTLISTITEM: {
          if("layout/follow_management_search_department_list_item_0".equals(tag)) {
            // Built by its constructor alone, like the first three cases.
            return new FlagTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_management_search_department_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWMANAGEMENTSEARCHSEEMOREITEM: {
          if("layout/follow_management_search_see_more_item_0".equals(tag)) {
            // Built by its constructor alone, with no slot array mapped in this case.
            return new ClickableDividerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_management_search_see_more_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWMANAGEMENTSEARCHSEPARATORITEM: {
          if("layout/follow_management_search_separator_item_0".equals(tag)) {
            Object viewsWithIds = DividerBinding.sViewsWithIds;
            // The same two-slot pattern, but this binding names its static id table sViewsWithIds
            // and its flags mDirtyFlags.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null, DividerBinding.sViewsWithIds);
            View separator = (View) bindings[1];
            DividerBinding binding = new DividerBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for follow_management_search_separator_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unregistered IDs, because every registered case either returns or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    // Every path returns null; a registered layout only adds a check that throws when the first
    // view is untagged.
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Returns null for every BR id, so this mapper resolves no variable names.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag yields 0 without consulting the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = DalviVelLayoutTags.layoutTags.get(tag);
    // Unknown tags also yield 0; a hit is unboxed to the layout resource ID.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.welrerio.resources.DataBinderMapperImpl());
    result.add(new com.welrerio.view.util.DataBinderMapperImpl());
    result.add(new com.welrerio.viewcomponent.messageview.DataBinderMapperImpl());
    return result;
  }

  public static final class DalviVelLayoutTags {
    /**
     * Capacity 9 for nine tags: four putLayoutIds calls of two layouts each store eight, and one
     * direct put stores the ninth.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(9);

    static {
      LayoutIdMapHelper.putLayoutIds(R.layout.follow_management_activity_bulk_follow_colleague_list, layoutTags, "layout/follow_management_activity_bulk_follow_colleague_list_0", R.layout.follow_management_activity_department_colleague_search, "layout/follow_management_activity_department_colleague_search_0");
      LayoutIdMapHelper.putLayoutIds(R.layout.follow_management_activity_department_search_result, layoutTags, "layout/follow_management_activity_department_search_result_0", R.layout.follow_management_activity_following_colleague_list, "layout/follow_management_activity_following_colleague_list_0");
      LayoutIdMapHelper.putLayoutIds(R.layout.follow_management_colleague_list_item, layoutTags, "layout/follow_management_colleague_list_item_0", R.layout.follow_management_department_list_header, "layout/follow_management_department_list_header_0");
      LayoutIdMapHelper.putLayoutIds(R.layout.follow_management_search_department_list_item, layoutTags, "layout/follow_management_search_department_list_item_0", R.layout.follow_management_search_see_more_item, "layout/follow_management_search_see_more_item_0");
      // Nine is odd, so the last layout has no partner for a paired call and is stored with a
      // plain put, tag as key and resource ID as value.
      layoutTags.put("layout/follow_management_search_separator_item_0", R.layout.follow_management_search_separator_item);
    }
  }
}

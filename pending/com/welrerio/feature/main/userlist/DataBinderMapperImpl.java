/*
 * Builds data bindings for the user list fragment layout and the user search item layout, and maps
 * their tags back to layout ids. A layout resource id is looked up in layoutIds to get a local
 * case number, and the root view's tag is matched against the expected string. The view tree is
 * then mapped into an indexed array whose slots feed the binding constructor. The user list layout
 * includes the user search layout, so one slot of its array holds a UserSearchBinding rather than
 * a plain view.
 */
package com.welrerio.feature.main.userlist;

import app.ui.compose.LayoutIdMapHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrerio.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingAccess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.userlist.binding.UserListBindingImpl;
import app.userlist.binding.UserSearchBinding;
import app.userlist.binding.UserSearchBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers are 1 for the user list fragment and 2 for the user search item; an
     * unregistered layout id reads back as 0.
     */
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(2);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.main_userlist_fragment_user_list, 1);
        sparseIntArray.put(R.layout.main_userlist_item_user_search, 2);
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // This module declares no binding variables of its own.
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Creates five dependency mappers anew on every call, matching the initial capacity.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(5);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.colleague.common.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.feature.tutorial.common.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.resources.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.view.util.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view,
                                               int layoutId) {
        // Example: R.layout.main_userlist_item_user_search gives 2, passes the check on
        // "layout/main_userlist_item_user_search_0" and yields a UserSearchBindingImpl.
        int localId = layoutIds.get(layoutId);
        if (localId > 0) {
            Object tag = view.getTag();
            // A registered layout must have a tagged root, so an untagged view throws rather than
            // returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (localId != 1) {
                // Only 1 and 2 are registered, so any other positive value returns null.
                if (localId != 2) {
                    return null;
                }
                if ("layout/main_userlist_item_user_search_0".equals(tag)) {
                    // Two slots with no includes: slot 0 is the root ConstraintLayout and slot 1
                    // the SearchView.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 2, null,
                        UserSearchBindingImpl.VIEW_ID_MAP);
                    UserSearchBindingImpl binding = new UserSearchBindingImpl(dataBindingComponent, view,
                        (SearchView) bindings[1]);
                    // All dirty bits are set, the root's tag is cleared and the binding is
                    // attached to the root before invalidateAll, so the first rebind sees the
                    // complete setup.
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(
                    androidx.datastore.preferences.protobuf.e_2.c(tag,
                        "The tag for main_userlist_item_user_search is invalid. Received: "));
            } else if ("layout/main_userlist_fragment_user_list_0".equals(tag)) {
                // The array has 4 slots, including includes. Slot 1 holds the included
                // UserSearchBinding, so the index order must match UserListBindingImpl.INCLUDES
                // and VIEW_ID_MAP.
                Object[] bindings = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 4,
                    UserListBindingImpl.INCLUDES, UserListBindingImpl.VIEW_ID_MAP);
                // The constructor takes slots 3, 1 and 2 in that order; slot 0, the LinearLayout
                // root, only has its tag cleared.
                UserListBindingImpl binding = new UserListBindingImpl(dataBindingComponent, view,
                    (RecyclerView) bindings[3], (UserSearchBinding) bindings[1], (SwipeRefreshLayout) bindings[2]);
                // The dirty bits are set and the root tag is cleared before setRootTag and
                // invalidateAll, the same order as in the search item branch.
                binding.mDirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            } else {
                // The tag is present but is not the user list tag string, and the exception
                // carries the received tag.
                throw new IllegalArgumentException(
                    androidx.datastore.preferences.protobuf.e_2.c(tag,
                        "The tag for main_userlist_fragment_user_list is invalid. " +
                            "Received: "));
            }
        } else {
            // Layouts absent from layoutIds give null.
            return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views,
                                               int layoutId) {
        // Returns null for an empty array, an unregistered layout or a tagged first view, and
        // throws only when a registered layout's first view has no tag; no multi-root binding is
        // built.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer num;
        // A null or unknown tag gives 0.
        if (tag == null || (num = UserListTagLookup.tagToLayoutId.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * Maps tag strings to layout resource ids, the reverse of layoutIds;
     * LayoutIdMapHelper.putLayoutIds receives the map together with both pairs of layout id and
     * tag.
     */
    public static final class UserListTagLookup {
        public static final HashMap<String, Integer> tagToLayoutId;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(2);
            tagToLayoutId = hashMap;
            LayoutIdMapHelper.putLayoutIds(R.layout.main_userlist_fragment_user_list, hashMap, "layout/main_userlist_fragment_user_list_0", R.layout.main_userlist_item_user_search, "layout/main_userlist_item_user_search_0");
        }
    }
}

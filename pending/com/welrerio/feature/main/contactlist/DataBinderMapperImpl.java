/*
 * Builds the data binding for this module's single layout, the contact list tab, and resolves its
 * tag back to a layout id. getDataBinder checks that the layout id is registered in layoutIds,
 * then requires the root view's tag to equal the expected tag string before it maps the view tree
 * and constructs MainContactlistFragmentContactListTabBinding. collectDependencies lists the eight
 * mappers that cover layouts owned elsewhere.
 */
package com.welrerio.feature.main.contactlist;

import androidx.databinding.ViewDataBindingAccess;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welrerio.R;

import contactlist.MainContactlistFragmentContactListTabBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds only the contact list tab layout, under local number 1; any other layout id reads back
     * as 0.
     */
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.main_contactlist_fragment_contact_list_tab, 1);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(8);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.feature.company.common.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.feature.contact.common.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.feature.message.common.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.resources.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.view.util.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.viewcomponent.messageview.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view,
                                               int layoutId) {
        // Example: R.layout.main_contactlist_fragment_contact_list_tab gives 1 and reaches the tag
        // check, while another module's layout gives 0 and the method returns null.
        int localId = layoutIds.get(layoutId);
        if (localId > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                // Only local number 1 is registered, so any other positive value returns null.
                if (localId != 1) {
                    return null;
                }
                if ("layout/main_contactlist_fragment_contact_list_tab_0".equals(tag)) {
                    // The array has 6 slots. Slot 0 is the root ConstraintLayout and slots 1 to 5
                    // feed the constructor, so the indices must stay in step with sViewIds.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 6, null,
                        MainContactlistFragmentContactListTabBinding.sViewIds);
                    // The constructor takes the slots in the order 4, 3, 5, 1, 2, not in slot
                    // order.
                    MainContactlistFragmentContactListTabBinding binding =
                        new MainContactlistFragmentContactListTabBinding(dataBindingComponent, view,
                            (View) bindings[4], (ConstraintLayout) bindings[3], (TextView) bindings[5],
                            (TabLayout) bindings[1], (ViewPager) bindings[2]);
                    // All dirty bits are set so that the first rebind covers every expression. The
                    // tag of the root ConstraintLayout in slot 0 is then cleared and the binding
                    // is attached to the root with setRootTag before invalidateAll runs.
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                // The tag is present but does not match, and the exception carries the received
                // tag.
                throw new IllegalArgumentException(
                    androidx.datastore.preferences.protobuf.e_2.c(tag,
                        "The tag for main_contactlist_fragment_contact_list_tab is " +
                            "invalid. Received: "));
            }
            // A registered layout with an untagged root fails here instead of returning null.
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views,
                                               int layoutId) {
        // Returns null for an empty array, an unregistered layout or a tagged first view, and
        // throws only when the layout is registered and the first view lacks a tag; no binding is
        // ever made from several roots.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // This module's bindings declare no BR variables of their own.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer num;
        // A null or unknown tag gives 0, and the one known tag gives the contact list tab layout
        // id.
        return tag == null || (num = ContactListTagLookup.tagToLayoutId.get(tag)) == null ? 0 :
            num.intValue();
    }

    /**
     * The reverse of layoutIds, mapping a tag string to a layout resource id, with a single entry.
     */
    public static final class ContactListTagLookup {
        public static final HashMap<String, Integer> tagToLayoutId;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(1);
            tagToLayoutId = hashMap;
            hashMap.put("layout/main_contactlist_fragment_contact_list_tab_0",
                R.layout.main_contactlist_fragment_contact_list_tab);
        }
    }
}

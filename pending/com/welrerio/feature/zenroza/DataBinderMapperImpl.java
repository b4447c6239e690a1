/*
 * Resolves bindings for four layouts. Three of them, the address, name and title_department
 * candidate views, each exist as a layout-ja, a layout-zh-rCN and a default variant. getLayoutId
 * maps every variant tag of a layout to the same resource id through LayoutTagLookup.
 * getDataBinder maps that id to an index from 1 to 4 through layoutIds, then uses the root view's
 * tag to choose the variant's binding class. Each variant binding is built the same way: map the
 * view tree into an array, pass chosen positions to the constructor, set all dirty bits, clear
 * child tags, attach the root and call E().
 */
package com.welrerio.feature.zenroza;

import androidx.databinding.ViewDataBindingAccess;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.welrerio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.form.AddressFormBindingImpl;
import app.binding.form.AddressFormZipFirstBindingImpl;
import app.binding.form.AddressFormZipFirstBindingImpl2;
import app.binding.form.ZenroZaBindingImpl;
import app.binding.form.DepartmentJobFormAltBinding;
import app.binding.form.DepartmentJobFormBinding;
import app.binding.form.JobDepartmentFormBinding;
import app.binding.form.NameFormAltBinding;
import app.binding.form.NameFormBinding2;
import app.binding.form.NameFormBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds no instance state; every lookup reads the two static tables declared at the end of the
 * class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public final String convertBrIdToString(int localId) {
        // This module's bindings declare no BR variables of their own.
        return null;
    }

    /**
     * Returns 0 for a null or unknown tag. For example,
     * "layout-ja/biz_card_inbox_view_biz_card_inbox_candidate_name_0" and the plain
     * "layout/..._name_0" tag both return
     * R.layout.biz_card_inbox_view_biz_card_inbox_candidate_name, because the variant is told
     * apart later from the tag itself.
     */
    @Override
    public final int getLayoutId(String str) {
        Integer num;
        if (str == null || (num = LayoutTagLookup.tagToLayoutId.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * Creates a new list on every call; the capacity of 4 matches the four mappers added, and the
     * camera and tutorial mappers listed by the cyletix mapper are absent here.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.feature.telvavia.common.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.resources.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.view.util.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Returns null for an empty array, for a layout not in layoutIds or for a first view that
     * already has a tag. It throws only for a known layout whose first view is untagged, and it
     * never constructs a binding.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Unknown layout ids read as 0 from layoutIds and fall through to the final null.
        int index = layoutIds.get(layoutId);
        if (index > 0) {
            Object tag = view.getTag();
            // For any of the four known layouts, a missing tag is an error rather than a null
            // result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (index == 1) {
                if ("layout/biz_card_inbox_activity_edit_biz_card_inbox_candidate_0".equals(tag)) {
                    return new ZenroZaBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for biz_card_inbox_activity_edit_biz_card_inbox_candidate is invalid. Received: "));
            } else if (index == 2) {
                // Address layout has separate variants for Japanese and Simplified Chinese
                if ("layout-ja/biz_card_inbox_view_biz_card_inbox_candidate_address_0".equals(tag)) {
                    // The value 11 is the length of boundViews: position 0 is the root
                    // LinearLayout and positions 1 to 10 hold five edit fields and five text input
                    // layouts. The null argument means no included layouts are mapped, and each
                    // variant passes its own class's viewIdIndexes.
                    Object[] boundViews = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 11, null, AddressFormZipFirstBindingImpl.viewIdIndexes);
                    // Arguments alternate an EditText with a TextInputLayout, and each edit is
                    // paired with the layout five positions later: 5 with 10, 3 with 8, 2 with 7,
                    // 4 with 9 and 1 with 6.
                    AddressFormZipFirstBindingImpl addressFormZipFirstBindingImpl = new AddressFormZipFirstBindingImpl(dataBindingComponent, view, (EditText) boundViews[5], (TextInputLayout) boundViews[10], (EditText) boundViews[3], (TextInputLayout) boundViews[8], (EditText) boundViews[2], (TextInputLayout) boundViews[7], (EditText) boundViews[4], (TextInputLayout) boundViews[9], (EditText) boundViews[1], (TextInputLayout) boundViews[6]);
                    // The value -1 sets every bit of dirtyFlags, so every flag test on the new
                    // binding finds its bit set.
                    addressFormZipFirstBindingImpl.dirtyFlags = -1;
                    // The five edits and the root LinearLayout at position 0 lose their tags
                    // before setRootTag. The TextInputLayouts at positions 6 to 10 are not touched
                    // here.
                    addressFormZipFirstBindingImpl.streetEdit.setTag((Object) null);
                    addressFormZipFirstBindingImpl.prefectureEdit.setTag((Object) null);
                    ((LinearLayout) boundViews[0]).setTag((Object) null);
                    addressFormZipFirstBindingImpl.cityEdit.setTag((Object) null);
                    addressFormZipFirstBindingImpl.zipEdit.setTag((Object) null);
                    addressFormZipFirstBindingImpl.buildingEdit.setTag((Object) null);
                    ViewDataBindingAccess.setRootTag(addressFormZipFirstBindingImpl, view);
                    addressFormZipFirstBindingImpl.E();
                    return addressFormZipFirstBindingImpl;
                } else if ("layout-zh-rCN/biz_card_inbox_view_biz_card_inbox_candidate_address_0".equals(tag)) {
                    // Same positions and steps as the layout-ja branch; only the binding class and
                    // its viewIdIndexes differ.
                    Object[] boundViews = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 11, null, AddressFormZipFirstBindingImpl2.viewIdIndexes);
                    AddressFormZipFirstBindingImpl2 addressFormZipFirstBindingImpl2 = new AddressFormZipFirstBindingImpl2(dataBindingComponent, view, (EditText) boundViews[5], (TextInputLayout) boundViews[10], (EditText) boundViews[3], (TextInputLayout) boundViews[8], (EditText) boundViews[2], (TextInputLayout) boundViews[7], (EditText) boundViews[4], (TextInputLayout) boundViews[9], (EditText) boundViews[1], (TextInputLayout) boundViews[6]);
                    addressFormZipFirstBindingImpl2.dirtyFlags = -1;
                    addressFormZipFirstBindingImpl2.streetEdit.setTag((Object) null);
                    addressFormZipFirstBindingImpl2.prefectureEdit.setTag((Object) null);
                    ((LinearLayout) boundViews[0]).setTag((Object) null);
                    addressFormZipFirstBindingImpl2.cityEdit.setTag((Object) null);
                    addressFormZipFirstBindingImpl2.zipEdit.setTag((Object) null);
                    addressFormZipFirstBindingImpl2.buildingEdit.setTag((Object) null);
                    ViewDataBindingAccess.setRootTag(addressFormZipFirstBindingImpl2, view);
                    addressFormZipFirstBindingImpl2.E();
                    return addressFormZipFirstBindingImpl2;
                } else if ("layout/biz_card_inbox_view_biz_card_inbox_candidate_address_0".equals(tag)) {
                    // The default variant keeps the same edit-to-layout pairs (4 with 9, 2 with 7,
                    // 1 with 6, 3 with 8, 5 with 10) but passes them in a different argument
                    // order, so the same parameter slot receives a different position than in the
                    // two language variants.
                    Object[] boundViews = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 11, null, AddressFormBindingImpl.viewIdIndexes);
                    AddressFormBindingImpl addressFormBindingImpl = new AddressFormBindingImpl(dataBindingComponent, view, (EditText) boundViews[4], (TextInputLayout) boundViews[9], (EditText) boundViews[2], (TextInputLayout) boundViews[7], (EditText) boundViews[1], (TextInputLayout) boundViews[6], (EditText) boundViews[3], (TextInputLayout) boundViews[8], (EditText) boundViews[5], (TextInputLayout) boundViews[10]);
                    addressFormBindingImpl.dirtyFlags = -1;
                    addressFormBindingImpl.streetEdit.setTag((Object) null);
                    addressFormBindingImpl.prefectureEdit.setTag((Object) null);
                    ((LinearLayout) boundViews[0]).setTag((Object) null);
                    addressFormBindingImpl.cityEdit.setTag((Object) null);
                    addressFormBindingImpl.zipEdit.setTag((Object) null);
                    addressFormBindingImpl.buildingEdit.setTag((Object) null);
                    ViewDataBindingAccess.setRootTag(addressFormBindingImpl, view);
                    addressFormBindingImpl.E();
                    return addressFormBindingImpl;
                } else {
                    // A tag for this layout that matches none of the three variant strings is
                    // rejected instead of falling back to the default binding.
                    throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for biz_card_inbox_view_biz_card_inbox_candidate_address is invalid. Received: "));
                }
            } else if (index == 3) {
                // Name variants map 5 positions: 0 is the root LinearLayout, and 1 to 4 hold two
                // edit and layout pairs, each edit paired with the layout two positions later.
                if ("layout-ja/biz_card_inbox_view_biz_card_inbox_candidate_name_0".equals(tag)) {
                    Object[] boundViews = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 5, null, NameFormBinding2.viewIdMap);
                    // The layout-ja variant passes positions 2, 4, 1, 3 in argument order; the
                    // zh-rCN variant below does the same.
                    NameFormBinding2 nameFormBinding2 = new NameFormBinding2(dataBindingComponent, view, (EditText) boundViews[2], (TextInputLayout) boundViews[4], (EditText) boundViews[1], (TextInputLayout) boundViews[3]);
                    nameFormBinding2.dirtyFlags = -1;
                    nameFormBinding2.nameLayout.setTag((Object) null);
                    nameFormBinding2.nameEdit.setTag((Object) null);
                    ((LinearLayout) boundViews[0]).setTag((Object) null);
                    ViewDataBindingAccess.setRootTag(nameFormBinding2, view);
                    nameFormBinding2.E();
                    return nameFormBinding2;
                } else if ("layout/biz_card_inbox_view_biz_card_inbox_candidate_name_0".equals(tag)) {
                    // The default name variant passes 1, 3, 2, 4, so its first edit argument is
                    // the edit that the language variants pass second.
                    Object[] boundViews = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 5, null, NameFormBindingImpl.viewIdIndexes);
                    NameFormBindingImpl nameFormBindingImpl = new NameFormBindingImpl(dataBindingComponent, view, (EditText) boundViews[1], (TextInputLayout) boundViews[3], (EditText) boundViews[2], (TextInputLayout) boundViews[4]);
                    nameFormBindingImpl.dirtyFlags = -1;
                    nameFormBindingImpl.nameLayout.setTag((Object) null);
                    nameFormBindingImpl.nameEdit.setTag((Object) null);
                    ((LinearLayout) boundViews[0]).setTag((Object) null);
                    ViewDataBindingAccess.setRootTag(nameFormBindingImpl, view);
                    nameFormBindingImpl.E();
                    return nameFormBindingImpl;
                } else if ("layout-zh-rCN/biz_card_inbox_view_biz_card_inbox_candidate_name_0".equals(tag)) {
                    Object[] boundViews = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 5, null, NameFormAltBinding.viewIdMap);
                    NameFormAltBinding nameFormAltBinding = new NameFormAltBinding(dataBindingComponent, view, (EditText) boundViews[2], (TextInputLayout) boundViews[4], (EditText) boundViews[1], (TextInputLayout) boundViews[3]);
                    nameFormAltBinding.dirtyFlags = -1;
                    nameFormAltBinding.nameLayout.setTag((Object) null);
                    nameFormAltBinding.nameEdit.setTag((Object) null);
                    ((LinearLayout) boundViews[0]).setTag((Object) null);
                    ViewDataBindingAccess.setRootTag(nameFormAltBinding, view);
                    nameFormAltBinding.E();
                    return nameFormAltBinding;
                } else {
                    throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for biz_card_inbox_view_biz_card_inbox_candidate_name is invalid. Received: "));
                }
            } else if (index != 4) {
                // layoutIds holds only the values 1 to 4, so this null branch is not reached; a
                // new index added there needs its own case.
                return null;
            } else {
                // Title_department reverses the name pattern: layout-ja and zh-rCN pass positions
                // 1, 3, 2, 4, while the default passes 2, 4, 1, 3. Position 0 is again the root
                // LinearLayout.
                if ("layout-ja/biz_card_inbox_view_biz_card_inbox_candidate_title_department_0".equals(tag)) {
                    Object[] boundViews = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 5, null, DepartmentJobFormBinding.viewIdMap);
                    DepartmentJobFormBinding departmentJobFormBinding = new DepartmentJobFormBinding(dataBindingComponent, view, (EditText) boundViews[1], (TextInputLayout) boundViews[3], (EditText) boundViews[2], (TextInputLayout) boundViews[4]);
                    // Setting every bit first means the binding starts with all flags dirty, as in
                    // the other branches.
                    departmentJobFormBinding.dirtyFlags = -1;
                    departmentJobFormBinding.nameLayout.setTag((Object) null);
                    departmentJobFormBinding.nameEdit.setTag((Object) null);
                    ((LinearLayout) boundViews[0]).setTag((Object) null);
                    // In every mapBindings branch of this method, setRootTag follows the tag
                    // clearing and precedes E(), and the binding is returned last.
                    ViewDataBindingAccess.setRootTag(departmentJobFormBinding, view);
                    departmentJobFormBinding.E();
                    return departmentJobFormBinding;
                } else if ("layout-zh-rCN/biz_card_inbox_view_biz_card_inbox_candidate_title_department_0".equals(tag)) {
                    Object[] boundViews = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 5, null, DepartmentJobFormAltBinding.viewIdMap);
                    DepartmentJobFormAltBinding departmentJobFormAltBinding = new DepartmentJobFormAltBinding(dataBindingComponent, view, (EditText) boundViews[1], (TextInputLayout) boundViews[3], (EditText) boundViews[2], (TextInputLayout) boundViews[4]);
                    departmentJobFormAltBinding.dirtyFlags = -1;
                    departmentJobFormAltBinding.nameLayout.setTag((Object) null);
                    departmentJobFormAltBinding.nameEdit.setTag((Object) null);
                    ((LinearLayout) boundViews[0]).setTag((Object) null);
                    ViewDataBindingAccess.setRootTag(departmentJobFormAltBinding, view);
                    departmentJobFormAltBinding.E();
                    return departmentJobFormAltBinding;
                } else if ("layout/biz_card_inbox_view_biz_card_inbox_candidate_title_department_0".equals(tag)) {
                    Object[] boundViews = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 5, null, JobDepartmentFormBinding.viewIdMap);
                    JobDepartmentFormBinding jobDepartmentFormBinding = new JobDepartmentFormBinding(dataBindingComponent, view, (EditText) boundViews[2], (TextInputLayout) boundViews[4], (EditText) boundViews[1], (TextInputLayout) boundViews[3]);
                    jobDepartmentFormBinding.dirtyFlags = -1;
                    jobDepartmentFormBinding.nameLayout.setTag((Object) null);
                    jobDepartmentFormBinding.nameEdit.setTag((Object) null);
                    ((LinearLayout) boundViews[0]).setTag((Object) null);
                    ViewDataBindingAccess.setRootTag(jobDepartmentFormBinding, view);
                    jobDepartmentFormBinding.E();
                    return jobDepartmentFormBinding;
                } else {
                    // An unmatched tag for this layout ends here with the received tag in the
                    // message.
                    throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for biz_card_inbox_view_biz_card_inbox_candidate_title_department is invalid. Received: "));
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Ten tag strings collapse onto four layout ids: one for the edit screen and three each for
     * address, name and title_department.
     */
    public static final class LayoutTagLookup {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(10);

        static {
            tagToLayoutId.put("layout/biz_card_inbox_activity_edit_biz_card_inbox_candidate_0", Integer.valueOf(R.layout.biz_card_inbox_activity_edit_biz_card_inbox_candidate));
            // One boxed id is reused for the three variant tags of the same layout, so all three
            // keys resolve to an equal value.
            Integer addressLayoutId = Integer.valueOf(R.layout.biz_card_inbox_view_biz_card_inbox_candidate_address);
            tagToLayoutId.put("layout-ja/biz_card_inbox_view_biz_card_inbox_candidate_address_0", addressLayoutId);
            tagToLayoutId.put("layout-zh-rCN/biz_card_inbox_view_biz_card_inbox_candidate_address_0", addressLayoutId);
            tagToLayoutId.put("layout/biz_card_inbox_view_biz_card_inbox_candidate_address_0", addressLayoutId);
            Integer nameLayoutId = Integer.valueOf(R.layout.biz_card_inbox_view_biz_card_inbox_candidate_name);
            tagToLayoutId.put("layout-ja/biz_card_inbox_view_biz_card_inbox_candidate_name_0", nameLayoutId);
            tagToLayoutId.put("layout/biz_card_inbox_view_biz_card_inbox_candidate_name_0", nameLayoutId);
            tagToLayoutId.put("layout-zh-rCN/biz_card_inbox_view_biz_card_inbox_candidate_name_0", nameLayoutId);
            Integer titleDepartmentLayoutId = Integer.valueOf(R.layout.biz_card_inbox_view_biz_card_inbox_candidate_title_department);
            tagToLayoutId.put("layout-ja/biz_card_inbox_view_biz_card_inbox_candidate_title_department_0", titleDepartmentLayoutId);
            tagToLayoutId.put("layout-zh-rCN/biz_card_inbox_view_biz_card_inbox_candidate_title_department_0", titleDepartmentLayoutId);
            tagToLayoutId.put("layout/biz_card_inbox_view_biz_card_inbox_candidate_title_department_0", titleDepartmentLayoutId);
        }
    }

    // Layout resource id to the binding index used in getDataBinder
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        // Indices start at 1 because layoutIds.get returns 0 for a missing key, which
        // getDataBinder treats as an unknown layout.
        layoutIds.put(R.layout.biz_card_inbox_activity_edit_biz_card_inbox_candidate, 1);
        layoutIds.put(R.layout.biz_card_inbox_view_biz_card_inbox_candidate_address, 2);
        layoutIds.put(R.layout.biz_card_inbox_view_biz_card_inbox_candidate_name, 3);
        layoutIds.put(R.layout.biz_card_inbox_view_biz_card_inbox_candidate_title_department, 4);
    }
}

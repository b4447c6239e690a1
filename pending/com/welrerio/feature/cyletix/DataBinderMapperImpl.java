/*
 * Maps the view tags and layout resource ids of five item layouts to their generated binding
 * classes. getLayoutId turns a tag string into a layout id through LayoutTagLookup. getDataBinder
 * turns a layout id into an index from 1 to 5 through layoutIds, checks the root view's tag
 * against the one string allowed for that index, and then constructs the binding. Both tables are
 * static and are filled once in static initializers, so every lookup reads fixed data and the
 * class keeps no instance state. A layout missing from either table yields 0 or null rather than
 * an exception.
 */
package com.welrerio.feature.cyletix;

import androidx.databinding.ViewDataBindingAccess;

import app.ui.compose.LayoutIdMapHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welrerio.R;

import app.telvavia.binding.GaldaRiaBinding;
import app.telvavia.binding.TelvaViaSettingItemBindingImpl;
import app.telvavia.binding.CapturedTelvaViaContentBinding;
import app.telvavia.binding.CapturedTelvaViaLanguageMultipleSelectBinding;
import app.telvavia.binding.ContactSettingBindingImpl;
import app.telvavia.binding.LanguageSettingBinding;
import app.telvavia.binding.LanguageSettingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Resolves the data-binding layouts of this module. Layouts from other modules go through the
 * mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public final String convertBrIdToString(int localId) {
        // This module's bindings declare no BR variables of their own.
        return null;
    }

    /**
     * Returns 0 both for a null tag and for a tag missing from tagToLayoutId. The assignment
     * inside the condition runs only after the null check passes, so get is never called with
     * null.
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
     * Builds a new list on every call, with the base-adapter mapper first and five module mappers
     * after it; the capacity of 6 equals the number of entries added.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(6);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.feature.telvavia.common.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.feature.camera.common.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.feature.tutorial.common.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.resources.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.view.util.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * This multi-root overload never builds a binding. It returns null for an empty array, for a
     * layout absent from layoutIds (get yields 0 there) or for a tagged first view. It throws only
     * when the first view of a known layout has no tag.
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
        // SparseIntArray.get returns 0 for an id it does not hold, so an unknown layout skips
        // every case and reaches the final null.
        int index = layoutIds.get(layoutId);
        if (index > 0) {
            Object tag = view.getTag();
            // A known layout needs a root tag, and the tag must equal the exact string for its
            // index; any other string ends in an IllegalArgumentException that carries the
            // received tag.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (index == 1) {
                if ("layout/item_captured_biz_card_info_setting_0".equals(tag)) {
                    return new ContactSettingBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for item_captured_biz_card_info_setting is invalid. Received: "));
            } else if (index == 2) {
                if ("layout/item_captured_biz_card_setting_header_0".equals(tag)) {
                    return new TelvaViaSettingItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for item_captured_biz_card_setting_header is invalid. Received: "));
            } else if (index == 3) {
                if ("layout/item_captured_telvavia_languages_multiple_select_0".equals(tag)) {
                    return new CapturedTelvaViaLanguageMultipleSelectBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for item_captured_telvavia_languages_multiple_select is invalid. Received: "));
            } else if (index == 4) {
                if ("layout/item_captured_telvavia_languages_single_select_0".equals(tag)) {
                    return new LanguageSettingBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for item_captured_telvavia_languages_single_select is invalid. Received: "));
            } else if (index != 5) {
                return null;
            } else {
                if ("layout/item_captured_telvavia_setting_telvavia_0".equals(tag)) {
                    // Index 5 is the only layout in this mapper built through mapBindings. The
                    // value 12 is the length of boundViews, so the valid positions are 0 to 11.
                    Object[] boundViews = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 12, CapturedTelvaViaContentBinding.includes, CapturedTelvaViaContentBinding.viewIdMap);
                    // Ten of the twelve positions feed the constructor, in argument order 5, 1, 8,
                    // 3, 7, 11, 10, 9, 6, 4. Position 7 is cast to GaldaRiaBinding and position 6
                    // to LanguageSettingBinding, not to views. Positions 0 and 2 are used only
                    // below, to clear their tags.
                    CapturedTelvaViaContentBinding capturedTelvaViaContentBinding = new CapturedTelvaViaContentBinding(dataBindingComponent, view, (LinearLayout) boundViews[5], (TextView) boundViews[1], (TextView) boundViews[8], (CapturedTelvaViaImagesLayout) boundViews[3], (GaldaRiaBinding) boundViews[7], (RadioButton) boundViews[11], (RadioButton) boundViews[10], (RadioGroup) boundViews[9], (LanguageSettingBinding) boundViews[6], (TextView) boundViews[4]);
                    // The value -1 sets every bit of dirtyFlags, so every flag test made on the
                    // new binding finds its bit set.
                    capturedTelvaViaContentBinding.dirtyFlags = -1;
                    // Tags are cleared on the mapped views, including the two LinearLayouts
                    // reachable only through boundViews, before the root view is handed to
                    // setRootTag.
                    capturedTelvaViaContentBinding.container.setTag((Object) null);
                    capturedTelvaViaContentBinding.titleText.setTag((Object) null);
                    capturedTelvaViaContentBinding.imagesLayout.setTag((Object) null);
                    ((LinearLayout) boundViews[0]).setTag((Object) null);
                    ((LinearLayout) boundViews[2]).setTag((Object) null);
                    // Included layouts point back to this binding as their container
                    ViewDataBinding viewDataBinding = capturedTelvaViaContentBinding.headerBinding;
                    // Either included binding may be null, so each one is checked before it is
                    // linked to this binding.
                    if (viewDataBinding != null) {
                        ViewDataBindingAccess.setContainedBinding(capturedTelvaViaContentBinding, viewDataBinding);
                    }
                    ViewDataBinding viewDataBinding2 = capturedTelvaViaContentBinding.languageBinding;
                    if (viewDataBinding2 != null) {
                        ViewDataBindingAccess.setContainedBinding(capturedTelvaViaContentBinding, viewDataBinding2);
                    }
                    capturedTelvaViaContentBinding.footerText.setTag((Object) null);
                    // setRootTag runs after every child tag is cleared and before E(), and the
                    // binding is returned only after both calls.
                    ViewDataBindingAccess.setRootTag(capturedTelvaViaContentBinding, view);
                    capturedTelvaViaContentBinding.E();
                    return capturedTelvaViaContentBinding;
                }
                throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for item_captured_telvavia_setting_telvavia is invalid. Received: "));
            }
        } else {
            return null;
        }
    }

    /**
     * Table from tag string to layout resource id, read by getLayoutId. Java fills it once, when
     * this nested class is first initialized.
     */
    public static final class LayoutTagLookup {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(5);

        static {
            // Each helper call receives two layout id and tag pairs as arguments; the fifth tag is
            // put directly below.
            LayoutIdMapHelper.putLayoutPair(R.layout.item_captured_biz_card_info_setting, tagToLayoutId, "layout/item_captured_biz_card_info_setting_0", R.layout.item_captured_biz_card_setting_header, "layout/item_captured_biz_card_setting_header_0");
            LayoutIdMapHelper.putLayoutPair(R.layout.item_captured_telvavia_languages_multiple_select, tagToLayoutId, "layout/item_captured_telvavia_languages_multiple_select_0", R.layout.item_captured_telvavia_languages_single_select, "layout/item_captured_telvavia_languages_single_select_0");
            tagToLayoutId.put("layout/item_captured_telvavia_setting_telvavia_0", Integer.valueOf(R.layout.item_captured_telvavia_setting_telvavia));
        }
    }

    // Layout resource id to the binding index used in getDataBinder
    public static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        // The values 1 to 5 are the case numbers in getDataBinder. They start at 1 because a 0
        // from get would be indistinguishable from an unknown layout.
        layoutIds.put(R.layout.item_captured_biz_card_info_setting, 1);
        layoutIds.put(R.layout.item_captured_biz_card_setting_header, 2);
        layoutIds.put(R.layout.item_captured_telvavia_languages_multiple_select, 3);
        layoutIds.put(R.layout.item_captured_telvavia_languages_single_select, 4);
        layoutIds.put(R.layout.item_captured_telvavia_setting_telvavia, 5);
    }
}

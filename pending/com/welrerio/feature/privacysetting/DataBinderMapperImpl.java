/*
 * Maps the four passcode and biometric layouts of this module to their data-binding classes.
 * layoutIds turns each R.layout id into a local number from 1 to 4, and LayoutTagLookup maps
 * root-view tag strings back to layout ids for getLayoutId. The single-view getDataBinder checks
 * the root tag against the expected layout, maps the tagged child views into an array, builds the
 * binding from that array and clears the mapping tags. Unknown layouts give null, and wrong or
 * missing tags throw. The array overload builds nothing: it returns null, or throws when a known
 * layout's first view has no tag.
 */
package com.welrerio.feature.privacysetting;

import app.ui.compose.LayoutIdMapHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.welrerio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingAccess;

import passcode.ForcePasscodeSettingBindingImpl;
import passcode.SuggestBiometricBinding;
import passcode.SuggestBiometricBindingImpl;
import passcode.SuggestBiometricDoneBinding;
import passcode.SuggestBiometricDoneBindingImpl;
import passcode.ViewPasscodeInputBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each R.layout id to a local number from 1 to 4. A layout from another module reads as 0
     * and is turned away by both getDataBinder overloads.
     */
    public static final SparseIntArray layoutIds;

    public static final class LayoutTagLookup {
        /**
         * Capacity 4 for the four layouts; only getLayoutId consults it.
         */
        public static final HashMap<String, Integer> layoutTags = new HashMap<>(4);

        static {
            // Two helper calls, each given the map and two layout id and tag pairs, cover all four
            // layouts.
            LayoutIdMapHelper.putLayoutIds(R.layout.activity_force_passcode_setting, layoutTags,
                    "layout/activity_force_passcode_setting_0",
                    R.layout.view_force_passcode_suggest_biometric, "layout/view_force_passcode_suggest_biometric_0");
            LayoutIdMapHelper.putLayoutIds(R.layout.view_force_passcode_suggest_biometric_done, layoutTags,
                    "layout/view_force_passcode_suggest_biometric_done_0", R.layout.view_passcode_input,
                    "layout/view_passcode_input_0");
        }
    }

    static {
        // The local numbers must match the branches in getDataBinder, and 0 stays reserved for
        // unknown ids.
        SparseIntArray sparseIntArray = new SparseIntArray(4);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.activity_force_passcode_setting, 1);
        sparseIntArray.put(R.layout.view_force_passcode_suggest_biometric, 2);
        sparseIntArray.put(R.layout.view_force_passcode_suggest_biometric_done, 3);
        sparseIntArray.put(R.layout.view_passcode_input, 4);
    }

    @Override // w5.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Returned so that the layouts of these three modules resolve too; this mapper itself
        // knows only the four layouts above.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.resources.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.view.util.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // w5.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for absent keys, so a foreign layout id returns null without
        // the view being touched.
        int localId = layoutIds.get(layoutId);
        if (localId <= 0) {
            return null;
        }
        // A root without a tag cannot be matched to a layout, so the method throws rather than
        // returning null.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Layout 1 maps five slots, with slot 0 as the RelativeLayout root and slots 3 and 4
        // holding the bindings of two included layouts. Only the includes list is passed, with no
        // id-only views.
        if (localId == 1) {
            if ("layout/activity_force_passcode_setting_0".equals(tag)) {
                Object includes = ForcePasscodeSettingBindingImpl.sIncludes;
                Object[] bindings = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 5,
                        ForcePasscodeSettingBindingImpl.sIncludes, null);
                SuggestBiometricBinding suggestBiometric = (SuggestBiometricBinding) bindings[3];
                PasscodeInputView passcodeInput = (PasscodeInputView) bindings[2];
                SuggestBiometricDoneBinding suggestBiometricDone = (SuggestBiometricDoneBinding) bindings[4];
                Toolbar toolbar = (Toolbar) bindings[1];
                ForcePasscodeSettingBindingImpl binding = new ForcePasscodeSettingBindingImpl(dataBindingComponent,
                        view, suggestBiometric, passcodeInput, suggestBiometricDone, toolbar);
                // All 64 dirty bits are set, so every field counts as changed before the first
                // bind.
                binding.mDirtyFlags = -1L;
                // Each include is attached as a child binding only when present, so a missing
                // include does not fail here.
                ViewDataBinding suggestBinding = binding.suggestBiometricBinding;
                if (suggestBinding != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, suggestBinding);
                }
                // Mapping tags on the input view, the root and the toolbar are cleared once the
                // views are captured.
                binding.passcodeInput.setTag(null);
                ((RelativeLayout) bindings[0]).setTag(null);
                ViewDataBinding doneBinding = binding.suggestBiometricDoneBinding;
                if (doneBinding != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, doneBinding);
                }
                binding.toolbar.setTag(null);
                // The root tag is registered and invalidateAll is called last, once every field is
                // set.
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            // A known layout id whose root carries another tag throws an IllegalArgumentException
            // that names the expected layout.
            throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for activity_force_passcode_setting is invalid. Received: "));
        }
        if (localId == 2) {
            if ("layout/view_force_passcode_suggest_biometric_0".equals(tag)) {
                // Layout 2 has no includes. Its five slots come from tagged views and from the
                // views listed in sViewsWithIds, with slot 0 as the LinearLayout root.
                Object viewsWithIds = SuggestBiometricBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 5, null,
                        SuggestBiometricBindingImpl.sViewsWithIds);
                FrameLayout iconFrame = (FrameLayout) bindings[4];
                AppCompatButton actionButton = (AppCompatButton) bindings[3];
                TextView descriptionText = (TextView) bindings[2];
                TextView titleText = (TextView) bindings[1];
                SuggestBiometricBindingImpl binding = new SuggestBiometricBindingImpl(dataBindingComponent, view,
                        iconFrame, actionButton);
                binding.mDirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for view_force_passcode_suggest_biometric is invalid. Received: "));
        }
        // Layout 3 follows the same steps as layout 2, with four slots.
        if (localId == 3) {
            if ("layout/view_force_passcode_suggest_biometric_done_0".equals(tag)) {
                Object viewsWithIds = SuggestBiometricDoneBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 4, null,
                        SuggestBiometricDoneBindingImpl.sViewsWithIds);
                AppCompatButton actionButton = (AppCompatButton) bindings[3];
                TextView descriptionText = (TextView) bindings[2];
                TextView titleText = (TextView) bindings[1];
                SuggestBiometricDoneBindingImpl binding = new SuggestBiometricDoneBindingImpl(dataBindingComponent,
                        view, actionButton);
                binding.mDirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for view_force_passcode_suggest_biometric_done is invalid. Received: "));
        }
        // Local numbers outside 1 to 4 return null; with the table above, only 4 reaches the code
        // below.
        if (localId != 4) {
            return null;
        }
        // Layout 4 maps 19 slots, and the constructor takes them in its own order rather than slot
        // order. For example, key0 comes from slot 17, after key1 to key9 in slots 8 to 16, and
        // deleteButton comes from slot 18 but is passed first.
        if ("layout/view_passcode_input_0".equals(tag)) {
            Object viewsWithIds = ViewPasscodeInputBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 19, null,
                    ViewPasscodeInputBindingImpl.sViewsWithIds);
            ImageView deleteButton = (ImageView) bindings[18];
            TextView messageText = (TextView) bindings[2];
            TextView key0 = (TextView) bindings[17];
            TextView key1 = (TextView) bindings[8];
            TextView key2 = (TextView) bindings[9];
            TextView key3 = (TextView) bindings[10];
            TextView key4 = (TextView) bindings[11];
            TextView key5 = (TextView) bindings[12];
            TextView key6 = (TextView) bindings[13];
            TextView key7 = (TextView) bindings[14];
            TextView key8 = (TextView) bindings[15];
            TextView key9 = (TextView) bindings[16];
            View dot1 = (View) bindings[4];
            View dot2 = (View) bindings[5];
            View dot3 = (View) bindings[6];
            View dot4 = (View) bindings[7];
            LinearLayout dotContainer = (LinearLayout) bindings[3];
            TextView titleText = (TextView) bindings[1];
            ViewPasscodeInputBindingImpl binding = new ViewPasscodeInputBindingImpl(dataBindingComponent, view,
                    deleteButton, messageText, key0, key1, key2, key3, key4, key5, key6, key7, key8, key9,
                    dot1, dot2, dot3, dot4, dotContainer, titleText);
            // As in the other layouts, every dirty bit is set, the root's mapping tag is cleared
            // and the binding is registered before invalidateAll.
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
        }
        throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for view_passcode_input is invalid. Received: "));
    }

    @Override // w5.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Returns null for an empty array, an unknown layout or a tagged first view, so no binding
        // is ever built here. Only a known layout whose first view has no tag throws.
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

    @Override // w5.DataBinderMapper
    public final int getLayoutId(String str) {
        Integer num;
        // A null or unknown tag gives 0. For example, "layout/view_passcode_input_0" gives
        // R.layout.view_passcode_input.
        if (str == null || (num = LayoutTagLookup.layoutTags.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }
}

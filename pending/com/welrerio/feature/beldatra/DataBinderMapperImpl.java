/*
 * Maps the five layouts of this module to their data-binding classes. The static block fills
 * layoutIds, which turns each R.layout id into a local number from 1 to 5, while LayoutTagLookup
 * maps root-view tag strings back to layout ids for getLayoutId. getDataBinder looks up the local
 * number and checks that the root view's tag names the same layout before it builds the binding.
 * An unknown layout therefore yields null, and a missing or mismatched tag throws. Layouts 4 and 5
 * can also be built from several root views through the array overload, and collectDependencies
 * lists four other modules' mappers to be used alongside this one.
 */
package com.welrerio.feature.beldatra;

import androidx.databinding.ViewDataBindingAccess;

import app.ui.compose.LayoutIdMapHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welrerio.R;
import com.welrerio.viewcomponent.AspectRatioLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shimmer.BeldaTraImagePreviewBindingImpl;
import shimmer.BeldaTraListBindingImpl;
import shimmer.ShimmerBinding;
import shimmer.ShimmerBindingImpl;
import shimmer.ShareSelectionBindingImpl;
import shimmer.ShareItemBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local number of each layout, keyed by R.layout id; that number picks the branch in both
     * getDataBinder overloads. Ids not in the table read as 0 from SparseIntArray.get.
     */
    public static final SparseIntArray layoutIds;

    public static final class LayoutTagLookup {
        /**
         * Root-view tag strings mapped back to their R.layout ids, with capacity 5 for the five
         * layouts. Only getLayoutId reads it.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<>(5);

        static {
            // Each helper call receives the map and two layout id and tag pairs, so two calls plus
            // the direct put below cover all five layouts.
            LayoutIdMapHelper.putLayoutIds(R.layout.person_share_biz_card_image_preview_fragment, sKeys,
                    "layout/person_share_biz_card_image_preview_fragment_0",
                    R.layout.person_share_bottom_sheet_fragment, "layout/person_share_bottom_sheet_fragment_0");
            LayoutIdMapHelper.putLayoutIds(R.layout.view_person_share_image_preview_loading, sKeys,
                    "layout/view_person_share_image_preview_loading_0",
                    R.layout.view_person_share_list_mode_limited_by_admin,
                    "layout/view_person_share_list_mode_limited_by_admin_0");
            sKeys.put("layout/view_person_share_list_mode_normal_0", R.layout.view_person_share_list_mode_normal);
        }
    }

    static {
        // Capacity 5 for the five layouts. The numbers 1 to 5 must match the localId checks in
        // getDataBinder, and none may be 0 because 0 means unknown there.
        SparseIntArray sparseIntArray = new SparseIntArray(5);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.person_share_biz_card_image_preview_fragment, 1);
        sparseIntArray.put(R.layout.person_share_bottom_sheet_fragment, 2);
        sparseIntArray.put(R.layout.view_person_share_image_preview_loading, 3);
        sparseIntArray.put(R.layout.view_person_share_list_mode_limited_by_admin, 4);
        sparseIntArray.put(R.layout.view_person_share_list_mode_normal, 5);
    }

    @Override // w5.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Other modules' mappers are returned so their layouts resolve too; this mapper's own
        // tables know only the five layouts above.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.resources.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.view.util.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.viewcomponent.bizcardimageview.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // w5.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Example: a layout id from another module is absent, get returns 0, and the method
        // returns null instead of throwing.
        int localId = layoutIds.get(layoutId);
        if (localId <= 0) {
            return null;
        }
        // The root tag is compared with each layout's expected tag string below, so a view without
        // one cannot be checked at all.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Layout 1 maps eight slots into an array indexed by binding position, and slot 0 is the
        // root ConstraintLayout. Both the includes and the id-only views are passed.
        if (localId == 1) {
            if ("layout/person_share_biz_card_image_preview_fragment_0".equals(tag)) {
                Object includes = BeldaTraImagePreviewBindingImpl.sIncludes;
                Object[] bindings = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 8,
                        BeldaTraImagePreviewBindingImpl.sIncludes, BeldaTraImagePreviewBindingImpl.sViewsWithIds);
                ImageView previewImage = (ImageView) bindings[4];
                FrameLayout previewFrame = (FrameLayout) bindings[1];
                TextView captionText = (TextView) bindings[5];
                Guideline guideline = (Guideline) bindings[7];
                // Slot 3 holds the included loading layout's binding rather than a plain view,
                // hence the cast to ShimmerBinding.
                ShimmerBinding shimmerBinding = (ShimmerBinding) bindings[3];
                TextView labelText = (TextView) bindings[2];
                TextView noteText = (TextView) bindings[6];
                BeldaTraImagePreviewBindingImpl binding = new BeldaTraImagePreviewBindingImpl(
                        dataBindingComponent, view, previewImage, previewFrame, captionText, shimmerBinding, labelText);
                // Setting all 64 bits marks every field as dirty before the first bind.
                binding.mDirtyFlags = -1L;
                // Mapping tags are cleared once the views are captured, so those views' tags are
                // free again.
                binding.previewFrame.setTag(null);
                ViewDataBinding loadingBinding = binding.shimmerBinding;
                // The include may be absent, hence the null check. When it is present, it is
                // attached as a child binding of this one.
                if (loadingBinding != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, loadingBinding);
                }
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.labelText.setTag(null);
                // The binding is registered on its root view and invalidateAll is called last,
                // after every field is set.
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            // A matching layout id whose root carries a different tag throws rather than returning
            // null.
            throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for person_share_biz_card_image_preview_fragment is invalid. Received: "));
        }
        if (localId == 2) {
            if ("layout/person_share_bottom_sheet_fragment_0".equals(tag)) {
                // This branch does no mapping of its own and hands the root view straight to the
                // constructor.
                return new BeldaTraListBindingImpl(dataBindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for person_share_bottom_sheet_fragment is invalid. Received: "));
        }
        if (localId == 3) {
            if ("layout/view_person_share_image_preview_loading_0".equals(tag)) {
                // Two slots with no includes or id-only views: slot 0 is the AspectRatioLayout
                // root and slot 1 is the shimmer layout.
                Object[] bindings = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 2, null, null);
                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) bindings[1];
                ShimmerBindingImpl binding = new ShimmerBindingImpl(dataBindingComponent, view, shimmerLayout);
                binding.mDirtyFlags = -1L;
                ((AspectRatioLayout) bindings[0]).setTag(null);
                binding.shimmerLayout.setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for view_person_share_image_preview_loading is invalid. Received: "));
        }
        if (localId == 4) {
            if ("layout/view_person_share_list_mode_limited_by_admin_0".equals(tag)) {
                // Layouts 4 and 5 are built from an array of root views, so the single view is
                // wrapped in a one-element array.
                return new ShareSelectionBindingImpl(dataBindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for view_person_share_list_mode_limited_by_admin is invalid. Received: "));
        }
        // Any local number outside 1 to 5 returns null; with the table above, only 5 reaches the
        // code below.
        if (localId != 5) {
            return null;
        }
        if ("layout/view_person_share_list_mode_normal_0".equals(tag)) {
            return new ShareItemBindingImpl(dataBindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for view_person_share_list_mode_normal is invalid. Received: "));
    }

    @Override // w5.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // An empty array returns null before any lookup. Otherwise only the first view's tag is
        // checked.
        if (views.length == 0) {
            return null;
        }
        int localId = layoutIds.get(layoutId);
        if (localId <= 0) {
            return null;
        }
        Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Only layouts 4 and 5 are handled here, so layouts 1 to 3 fall through to null.
        if (localId == 4) {
            if ("layout/view_person_share_list_mode_limited_by_admin_0".equals(tag)) {
                return new ShareSelectionBindingImpl(dataBindingComponent, views);
            }
            throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for view_person_share_list_mode_limited_by_admin is invalid. Received: "));
        }
        if (localId != 5) {
            return null;
        }
        if ("layout/view_person_share_list_mode_normal_0".equals(tag)) {
            return new ShareItemBindingImpl(dataBindingComponent, views);
        }
        throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for view_person_share_list_mode_normal is invalid. Received: "));
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // This module's bindings declare no BR variables of their own.
        return null;
    }

    @Override // w5.DataBinderMapper
    public final int getLayoutId(String str) {
        Integer num;
        // A null or unknown tag gives 0. For example,
        // "layout/view_person_share_list_mode_normal_0" gives
        // R.layout.view_person_share_list_mode_normal.
        if (str == null || (num = LayoutTagLookup.sKeys.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }
}

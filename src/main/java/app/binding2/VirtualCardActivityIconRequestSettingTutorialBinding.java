/*
 * Concrete binding for the icon-request tutorial layout. Construction runs mapBindings over 21
 * slots, casts the slots into the parent's view fields and requests a first full pass. After that,
 * setIsLoading and changes in the included shimmer binding set bits in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, shows or hides the shimmer root,
 * then flushes the shimmer's own pending bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageView;
import app.toolbar.ViewExtensions;
import shimmer.ViewTelvaViaImageLoadingShimmerBinding;

public final class VirtualCardActivityIconRequestSettingTutorialBinding extends IconRequestBinding {

    /**
     * The 21 matches the slot count given to mapBindings; this table tells mapBindings which child
     * views are included layouts rather than plain views.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);

    public static final SparseIntArray sViewsWithIds;

    static {
        String[] layouts = {"view_biz_card_image_loading_shimmer"};
        // The include sits inside the view in slot 1, and its binding is stored in slot 2, which
        // the constructor casts to ViewTelvaViaImageLoadingShimmerBinding.
        sIncludes.setIncludes(1, layouts, new int[]{2}, new int[]{com.welrerio.R.layout.view_biz_card_image_loading_shimmer});
        // Views that have an id but no binding tag go to the slots after the tagged ones, 3 to 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welrerio.R.id.closeButton, 3);
        sViewsWithIds.put(com.welrerio.R.id.mainText, 4);
        sViewsWithIds.put(com.welrerio.R.id.subTextWrapper, 5);
        sViewsWithIds.put(com.welrerio.R.id.subText, 6);
        sViewsWithIds.put(com.welrerio.R.id.myVirtualCardLabelText, 7);
        sViewsWithIds.put(com.welrerio.R.id.myVirtualCardInfoContainer, 8);
        sViewsWithIds.put(com.welrerio.R.id.nameAndIconContainer, 9);
        sViewsWithIds.put(com.welrerio.R.id.iconImage, 10);
        sViewsWithIds.put(com.welrerio.R.id.nameText, 11);
        sViewsWithIds.put(com.welrerio.R.id.companyNameText, 12);
        sViewsWithIds.put(com.welrerio.R.id.telvaViaImageView, 13);
        sViewsWithIds.put(com.welrerio.R.id.registerButton, 14);
        sViewsWithIds.put(com.welrerio.R.id.laterLinkText, 15);
        sViewsWithIds.put(com.welrerio.R.id.doNotShowAnyMoreCheckBox, 16);
        sViewsWithIds.put(com.welrerio.R.id.guideLineStart, 17);
        sViewsWithIds.put(com.welrerio.R.id.guideLineEnd, 18);
        sViewsWithIds.put(com.welrerio.R.id.guideLineTop, 19);
        sViewsWithIds.put(com.welrerio.R.id.guideLineBottom, 20);
    }

    /**
     * Dirty bits: 0x1 shimmer binding changed, 0x2 isLoading, 0x4 full rebind.
     */
    public long mDirtyFlags;

    public VirtualCardActivityIconRequestSettingTutorialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            FrameLayout rootLayout, TelvaViaImageView telvaViaImageView, ImageView iconImage,
            TextView mainText, CheckBox doNotShowAnyMoreCheckBox, TextView subText,
            ViewTelvaViaImageLoadingShimmerBinding shimmerBinding, TextView laterLinkText,
            Button registerButton) {
        super(bindingComponent, root, rootLayout, telvaViaImageView, iconImage, mainText,
                doNotShowAnyMoreCheckBox, subText, shimmerBinding, laterLinkText, registerButton);
    }

    public VirtualCardActivityIconRequestSettingTutorialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns an array of 21 entries, with views and
        // the include's binding placed by the two tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private VirtualCardActivityIconRequestSettingTutorialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        this(bindingComponent, root, (FrameLayout) bindings[0], (TelvaViaImageView) bindings[13],
                (ImageView) bindings[10], (TextView) bindings[4], (CheckBox) bindings[16], (TextView) bindings[6],
                (ViewTelvaViaImageLoadingShimmerBinding) bindings[2], (TextView) bindings[15], (Button) bindings[14]);
        // These three slots come from the id table, so the parent constructor does not receive
        // them and they are set here.
        this.nameText = (TextView) bindings[11];
        this.companyNameText = (TextView) bindings[12];
        this.closeButton = (View) bindings[3];
        // Stores this binding as the root view's tag so it can be fetched back from the view.
        setRootTag(root);
        invalidateAll();
    }

    public static VirtualCardActivityIconRequestSettingTutorialBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.ViewDataBinding.<VirtualCardActivityIconRequestSettingTutorialBinding>inflateInternal(
                inflater, com.welrerio.R.layout.virtual_card_activity_icon_request_setting_tutorial, null, false, null);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so earlier bits are replaced by the full-rebind bit 0x4.
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind also redraws the shimmer's
        // content.
        shimmerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the shimmer counts as pending here, so callers of executePendingBindings
        // flush the include as well.
        if (shimmerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 54 is the id setIsLoading passes to notifyPropertyChanged; any other id returns false,
        // which tells the caller the variable does not belong to this layout.
        if (54 == variableId) {
            setIsLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setIsLoading(@Nullable Boolean IsLoading) {
        this.isLoading = IsLoading;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses to read and clear the flags,
            // so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the shimmer binding; any other slot is reported as unhandled.
                return onChangeShimmerBinding((ViewTelvaViaImageLoadingShimmerBinding) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeShimmerBinding(
            ViewTelvaViaImageLoadingShimmerBinding ShimmerBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;

            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step gives this pass exactly the bits set up to
            // now.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isLoading = this.isLoading;
        boolean isLoadingUnboxed = false;

        // Example: after setIsLoading the flags are 0x2, and 0x2 & 0x6 is nonzero, so
        // visibility is recomputed. After only a shimmer change (0x1) it is not.
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null isLoading into false, so the shimmer is hidden until a value
            // arrives.
            isLoadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtensions.setVisible(this.shimmerBinding.getRoot(),
                    isLoadingUnboxed);
        }
        // This runs on every pass whatever the bits are, so the include's changes flagged by 0x1
        // are applied here.
        this.shimmerBinding.executePendingBindings();
    }
}

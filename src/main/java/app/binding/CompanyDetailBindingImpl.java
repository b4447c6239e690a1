/*
 * Drives two included sub-bindings, loadingState and actionBinding, from its own dirty flags.
 * invalidateAll() sets bit 4 and invalidates both children, and the next executeBindings() then
 * makes both children visible and runs their pending bindings. Changes that the children report as
 * fields 0 and 1 set bits 1 and 2, and hasPendingBindings() also asks the children.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welrerio.R;

public final class CompanyDetailBindingImpl extends CompanyDetailBinding2 {
    /**
     * Sized for six slots, which matches the highest slot index, 5, used below.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        String[] strArr = {"company_detail_view_item_company_detail_network_error", "company_detail_view_item_company_detail_api_error"};
        // The two include names pair in order with slots 2 and 3 and with the two layout
        // resources, all under slot 0.
        sIncludes.setIncludes(0, strArr, new int[]{2, 3}, new int[]{R.layout.company_detail_view_item_company_detail_network_error, R.layout.company_detail_view_item_company_detail_api_error});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.companyFamiliarUserLoading, 1);
        sparseIntArray.put(R.id.companyFamiliarUser, 4);
        sparseIntArray.put(R.id.recyclerView, 5);
    }

    public CompanyDetailBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, VisibilityItemBinding visibilityItemBinding, LinearLayout linearLayout, CompanyDetailApiErrorItemBinding apiErrorBinding, ActionItemBinding actionItemBinding, RecyclerView recyclerView) {
        super(dataBindingComponent, view, visibilityItemBinding, linearLayout, apiErrorBinding, actionItemBinding, recyclerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.actionBinding.invalidateAll();
        this.loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            ActionItemBinding actionItemBinding = (ActionItemBinding) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                // Only property id 0 of the action child counts here, and it sets bit 2.
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        // Field 0 is the loading child; its property id 0 sets bit 1.
        VisibilityItemBinding visibilityItemBinding = (VisibilityItemBinding) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only a full invalidation forces both children visible; bits 1 and 2 alone leave them
        // unchanged.
        if ((j & 4) != 0) {
            this.loadingState.setVisible(true);
            this.actionBinding.setVisible(true);
        }
        // The children run their own passes every time, even when no bit of this binding was set.
        this.actionBinding.executePendingBindings();
        this.loadingState.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so a pending flag in either child keeps the whole tree
        // reported as pending.
        return this.actionBinding.hasPendingBindings() || this.loadingState.hasPendingBindings();
    }
}

/*
 * Coordinates a latest-news section made of three included bindings (header, network error view,
 * API error view) and a loading view, with no variables of its own. Each child's change callback
 * sets that child's dirty bit, and invalidateAll resets all three and sets a full bit.
 * hasPendingBindings is true while this binding or any child has work. executeBindings clears the
 * flags and runs each child's pending bindings, so no view state is worked out here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrerio.R;

public final class LatestCompanyNewsViewBinding extends LatestCompanyNewsBinding {

    /**
     * Five view slots: the view at index 0 holds three includes, placed at indexes 2, 3 and 4 in
     * the same order as the layout names and layout ids.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);

    public static final SparseIntArray sViewsWithIds;

    static {
        String[] layouts = {"company_detail_item_latest_company_news_section_loaded", "company_detail_view_item_company_detail_network_error", "company_detail_view_item_company_detail_api_error"};
        sIncludes.setIncludes(0, layouts, new int[]{2, 3, 4}, new int[]{R.layout.company_detail_item_latest_company_news_section_loaded, R.layout.company_detail_view_item_company_detail_network_error, R.layout.company_detail_view_item_company_detail_api_error});
        // The loading view is looked up by id and stored in slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.latestCompanyNewsLoading, 1);
    }

    /**
     * Bits: 0x1 means the network error view changed, 0x2 the header changed, 0x4 the API error
     * view changed, and 0x8 is a full invalidate.
     */
    public long mDirtyFlags;

    public LatestCompanyNewsViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, VisibilityItemBinding latestNewsHeader, FcmTokenProvider newsLoadingState, CompanyNewsBaseBinding networkErrorView, ActionItemBinding apiErrorView) {
        super(bindingComponent, root, latestNewsHeader, newsLoadingState, networkErrorView, apiErrorView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 sits above the three child bits, so a full invalidate never merges with a child
            // change.
            mDirtyFlags = 8;
        }
        // Resetting each child as well keeps hasPendingBindings true until all of them have
        // rebound.
        networkErrorView.invalidateAll();
        apiErrorView.invalidateAll();
        latestNewsHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked in the order network error, API error, header; the first child with pending work
        // ends the search.
        if (networkErrorView.hasPendingBindings()) {
            return true;
        }
        if (apiErrorView.hasPendingBindings()) {
            return true;
        }
        if (latestNewsHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, since this binding holds no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the network error view, 1 the header and 2 the API error view; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNetworkErrorView((CompanyNewsBaseBinding) object, fieldId);
            case 1 :
                return onChangeLatestNewsHeader((VisibilityItemBinding) object, fieldId);
            case 2 :
                return onChangeApiErrorView((ActionItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNetworkErrorView(CompanyNewsBaseBinding networkErrorView, int fieldId) {
        // Field id 0 is a whole-object change of the child; any other field id returns false and
        // leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeLatestNewsHeader(VisibilityItemBinding latestNewsHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeApiErrorView(ActionItemBinding apiErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are cleared without being read, because every pass runs all three children
        // whatever changed.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Each child's pending bindings run in this pass instead of waiting for that child's own
        // scheduled rebind.
        networkErrorView.executePendingBindings();
        apiErrorView.executePendingBindings();
        latestNewsHeader.executePendingBindings();
    }
}

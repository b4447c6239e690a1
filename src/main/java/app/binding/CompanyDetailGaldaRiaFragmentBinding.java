package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.welrerio.R;

/**
 * Dirty bits: 1 networkErrorView changed, 2 full refresh. executeBindings() acts only on bit 2.
 */
public final class CompanyDetailGaldaRiaFragmentBinding extends CompanyDetailViewBaseBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;
    public final VisibilityItemBinding networkErrorBinding;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.networkErrorView.hasPendingBindings()) {
            return true;
        }
        if (this.networkErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.networkErrorView.invalidateAll();
        this.networkErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i1) {
        // Only the include at local index 0 is watched here. Changes in networkErrorBinding never
        // set a bit, though hasPendingBindings() still polls that binding directly.
        if (i == 0) {
            return onChangeNetworkErrorView((ActionItemBinding) obj, i1);
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both error includes are made visible only on a full refresh; a bit-1 change alone
        // changes nothing here.
        if ((j & 2) != 0) {
            this.networkErrorView.setVisible(true);
            this.networkErrorBinding.setVisible(true);
        }
        executeBindingsOn(this.networkErrorView);
        executeBindingsOn(this.networkErrorBinding);
    }

    static {
        String[] strArr = {"company_detail_view_item_company_detail_network_error"};
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        INCLUDES = includedLayouts;
        // The include at slot 3 sits inside view 1, and the one at slot 4 sits inside view 2. The
        // constructor casts exactly those slots to the two error bindings.
        includedLayouts.setIncludes(1, strArr, new int[]{3}, new int[]{R.layout.company_detail_view_item_company_detail_network_error});
        includedLayouts.setIncludes(2, new String[]{"company_detail_view_item_company_detail_api_error"}, new int[]{4}, new int[]{R.layout.company_detail_view_item_company_detail_api_error});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.main, 5);
        sparseIntArray.put(R.id.recyclerView, 6);
    }

    public CompanyDetailGaldaRiaFragmentBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    // Takes the views mapped once from the layout so the super call can use them.
    private CompanyDetailGaldaRiaFragmentBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (NestedScrollView) bindings[2], (ActionItemBinding) bindings[3], (LinearLayout) bindings[5], (NestedScrollView) bindings[1], (RecyclerView) bindings[6]);
        // All bits are set first, then invalidateAll() below replaces them with bit 2.
        this.mDirtyFlags = -1L;
        this.mainScroll.setTag(null);
        setContainedBinding(this.networkErrorView);
        ((FrameLayout) bindings[0]).setTag(null);
        VisibilityItemBinding visibilityItemBinding = (VisibilityItemBinding) bindings[4];
        this.networkErrorBinding = visibilityItemBinding;
        setContainedBinding(visibilityItemBinding);
        this.apiErrorScroll.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /** The card list, under the name the company card tab reads. */
    public RecyclerView getTelvaViaRecyclerView() {
        return this.recyclerView;
    }

    /** The container holding the card list, under the name the company card tab reads. */
    public LinearLayout getTelvaViaHeaderContainer() {
        return this.contentContainer;
    }

    /** The main scroll view, under the name the company card tab reads. */
    public NestedScrollView getGaldaRiaScrollView() {
        return this.mainScroll;
    }

    /** The error scroll view, under the name the company card tab reads. */
    public NestedScrollView getTelvaViaFooterScrollView() {
        return this.apiErrorScroll;
    }

    private boolean onChangeNetworkErrorView(ActionItemBinding actionItemBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}

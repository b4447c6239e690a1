package app.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding of layout/company_detail_view_item_company_detail_api_error: the error message block of
 * a company detail section. It has no variables, so a pass only clears the dirty flag.
 */
public class CompanyDetailApiErrorItemBinding extends androidx.databinding.ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = null;

    public final View errorContainer;

    public long mDirtyFlags = -1L;

    public CompanyDetailApiErrorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, View errorContainer) {
        super(bindingComponent, root, 0);
        this.errorContainer = errorContainer;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

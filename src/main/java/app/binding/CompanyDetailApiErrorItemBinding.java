package app.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding of layout/company_detail_view_item_company_detail_api_error: the error message block of
 * a company detail section. Its one variable is whether the message block shows.
 */
public class CompanyDetailApiErrorItemBinding extends VisibilityItemBinding {
    public static final SparseIntArray sViewsWithIds = null;

    public final View errorContainer;

    public long mDirtyFlags = -1L;

    public CompanyDetailApiErrorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, View errorContainer) {
        super(bindingComponent, root, errorContainer);
        this.errorContainer = errorContainer;
        // The message shows until a container hides it; the section's root decides whether it is seen.
        this.visible = true;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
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
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (flags != 0) {
            errorContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}

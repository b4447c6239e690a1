/*
 * Concrete binding for the company information block: it maps twelve view ids to slots and binds
 * nothing else. With no variables and no observed fields, its flag word only records a pending
 * full invalidate. invalidateAll sets that bit, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.R;

public final class CompanyDetailInfoViewBinding extends CompanyDetailInfoBinding {

    /**
     * Slots 1 to 12 follow the listed order; slot 0 is not assigned here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.companyInfoLoading, 1);
        sViewsWithIds.put(R.id.companyInfo, 2);
        sViewsWithIds.put(R.id.financeReportLink, 3);
        sViewsWithIds.put(R.id.financeReportLinkIcon, 4);
        sViewsWithIds.put(R.id.financeReportLinkText, 5);
        sViewsWithIds.put(R.id.url, 6);
        sViewsWithIds.put(R.id.urlLabel, 7);
        sViewsWithIds.put(R.id.urlText, 8);
        sViewsWithIds.put(R.id.location, 9);
        sViewsWithIds.put(R.id.locationLabel, 10);
        sViewsWithIds.put(R.id.locationText, 11);
        sViewsWithIds.put(R.id.more, 12);
    }

    public long mDirtyFlags;

    public CompanyDetailInfoViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout companyInfo, VersionChecker companyInfoLoading, ConstraintLayout financeReportLink, ConstraintLayout url, TextView locationLabel, TextView locationText, ConstraintLayout more, TextView moreText, bindings.ShimmerBlockBinding loadingState, TextView urlText, ConstraintLayout location) {
        super(bindingComponent, root, companyInfo, companyInfoLoading, financeReportLink, url, locationLabel, locationText, more, moreText, loadingState, urlText, location);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses; it keeps hasPendingBindings true until the
            // next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything, because there are no variables to set.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass, since there are no values to push into the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

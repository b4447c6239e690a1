/*
 * Binds a static securities report footer with no variables. Its only state is one dirty bit for a
 * full refresh, which executeBindings() clears without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.R;

public final class FinanceAndPerformanceFooterSecuritiesReportBinding extends TextActionHolder {
    public static final SparseIntArray INCLUDES_VIEWS = new SparseIntArray();
    /**
     * Stays 0 after construction, because the constructor never calls invalidateAll().
     */
    public long mDirtyFlags;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i1) {
        return false;
    }

    static {
        // Maps the label, submission date label and submission date value ids to slots 1 to 3.
        SparseIntArray sparseIntArray = INCLUDES_VIEWS;
        sparseIntArray.put(R.id.footerSecuritiesReportLabel, 1);
        sparseIntArray.put(R.id.footerSecuritiesReportSubmissionDateTimeLabel, 2);
        sparseIntArray.put(R.id.footerSecuritiesReportSubmissionDateTimeValue, 3);
    }

    public FinanceAndPerformanceFooterSecuritiesReportBinding(View view, TextView textView, TextView textView2, ConstraintLayout constraintLayout, androidx.databinding.DataBindingComponent dataBindingComponent) {
        super(view, textView, textView2, constraintLayout, dataBindingComponent);
    }
}

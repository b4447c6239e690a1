package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.R;

/**
 * Static footer with no bound variables; the flags only track whether a refresh is pending. They
 * start at 0, and this constructor does not request a refresh.
 */
public final class FinanceAndPerformanceFooterSecuritiesReportBinding extends TextActionHolder {
    public static final SparseIntArray INCLUDES_VIEWS = new SparseIntArray();
    public long mDirtyFlags;

    @Override
    public boolean z() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void t() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void E() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        Z();
    }

    @Override
    public boolean m0(int i, Object obj) {
        return true;
    }

    @Override
    public boolean V(int i, int i1, Object obj) {
        return false;
    }

    static {
        // Maps the three label ids to slots 1-3.
        SparseIntArray sparseIntArray = INCLUDES_VIEWS;
        sparseIntArray.put(R.id.footerSecuritiesReportLabel, 1);
        sparseIntArray.put(R.id.footerSecuritiesReportSubmissionDateTimeLabel, 2);
        sparseIntArray.put(R.id.footerSecuritiesReportSubmissionDateTimeValue, 3);
    }

    public FinanceAndPerformanceFooterSecuritiesReportBinding(View view, TextView textView, TextView textView2, ConstraintLayout constraintLayout, androidx.databinding.DataBindingComponent dataBindingComponent) {
        super(view, textView, textView2, constraintLayout, dataBindingComponent);
    }
}

package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welrerio.R;

public final class CompanyFollowCoachMarkBinding extends CoachMarkBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // The arrow is at index 1 and the caption text at index 2.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.ViewIds.coachMarkArrow, 1);
        sparseIntArray.put(R.ViewIds.companyFollowCoachMarkText, 2);
    }

    public CompanyFollowCoachMarkBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, textView);
    }

    /**
     * No variables are bound. E() sets bit 1, t() clears it without touching any view, and z() is
     * true only between the two.
     */
    @Override
    public final void E() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        Z();
    }

    @Override
    public final boolean V(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean m0(int i, Object obj) {
        return true;
    }

    @Override
    public final void t() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean z() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}

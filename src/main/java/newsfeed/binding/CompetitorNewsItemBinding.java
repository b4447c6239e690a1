/*
 * Binding for a competitor news card that passes six views to NewsCardBinding and keeps one dirty
 * bit to show whether a rebind is pending. invalidateAll sets the bit and requests a rebind, and
 * executeBindings clears it. No variable or field change ever sets it.
 */
package newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrerio.R;

public final class CompetitorNewsItemBinding extends NewsCardBinding {

    /**
     * Layout view ids to indices 1 through 9; the order here differs from the constructor's
     * parameter order, so neither can be read from the other.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Bit 0x1 is the only flag used; any nonzero value makes hasPendingBindings return true.
     */
    public long mDirtyFlags;

    static {
        sViewIds.put(R.id.guidelineStart, 1);
        sViewIds.put(R.id.guideLineEnd, 2);
        sViewIds.put(R.id.labelCompetitorNews, 3);
        sViewIds.put(R.id.dateText, 4);
        sViewIds.put(R.id.competitorNamesText, 5);
        sViewIds.put(R.id.titleText, 6);
        sViewIds.put(R.id.body, 7);
        sViewIds.put(R.id.ogpImage, 8);
        sViewIds.put(R.id.messageButton, 9);
    }

    public CompetitorNewsItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root, TextView bodyText, TextView competitorNamesText,
            TextView dateText, LinearLayout messageButton,
            ShapeableImageView ogpImage, TextView titleText) {
        super(bindingComponent, root, bodyText, competitorNamesText, dateText, messageButton, ogpImage,
                titleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}

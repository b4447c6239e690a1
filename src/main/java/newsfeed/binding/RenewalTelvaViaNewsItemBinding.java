/*
 * Concrete binding for a renewal news card that forwards five views to RenewalBaseBinding and
 * tracks rebinding with one dirty bit. invalidateAll sets the bit and requests a rebind, and
 * hasPendingBindings reports it under the lock. executeBindings clears it without writing data.
 */
package newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrerio.R;

public final class RenewalTelvaViaNewsItemBinding extends RenewalBaseBinding {

    /**
     * Eight ids at indices 1 to 8; the guidelines and the label are indexed but have no field.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    /**
     * 0 means bound; 0x1 means a full rebind is pending.
     */
    public long mDirtyFlags;

    static {
        sViewIds.put(R.id.guidelineStart, 1);
        sViewIds.put(R.id.guideLineEnd, 2);
        sViewIds.put(R.id.labelRenewalTelvaViaNews, 3);
        sViewIds.put(R.id.dateText, 4);
        sViewIds.put(R.id.companyNameText, 5);
        sViewIds.put(R.id.titleText, 6);
        sViewIds.put(R.id.telvaViaImage, 7);
        sViewIds.put(R.id.messageButton, 8);
    }

    public RenewalTelvaViaNewsItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root, ImageView telvaViaImage, TextView companyNameText,
            TextView dateText, LinearLayout messageButton,
            TextView titleText) {
        super(bindingComponent, root, telvaViaImage, companyNameText, dateText, messageButton, titleText);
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
        // Returns true and keeps nothing.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since there is no observed field for a change to come from.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}

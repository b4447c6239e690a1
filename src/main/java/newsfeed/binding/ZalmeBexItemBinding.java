/*
 * Concrete binding for a personnel-change feed item that forwards five views to
 * PersonnelChangeBaseBinding and keeps one dirty bit. invalidateAll sets the bit and schedules a
 * rebind. executeBindings clears it and binds nothing, since no variable or field is stored.
 */
package newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrerio.R;
import com.welrerio.feature.news.common.PersonnelChangeInfoView;

public final class ZalmeBexItemBinding extends PersonnelChangeBaseBinding {

    /**
     * Eight ids at indices 1 to 8; the guidelines and the label have indices but no fields.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Guarded by this object's lock in every method that touches it.
     */
    public long mDirtyFlags;

    static {
        sViewIds.put(R.id.guidelineStart, 1);
        sViewIds.put(R.id.guideLineEnd, 2);
        sViewIds.put(R.id.labelZalmeBex, 3);
        sViewIds.put(R.id.dateText, 4);
        sViewIds.put(R.id.companyNameText, 5);
        sViewIds.put(R.id.titleText, 6);
        sViewIds.put(R.id.personnelChangeInfoView, 7);
        sViewIds.put(R.id.messageButton, 8);
    }

    public ZalmeBexItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root, TextView companyNameText, TextView dateText,
            LinearLayout messageButton,
            PersonnelChangeInfoView personnelChangeInfoView,
            TextView titleText) {
        super(bindingComponent, root, companyNameText, dateText, messageButton, personnelChangeInfoView,
                titleText);
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, so any earlier flags are replaced by 0x1.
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
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never marks the binding dirty, since no observed field exists.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}

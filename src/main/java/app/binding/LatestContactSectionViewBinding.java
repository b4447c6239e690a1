/*
 * Concrete contact section binding with no variables. It maps four view ids to slots, and its flag
 * word only tracks a pending full invalidate, which executeBindings clears without touching any
 * view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrerio.R;

public final class LatestContactSectionViewBinding extends LatestContactSectionBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 follow the listed order; slot 0 is not assigned here.
        sViewsWithIds.put(R.id.latestContactLabel, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.more, 3);
        sViewsWithIds.put(R.id.emptyText, 4);
    }

    public long mDirtyFlags;

    public LatestContactSectionViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView emptyText, TextView titleText, RecyclerView contactList) {
        super(bindingComponent, root, emptyText, titleText, contactList);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit; it keeps hasPendingBindings true until the next pass.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

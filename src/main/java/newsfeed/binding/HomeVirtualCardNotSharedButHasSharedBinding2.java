/*
 * Concrete binding for that two-view card layout, using the same single-bit bookkeeping as the
 * other card bindings. invalidateAll sets 0x1 and schedules a rebind, and executeBindings clears
 * the bit.
 */
package newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.welrerio.R;

public final class HomeVirtualCardNotSharedButHasSharedBinding2 extends HomeVirtualCardNotSharedButHasSharedBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Changed only under synchronized (this); hasPendingBindings reads it under the same lock.
     */
    public long mDirtyFlags;

    static {
        sViewIds.put(R.id.cardView, 1);
        sViewIds.put(R.id.virtualCardImageView, 2);
    }

    public HomeVirtualCardNotSharedButHasSharedBinding2(androidx.databinding.DataBindingComponent bindingComponent,
            View root, CardView cardView, ImageView imageView) {
        super(bindingComponent, root, cardView, imageView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, once the bit is already set, so the scheduled pass
        // sees a pending rebind.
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
        // Returns true for every id and stores nothing, so setting a variable never marks the
        // binding dirty.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
